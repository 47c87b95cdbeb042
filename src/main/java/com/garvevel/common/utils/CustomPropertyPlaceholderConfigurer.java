/*
 * Keeps a copy of the settings it resolves placeholders with in a static table shared by all
 * instances, so any code can read them once the context has processed this configurer.
 */
package com.garvevel.common.utils;

import java.util.Properties;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.config.PropertyPlaceholderConfigurer;

/**
 * Resolves ${...} placeholders from the settings file, a system property overriding the file, and
 * keeps the settings for code that reads them through getProperty.
 */
public class CustomPropertyPlaceholderConfigurer extends PropertyPlaceholderConfigurer {

	private static final Properties properties = new Properties();

	public CustomPropertyPlaceholderConfigurer() {
		setSystemPropertiesMode(SYSTEM_PROPERTIES_MODE_OVERRIDE);
	}

	@Override
	protected void processProperties(ConfigurableListableBeanFactory beanFactory, Properties props)
			throws BeansException {
		properties.putAll(props);
		super.processProperties(beanFactory, props);
	}

	public static String getProperty(String name) {
		// A system property wins over the stored one. Before processProperties has run, only
		// system properties are found, and any other name gives null.
		return System.getProperty(name, properties.getProperty(name));
	}
}
