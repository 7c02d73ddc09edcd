/*
 * Handles the response to an email sign-up request, carrying the email and password it was made
 * with. Success requires data with an item; it then records the selection and queues an
 * AwemeRegisterTask. Next it either completes sign-up through LoginErrorReporter or, when the
 * email age gate is on, only saves the email for login, and then passes data to onDone. Failures
 * and errors are reported under CacheKey.SIGN_UP, and API errors also feed three metric reporters.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class EmailSignUpCallback extends BaseApiCallback<RegisterResult> {

    public BaseAccountFragment presenter;
    public Aweme aweme;
    public String email;
    public Function1 onDone;
    public String password;

    public EmailSignUpCallback(BaseAccountFragment presenter, Aweme aweme, String email,
                                Function1 onDone, String password) {
        this.presenter = presenter; this.aweme = aweme; this.email = email;
        this.onDone = onDone; this.password = password;
    }

    @Override
    public final void onFailure(ApiResponse payload, String message) {
        // Transport failures are only reported here; unlike onError, no metric events are sent.
        LoginErrorReporter.reportError(presenter, payload.code, payload.message,
                CacheKey.SIGN_UP, presenter.getScene(), null);
    }

    @Override
    public final void onSuccess(ApiDataResponse<RegisterResult> payload) {
        // Without an item, the sign-up is reported as -1 "no data" on the
        // CREATE_PASSWORD_FOR_EMAIL page, and onDone is never called.
        if (payload.data == null || payload.data.item == null) {
            LoginErrorReporter.reportError(presenter, -1, "no data",
                    CacheKey.SIGN_UP, AccountFlowPage.CREATE_PASSWORD_FOR_EMAIL, null);
            return;
        }
        LoginEventSender.reportSelection(true, "email", "register", presenter.getSubtitle(), 0);
        FunctionTaskExecutors.submitAsync(AppEventLogger.getExecutor(),
                new AwemeRegisterTask(aweme, presenter, true, payload.data.item, "email", false));
        // With the age gate enabled, sign-up is not completed here. onDone runs in both branches.
        if (!EmailAgeGate.isEnabled()) {
            presenter.getScene();
            LoginErrorReporter.completeSignUp(presenter, payload.data.item);
        } else LoginRecorder.saveLoginInfo("email", null, email);
        onDone.invoke(payload.data);
    }

    @Override
    public final void onError(ApiDataResponse<RegisterResult> payload, int code) {
        try {
            // A null payload gives code -10000 for the error report but -1 for the three metric
            // calls below. A null message is replaced by an empty string.
            int errCode = payload != null ? payload.code : -10000;
            String errMsg = payload != null ? payload.message : null;
            if (errMsg == null) errMsg = "";
            AccountFlowPage page = presenter.getScene();
            JSONObject data = payload != null && payload.data != null && payload.data.json != null
                    ? payload.data.json.optJSONObject("data") : null;
            // JSONObject.put returns the same object, so the chain adds email and platform keys to
            // the nested data, or to a new object when there is none. put can throw JSONException,
            // which the catch rethrows.
            if (data == null) data = new JSONObject();
            LoginErrorReporter.reportError(presenter, errCode, errMsg, CacheKey.SIGN_UP,
                    page, data.put("email", this.email).put("platform", "email"));
            LoginEventSender.reportSelection(false, "email", "register", presenter.getSubtitle(),
                    payload != null ? payload.code : -1);
            LoginEventSender.reportAwemeResult(aweme, true,
                    payload != null ? payload.code : -1, "email", presenter, false);
            LoginReportLogger.reportSignUp(1,
                    payload != null ? payload.code : -1,
                    payload != null ? payload.logId : null);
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
