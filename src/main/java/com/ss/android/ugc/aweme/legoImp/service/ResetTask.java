/*
 * A boot-finish task that logs at level 3 with the tag "ResetTask" and turns off a
 * MainLooperOptService by clearing its enabled flag. Its dependencies come from LegoTaskDefaults.
 * It reports the CPU process type, priority 3 and its simple class name, like the other tasks
 * here.
 */
package com.ss.android.ugc.aweme.legoImp.service;

import app.feed.LogcatErrorReporter;
import app.feed.ProcessType;
import app.feed.TaskType;
import app.feed.LegoTask;
import app.feed.TaskDependencies;

import android.content.Context;

import com.ss.android.ugc.aweme.lego.LegoTaskDefaults;

public final class ResetTask implements LegoTask {
    public final MainLooperOptService service;

    @Override
    public final TaskType type() {
        return TaskType.BOOT_FINISH;
    }

    @Override
    public final void run(Context context) {
        LogcatErrorReporter.log(3, null, "ResetTask");
        // A null service is allowed; in that case run only writes the log line.
        if (this.service != null) {
            this.service.enabled = false;
        }
    }

    /**
     * The service can be null, and run checks for it before writing to it.
     */
    public ResetTask(MainLooperOptService service) {
        this.service = service;
    }

    @Override
    public TaskDependencies getDependencies() {
        return LegoTaskDefaults.getDefaultDependencies(this);
    }

    @Override
    public String getTaskName() {
        return getName();
    }

    @Override
    public String getName() {
        return this.getClass().getSimpleName();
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
    public int targetProcess() {
        return 1048575;
    }

}
