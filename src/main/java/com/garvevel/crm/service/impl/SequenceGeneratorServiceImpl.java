/*
 * Turns a database sequence value into a display identifier for a record type. generateByType
 * reads the database type from configuration and builds a next-value query for the sequence named
 * after the type. It fetches one number through the JDBC DAO, then picks a prefix, an optional
 * current-date segment and a padding width by type. Each call draws a new value from the database
 * sequence, and the date segment comes from the server clock at the moment of the call.
 */
package com.garvevel.crm.service.impl;

import com.garvevel.common.jdbc.DynamicJdbcDao;
import com.garvevel.common.utils.CustomPropertyPlaceholderConfigurer;
import com.garvevel.common.utils.DateTimeUtils;
import com.garvevel.common.utils.StringUtils;
import com.garvevel.crm.service.SequenceGeneratorService;
import com.garvevel.crm.service.constant.SequenceType;

import java.util.Calendar;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service
public class SequenceGeneratorServiceImpl extends BaseService implements SequenceGeneratorService {

	private Logger logger = Logger.getLogger(this.getClass());

	public static final String SQL_SEQUENCE = "SEQ.GET_SEQUENCE";

	/**
	 * Bean chosen by the name dynamicJdbcDao; generateByType runs its next-value query through it.
	 */
	@Autowired
	@Qualifier("dynamicJdbcDao")
	private DynamicJdbcDao dynamicJdbcDao;

	/**
	 * Returns the formatted identifier for sequenceType. The numeric part comes from the sequence
	 * named by the type's string form plus _SEQ, so a sequence with that name must exist for every
	 * type passed in.
	 */
	@Override
	public String generateByType(SequenceType sequenceType) {

		String sequence = "";
		String dateformat = "";
		String order = "";

		// Only the exact value postgresql selects the nextval form; any other value falls to the
		// next value for syntax.
		String dbtype = CustomPropertyPlaceholderConfigurer
				.getProperty("database.type");
		String sql = "";
		if (dbtype.equals("postgresql")) {
			// The sequence name is concatenated into the text, not bound as a parameter; with the
			// default enum toString, INCIDENT gives select nextval('INCIDENT_SEQ').
			sql = "select nextval('" + sequenceType + "_SEQ')";
		} else {
			sql = "select next value for " + sequenceType + "_SEQ";
		}
		logger.info("sql : " + sql);

		Long seq = dynamicJdbcDao.getSequence(sql);
		// The time is read once per call, after the sequence value is fetched, and dated types use
		// its yyyyMMdd form. An identifier made just after midnight therefore carries the new day,
		// while its number still comes from the same sequence.
		Calendar cal = Calendar.getInstance();
		switch (sequenceType) {
		case ADD:
			// Undated shape: leftPad is given width 5 and pad 0, and the prefix is added in front;
			// ADD, FAQ and SOL share this shape.
			order = StringUtils.leftPad(seq.toString(), 5, "0");
			sequence = "ADD-" + order;
			break;
		case FAQ:
			order = StringUtils.leftPad(seq.toString(), 5, "0");
			sequence = "FAQ-" + order;
			break;
		case SOL:
			order = StringUtils.leftPad(seq.toString(), 5, "0");
			sequence = "SOL-" + order;
			break;
		case SERVICE_REQUEST:
			// Dated shape: prefix, yyyyMMdd date and the number passed through leftPad at width 7,
			// joined by hyphens.
			dateformat = DateTimeUtils.formatDate(cal.getTime(), "yyyyMMdd");
			order = StringUtils.leftPad(seq.toString(), 7, "0");
			sequence = "SR-" + dateformat + "-" + order;
			break;
		case INCIDENT:
			dateformat = DateTimeUtils.formatDate(cal.getTime(), "yyyyMMdd");
			order = StringUtils.leftPad(seq.toString(), 7, "0");
			sequence = "INC-" + dateformat + "-" + order;
			break;
		case COMPLAINT:
			dateformat = DateTimeUtils.formatDate(cal.getTime(), "yyyyMMdd");
			order = StringUtils.leftPad(seq.toString(), 7, "0");
			sequence = "CP-" + dateformat + "-" + order;
			break;
		case ACTIVITY:
			dateformat = DateTimeUtils.formatDate(cal.getTime(), "yyyyMMdd");
			order = StringUtils.leftPad(seq.toString(), 7, "0");
			sequence = "ACT-" + dateformat + "-" + order;
			break;
		case ASSET:
			// Asset identifiers pass width 8 and carry no date; ASSET and ASSET_MORE_INFO both
			// start with ASST and differ only by the MINFO segment.
			order = StringUtils.leftPad(seq.toString(), 8, "0");
			sequence = "ASST-" + order;
			break;
		case ASSET_MORE_INFO:
			order = StringUtils.leftPad(seq.toString(), 8, "0");
			sequence = "ASST-MINFO-" + order;
			break;
		case CONSULTING:
			dateformat = DateTimeUtils.formatDate(cal.getTime(), "yyyyMMdd");
			// CONSULTING, CAMPAIGN, PROSPECT and SCRIPT pass width 6, where every other dated type
			// passes 7.
			order = StringUtils.leftPad(seq.toString(), 6, "0");
			sequence = "CT-" + dateformat + "-" + order;
			break;
		case ACTIVITY_CP:
			dateformat = DateTimeUtils.formatDate(cal.getTime(), "yyyyMMdd");
			order = StringUtils.leftPad(seq.toString(), 7, "0");
			// The activity variants keep the ACT prefix and add the parent kind. ACTIVITY,
			// ACTIVITY_CP, ACTIVITY_INC and ACTIVITY_SR each draw from their own sequence, so they
			// can reach the same number without producing the same string.
			sequence = "ACT-CP-" + dateformat + "-" + order;
			break;
		case ACTIVITY_INC:
			dateformat = DateTimeUtils.formatDate(cal.getTime(), "yyyyMMdd");
			order = StringUtils.leftPad(seq.toString(), 7, "0");
			sequence = "ACT-INC-" + dateformat + "-" + order;
			break;
		case ACTIVITY_SR:
			dateformat = DateTimeUtils.formatDate(cal.getTime(), "yyyyMMdd");
			order = StringUtils.leftPad(seq.toString(), 7, "0");
			sequence = "ACT-SR-" + dateformat + "-" + order;
			break;
		case CAMPAIGN:
			dateformat = DateTimeUtils.formatDate(cal.getTime(), "yyyyMMdd");
			order = StringUtils.leftPad(seq.toString(), 6, "0");
			sequence = "CPF-" + dateformat + "-" + order;
			break;
		case CAMPAIGN_ACT:
			// The bare sequence number is returned, with no prefix, date or padding; CAMPAIGN_ACT,
			// CAMPAIGN_PLAN, L_CAMP_TREATMENT, CAMPAIGN_MAIN_ATTACHMENT and
			// CAMPAIGN_TREATMENT_ASSIGNMENT share this shape.
			sequence = seq.toString();
			break;
		case CAMPAIGN_PLAN:
			sequence = seq.toString();
			break;
		case L_CAMP_TREATMENT:
			sequence = seq.toString();
			break;
		case PROSPECT:
			dateformat = DateTimeUtils.formatDate(cal.getTime(), "yyyyMMdd");
			order = StringUtils.leftPad(seq.toString(), 6, "0");
			sequence = "PP-" + dateformat + "-" + order;
			break;
		case SCRIPT:
			dateformat = DateTimeUtils.formatDate(cal.getTime(), "yyyyMMdd");
			order = StringUtils.leftPad(seq.toString(), 6, "0");
			sequence = "SCP-" + dateformat + "-" + order;
			break;
		case CAMPAIGN_MAIN_ATTACHMENT:
			sequence = seq.toString();
			break;
		case CAMPAIGN_TREATMENT:
			dateformat = DateTimeUtils.formatDate(cal.getTime(), "yyyyMMdd");
			order = StringUtils.leftPad(seq.toString(), 7, "0");
			sequence = "TR-" + dateformat + "-" + order;
			break;
		case CAMPAIGN_TREATMENT_ASSIGNMENT:
			sequence = seq.toString();
			break;
		case OFFER:
			dateformat = DateTimeUtils.formatDate(cal.getTime(), "yyyyMMdd");
			order = StringUtils.leftPad(seq.toString(), 7, "0");
			sequence = "OFF-" + dateformat + "-" + order;
			break;
		case TENDER:
			dateformat = DateTimeUtils.formatDate(cal.getTime(), "yyyyMMdd");
			order = StringUtils.leftPad(seq.toString(), 7, "0");
			sequence = "TD-" + dateformat + "-" + order;
			break;
		case QUOTE:
			dateformat = DateTimeUtils.formatDate(cal.getTime(), "yyyyMMdd");
			order = StringUtils.leftPad(seq.toString(), 7, "0");
			sequence = "Q-" + dateformat + "-" + order;
			break;
		case SOW:
			dateformat = DateTimeUtils.formatDate(cal.getTime(), "yyyyMMdd");
			order = StringUtils.leftPad(seq.toString(), 7, "0");
			sequence = "SOW-" + dateformat + "-" + order;
			break;
		case QUOTEREV:
			dateformat = DateTimeUtils.formatDate(cal.getTime(), "yyyyMMdd");
			order = StringUtils.leftPad(seq.toString(), 7, "0");
			sequence = "REV-" + dateformat + "-" + order;
			break;
		case CHECKLIST:
			dateformat = DateTimeUtils.formatDate(cal.getTime(), "yyyyMMdd");
			order = StringUtils.leftPad(seq.toString(), 7, "0");
			sequence = "CL-" + dateformat + "-" + order;
			break;
		case PROGRESSCLAIM:
			dateformat = DateTimeUtils.formatDate(cal.getTime(), "yyyyMMdd");
			order = StringUtils.leftPad(seq.toString(), 7, "0");
			sequence = "PC-" + dateformat + "-" + order;
			break;
		case PURCHASE:
			dateformat = DateTimeUtils.formatDate(cal.getTime(), "yyyyMMdd");
			order = StringUtils.leftPad(seq.toString(), 7, "0");
			sequence = "P-" + dateformat + "-" + order;
			break;
		case GANTTCHART:
			dateformat = DateTimeUtils.formatDate(cal.getTime(), "yyyyMMdd");
			order = StringUtils.leftPad(seq.toString(), 7, "0");
			sequence = "GC-" + dateformat + "-" + order;
			break;

		// Types with no case return the empty string, even though a sequence value has already
		// been drawn for them.
		default:
			break;
		}
		return sequence;
	}
}
