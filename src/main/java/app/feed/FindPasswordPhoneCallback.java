/*
 * Handles the response to a phone find-password request, taking aweme, presenter, platform,
 * account and the report flag from the LoginDispatchTask it wraps. Every outcome ends in
 * PassportFlowHelper.handleLoginError with a six-argument LoginFailure whose last argument is a
 * detail string. onSuccess reports a -1 "no data" failure on the INPUT_PHONE_FIND_PASSWORD page.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import org.json.JSONObject;

public final class FindPasswordPhoneCallback extends BaseApiCallback<FindPasswordResult> {

    public LoginDispatchTask form;

    public FindPasswordPhoneCallback(LoginDispatchTask form) { this.form = form; }

    @Override
    public final void onFailure(ApiResponse payload, String message) {
        // For a transport failure, the message serves both as the error message and as the detail.
        PassportFlowHelper.handleLoginError(form.aweme, new LoginFailure(payload.code, payload.message, CacheKey.LOGIN, form.presenter.getScene(), null, payload.message),
                form.presenter, form.platform, form.shouldReport);
    }

    @Override
    public final void onSuccess(ApiDataResponse<FindPasswordResult> payload) {
        PassportFlowHelper.handleLoginError(form.aweme, new LoginFailure(-1, "no data", CacheKey.LOGIN, AccountFlowPage.INPUT_PHONE_FIND_PASSWORD, null, "no data"),
                form.presenter, form.platform, form.shouldReport);
    }

    @Override
    public final void onError(ApiDataResponse<FindPasswordResult> payload, int i) {
        try {
            Aweme aweme = form.aweme;
            int i2;
            if (payload != null) {
                i2 = payload.code;
            } else {
                i2 = -10000;
            }
            String str;
            if (payload != null) {
                str = payload.message;
            } else {
                str = null;
            }
            AccountFlowPage page = form.presenter.getScene();
            FindPasswordResult apiResult;
            JSONObject json;
            JSONObject obj;
            // When the nested "data" object is present, loginType and handle are added to it
            // before it is attached. If any link in the chain is missing, no extra JSON is sent.
            // put may throw JSONException, which the catch rethrows.
            if (payload != null && (apiResult = payload.data) != null && (json = apiResult.json) != null && (obj = json.optJSONObject("data")) != null) {
                obj.put("loginType", form.platform);
                obj.put("handle", form.account);
            } else {
                obj = null;
            }
            // The detail joins message and log id with a bar; for example, "expired" and "42" give
            // "expired|42", and a null payload gives "null|null".
            String detail = (payload != null ? payload.message : null) + "|" + (payload != null ? payload.logId : null);
            PassportFlowHelper.handleLoginError(aweme, new LoginFailure(i2, str, CacheKey.LOGIN, page, obj, detail), form.presenter, form.platform, form.shouldReport);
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
