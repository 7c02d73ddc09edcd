/*
 * Continuation for the age-verification request that stops loading and then picks exactly one
 * outcome. A failed task, a null result or a nonzero status notifies an error. Otherwise, when the
 * presenter skips verification, a prompt built from the entered birth date text is shown. Failing
 * that, the popup from resolveSource is queued, with a different follow-up depending on whether
 * the response has a non-blank appeal URL.
 */
package com.ss.android.ugc.aweme.pns.agegate.handler;

import app.feed.IndexedFunction;
import app.feed.AgeGatePresenter;
import app.feed.AgeVerificationInfo;
import app.feed.PopupEventTask;
import app.feed.AgeGateHandler;
import app.feed.PromptProvider;
import app.feed.StringReplaceKt;
import app.feed.TaskContinuation;
import app.feed.TaskExecutor;

import java.util.Objects;

import kotlin.Unit;

public final class AgeGateVerifyHandler implements TaskContinuation {
    public final AgeGatePresenter presenter;
    public final String message;
    public final long startTime;

    public AgeGateVerifyHandler(AgeGatePresenter ageGatePresenter, String str, long j) {
        this.presenter = ageGatePresenter;
        this.message = str;
        this.startTime = j;
    }

    @Override
    public final Object then(TaskExecutor task) {
        AgeGatePresenter ageGatePresenter = this.presenter;
        // Loading is cleared before any check, so every branch below, the error branches included,
        // leaves loading false.
        ageGatePresenter.loading.setValue(Boolean.valueOf(false));
        AgeVerificationInfo ageVerification = (AgeVerificationInfo) task.getResult();
        if (!task.isCompleted() || ageVerification == null) {
            AgeGatePresenter.notifyError(this.presenter, "", -1);
        } else if (ageVerification.statusCode != 0) {
            AgeGatePresenter.notifyError(ageGatePresenter, ageVerification.statusMsg, ageVerification.statusCode);
        } else if (ageGatePresenter.skipVerification) {
            ageGatePresenter.showDialog.setValue(Boolean.valueOf(true));
            AgeGateHandler handler = ageGatePresenter.ageGateService;
            // This branch needs an ageGateService that is a PromptProvider: a null service throws
            // NullPointerException and any other type throws ClassCastException.
            Objects.requireNonNull(handler, "");
            PromptProvider provider = (PromptProvider) handler;
            String birthDateText = ageGatePresenter.birthDateInput.getValue();
            // An empty or missing birth date input still produces a prompt, built from empty text.
            if (birthDateText == null) {
                birthDateText = "";
            }
            ageGatePresenter.executeOrQueue(provider.createPromptWithText(birthDateText), new IndexedFunction(ageGatePresenter, 0));
        } else if (ageVerification.appealUrl == null || StringReplaceKt.isBlank((CharSequence) ageVerification.appealUrl)) {
            ageGatePresenter.executeOrQueue(ageGatePresenter.resolveSource(ageVerification), new IndexedFunction(ageGatePresenter, 1));
        } else {
            ageGatePresenter.executeOrQueue(ageGatePresenter.resolveSource(ageVerification), new PopupEventTask(ageGatePresenter, ageVerification, 0));
        }
        return Unit.INSTANCE;
    }
}
