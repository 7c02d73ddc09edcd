/*
 * Continuation run after an age-gate analysis request that turns the response into a result popup,
 * queued feedback or an error on the presenter. A completed task whose result has status 0 and no
 * error model yields an AgeGateResult. That result is shown through executeOrQueue with the
 * response's feedback, or with a popup from the presenter's service when the response has none.
 * Other completed results stop loading, report the status code, and then either queue the feedback
 * or notify an error. A failed or empty task reports -1 to the page handler, the report and the
 * error notification.
 */
package com.ss.android.ugc.aweme.pns.agegate.handler;

import app.feed.AgeGateVerifyData;
import app.feed.AgeGatePresenter;
import app.feed.BaseResponse3;
import app.feed.ErrorModel;
import app.feed.FeedbackModel2;
import app.feed.PageHandler;
import app.feed.AgeGateResult;
import app.feed.AgeGatePassLevel;
import app.feed.PopupEventTask;
import app.feed.IndexedLazyValueTable;
import app.feed.TaskContinuation;
import app.feed.TaskExecutor;

import java.util.Date;

import kotlin.Unit;

public final class AgeGateAnalysisHandler implements TaskContinuation {
    public final String message;
    public final long startTime;
    public final AgeGatePresenter presenter;

    public AgeGateAnalysisHandler(String str, long j, AgeGatePresenter ageGatePresenter) {
        this.message = str;
        this.startTime = j;
        this.presenter = ageGatePresenter;
    }

    @Override
    public final Object then(TaskExecutor task) {
        AgeGatePresenter ageGatePresenter = this.presenter;
        // The same result is cast to BaseResponse3 and, on success, to AgeGateVerifyData, so a
        // result of another type throws ClassCastException.
        if (task.isCompleted() && task.getResult() != null) {
            if (((BaseResponse3) task.getResult()).statusCode == 0 && (((BaseResponse3) task.getResult()).feedback == null || ((BaseResponse3) task.getResult()).feedback.errorModel == null)) {
                boolean z = ((AgeGateVerifyData) task.getResult()).isPrompt;
                Integer num = ((AgeGateVerifyData) task.getResult()).ageGatePostAction;
                // Takes the larger of the two post-action codes, each defaulting to PASS when
                // absent. For example, codes 0 and 2 give the AgeGatePassLevel mapped from 2.
                AgeGatePassLevel code = AgeGatePassLevel.MAP.get(Math.max(num == null ? AgeGatePassLevel.PASS.code : num.intValue(), ((AgeGateVerifyData) task.getResult()).registerAgeGatePostAction == null ? AgeGatePassLevel.PASS.code : ((AgeGateVerifyData) task.getResult()).registerAgeGatePostAction.intValue()));
                // A code with no AgeGatePassLevel entry falls back to PASS.
                AgeGatePassLevel code2 = code == null ? AgeGatePassLevel.PASS : code;
                // The birth date in the result comes from the presenter's state, not from the
                // response.
                Date date = ageGatePresenter.birthDate;
                String statusMsg = ((BaseResponse3) task.getResult()).statusMsg;
                Boolean isMixedAge = ((AgeGateVerifyData) task.getResult()).isMixedAge;
                AgeGateResult pnsAgeGateResult = new AgeGateResult(code2, date, z, statusMsg, isMixedAge);
                FeedbackModel2 feedbackModel2 = ((BaseResponse3) task.getResult()).feedback;
                // Server feedback takes priority, and the service popup is used only when the
                // response has none. The value stays null when the presenter has no service
                // either.
                if (feedbackModel2 == null) {
                    if (ageGatePresenter.ageGateService != null) {
                        feedbackModel2 = ageGatePresenter.ageGateService.getPopup(pnsAgeGateResult);
                    }
                }
                ageGatePresenter.executeOrQueue(feedbackModel2, new PopupEventTask(ageGatePresenter, pnsAgeGateResult, 1));
                return Unit.INSTANCE;
            }
            // Reached when the status is nonzero or an error model came back: loading ends and the
            // server status code is reported.
            ageGatePresenter.loading.setValue(Boolean.valueOf(false));
            ageGatePresenter.reportResult(null, 0, ((BaseResponse3) task.getResult()).statusCode);
            // Any feedback present is queued in place of the plain error notification, even when
            // it carries no error model.
            if (((BaseResponse3) task.getResult()).feedback != null) {
                ageGatePresenter.executeOrQueue(((BaseResponse3) task.getResult()).feedback, IndexedLazyValueTable.get$arr$(3));
            } else {
                AgeGatePresenter.notifyError(ageGatePresenter, ((BaseResponse3) task.getResult()).statusMsg, ((BaseResponse3) task.getResult()).statusCode);
            }
        } else {
            // The task failed or produced no result.
            ageGatePresenter.loading.setValue(Boolean.valueOf(false));
            PageHandler pageHandler = ageGatePresenter.pageHandler;
            if (pageHandler != null) {
                // -1 marks a local failure rather than a server status code, and it is used
                // consistently for the handler error, the report and the notification.
                Integer errorCode = -1;
                String errorMessage = task.getError().getMessage();
                pageHandler.onError(new ErrorModel(errorCode, errorMessage, null));
            }
            ageGatePresenter.reportResult(null, 0, -1);
            AgeGatePresenter.notifyError(ageGatePresenter, "", -1);
        }
        return Unit.INSTANCE;
    }
}
