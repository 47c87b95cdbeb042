/*
 * A Quartz job whose run writes a three-line debug banner to the log, with the current time in
 * epoch milliseconds on the middle line, so each firing of the schedule shows up in the log.
 */
package com.garvevel.crm.scheduler;

import java.io.Serializable;

import org.apache.log4j.Logger;
import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

/**
 * Implements Job so a Quartz scheduler can run it; the fixed serialVersionUID keeps the serialized
 * form's identity stable when the class changes.
 */
public class DemoSchedule implements Job, Serializable {
    private static final long serialVersionUID = -2859269524566299286L;

    private String syncStatus;

    private static Logger logger = Logger.getLogger(DemoSchedule.class);

    @Override
    public void execute(JobExecutionContext context) throws JobExecutionException {
        try {
            logger.debug("*********************************************************************");
            // Runs fired a minute apart differ by 60000 in this number.
            logger.debug("DemoSchedule : Executing... " + System.currentTimeMillis());
            logger.debug("*********************************************************************");
        } catch (Exception e) {
            // Any exception from the logging calls is caught and logged here, so execute does not
            // rethrow it to the scheduler.
            logger.debug("SQL ErrorMessage : " + e.getMessage());
        }
    }

    public String getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(String syncStatus) {
        this.syncStatus = syncStatus;
    }
}
