/*
 * A MAIN-type LegoTask that loads the npth_dl native library, then applies two method-resolution
 * hooks using the run context; other members report the class name, CPU priority and level 3.
 */
package com.ss.android.ugc.aweme.launcher.task;

import app.feed.FeatureSwitch;
import common.LegoPriority;
import app.feed.LegoTask;
import app.feed.TaskType;

import android.content.Context;

import com.bytedance.sysoptimizer.ResolveMethodOptimizer;
import com.bytedance.sysoptimizer.ResolvedMethodAccessTestOptimizer;

public class ResolvedMethodTask implements LegoTask {
    @Override
    public String getTaskId() {
        return getTaskName();
    }

    @Override
    public String getTaskName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void run(Context context) {
        // The library is loaded before either hook, and the hooks run in this fixed order; nothing
        // here catches a failure, so any exception propagates out of run.
        FeatureSwitch.loadLibrary("npth_dl", false, null);
        ResolveMethodOptimizer.hook(context);
        ResolvedMethodAccessTestOptimizer.hook(context);
    }

    @Override
    public int targetProcess() {
        return 1048575;
    }

    @Override
    public TaskType type() {
        return TaskType.MAIN;
    }

    @Override
    public int getLegoPriority() {
        return LegoPriority.CPU;
    }

    @Override
    public int getTaskLevel() {
        return 3;
    }
}
