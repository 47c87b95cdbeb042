/*
 * Checks two things the application context must wire up. First, Quartz must be started with
 * DemoSchedule registered as demoScheduleJob, on the cron given by the demo.schedule.cron system
 * property, and it must actually run. Second, SequenceGeneratorService must produce numbers of the
 * expected shapes from the database sequences.
 */
package com.garvevel.crm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garvevel.crm.scheduler.DemoSchedule;
import com.garvevel.crm.service.SequenceGeneratorService;
import com.garvevel.crm.service.constant.SequenceType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.quartz.CronTrigger;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.listeners.JobListenerSupport;
import org.springframework.beans.factory.annotation.Autowired;

public class ApplicationTest extends AbstractContextTest {

	@Autowired
	private Scheduler scheduler;

	@Autowired
	private SequenceGeneratorService sequenceGeneratorService;

	/** The context starts Quartz, which runs DemoSchedule on the configured cron. */
	@Test
	public void demoScheduleRunsOnItsCron() throws Exception {
		assertTrue(scheduler.isStarted());
		// A job defined without a group lives in Quartz's default group.
		JobKey job = new JobKey("demoScheduleJob", Scheduler.DEFAULT_GROUP);
		assertEquals(DemoSchedule.class, scheduler.getJobDetail(job).getJobClass());
		// Takes the first trigger and casts it, so the job must have at least one trigger and that
		// first trigger must be a CronTrigger.
		CronTrigger trigger = (CronTrigger) scheduler.getTriggersOfJob(job).get(0);
		// The expected cron comes from the JVM system property, so it must be set to the same
		// value the context was configured with.
		assertEquals(System.getProperty("demo.schedule.cron"), trigger.getCronExpression());

		// Counted down once by the listener below, so await returns at the first qualifying run.
		final CountDownLatch ran = new CountDownLatch(1);
		// The listener is added after the scheduler has started, so only runs finishing from now
		// on count. The cron must fire within five seconds for the test to pass.
		scheduler.getListenerManager().addJobListener(new JobListenerSupport() {
			@Override
			public String getName() {
				return "demoScheduleRan";
			}

			@Override
			public void jobWasExecuted(JobExecutionContext context, JobExecutionException e) {
				// Only a DemoSchedule run that finished without an exception counts; other jobs
				// and failed runs are ignored.
				if (e == null && context.getJobInstance() instanceof DemoSchedule) {
					ran.countDown();
				}
			}
		});
		assertTrue(ran.await(5, TimeUnit.SECONDS));
	}

	/** Readable numbers drawn from the real sequences. */
	@Test
	public void generatesNumbersFromSequences() {
		String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
		String first = sequenceGeneratorService.generateByType(SequenceType.QUOTE);
		String second = sequenceGeneratorService.generateByType(SequenceType.QUOTE);
		// The expected form is Q-, then today's yyyyMMdd date, a dash and seven digits. first
		// doubles as the failure message.
		assertTrue(first, first.matches("Q-" + today + "-\\d{7}"));
		// substring(11) skips the 11 characters of Q-, the eight-digit date and the dash, leaving
		// the counter. Two consecutive calls must differ by exactly 1, for example 0000041 then
		// 0000042.
		assertEquals(Long.parseLong(first.substring(11)) + 1, Long.parseLong(second.substring(11)));

		// The other sequence types have only their shape checked, not consecutive values.
		assertTrue(sequenceGeneratorService.generateByType(SequenceType.ADD).matches("ADD-\\d{5}"));
		assertTrue(sequenceGeneratorService.generateByType(SequenceType.ASSET).matches("ASST-\\d{8}"));
		assertTrue(sequenceGeneratorService.generateByType(SequenceType.CAMPAIGN_ACT).matches("\\d+"));
	}
}
