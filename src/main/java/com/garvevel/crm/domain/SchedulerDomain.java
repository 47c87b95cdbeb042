/*
 * Serializable bean gathering one batch job's settings together with the trigger, job-detail and
 * scheduler details reported alongside it. Every field is a String stored exactly as set,
 * including the dates, the flags and the cron expression. Nothing is parsed or checked, and the
 * getters and setters only read and write their field.
 */
package com.garvevel.crm.domain;

import java.io.Serializable;

public class SchedulerDomain implements Serializable {

    /**
     * A fixed serialVersionUID lets previously serialized instances deserialize after recompiling;
     * changing it breaks that.
     */
    private static final long serialVersionUID = -2048237871365963246L;

    private String batchId;
    private String batchName;
    private String batchType;
    /**
     * The cron expression is kept as plain text, and nothing in this class checks that it is well
     * formed.
     */
    private String jobCronExpressions;
    /**
     * The batch date is text, so its format is whatever the producer supplies; no date parsing
     * happens in this class.
     */
    private String batchDate;
    /**
     * The enabled and force-shutdown flags are strings, not booleans, so any value, including
     * null, can be stored and callers must compare the text.
     */
    private String enabledFlag;
    private String forceShutdownFlag;
    /**
     * The created and updated dates are strings like batchDate, and the createdBy and updatedBy
     * fields are free text.
     */
    private String createdDate;
    private String createdBy;
    private String updatedDate;
    private String updatedBy;

    /* Job Trigger Info */
    private String jobTriggerName;

    /* Job Detail Info */
    private String jobJobName;
    private String jobGroupName;
    private String jobJobClass;
    private String jobJobId;

    /* Scheduler Info */
    private String instanceId;
    private String schedulerName;
    /**
     * These scheduler state flags are strings, so their getters use the get prefix and
     * bean-property tools see them under the names isStarted, isShutdown and isInStandbyMode.
     */
    private String isStarted;
    private String isShutdown;
    private String isInStandbyMode;

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getBatchName() {
        return batchName;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public String getBatchType() {
        return batchType;
    }

    public void setBatchType(String batchType) {
        this.batchType = batchType;
    }

    public String getJobCronExpressions() {
        return jobCronExpressions;
    }

    public void setJobCronExpressions(String jobCronExpressions) {
        this.jobCronExpressions = jobCronExpressions;
    }

    public String getBatchDate() {
        return batchDate;
    }

    public void setBatchDate(String batchDate) {
        this.batchDate = batchDate;
    }

    public String getEnabledFlag() {
        return enabledFlag;
    }

    public void setEnabledFlag(String enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public String getForceShutdownFlag() {
        return forceShutdownFlag;
    }

    public void setForceShutdownFlag(String forceShutdownFlag) {
        this.forceShutdownFlag = forceShutdownFlag;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getJobTriggerName() {
        return jobTriggerName;
    }

    public void setJobTriggerName(String jobTriggerName) {
        this.jobTriggerName = jobTriggerName;
    }

    public String getJobJobName() {
        return jobJobName;
    }

    public void setJobJobName(String jobJobName) {
        this.jobJobName = jobJobName;
    }

    public String getJobGroupName() {
        return jobGroupName;
    }

    public void setJobGroupName(String jobGroupName) {
        this.jobGroupName = jobGroupName;
    }

    public String getJobJobClass() {
        return jobJobClass;
    }

    public void setJobJobClass(String jobJobClass) {
        this.jobJobClass = jobJobClass;
    }

    public String getJobJobId() {
        return jobJobId;
    }

    public void setJobJobId(String jobJobId) {
        this.jobJobId = jobJobId;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public String getSchedulerName() {
        return schedulerName;
    }

    public void setSchedulerName(String schedulerName) {
        this.schedulerName = schedulerName;
    }

    public String getIsStarted() {
        return isStarted;
    }

    public void setIsStarted(String isStarted) {
        this.isStarted = isStarted;
    }

    public String getIsShutdown() {
        return isShutdown;
    }

    public void setIsShutdown(String isShutdown) {
        this.isShutdown = isShutdown;
    }

    public String getIsInStandbyMode() {
        return isInStandbyMode;
    }

    public void setIsInStandbyMode(String isInStandbyMode) {
        this.isInStandbyMode = isInStandbyMode;
    }

}
