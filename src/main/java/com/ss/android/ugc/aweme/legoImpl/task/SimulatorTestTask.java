/*
 * A background task whose run calls init on the api held by the static simulator in
 * SimulatorHolder. Unlike the other tasks in this package, the class and its run and type methods
 * are not final, so a subclass can override them.
 */
package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.LegoTask;
import app.feed.ProcessType;
import app.feed.SimulatorHolder;
import app.feed.TaskDependencies;
import app.feed.TaskType;

import android.content.Context;

import com.ss.android.ugc.aweme.lego.LegoTaskDefaults;

public class SimulatorTestTask implements LegoTask {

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
    public void run(Context context) {
        // If the simulator or its api is null, this line throws NullPointerException, which leaves
        // run.
        SimulatorHolder.simulator.api.init();
    }

    @Override
    public int targetProcess() {
        return 1048575;
    }

    @Override
    public TaskType type() {
        return TaskType.BACKGROUND;
    }
}
