/*
 * Runs as a MAIN task and wires up two crash-related helpers. It gives BadParcelableCrashOptimizer
 * a context through that class's static field, then registers a LaunchActivityOptimizer lifecycle
 * callback on the application.
 */
package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.LegoTask;
import app.feed.ProcessType;
import app.feed.TaskDependencies;
import app.feed.TaskType;

import android.app.Application;
import android.content.Context;

import com.bytedance.sysoptimizer.BadParcelableCrashOptimizer;
import com.bytedance.sysoptimizer.LaunchActivityOptimizer;
import com.ss.android.ugc.aweme.lego.LegoTaskDefaults;

public final class PreventServerSideCrashTask implements LegoTask {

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
        // Nothing here clears the static field, so the context stays there for the life of the
        // process. The cast below requires the context passed in to be the Application, and any
        // other Context throws ClassCastException.
        BadParcelableCrashOptimizer.sContext = context;
        ((Application) context)
                .registerActivityLifecycleCallbacks(new LaunchActivityOptimizer.LaunchActivityLifecycleCallback());
    }

    @Override
    public int targetProcess() {
        return 1048575;
    }

    @Override
    public final TaskType type() {
        return TaskType.MAIN;
    }
}
