/*
 * Boot-finish task that makes sure the Spark launcher has run. If HybridKitConfigTask has not yet
 * set its initialized flag, it first submits a "hybrid_init_order" callable on the AppLog
 * executor. It then stores the Application in the Spark context. Finally it calls launch and
 * launchLazy, skipping each one when LaunchState.launched or the deferredReady flag shows it is
 * already done.
 */
package com.ss.android.ugc.aweme.hybridkit.task;

import app.feed.AppLogEventTracker;
import app.feed.LaunchState;
import app.feed.LegoTask;
import app.feed.OptimizeFlags;
import app.feed.ProcessType;
import app.feed.SparkRuntimeContext;
import app.feed.SparkRuntimeGlobals;
import app.feed.TaskDependencies;
import app.feed.TaskExecutor;
import app.feed.TaskType;

import Y.ACallableS0S2000000_1;

import android.app.Application;
import android.content.Context;

import com.ss.android.ugc.aweme.lego.LegoTaskDefaults;

import java.util.Objects;

public final class HybridKitInitTask implements LegoTask {
    @Override
    public TaskDependencies dependencies() {
        return LegoTaskDefaults.$default$dependencies(this);
    }

    @Override
    public String getTaskName() {
        return getName();
    }

    @Override
    public String getName() {
        return getClass().getSimpleName();
    }

    @Override
    public int processType() {
        return ProcessType.CPU;
    }

    @Override
    public final TaskType type() {
        return TaskType.BOOT_FINISH;
    }

    @Override
    public int priority() {
        return 3;
    }

    @Override
    public final int targetProcess() {
        return 1;
    }

    @Override
    public final void run(Context context) {
        System.currentTimeMillis();
        // Reads the volatile flag that the config task raises at the start of its run. A true
        // value skips the submission.
        if (!HybridKitConfigTask.initialized) {
            TaskExecutor.submit(new ACallableS0S2000000_1("hybrid_init_order", "", 1), AppLogEventTracker.getExecutor(), null);
        }
        SparkRuntimeContext companion = SparkRuntimeContext.companion.getSparkContext();
        Objects.requireNonNull(context, "");
        // As in the config task, the context must be an Application, and a null context throws on
        // the line above first.
        companion.application = (Application) context;
        if (!LaunchState.launched) {
            SparkRuntimeGlobals.launcher.launch(null);
        }
        // Checked separately from launched, so launchLazy can still run when launch was skipped.
        if (!OptimizeFlags.deferredReady.get()) {
            SparkRuntimeGlobals.launcher.launchLazy(null);
        }
    }
}
