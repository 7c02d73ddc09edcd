/*
 * Handles the response to a find-password request by email, for the address and code the callback
 * was built with. Transport failures and API errors both become a LoginFailure under
 * CacheKey.LOGIN on the INPUT_EMAIL_FIND_PASSWORD page. That failure is passed to
 * PassportFlowHelper.handleMailError along with email and code. Success reports a "mail" login
 * result, resets the presenter step to 0 and runs the optional onDone.
 */
package app.feed;

import kotlin.jvm.functions.Function0;

public final class EmailFindPasswordCallback extends BaseApiCallback<EmailFindResult> {

    public String email;
    public int code;
    public BaseAccountFragment presenter;
    public Function0 onDone;

    public EmailFindPasswordCallback(String email, int code, BaseAccountFragment presenter, Function0 onDone) {
        this.email = email; this.code = code; this.presenter = presenter; this.onDone = onDone;
    }

    @Override
    public final void onFailure(ApiResponse payload, String message) {
        super.onFailure(payload, message);
        PassportFlowHelper.handleMailError(presenter,
                new LoginFailure(payload.code, payload.message, CacheKey.LOGIN,
                        AccountFlowPage.INPUT_EMAIL_FIND_PASSWORD, null),
                email, code);
    }

    @Override
    public final void onSuccess(ApiDataResponse<EmailFindResult> payload) {
        LoginEventSender.reportLoginResult(0, email, code, "mail", null, null);
        presenter.onStepChanged(0);
        // onDone is optional; with a null callback the flow simply ends after the step change.
        if (onDone != null) onDone.invoke();
    }

    @Override
    public final void onError(ApiDataResponse<EmailFindResult> payload, int code) {
        try {
            // A null payload yields code -10000 and a null message. The code parameter of this
            // method is not used.
            int errCode = payload != null ? payload.code : -10000;
            String errMsg = payload != null ? payload.message : null;
            CacheKey scene = CacheKey.LOGIN;
            AccountFlowPage page = AccountFlowPage.INPUT_EMAIL_FIND_PASSWORD;
            // this.code refers to the field, because the parameter named code shadows it.
            PassportFlowHelper.handleMailError(presenter,
                    new LoginFailure(errCode, errMsg, scene, page,
                            payload != null && payload.data != null && payload.data.json != null ? payload.data.json.optJSONObject("data") : null),
                    email, this.code);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onResponse(ApiResponse payload) {
        onSuccess((ApiDataResponse) payload);
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
