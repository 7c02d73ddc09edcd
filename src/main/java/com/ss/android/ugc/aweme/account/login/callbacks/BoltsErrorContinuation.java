/*
 * Continuation that turns an unsuccessful login task into a failure report on the owning
 * controller. A null, cancelled or faulted task, a null result or a false Boolean result each lead
 * to one reportResult call with success false, using the controller's log source and scene. A true
 * result reports nothing, and every path returns null.
 */
package com.ss.android.ugc.aweme.account.login.callbacks;

import app.feed.ExceptionFormatter;
import common.LoginInputController;
import app.feed.TaskContinuation;
import app.feed.TaskExecutor;

public final class BoltsErrorContinuation implements TaskContinuation {

    public final LoginInputController owner;

    public BoltsErrorContinuation(LoginInputController controller) {
        this.owner = controller;
    }

    @Override
    public final Object then(TaskExecutor task) {
        LoginInputController controller = this.owner;
        if (task == null || task.isCancelled() || task.isFaulted() || task.getResult() == null || !(Boolean) task.getResult()) {
            // A null task has no error to format, so the detail after the prefix is empty.
            String detail = task != null ? ExceptionFormatter.getErrorDetail(task.getError()) : "";
            LoginInputController.reportResult(controller, false, "Bolts result error: " + detail, controller.logSource, controller.logScene);
        }
        return null;
    }
}
