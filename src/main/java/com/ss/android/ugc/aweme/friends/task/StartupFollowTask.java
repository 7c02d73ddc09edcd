package com.ss.android.ugc.aweme.friends.task;

import app.feed.FriendsCleanupRunnable;
import app.feed.BootStateManager;
import app.feed.ProcessType;
import app.feed.TaskDependencies;
import app.feed.TaskType;
import app.feed.LegoTask;
import app.feed.FollowRetryManager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ss.android.ugc.aweme.lego.LegoTaskDefaults;

/**
 * Idle-time task that starts FollowRetryManager only once boot has finished.
 */
public final class StartupFollowTask implements LegoTask {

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
        // Before boot finishes, FollowRetryManager is not started here. Instead,
        // FriendsCleanupRunnable is posted to the main thread after 3000 ms (3 s), and the task
        // returns.
        if (!BootStateManager.isBootFinished()) {
            Looper mainLooper = Looper.getMainLooper();
            new Handler(mainLooper).postDelayed(FriendsCleanupRunnable.instance, 3000L);
            return;
        }

        FollowRetryManager.Companion.start();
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
