/*
 * Interprets a change-password response: a response carrying data goes to onDone, and anything
 * else is reported through LoginErrorReporter. Both success entry points funnel into handleResult
 * and both error entry points into handleError. Each casts the payload to ChangePasswordResponse,
 * so any other payload type throws ClassCastException.
 */
package app.feed;

import kotlin.jvm.functions.Function1;

public final class ChangePasswordCallback extends BaseStatusAdapter {

    public BaseAccountFragment presenter;
    public Function1 onDone;

    public ChangePasswordCallback(BaseAccountFragment presenter, Function1 onDone) {
        this.presenter = presenter;
        this.onDone = onDone;
    }

    private void handleResult(ChangePasswordResponse m) {
        // A missing response or missing data counts as failure. The code falls back to -1 and the
        // message to "no data", and onDone is not called.
        if (m == null || m.data == null) {
            int code1 = m != null ? m.code : -1;
            String msg1 = m != null && m.message != null ? m.message : "no data";
            LoginErrorReporter.reportError(presenter, code1, msg1, CacheKey.LOGIN, AccountFlowPage.CHANGE_PASSWORD, null);
            return;
        }
        onDone.invoke(m);
    }

    private void handleError(ChangePasswordResponse m, int errorCode) {
        // Error reports take their event type and scene from the presenter. rawJson is included
        // only when a response exists, and a null response is reported as -1 "no data".
        if (m == null) {
            LoginErrorReporter.reportError(presenter, -1, "no data", presenter.getEventType(), presenter.getScene(), null);
            return;
        }
        LoginErrorReporter.reportError(presenter, errorCode, m.message, presenter.getEventType(), presenter.getScene(), m.rawJson);
    }

    @Override
    public final void onSuccess(ApiDataResponse payload) {
        handleResult((ChangePasswordResponse) payload);
    }

    @Override
    public final void onError(ApiDataResponse payload, int code) {
        handleError((ChangePasswordResponse) payload, code);
    }

    @Override
    public final void onError(ApiResponse payload, int code) {
        ChangePasswordResponse resp = (ChangePasswordResponse) payload;
        handleError(resp, code);
    }

    @Override
    public final void onResponse(ApiResponse payload) {
        ChangePasswordResponse resp = (ChangePasswordResponse) payload;
        handleResult(resp);
    }
}
