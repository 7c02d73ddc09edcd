/*
 * Handles the response to an email verification request and reports each outcome as an "email"
 * selection event. A success counts only when the returned EmailRequestParams carries a ticket;
 * then onDone receives the data and a positive selection is reported. Failures, errors and
 * successes without a ticket are reported through LoginErrorReporter with the presenter's event
 * type and scene, followed by a negative selection.
 */
package app.feed;

import kotlin.jvm.functions.Function1;

public final class EmailVerifyCallback extends BaseSimpleAdapter {

    public BaseAccountFragment presenter;
    public Function1 onDone;

    public EmailVerifyCallback(BaseAccountFragment presenter, Function1 onDone) {
        this.presenter = presenter; this.onDone = onDone;
    }

    @Override
    public final void onFailure(ApiResponse payload, String message) {
        super.onFailure(payload, message);
        LoginErrorReporter.reportError(presenter, payload.code, payload.message,
                presenter.getEventType(), presenter.getScene(), null);
        LoginEventSender.reportSelection(false, "email", presenter.getTitle2(), presenter.getSubtitle(), 0);
    }

    @Override
    public final void onSuccess(ApiDataResponse<EmailRequestParams> payload) {
        EmailRequestParams data = payload.data;
        String ticket = data != null ? data.ticket : null;
        int code2 = payload.code;
        String msg = payload.message;
        // A success without a ticket is handled like an error, keeping the response's own code and
        // message.
        if (ticket == null) {
            LoginErrorReporter.reportError(presenter, code2, msg != null ? msg : "",
                    presenter.getEventType(), presenter.getScene(), null);
            LoginEventSender.reportSelection(false, "email", presenter.getTitle2(), presenter.getSubtitle(), 0);
            return;
        }
        onDone.invoke(payload.data);
        LoginEventSender.reportSelection(true, "email", presenter.getTitle2(), presenter.getSubtitle(), 0);
    }

    @Override
    public final void onError(ApiDataResponse<EmailRequestParams> payload, int code) {
        // The error code comes from the argument, not from payload. A null payload or message is
        // reported with an empty message.
        String msg = payload != null ? payload.message : null;
        if (msg == null) msg = "";
        LoginErrorReporter.reportError(presenter, code, msg, presenter.getEventType(), presenter.getScene(), null);
        LoginEventSender.reportSelection(false, "email", presenter.getTitle2(), presenter.getSubtitle(), 0);
    }

    @Override
    public final void onResponse(ApiResponse payload) {
        onSuccess((ApiDataResponse) payload);
    }
}
