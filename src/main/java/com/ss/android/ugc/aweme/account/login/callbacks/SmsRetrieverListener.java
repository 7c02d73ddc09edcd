/*
 * Completion listener for starting the SMS Retriever: a successful task does nothing. A failed
 * task sends one failure report to SmsRetrieverHelper, carrying the exception detail when there is
 * one, under the helper's log source and scene.
 */
package com.ss.android.ugc.aweme.account.login.callbacks;

import app.feed.ExceptionFormatter;
import common.SmsRetrieverHelper;
import app.feed.OnCompleteListener;
import app.feed.Task;

public final class SmsRetrieverListener implements OnCompleteListener {

    public final SmsRetrieverHelper owner;

    public SmsRetrieverListener(SmsRetrieverHelper helper) {
        this.owner = helper;
    }

    @Override
    public final void onComplete(Task task) {
        if (!task.isSuccessful()) {

            String message;
            // A task can fail without an exception; the message then ends right after "exception:
            // ".
            if (task.getException() != null) {
                message = ExceptionFormatter.getErrorDetail(task.getException());
            } else {
                message = "";
            }
            SmsRetrieverHelper.reportFailure("Failed to start SMS Retriever, exception: " + message, owner.logSource, owner.logScene);
        }
    }
}
