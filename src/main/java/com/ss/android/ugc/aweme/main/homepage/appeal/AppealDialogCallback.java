/*
 * Continuation run after an appeal-status task finishes, turning the task's outcome into an appeal
 * dialog on the shared UserUpdateHandler. On success with a result, it asks the compliance appeal
 * service for a controller, stores it in pendingTask and shows it. The three strings fixed at
 * construction pass unchanged into createAppealController.
 */
package com.ss.android.ugc.aweme.main.homepage.appeal;

import app.feed.TaskContinuation;
import app.feed.TaskExecutor;
import app.feed.UserUpdateHandler;

import com.bytedance.ies.ugc.appcontext.ActivityStack;
import com.ss.android.ugc.aweme.compliance.api.ComplianceApi;
import com.ss.android.ugc.aweme.compliance.api.model.AppealStatusResponse;

public final class AppealDialogCallback implements TaskContinuation {
    public final String firstArg;
    public final String secondArg;
    public final String thirdArg;
    public final UserUpdateHandler updateHandler;

    public AppealDialogCallback(UserUpdateHandler userUpdateHandler, String firstArg, String secondArg, String thirdArg) {
        this.updateHandler = userUpdateHandler;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final Object then(TaskExecutor task) {
        UserUpdateHandler userUpdateHandler = this.updateHandler;
        String first = this.firstArg;
        String second = this.secondArg;
        String third = this.thirdArg;
        // A missing, cancelled or faulted task ends the check. banChecking is reset to false and
        // nothing is built or shown.
        if (task == null || task.isCancelled() || task.isFaulted()) {
            userUpdateHandler.banChecking.set(false);
            return null;
        }
        // A completed task with a null result leaves banChecking unchanged. The dialog is kept in
        // pendingTask before it is shown.
        if (task.isCompleted() && task.getResult() != null) {
            // The controller is attached to ActivityStack.getTopActivity(), which is whatever
            // activity is on top when the task completes. No activity is captured at construction.
            userUpdateHandler.pendingTask = ComplianceApi.getAppealService().createAppealController(ActivityStack.getTopActivity(), (AppealStatusResponse) task.getResult(), first, second, third);
            userUpdateHandler.pendingTask.show();
        }
        return null;
    }
}
