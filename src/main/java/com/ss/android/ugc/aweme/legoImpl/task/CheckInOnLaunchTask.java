/*
 * Performs an account check-in once boot finishes. run asks AccountManager for the account service
 * and calls checkIn on it; when no service is available the task does nothing.
 */
package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.LegoTask;
import app.feed.ProcessType;
import app.feed.TaskDependencies;
import app.feed.TaskType;

import android.content.Context;

import com.ss.android.ugc.aweme.account_api.IAccountService;
import com.ss.android.ugc.aweme.lego.LegoTaskDefaults;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;

public final class CheckInOnLaunchTask implements LegoTask {
    @Override
    public int getPriority() {
        return 3;
    }

    @Override
    public final TaskType type() {
        return TaskType.BOOT_FINISH;
    }

    @Override
    public final void run(Context context) {
        // The service is looked up on each run rather than held in a field, so whatever
        // AccountManager returns at that point is used.
        IAccountService service = AccountManager.getAccountService();
        if (service != null) {
            service.checkIn();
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
    public int targetProcess() {
        return 1048575;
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
