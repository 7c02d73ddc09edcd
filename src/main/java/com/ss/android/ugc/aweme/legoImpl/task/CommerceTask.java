/*
 * Initialises the commerce runtime inside a named trace section, with its scheduling chosen by
 * process. In the main process it runs as a background task at priority 4; elsewhere it is a
 * main-thread task at priority 3. targetProcess returns 1.
 */
package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.CommerceInitializer;
import app.feed.CommerceRuntime;
import app.feed.MainProcessChecker;
import app.feed.ProcessType;
import app.feed.ServiceHolder;
import app.feed.TaskDependencies;
import app.feed.TaskType;
import app.feed.LegoTask;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.commercialize.runtime.DependOutServiceImpl;
import com.ss.android.ugc.aweme.lego.LegoTaskDefaults;

public final class CommerceTask implements LegoTask {
    @Override
    public final int getPriority() {
        if (MainProcessChecker.isMainProcess()) {
            return 4;
        }
        return 3;
    }

    @Override
    public final TaskType type() {
        if (MainProcessChecker.isMainProcess()) {
            return TaskType.BACKGROUND;
        }
        return TaskType.MAIN;
    }

    @Override
    public final void run(Context context) {
        // beginTrace and endTrace use the same name and flag, so the two calls bracket the init
        // step.
        ServiceHolder.instance.beginTrace("method_init_commerce", false);
        CommerceRuntime runtime = DependOutServiceImpl.getInstance().getCommerceRuntime();
        // A null runtime skips initialisation, but the trace section is still closed.
        if (runtime != null) {
            CommerceInitializer.INSTANCE.init(runtime);
        }
        ServiceHolder.instance.endTrace("method_init_commerce", false);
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
    public final int targetProcess() {
        return 1;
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
