/*
 * Handles the response to a password reset request. Success resets the presenter step to 0 and
 * then passes the data to onDone. Transport failures and API errors become a LoginFailure, built
 * with the stored scene and page type, for PassportFlowHelper.handleFailure.
 */
package app.feed;

import kotlin.jvm.functions.Function1;

public final class ResetPasswordCallback extends BaseApiCallback<ResetPasswordResult> {

    public BaseAccountFragment presenter;
    public Function1 onDone;
    public CacheKey scene;
    public AccountFlowPage pageType;

    public ResetPasswordCallback(BaseAccountFragment presenter, Function1 onDone,
                                  CacheKey scene, AccountFlowPage pageType) {
        this.presenter = presenter; this.onDone = onDone;
        this.scene = scene; this.pageType = pageType;
    }

    @Override
    public final void onFailure(ApiResponse payload, String message) {
        super.onFailure(payload, message);
        PassportFlowHelper.handleFailure(presenter,
                new LoginFailure(payload.code, payload.message, scene, pageType, null));
    }

    @Override
    public final void onSuccess(ApiDataResponse<ResetPasswordResult> payload) {
        presenter.onStepChanged(0);
        onDone.invoke(payload.data);
    }

    @Override
    public final void onError(ApiDataResponse<ResetPasswordResult> payload, int code) {
        // The failure is built from payload.code, falling back to -10000 when payload is null; the
        // code argument is not used.
        int errCode = payload != null ? payload.code : -10000;
        String errMsg = payload != null ? payload.message : null;
        PassportFlowHelper.handleFailure(presenter,
                new LoginFailure(errCode, errMsg, scene, pageType, null));
    }

    @Override
    public final void onResponse(ApiResponse payload) {
        onSuccess((ApiDataResponse) payload);
    }
}
