/*
 * After startup finishes, checks the layered config flag libra_publish_test_ul. When it is on, the
 * task logs a synthetic exception through SessionManager under a fixed event name and log type.
 * Every failure inside run is caught and dropped, so nothing thrown there leaves the method.
 */
package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.LayeredConfigManager;
import common.ErrorFilter;
import app.feed.LegoTask;
import app.feed.ProcessType;
import app.feed.SessionManager;
import app.feed.TaskDependencies;
import app.feed.TaskType;

import android.content.Context;

import com.ss.android.ugc.aweme.lego.LegoTaskDefaults;

public final class PublishFusedTestTask implements LegoTask {
    /**
     * The constructor fixes both labels, and run passes them to logException.
     */
    public final String logType;
    public final String eventName;

    public PublishFusedTestTask() {
        this.logType = "LOG_TYPE_PUBLISH_FUSED_TEST";
        this.eventName = "PUBLISH_FUSED_TEST_EXCEPTION";
    }

    @Override
    public TaskDependencies getDependencies() {
        return LegoTaskDefaults.defaultDependencies(this);
    }

    @Override
    public String getTaskKey() {
        return getTaskName();
    }

    @Override
    public String getTaskName() {
        return getClass().getSimpleName();
    }

    @Override
    public int getProcessType() {
        return ProcessType.CPU;
    }

    @Override
    public int getPriority() {
        return 3;
    }

    @Override
    public final void run(Context context) {
        try {
            LayeredConfigManager.getInstance();
            if (LayeredConfigManager.getBoolean(true, "libra_publish_test_ul", false)) {
                String logType = this.logType;
                // This exception is never thrown. It is built here only so that its captured stack
                // trace and empty message can be reported.
                RuntimeException exception = new RuntimeException("");
                String eventName = this.eventName;
                // Exceptions that ErrorFilter matches are not reported.
                if (!ErrorFilter.isFiltered(exception)) {
                    SessionManager.getInstance().logException(eventName, null, exception, logType);
                }
            }
        } catch (Throwable ignored) {

        }
    }

    @Override
    public int targetProcess() {
        return 1048575;
    }

    @Override
    public final TaskType type() {
        return TaskType.BOOT_FINISH;
    }
}
