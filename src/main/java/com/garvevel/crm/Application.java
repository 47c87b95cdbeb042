/*
 * Builds the XML-configured context and then blocks the main thread for good by joining itself;
 * the registered shutdown hook closes the context when the JVM stops.
 */
package com.garvevel.crm;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Starts the service layer: builds the application context, whose Quartz scheduler then runs the
 * scheduled jobs, and keeps it running until the process is stopped.
 */
public class Application {

	public static final String CONTEXT = "classpath:applicationContext.xml";

	public static void main(String[] args) throws InterruptedException {
		ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext(CONTEXT);
		context.registerShutdownHook();
		Thread.currentThread().join();
	}
}
