/*
 * Attaches CrashAbUserData to every crash type when the task runs with an Application context; any
 * other context makes run do nothing. type checks a settings flag first, then ImageFlags, to
 * choose the stage the task runs in.
 */
package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.CrashAbUserData;
import app.feed.ImageFlags;
import app.feed.LegoTask;
import app.feed.ProcessType;
import app.feed.TaskDependencies;
import app.feed.TaskType;

import android.app.Application;
import android.content.Context;

import com.bytedance.crash.CrashType;
import com.bytedance.crash.Npth;
import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.lego.LegoTaskDefaults;

public final class CrashABUploadTask implements LegoTask {
    @Override
    public int getPriority() {
        return 3;
    }

    @Override
    public final TaskType type() {
        // A missing or failing settings lookup leaves this false, so the choice falls through to
        // the ImageFlags check. A true setting gives MAIN even when ImageFlags.isFlag is true.
        boolean uploadOnColdStart = false;
        try {
            SettingsManager.getInstance();
            uploadOnColdStart = SettingsManager.getBoolean("enable_coldstart_upload_ab", false);
        } catch (Throwable unused) {
        }
        if (uploadOnColdStart) {
            return TaskType.MAIN;
        }
        if (ImageFlags.isFlag()) {
            return TaskType.APP_BACKGROUND;
        }
        return TaskType.BOOT_FINISH;
    }

    @Override
    public final void run(Context context) {
        if (context instanceof Application) {
            // CrashType.ALL attaches the same user-data provider to every crash type in one call.
            Npth.setAttachUserData(new CrashAbUserData(), CrashType.ALL);
        }
    }

    @Override
    public TaskDependencies getLaunchPolicy() {
        return LegoTaskDefaults.$default$getLaunchPolicy(this);
    }

    @Override
    public int getCoreType() {
        return ProcessType.CPU;
    }

    @Override
    public int targetProcess() {
        return 1048575;
    }

    @Override
    public String getTaskName() {
        return getSimpleTaskName();
    }

    @Override
    public String getSimpleTaskName() {
        return getClass().getSimpleName();
    }
}
