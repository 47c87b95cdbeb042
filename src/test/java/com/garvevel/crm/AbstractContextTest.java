/*
 * Base for integration tests: it loads the Spring context named by Application.CONTEXT and
 * rebuilds the database schema from schema.sql before the first test class runs. The static flag
 * means the rebuild happens once per JVM, even though every subclass triggers @BeforeClass. Data
 * written by earlier test classes therefore stays visible to later ones.
 */
package com.garvevel.crm;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.support.PropertiesLoaderUtils;
import org.springframework.jdbc.datasource.init.ScriptUtils;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * Runs a test against the application context that the start builds, on a schema created fresh
 * from schema.sql once per test run.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration(locations = Application.CONTEXT)
public abstract class AbstractContextTest {

	/**
	 * Shared by all subclasses because it is static. The synchronized class method keeps two test
	 * classes from rebuilding at once.
	 */
	private static boolean schemaCreated;

	@BeforeClass
	public static synchronized void createSchema() throws Exception {
		if (schemaCreated) {
			return;
		}
		// Reads crm.properties from the classpath. loadAllProperties merges every file of that
		// name that it finds.
		Properties settings = PropertiesLoaderUtils.loadAllProperties("crm.properties");
		try (Connection connection = DriverManager.getConnection(setting(settings, "jdbc.url"),
				setting(settings, "jdbc.username"), setting(settings, "jdbc.password"));
				Statement statement = connection.createStatement()) {
			// CASCADE drops every table, sequence and other object in public, so the script starts
			// from an empty schema.
			statement.execute("DROP SCHEMA public CASCADE");
			statement.execute("CREATE SCHEMA public");
			ScriptUtils.executeSqlScript(connection, new ClassPathResource("schema.sql"));
		}
		// Set only after the script has run without error, so a failed rebuild is tried again by
		// the next test class.
		schemaCreated = true;
	}

	private static String setting(Properties settings, String name) {
		// A system property of the same name overrides the file, so -Djdbc.url points the tests at
		// another database.
		return System.getProperty(name, settings.getProperty(name));
	}
}
