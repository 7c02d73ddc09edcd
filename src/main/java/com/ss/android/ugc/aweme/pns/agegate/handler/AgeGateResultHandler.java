/*
 * Continuation for an age-gate request that either queues server feedback or moves on to age
 * verification. With a completed, non-null response, loading stops. Feedback carrying an error
 * model or a dialog model is queued, and the method returns without verifying. With neither model,
 * a nonzero status is notified as an error, and verification still starts unless the presenter's
 * blocking mode matches BLOCKING.
 */
package com.ss.android.ugc.aweme.pns.agegate.handler;

import app.feed.AgeGateBlockingMode;
import app.feed.AgeGatePresenter;
import app.feed.BaseResponse3;
import app.feed.IndexedFunction;
import app.feed.IndexedLazyValueTable;
import app.feed.TaskContinuation;
import app.feed.TaskExecutor;

import kotlin.Unit;

public final class AgeGateResultHandler implements TaskContinuation {
    public final AgeGatePresenter presenter;
    public final String message;
    public final long startTime;

    public AgeGateResultHandler(AgeGatePresenter ageGatePresenter, String str, long j) {
        this.presenter = ageGatePresenter;
        this.message = str;
        this.startTime = j;
    }

    @Override
    public final Object then(TaskExecutor task) {
        AgeGatePresenter ageGatePresenter = this.presenter;
        BaseResponse3 response = (BaseResponse3) task.getResult();
        // A failed or empty task notifies a -1 error without clearing loading. It then falls
        // through to the same non-blocking verification check below.
        if (!task.isCompleted() || response == null) {
            AgeGatePresenter.notifyError(this.presenter, "", -1);
        } else {
            this.presenter.loading.setValue(Boolean.valueOf(false));
            if ((response.feedback == null || response.feedback.dialogModel == null) && (response.feedback == null || response.feedback.errorModel == null)) {
                if (response.statusCode != 0) {
                    AgeGatePresenter.notifyError(ageGatePresenter, response.statusMsg, response.statusCode);
                }
                if (ageGatePresenter.getBlockingMode() != AgeGateBlockingMode.BLOCKING.code) {
                    ageGatePresenter.verifyAge();
                }
                return Unit.INSTANCE;
            } else {
                // When both models are present, the feedback is queued twice: first with the
                // error-model action, then with the dialog-model action.
                if (!(response.feedback == null || response.feedback.errorModel == null)) {
                    ageGatePresenter.executeOrQueue(response.feedback, IndexedLazyValueTable.get$arr$(1));
                }
                if (!(response.feedback == null || response.feedback.dialogModel == null)) {
                    ageGatePresenter.executeOrQueue(response.feedback, new IndexedFunction(ageGatePresenter, 2));
                }
                return Unit.INSTANCE;
            }
        }
        if (ageGatePresenter.getBlockingMode() != AgeGateBlockingMode.BLOCKING.code) {
            ageGatePresenter.verifyAge();
        }
        return Unit.INSTANCE;
    }
}
