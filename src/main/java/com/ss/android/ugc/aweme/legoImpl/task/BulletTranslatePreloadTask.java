/*
 * Runs the spark service's configuration object with the task's context once boot finishes. run
 * fetches the service from SparkServiceImpl.getInstance and calls getConfig().run(context) on it.
 */
package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.LegoTask;
import app.feed.ProcessType;
import app.feed.TaskDependencies;
import app.feed.TaskType;

import android.content.Context;

import com.ss.android.ugc.aweme.hybridkit.SparkServiceImpl;
import com.ss.android.ugc.aweme.lego.LegoTaskDefaults;
import com.ss.android.ugc.aweme.spark.util.ISparkService;

public final class BulletTranslatePreloadTask implements LegoTask {
    @Override
    public int getPriority() {
        return 3;
    }

    @Override
    public final TaskType type() {
        return TaskType.BOOT_FINISH;
    }

    @Override
    public final void run(Context context) {
        ISparkService instance = SparkServiceImpl.getInstance();
        // A null instance skips the call, so run finishes without error when no service is
        // available.
        if (instance != null) {
            instance.getConfig().run(context);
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
