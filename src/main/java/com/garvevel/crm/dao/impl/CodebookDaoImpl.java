/*
 * Reads codebook rows through dynamicJdbcDao and turns each result into a sorted map of
 * CodebookInfo beans. Every method follows the same path. It returns null when the code type or
 * query name has no text, builds a row mapper for CodebookInfo, and calls dynamicJdbcDao.find with
 * a statement name, an extractor and named SimpleKeyValue parameters. The extractor maps rows in
 * result-set order into a fresh CustomTreeMap. Rows are keyed by code id, except in the two
 * lookups keyed by sort key or by code name. Map keys are unique, so rows sharing a key leave a
 * single entry.
 */
package com.garvevel.crm.dao.impl;

import com.garvevel.common.domain.CodebookInfo;
import com.garvevel.common.domain.SimpleKeyValue;
import com.garvevel.common.jdbc.DynamicJdbcDao;
import com.garvevel.common.mapper.PrimitiveSafeBeanPropertyRowMapper;
import com.garvevel.common.sql.SqlStatementBuilder;
import com.garvevel.common.utils.map.CustomTreeMap;
import com.garvevel.crm.dao.CodebookDao;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Set;
import java.util.SortedMap;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.ResultSetExtractor;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.stereotype.Repository;
import org.springframework.util.StringUtils;

@Repository("codebookDao")
public class CodebookDaoImpl implements CodebookDao {
	private Logger logger = Logger.getLogger(getClass());
	@Autowired
	@Qualifier("dynamicJdbcDao")
	private DynamicJdbcDao dynamicJdbcDao;
	@Autowired
	private SqlStatementBuilder sqlStatementBuilder;

	/**
	 * These are statement names, not SQL text, and are passed as the first argument of
	 * dynamicJdbcDao.find; three lookups share the code-type statement and differ only in which
	 * row value becomes the map key.
	 */
	private static final String SQL_FIND_CODEBOOK_BY_CODE_TYPE = "CODEBOOK.SQL_FIND_CODEBOOK_BY_CODE_TYPE";
	private static final String SQL_FIND_CODEBOOK_BY_CODE_TYPE_AND_CODE_ID = "CODEBOOK.SQL_FIND_CODEBOOK_BY_CODE_TYPE_AND_CODE_ID";
	private static final String SQL_FIND_CODEBOOK_BY_CODE_TYPE_AND_CODE_NAME = "CODEBOOK.SQL_FIND_CODEBOOK_BY_CODE_TYPE_AND_CODE_NAME";
	private static final String SQL_FIND_CODEBOOK_BY_CODE_TYPE_AND_LIST_OF_CODE_ID = "CODEBOOK.SQL_FIND_CODEBOOK_BY_CODE_TYPE_AND_LIST_OF_CODE_ID";

	@Override
	public SortedMap<String, CodebookInfo> findByCodeType(String codeType) throws Exception {
		// A null, empty or whitespace-only code type returns null rather than an empty map, while
		// a type with no matching rows yields an empty map, so callers must handle both.
		if (!StringUtils.hasText(codeType)) {
			return null;
		}

		// Declared final so the anonymous extractor below can use it; one mapper instance serves
		// every row of this call.
		final RowMapper<CodebookInfo> rowMapper = PrimitiveSafeBeanPropertyRowMapper.newInstance(CodebookInfo.class);
		return dynamicJdbcDao.find(SQL_FIND_CODEBOOK_BY_CODE_TYPE,
				new ResultSetExtractor<SortedMap<String, CodebookInfo>>() {
					@Override
					public SortedMap<String, CodebookInfo> extractData(ResultSet rs) throws SQLException, DataAccessException {
						SortedMap<String, CodebookInfo> result = new CustomTreeMap<String, CodebookInfo>();
						// The row index handed to mapRow starts at zero and rises by one per row,
						// so the third row is mapped with index 2.
						int rowNum = 0;
						while (rs.next()) {
							CodebookInfo codeBook = rowMapper.mapRow(rs, rowNum);
							// Keyed by code id, so if two rows carry the same id only one entry
							// remains and the map can hold fewer entries than rows returned.
							result.put(codeBook.getCodeId(), codeBook);
							rowNum++;
						}

						return result;
					}},
				new Object[] { new SimpleKeyValue("codeType", codeType) });
	}

	@Override
	public SortedMap<String, CodebookInfo> findByCodeTypeBySortKey(String codeType) throws Exception {
		if (!StringUtils.hasText(codeType)) {
			return null;
		}

		final RowMapper<CodebookInfo> rowMapper = PrimitiveSafeBeanPropertyRowMapper.newInstance(CodebookInfo.class);
		// Runs the same code-type statement as findByCodeType, so the same rows come back; only
		// the key differs, and iteration follows sort keys instead of code ids.
		return dynamicJdbcDao.find(SQL_FIND_CODEBOOK_BY_CODE_TYPE,
				new ResultSetExtractor<SortedMap<String, CodebookInfo>>() {
					@Override
					public SortedMap<String, CodebookInfo> extractData(ResultSet rs) throws SQLException, DataAccessException {
						SortedMap<String, CodebookInfo> result = new CustomTreeMap<String, CodebookInfo>();
						int rowNum = 0;
						while (rs.next()) {
							CodebookInfo codeBook = rowMapper.mapRow(rs, rowNum);
							// Rows sharing a sort key collapse to one entry; a type whose rows all
							// have equal sort keys returns a one-entry map.
							result.put(codeBook.getSortKey(), codeBook);
							rowNum++;
						}

						return result;
					}},
				new Object[] { new SimpleKeyValue("codeType", codeType) });
	}


	@Override
	public SortedMap<String, CodebookInfo> findByCodeTypeAndCodeId(String codeType, String codeId) throws Exception {
		// Only codeType is checked; a null or blank codeId is still bound to the statement as
		// given.
		if (!StringUtils.hasText(codeType)) {
			return null;
		}

		final RowMapper<CodebookInfo> rowMapper = PrimitiveSafeBeanPropertyRowMapper.newInstance(CodebookInfo.class);
		return dynamicJdbcDao.find(SQL_FIND_CODEBOOK_BY_CODE_TYPE_AND_CODE_ID,
						new ResultSetExtractor<SortedMap<String, CodebookInfo>>() {
							@Override
							public SortedMap<String, CodebookInfo> extractData(ResultSet rs) throws SQLException, DataAccessException {
								SortedMap<String, CodebookInfo> result = new CustomTreeMap<String, CodebookInfo>();
								int rowNum = 0;
								while (rs.next()) {
									CodebookInfo codeBook = rowMapper.mapRow(rs, rowNum);
									result.put(codeBook.getCodeId(), codeBook);
									rowNum++;
								}

								return result;
							}},
				new Object[] {
						new SimpleKeyValue("codeType", codeType),
						new SimpleKeyValue("codeId", codeId) });
	}

	@Override
	public SortedMap<String, CodebookInfo> findByCodeTypeAndCodeName(String codeType, String codeName) throws Exception {
		if (!StringUtils.hasText(codeType)) {
			return null;
		}

		final RowMapper<CodebookInfo> rowMapper = PrimitiveSafeBeanPropertyRowMapper.newInstance(CodebookInfo.class);
		// Filters by code name but still keys the result by code id, so rows with the same name
		// and different ids all remain.
		return dynamicJdbcDao.find(SQL_FIND_CODEBOOK_BY_CODE_TYPE_AND_CODE_NAME,
						new ResultSetExtractor<SortedMap<String, CodebookInfo>>() {
							@Override
							public SortedMap<String, CodebookInfo> extractData(ResultSet rs) throws SQLException, DataAccessException {
								SortedMap<String, CodebookInfo> result = new CustomTreeMap<String, CodebookInfo>();
								int rowNum = 0;
								while (rs.next()) {
									CodebookInfo codeBook = rowMapper.mapRow(rs, rowNum);
									result.put(codeBook.getCodeId(), codeBook);
									rowNum++;
								}

								return result;
							}},
				new Object[] {
						new SimpleKeyValue("codeType", codeType),
						new SimpleKeyValue("codeName", codeName) });
	}

	@Override
	public SortedMap<String, CodebookInfo> findByCodeTypeAndListOfCodeId(String codeType, Set<String> listOfCodeId) throws Exception {
		if (!StringUtils.hasText(codeType)) {
			return null;
		}

		final RowMapper<CodebookInfo> rowMapper = PrimitiveSafeBeanPropertyRowMapper.newInstance(CodebookInfo.class);
		// The whole set is bound as one parameter under the name codeId, the same name the
		// single-id lookup uses; neither a null nor an empty set is rejected before the call.
		return dynamicJdbcDao.find(SQL_FIND_CODEBOOK_BY_CODE_TYPE_AND_LIST_OF_CODE_ID,
						new ResultSetExtractor<SortedMap<String, CodebookInfo>>() {
							@Override
							public SortedMap<String, CodebookInfo> extractData(ResultSet rs) throws SQLException, DataAccessException {
								SortedMap<String, CodebookInfo> result = new CustomTreeMap<String, CodebookInfo>();
								int rowNum = 0;
								while (rs.next()) {
									CodebookInfo codeBook = rowMapper.mapRow(rs, rowNum);
									result.put(codeBook.getCodeId(), codeBook);
									rowNum++;
								}

								return result;
							}},
				new Object[] {
						new SimpleKeyValue("codeType", codeType),
						new SimpleKeyValue("codeId", listOfCodeId) });
	}

	@Override
	public SortedMap<String, CodebookInfo> findByCodeTypeUsingCodeNameAsKey(String codeType) throws Exception {
		if (!StringUtils.hasText(codeType)) {
			return null;
		}

		final RowMapper<CodebookInfo> rowMapper = PrimitiveSafeBeanPropertyRowMapper.newInstance(CodebookInfo.class);
		// Same code-type statement again, keyed by code name: two rows with the same name collapse
		// to one entry, whereas findByCodeType keeps both when their ids differ.
		return dynamicJdbcDao.find(SQL_FIND_CODEBOOK_BY_CODE_TYPE,
				new ResultSetExtractor<SortedMap<String, CodebookInfo>>() {
					@Override
					public SortedMap<String, CodebookInfo> extractData(ResultSet rs) throws SQLException, DataAccessException {
						SortedMap<String, CodebookInfo> result = new CustomTreeMap<String, CodebookInfo>();
						int rowNum = 0;
						while (rs.next()) {
							CodebookInfo codeBook = rowMapper.mapRow(rs, rowNum);
							result.put(codeBook.getCodeName(), codeBook);
							rowNum++;
						}

						return result;
					}},
				new Object[] { new SimpleKeyValue("codeType", codeType) });
	}

	@Override
	public SortedMap<String, CodebookInfo> findByCustomQuery(String queryName) throws Exception {
		// Here the argument itself is the statement name, so a blank name returns null before any
		// lookup runs.
		if (!StringUtils.hasText(queryName)) {
			return null;
		}

		final RowMapper<CodebookInfo> rowMapper = PrimitiveSafeBeanPropertyRowMapper.newInstance(CodebookInfo.class);
		// The named statement runs with an empty parameter array, and its rows are keyed by code
		// id as in findByCodeType.
		return dynamicJdbcDao.find(queryName,
				new ResultSetExtractor<SortedMap<String, CodebookInfo>>() {
					@Override
					public SortedMap<String, CodebookInfo> extractData(ResultSet rs) throws SQLException, DataAccessException {
						SortedMap<String, CodebookInfo> result = new CustomTreeMap<String, CodebookInfo>();
						int rowNum = 0;
						while (rs.next()) {
							CodebookInfo codeBook = rowMapper.mapRow(rs, rowNum);
							result.put(codeBook.getCodeId(), codeBook);
							rowNum++;
						}

						return result;
					}},
				new Object[0]);
	}
}
