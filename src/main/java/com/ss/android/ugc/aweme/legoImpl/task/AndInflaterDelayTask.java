/*
 * Preloads a list of layouts through the current special activity once boot finishes, then
 * schedules a follow-up continuation three seconds later. run takes the activity from
 * ActivityTracker and inflates each layout id from IntegerListHolder.getListThird through
 * ToolConfigHolder.preloadLayout. It then sets ItemFeedPreloader.preloadedC. The task is pinned to
 * process 1.
 */
package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.ActivityTracker;
import app.feed.AndInflaterDelayContinuation;
import app.feed.IntegerListHolder;
import app.feed.ItemFeedPreloader;
import app.feed.LegoTask;
import app.feed.ProcessType;
import app.feed.TaskDependencies;
import app.feed.TaskExecutor;
import app.feed.TaskType;
import app.feed.ToolConfigHolder;

import android.app.Activity;
import android.content.Context;

import com.ss.android.ugc.aweme.lego.LegoTaskDefaults;

import java.util.Iterator;

public final class AndInflaterDelayTask implements LegoTask {
    @Override
    public final int getPriority() {
        return 3;
    }

    @Override
    public final TaskType type() {
        return TaskType.BOOT_FINISH;
    }

    @Override
    public final void run(Context context) {
        Activity specialActivity = ActivityTracker.getSpecialActivity();
        // With no special activity, both the preload and the preloadedC flag are skipped, but the
        // delayed continuation below is still scheduled.
        if (specialActivity != null) {
            Iterator<Integer> it = IntegerListHolder.getListThird().iterator();
            while (it.hasNext()) {
                ToolConfigHolder.preloadLayout((Context) specialActivity, it.next().intValue());
            }
            ItemFeedPreloader.preloadedC = true;
        }
        // AndInflaterDelayContinuation is chained to a 3000 ms delay task and runs on
        // TaskExecutor.executor. run returns without waiting for it.
        TaskExecutor.delay(3000L).continueWith(AndInflaterDelayContinuation.INSTANCE, TaskExecutor.executor, null);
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
