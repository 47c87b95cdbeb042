/*
 * Feeds a task summary with paged lists of activities and service requests (all, in threshold and
 * overdue), the matching counts, and a lost-GPS count. Each public method only picks a statement
 * name and builds the same four named parameters through params. Every statement therefore
 * receives excPerson, statusList, searchText and hours, whether it uses them or not. Paged
 * searches go through search, which wraps the DAO's page in a ServiceResult. Counts go through
 * count, which returns a plain int and turns any failure into 0. Both thresholds are injected from
 * configuration properties when the context starts.
 */
package com.garvevel.crm.service.impl;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.common.domain.SimpleKeyValue;
import com.garvevel.common.mapper.PrimitiveSafeBeanPropertyRowMapper;
import com.garvevel.crm.service.TaskSummaryService;
import com.garvevel.crm.service.dto.MyTaskActivityDTO;
import com.garvevel.crm.service.dto.MyTaskServiceRequestDTO;

import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;

@Service
public class TaskSummaryServiceImpl extends BaseService implements TaskSummaryService {

	/**
	 * Used only by search and count, to log a failure before returning an error result or 0.
	 */
	private Logger logger = Logger.getLogger(getClass());

	/**
	 * Each search statement has a count statement of the same subject below. The counts are called
	 * without searchText, so they cover every row matching the person and statuses.
	 */
	public static final String SQL_SEARCH_ACTIVITY = "MYTASK.SQL_SEARCH_ACTIVITY";
	public static final String SQL_SEARCH_SR = "MYTASK.SQL_SEARCH_SR";
	public static final String SQL_SEARCH_SR_IN_THRESHOLD = "MYTASK.SQL_SEARCH_SR_IN_THRESHOLD";
	public static final String SQL_SEARCH_OVERDUE_SR = "MYTASK.SQL_SEARCH_OVERDUE_SR";
	/**
	 * The count statements are read with findForLong and narrowed to int in count.
	 */
	public static final String SQL_COUNT_ACTIVITY = "MYTASK.SQL_COUNT_ACTIVITY";
	public static final String SQL_COUNT_SR = "MYTASK.SQL_COUNT_SR";
	public static final String SQL_COUNT_SR_IN_THRESHOLD = "MYTASK.SQL_COUNT_SR_IN_THRESHOLD";
	public static final String SQL_COUNT_OVERDUE_SR = "MYTASK.SQL_COUNT_OVERDUE_SR";
	public static final String SQL_COUNT_EMP_LOST_GPS = "MYTASK.SQL_COUNT_EMP_LOST_GPS";

	/** Service requests due within this many hours from now, and not yet overdue, are in threshold. */
	@Value("${mytask.threshold.hours}")
	private int thresholdHours;

	/** A mobile user whose latest position is older than this many minutes, or who has none, has lost GPS. */
	@Value("${mytask.lostgps.minutes}")
	private int lostGpsMinutes;

	@Override
	public ServiceResult<Page<MyTaskActivityDTO>> searchActivityList(Pageable pageable, Integer excPerson,
			String searchText, List<String> activityStatusId) {
		// The activity statuses are bound under the key statusList, the same key the service
		// request lists use.
		return search(SQL_SEARCH_ACTIVITY, MyTaskActivityDTO.class, pageable,
				params(excPerson, activityStatusId, searchText));
	}

	@Override
	public ServiceResult<Page<MyTaskServiceRequestDTO>> searchServiceRequestList(Pageable pageable, Integer excPerson,
			String searchText, List<String> statusList) {
		return search(SQL_SEARCH_SR, MyTaskServiceRequestDTO.class, pageable, params(excPerson, statusList, searchText));
	}

	@Override
	public ServiceResult<Page<MyTaskServiceRequestDTO>> searchServiceRequestInThresholdList(Pageable pageable,
			Integer excPerson, String searchText, List<String> statusList) {
		return search(SQL_SEARCH_SR_IN_THRESHOLD, MyTaskServiceRequestDTO.class, pageable,
				params(excPerson, statusList, searchText));
	}

	@Override
	public ServiceResult<Page<MyTaskServiceRequestDTO>> searchOverDueServiceRequestList(Pageable pageable,
			Integer excPerson, String searchText, List<String> statusList) {
		return search(SQL_SEARCH_OVERDUE_SR, MyTaskServiceRequestDTO.class, pageable,
				params(excPerson, statusList, searchText));
	}

	@Override
	public int countPendingActivity(Integer excPerson, List<String> activityStatusList) {
		// searchText is null for every count, so a count ignores any text filter that a page used.
		return count(SQL_COUNT_ACTIVITY, params(excPerson, activityStatusList, null));
	}

	@Override
	public int countPendingServiceRequest(Integer excPerson, List<String> statusList) {
		return count(SQL_COUNT_SR, params(excPerson, statusList, null));
	}

	@Override
	public int countServiceRequestInThreshold(Integer excPerson, List<String> statusList) {
		return count(SQL_COUNT_SR_IN_THRESHOLD, params(excPerson, statusList, null));
	}

	@Override
	public int countOverDueServiceRequest(Integer excPerson, List<String> statusList) {
		return count(SQL_COUNT_OVERDUE_SR, params(excPerson, statusList, null));
	}

	@Override
	public int countEmpLostGPSConnection() {
		// Only the minutes value is bound. excPerson, statusList and hours are not passed to this
		// statement.
		return count(SQL_COUNT_EMP_LOST_GPS, new SimpleKeyValue("minutes", lostGpsMinutes));
	}

	/**
	 * Builds the four named parameters in a fixed order. hours is always the configured
	 * thresholdHours, added even for the activity and overdue statements. A null excPerson or
	 * searchText is still bound, as a named entry holding null.
	 */
	private Object[] params(Integer excPerson, List<String> statusList, String searchText) {
		return new Object[] { new SimpleKeyValue("excPerson", excPerson), new SimpleKeyValue("statusList", statusList),
				new SimpleKeyValue("searchText", searchText), new SimpleKeyValue("hours", thresholdHours) };
	}

	/**
	 * Runs one paged statement: the Pageable goes to the DAO, and the mapper builds one instance
	 * of type per row. A failure gives an unsuccessful result with no page, never an exception.
	 */
	private <T> ServiceResult<Page<T>> search(String sqlName, Class<T> type, Pageable pageable, Object[] params) {
		ServiceResult<Page<T>> serviceResult = new ServiceResult<Page<T>>();
		try {
			Page<T> result = dynamicJdbcDao.findForPage(sqlName, PrimitiveSafeBeanPropertyRowMapper.newInstance(type),
					pageable, params);
			serviceResult.setSuccess(true);
			serviceResult.setResult(result);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(serviceResult, e);
		}
		return serviceResult;
	}

	/** A failed count is logged and gives 0. */
	private int count(String sqlName, Object... params) {
		try {
			// intValue keeps only the low 32 bits of the Long the DAO returns.
			return dynamicJdbcDao.findForLong(sqlName, params).intValue();
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			// A caller cannot tell this 0 from a real zero count; the error appears only in the
			// log.
			return 0;
		}
	}
}
