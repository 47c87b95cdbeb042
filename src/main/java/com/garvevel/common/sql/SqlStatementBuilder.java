/*
 * Reads every matching XML properties file once, after construction, into a single Properties
 * table, and then answers getSql lookups from that table.
 */
package com.garvevel.common.sql;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.annotation.PostConstruct;

import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;

/**
 * Hands the SQL text for a statement name. The statements live in java.util.Properties XML files
 * under sql/ on the classpath, one file per name prefix.
 */
public class SqlStatementBuilder {

	private String locationPattern = "classpath*:sql/*.xml";

	private final Properties statements = new Properties();

	public void setLocationPattern(String locationPattern) {
		this.locationPattern = locationPattern;
	}

	@PostConstruct
	public void load() throws IOException {
		for (Resource resource : new PathMatchingResourcePatternResolver().getResources(locationPattern)) {
			try (InputStream in = resource.getInputStream()) {
				// All files load into the same table, so a name defined twice keeps the text from
				// whichever file was loaded last.
				statements.loadFromXML(in);
			}
		}
	}

	public String getSql(String name) {
		String sql = statements.getProperty(name);
		if (sql == null) {
			// An unknown name fails here rather than returning null, and so does every name when
			// load has not run or found no files.
			throw new IllegalArgumentException("No SQL statement named " + name);
		}
		return sql;
	}
}
