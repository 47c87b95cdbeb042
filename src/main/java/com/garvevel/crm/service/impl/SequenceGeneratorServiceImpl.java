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

/**
 * Builds a readable key for each record type from a database sequence. Each call draws exactly one
 * new value.
 */
@Service
public class SequenceGeneratorServiceImpl extends BaseService implements SequenceGeneratorService {

	private Logger logger = Logger.getLogger(this.getClass());

	public static final String SQL_SEQUENCE = "SEQ.GET_SEQUENCE";

	@Autowired
	@Qualifier("dynamicJdbcDao")
	private DynamicJdbcDao dynamicJdbcDao;

	@Override
	public String generateByType(SequenceType sequenceType) {

		String sequence = "";
		String dateformat = "";
		String order = "";

		// database.type must be set. Only the exact, case-sensitive value postgresql selects
		// nextval(); any other value uses the "next value for" form.
		String dbtype = CustomPropertyPlaceholderConfigurer
				.getProperty("database.type");
		String sql = "";
		if (dbtype.equals("postgresql")) {
			// The sequence name is the type's string form plus _SEQ. For a type whose string form
			// is ADD, this runs select nextval('ADD_SEQ').
			sql = new StringBuilder("select nextval('")
					.append(sequenceType).append("_SEQ')").toString();
		} else {
			sql = new StringBuilder("select next value for ")
					.append(sequenceType).append("_SEQ").toString();
		}
		logger.info(new StringBuilder("sql : ").append(sql).toString());

		// The number is drawn before the switch, so a type that falls to default still uses up a
		// value even though it returns "".
		Long seq = dynamicJdbcDao.getSequence(sql);
		// The date is read from the JVM clock in its default time zone at call time. The counter
		// is not reset daily, so the date is only a prefix and numbers keep climbing across days.
		Calendar cal = Calendar.getInstance();
		switch (sequenceType) {
		case ADD:
			// Worked example: seq 42 gives ADD-00042. FAQ and SOL follow the same five-digit
			// pattern.
			order = StringUtils.leftPad(seq.toString(), 5, "0");
			sequence = new StringBuilder("ADD-").append(order).toString();
			break;
		case FAQ:
			order = StringUtils.leftPad(seq.toString(), 5, "0");
			sequence = new StringBuilder("FAQ-").append(order).toString();
			break;
		case SOL:
			order = StringUtils.leftPad(seq.toString(), 5, "0");
			sequence = new StringBuilder("SOL-").append(order).toString();
			break;
		case SERVICE_REQUEST:
			// Worked example: seq 42 gives SR-yyyyMMdd-0000042, with the day's date in place of
			// the pattern. Other dated types differ only in prefix and pad width.
			dateformat = DateTimeUtils.formatDate(cal.getTime(), "yyyyMMdd");
			order = StringUtils.leftPad(seq.toString(), 7, "0");
			sequence = new StringBuilder("SR-").append(dateformat).append("-")
					.append(order).toString();
			break;
		case INCIDENT:
			dateformat = DateTimeUtils.formatDate(cal.getTime(), "yyyyMMdd");
			order = StringUtils.leftPad(seq.toString(), 7, "0");
			sequence = new StringBuilder("INC-").append(dateformat).append("-")
					.append(order).toString();
			break;
		case COMPLAINT:
			dateformat = DateTimeUtils.formatDate(cal.getTime(), "yyyyMMdd");
			order = StringUtils.leftPad(seq.toString(), 7, "0");
			sequence = new StringBuilder("CP-").append(dateformat).append("-")
					.append(order).toString();
			break;
		case ACTIVITY:
			dateformat = DateTimeUtils.formatDate(cal.getTime(), "yyyyMMdd");
			order = StringUtils.leftPad(seq.toString(), 7, "0");
			sequence = new StringBuilder("ACT-").append(dateformat).append("-")
					.append(order).toString();
			break;
		case ASSET:
			// Asset keys carry no date and pad to eight digits, so seq 42 gives ASST-00000042.
			order = StringUtils.leftPad(seq.toString(), 8, "0");
			sequence = new StringBuilder("ASST-").append(order).toString();
			break;
		case ASSET_MORE_INFO:
			order = StringUtils.leftPad(seq.toString(), 8, "0");
			sequence = new StringBuilder("ASST-MINFO-").append(order).toString();
			break;
		case CONSULTING:
			dateformat = DateTimeUtils.formatDate(cal.getTime(), "yyyyMMdd");
			// Consulting, campaign, prospect and script keys pad to six digits instead of seven.
			order = StringUtils.leftPad(seq.toString(), 6, "0");
			sequence = new StringBuilder("CT-").append(dateformat).append("-")
					.append(order).toString();
			break;
		// ACT-CP-, ACT-INC- and ACT-SR- share the ACT- start with plain activity keys. Only the
		// text before the date tells them apart.
		case ACTIVITY_CP:
			dateformat = DateTimeUtils.formatDate(cal.getTime(), "yyyyMMdd");
			order = StringUtils.leftPad(seq.toString(), 7, "0");
			sequence = new StringBuilder("ACT-CP-").append(dateformat)
					.append("-").append(order).toString();
			break;
		case ACTIVITY_INC:
			dateformat = DateTimeUtils.formatDate(cal.getTime(), "yyyyMMdd");
			order = StringUtils.leftPad(seq.toString(), 7, "0");
			sequence = new StringBuilder("ACT-INC-").append(dateformat)
					.append("-").append(order).toString();
			break;
		case ACTIVITY_SR:
			dateformat = DateTimeUtils.formatDate(cal.getTime(), "yyyyMMdd");
			order = StringUtils.leftPad(seq.toString(), 7, "0");
			sequence = new StringBuilder("ACT-SR-").append(dateformat)
					.append("-").append(order).toString();
			break;
		case CAMPAIGN:
			dateformat = DateTimeUtils.formatDate(cal.getTime(), "yyyyMMdd");
			order = StringUtils.leftPad(seq.toString(), 6, "0");
			sequence = new StringBuilder("CPF-").append(dateformat).append("-")
					.append(order).toString();
			break;
		// These types return the bare number with no prefix or padding, e.g. "42".
		case CAMPAIGN_ACT:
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
			sequence = new StringBuilder("PP-").append(dateformat).append("-")
					.append(order).toString();
			break;
		case SCRIPT:
			dateformat = DateTimeUtils.formatDate(cal.getTime(), "yyyyMMdd");
			order = StringUtils.leftPad(seq.toString(), 6, "0");
			sequence = new StringBuilder("SCP-").append(dateformat).append("-")
					.append(order).toString();
			break;
		case CAMPAIGN_MAIN_ATTACHMENT:
			sequence = seq.toString();
			break;
		case CAMPAIGN_TREATMENT:
			dateformat = DateTimeUtils.formatDate(cal.getTime(), "yyyyMMdd");
			order = StringUtils.leftPad(seq.toString(), 7, "0");
			sequence = new StringBuilder("TR-").append(dateformat).append("-")
					.append(order).toString();
			break;
		case CAMPAIGN_TREATMENT_ASSIGNMENT:
			sequence = seq.toString();
			break;
		case OFFER:
			dateformat = DateTimeUtils.formatDate(cal.getTime(), "yyyyMMdd");
			order = StringUtils.leftPad(seq.toString(), 7, "0");
			sequence = new StringBuilder("OFF-").append(dateformat)
					.append("-").append(order).toString();
			break;
		case TENDER:
			dateformat = DateTimeUtils.formatDate(cal.getTime(), "yyyyMMdd");
			order = StringUtils.leftPad(seq.toString(), 7, "0");
			sequence = new StringBuilder("TD-").append(dateformat).append("-")
					.append(order).toString();
			break;
		case QUOTE:
			dateformat = DateTimeUtils.formatDate(cal.getTime(), "yyyyMMdd");
			order = StringUtils.leftPad(seq.toString(), 7, "0");
			sequence = new StringBuilder("Q-").append(dateformat).append("-")
					.append(order).toString();
			break;
		case SOW:
			dateformat = DateTimeUtils.formatDate(cal.getTime(), "yyyyMMdd");
			order = StringUtils.leftPad(seq.toString(), 7, "0");
			sequence = new StringBuilder("SOW-").append(dateformat).append("-")
					.append(order).toString();
			break;
		case QUOTEREV:
			dateformat = DateTimeUtils.formatDate(cal.getTime(), "yyyyMMdd");
			order = StringUtils.leftPad(seq.toString(), 7, "0");
			sequence = new StringBuilder("REV-").append(dateformat).append("-")
					.append(order).toString();
			break;
		case CHECKLIST:
			dateformat = DateTimeUtils.formatDate(cal.getTime(), "yyyyMMdd");
			order = StringUtils.leftPad(seq.toString(), 7, "0");
			sequence = new StringBuilder("CL-").append(dateformat).append("-")
					.append(order).toString();
			break;
		case PROGRESSCLAIM:
			dateformat = DateTimeUtils.formatDate(cal.getTime(), "yyyyMMdd");
			order = StringUtils.leftPad(seq.toString(), 7, "0");
			sequence = new StringBuilder("PC-").append(dateformat).append("-")
					.append(order).toString();
			break;
		case PURCHASE:
			dateformat = DateTimeUtils.formatDate(cal.getTime(), "yyyyMMdd");
			order = StringUtils.leftPad(seq.toString(), 7, "0");
			sequence = new StringBuilder("P-").append(dateformat).append("-")
					.append(order).toString();
			break;
		case GANTTCHART:
			dateformat = DateTimeUtils.formatDate(cal.getTime(), "yyyyMMdd");
			order = StringUtils.leftPad(seq.toString(), 7, "0");
			sequence = new StringBuilder("GC-").append(dateformat).append("-")
					.append(order).toString();
			break;

		// Any type not listed above yields an empty string.
		default:
			break;
		}
		return sequence;
	}
}
