/*
 * Initializes push handling as a MAIN task and wraps the init call in a start and end timing pair
 * under the key method_init_push_duration. It declares priority 4, where every other task in this
 * package declares 3.
 */
package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.LegoTask;
import app.feed.ProcessType;
import app.feed.ServiceHolder;
import app.feed.TaskDependencies;
import app.feed.TaskType;

import android.content.Context;

import com.ss.android.ugc.aweme.lego.LegoTaskDefaults;
import com.ss.android.ugc.aweme.push.interaction.PushService;

public final class PushInitTask implements LegoTask {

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
    public final int getPriority() {
        return 4;
    }

    @Override
    public final void run(Context context) {
        // Start and end use the same key and flag. If init throws, the end call is skipped and the
        // exception leaves run.
        ServiceHolder.instance.start("method_init_push_duration", false);
        // Each run creates a new push API object, which is not kept after init.
        PushService.createIPushApibyMonsterPlugin(false).init(context);
        ServiceHolder.instance.end("method_init_push_duration", false);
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
