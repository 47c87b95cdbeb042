/*
 * Resolves a statement name to SQL through SqlStatementBuilder, merges the varargs parameters into
 * one MapSqlParameterSource, and runs the statement on a NamedParameterJdbcTemplate. Every public
 * method except getSequence goes through the private sql and parameters helpers, so both the data
 * source and the builder must be set before the first call.
 */
package com.garvevel.common.jdbc;

import com.garvevel.common.domain.SimpleKeyValue;
import com.garvevel.common.sql.SqlStatementBuilder;

import java.util.List;

import javax.sql.DataSource;

import org.springframework.dao.support.DataAccessUtils;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;
import org.springframework.jdbc.core.ResultSetExtractor;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.SingleColumnRowMapper;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.KeyHolder;

/**
 * Runs named SQL statements. Parameters come as Object...: a SimpleKeyValue binds :name, any other
 * bean binds each readable property by its name; a collection value expands for IN (:name).
 */
public class DynamicJdbcDao {

	private NamedParameterJdbcTemplate jdbcTemplate;

	private SqlStatementBuilder sqlStatementBuilder;

	public void setDataSource(DataSource dataSource) {
		this.jdbcTemplate = new NamedParameterJdbcTemplate(dataSource);
	}

	public void setSqlStatementBuilder(SqlStatementBuilder sqlStatementBuilder) {
		this.sqlStatementBuilder = sqlStatementBuilder;
	}

	public <T> List<T> findForList(String name, RowMapper<T> rowMapper, Object... params) {
		return jdbcTemplate.query(sql(name), parameters(params), rowMapper);
	}

	/** The first row, or null when there is none. */
	public <T> T findForObject(String name, RowMapper<T> rowMapper, Object... params) {
		// All matching rows are read and mapped before the first is taken, and which row comes
		// first depends on the statement's own ORDER BY.
		List<T> rows = findForList(name, rowMapper, params);
		return rows.isEmpty() ? null : rows.get(0);
	}

	/** The total row count and the rows of one page. */
	public <T> Page<T> findForPage(String name, RowMapper<T> rowMapper, Pageable pageable, Object... params) {
		String sql = sql(name);
		MapSqlParameterSource source = parameters(params);
		// The count wraps the statement as a subquery named PAGE_COUNT and uses the same
		// parameters, read before PAGE_LIMIT and PAGE_OFFSET are added.
		Long total = jdbcTemplate.queryForObject("SELECT COUNT(*) FROM (" + sql + ") PAGE_COUNT", source, Long.class);
		// PAGE_LIMIT and PAGE_OFFSET are added last, so they replace any caller parameter of the
		// same name; page 2 of size 20 gives LIMIT 20 OFFSET 40.
		source.addValue("PAGE_LIMIT", pageable.getPageSize());
		source.addValue("PAGE_OFFSET", pageable.getOffset());
		List<T> rows = jdbcTemplate.query(sql + " LIMIT :PAGE_LIMIT OFFSET :PAGE_OFFSET", source, rowMapper);
		return new PageImpl<T>(rows, pageable, total);
	}

	public <T> T find(String name, ResultSetExtractor<T> extractor, Object... params) {
		return jdbcTemplate.query(sql(name), parameters(params), extractor);
	}

	/** The first column of the one row, or null when there is none. */
	public String findForString(String name, Object... params) {
		// DataAccessUtils.singleResult throws when more than one row comes back, so the statement
		// must select at most one row.
		return DataAccessUtils.singleResult(jdbcTemplate.query(sql(name), parameters(params),
				new SingleColumnRowMapper<String>(String.class)));
	}

	/** The first column of the one row, or null when there is none. */
	public Long findForLong(String name, Object... params) {
		return DataAccessUtils.singleResult(jdbcTemplate.query(sql(name), parameters(params),
				new SingleColumnRowMapper<Long>(Long.class)));
	}

	/** The number of rows changed. */
	public int executeUpdate(String name, Object... params) {
		return jdbcTemplate.update(sql(name), parameters(params));
	}

	/**
	 * With returnKey, the key the statement returns (its RETURNING column), or null when no row
	 * was written; without, the number of rows written.
	 */
	public Long executeInsert(String name, boolean returnKey, Object... params) {
		if (!returnKey) {
			return Long.valueOf(executeUpdate(name, params));
		}
		KeyHolder keyHolder = new GeneratedKeyHolder();
		jdbcTemplate.update(sql(name), parameters(params), keyHolder);
		// GeneratedKeyHolder.getKey returns null when no key came back and throws when there is
		// more than one key column or row.
		Number key = keyHolder.getKey();
		return key == null ? null : key.longValue();
	}

	/** Runs the given SQL text (not a statement name) and returns the number it selects. */
	public Long getSequence(String sql) {
		// Uses the plain JdbcOperations, so the text takes no named parameters, and queryForObject
		// throws unless exactly one row comes back.
		return jdbcTemplate.getJdbcOperations().queryForObject(sql, Long.class);
	}

	private String sql(String name) {
		return sqlStatementBuilder.getSql(name);
	}

	/**
	 * Params are merged in order into one source. A later param with the same name replaces an
	 * earlier one, null entries are skipped, and a null array gives an empty source.
	 */
	private MapSqlParameterSource parameters(Object... params) {
		MapSqlParameterSource source = new MapSqlParameterSource();
		if (params == null) {
			return source;
		}
		for (Object param : params) {
			if (param instanceof SimpleKeyValue) {
				SimpleKeyValue keyValue = (SimpleKeyValue) param;
				source.addValue(keyValue.getName(), keyValue.getValue());
			} else if (param != null) {
				BeanPropertySqlParameterSource bean = new BeanPropertySqlParameterSource(param);
				for (String property : bean.getReadablePropertyNames()) {
					// Each readable bean property is copied with the SQL type that the bean source
					// reports for it, so beans and SimpleKeyValue pairs can be mixed in one call.
					source.addValue(property, bean.getValue(property), bean.getSqlType(property));
				}
			}
		}
		return source;
	}
}
