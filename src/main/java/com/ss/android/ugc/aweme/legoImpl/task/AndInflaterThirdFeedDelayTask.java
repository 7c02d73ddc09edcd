/*
 * Inflates the item feed ahead of use through the current special activity once boot finishes.
 * This happens only when the third-feed state has been reached and its experiment flag is on. The
 * task runs at priority 4 and is pinned to process 1.
 */
package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.ActivityTracker;
import app.feed.LegoStartupExperimentFlags;
import app.feed.ItemFeedPreloader;
import app.feed.LegoTask;
import app.feed.ProcessType;
import app.feed.TaskDependencies;
import app.feed.TaskType;
import app.feed.ThirdFeedState;

import android.app.Activity;
import android.content.Context;

import com.ss.android.ugc.aweme.lego.LegoTaskDefaults;

public final class AndInflaterThirdFeedDelayTask implements LegoTask {
    @Override
    public final int getPriority() {
        return 4;
    }

    @Override
    public final TaskType type() {
        return TaskType.BOOT_FINISH;
    }

    @Override
    public final void run(Context context) {
        // && short-circuits, so the experiment flag is read only after ThirdFeedState.isReached
        // returns true.
        if (ThirdFeedState.isReached() && LegoStartupExperimentFlags.isThirdFeedInflateEnabled()) {
            Activity specialActivity = ActivityTracker.getSpecialActivity();
            // With no special activity tracked, nothing is inflated and run simply returns.
            if (specialActivity != null) {
                ItemFeedPreloader.inflateItemFeed(specialActivity);
            }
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
