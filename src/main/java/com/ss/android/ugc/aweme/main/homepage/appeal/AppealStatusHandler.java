/*
 * Continuation for an appeal-status task, bound to a given MainActivity and passing empty strings
 * for the three appeal arguments. On failure or cancellation it clears
 * UserUpdateHandler.banChecking. On a completed task with a non-null result it builds the appeal
 * controller and stores it in pendingTask. The handler's resumed flag then decides whether the
 * controller is shown or reset.
 */
package com.ss.android.ugc.aweme.main.homepage.appeal;

import app.feed.TaskContinuation;
import app.feed.TaskExecutor;
import app.feed.UserUpdateHandler;

import com.ss.android.ugc.aweme.compliance.api.ComplianceApi;
import com.ss.android.ugc.aweme.compliance.api.model.AppealStatusResponse;
import com.ss.android.ugc.aweme.main.homepage.MainActivity;

public final class AppealStatusHandler implements TaskContinuation {
    public final MainActivity activity;
    public final UserUpdateHandler updateHandler;

    public AppealStatusHandler(UserUpdateHandler userUpdateHandler, MainActivity mainActivity) {
        this.updateHandler = userUpdateHandler;
        this.activity = mainActivity;
    }

    @Override
    public final Object then(TaskExecutor task) {
        UserUpdateHandler userUpdateHandler = this.updateHandler;
        MainActivity mainActivity = this.activity;
        // The failure path clears banChecking and returns null, leaving any earlier pendingTask in
        // place.
        if (task == null || task.isCancelled() || task.isFaulted()) {
            userUpdateHandler.banChecking.set(false);
            return null;
        }
        if (task.isCompleted() && task.getResult() != null) {
            // Empty strings take the place of the three constructor values that
            // AppealDialogCallback passes.
            userUpdateHandler.pendingTask = ComplianceApi.getAppealService().createAppealController(mainActivity, (AppealStatusResponse) task.getResult(), "", "", "");
            // The dialog is always built and stored. resumed only decides whether it is
            // shown now or reset.
            if (userUpdateHandler.resumed) {
                userUpdateHandler.pendingTask.show();
            } else {
                userUpdateHandler.pendingTask.reset();
            }
        }
        return null;
    }
}
