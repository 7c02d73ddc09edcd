/*
 * IDLE-type startup task that calls RecUserCache.Companion.start only when a user is signed in and
 * boot has finished. When boot is not yet finished, it posts FeedCleanupRunnable to the main
 * thread and returns instead. Its schedule, CPU thread type, priority 3 and target process value
 * match the other tasks in this package.
 */
package com.ss.android.ugc.aweme.friends.task;

import app.feed.FeedCleanupRunnable;
import app.feed.BootStateManager;
import app.feed.ProcessType;
import app.feed.TaskDependencies;
import app.feed.TaskType;
import app.feed.AccountServiceDelegate;
import app.feed.LegoTask;
import app.feed.RecUserCache;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ss.android.ugc.aweme.lego.LegoTaskDefaults;

public final class StartupMafTask implements LegoTask {

    @Override
    public TaskDependencies getSchedule() {
        return LegoTaskDefaults.defaultSchedule(this);
    }

    @Override
    public String getDisplayName() {
        return getTaskName();
    }

    @Override
    public String getTaskName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public int getThreadType() {
        return ProcessType.CPU;
    }

    @Override
    public int getPriority() {
        return 3;
    }

    @Override
    public final void run(Context context) {
        // Without a signed-in user, the task ends here and nothing is posted for later. This check comes
        // first, so no delayed runnable is queued while the config is missing.
        if (AccountServiceDelegate.instance.getCurrentUser() == null) {
            return;
        }

        // This check runs only for a signed-in user; while boot is unfinished, this run does not
        // call RecUserCache.Companion.start.
        if (!BootStateManager.isBootFinished()) {
            Looper mainLooper = Looper.getMainLooper();
            // The delay is 3500 ms (3.5 s); the shared FeedCleanupRunnable.instance is posted each
            // time this branch is reached, so repeated early runs queue the same object
            // repeatedly.
            new Handler(mainLooper).postDelayed(FeedCleanupRunnable.instance, 3500L);
            return;
        }

        RecUserCache.Companion.start();
    }

    @Override
    public int targetProcess() {
        return 1048575;
    }

    @Override
    public final TaskType type() {
        return TaskType.IDLE;
    }
}
