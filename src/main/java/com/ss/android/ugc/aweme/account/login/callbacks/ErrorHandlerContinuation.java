/*
 * Continuation whose then method returns null for every task, reading only the task's cancelled
 * and faulted flags and holding a message string given at construction.
 */
package com.ss.android.ugc.aweme.account.login.callbacks;

import app.feed.TaskContinuation;
import app.feed.TaskExecutor;

public final class ErrorHandlerContinuation implements TaskContinuation {

    public final String message;

    public ErrorHandlerContinuation(String str) {
        this.message = str;
    }

    @Override
    public final Object then(TaskExecutor task) {
        if (task != null && !task.isCancelled()) {
            task.isFaulted();
        }
        return null;
    }
}
