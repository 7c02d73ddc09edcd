/*
 * After startup finishes, syncs protection data through ProtectionServiceImpl. Account-specific
 * info is synced only for a logged-in user, and the policy is then synced for everyone.
 */
package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.AccountServiceDelegate;
import app.feed.LegoTask;
import app.feed.ProcessType;
import app.feed.TaskDependencies;
import app.feed.TaskType;

import android.content.Context;

import com.ss.android.ugc.aweme.compliance.business.serviceimpl.ProtectionServiceImpl;
import com.ss.android.ugc.aweme.lego.LegoTaskDefaults;

public final class ProtectionInfoSyncTask implements LegoTask {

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
        // A logged-out user skips syncInfo but still reaches syncPolicy. Whenever both calls run,
        // syncPolicy runs second.
        if (AccountServiceDelegate.instance.isLoggedIn()) {
            ProtectionServiceImpl.getInstance().syncInfo();
        }
        ProtectionServiceImpl.getInstance().syncPolicy();
    }

    @Override
    public int targetProcess() {
        return 1048575;
    }

    @Override
    public final TaskType type() {
        return TaskType.BOOT_FINISH;
    }
}
