/*
 * Handles the response to a registration request made for an Aweme item, routing each outcome
 * through the fields captured at construction. Transport failures and API errors both become a
 * LoginFailure, built with the stored scene and page type, that is handed to
 * PassportFlowHelper.handleEmailSignUpError. Success reports sign-up metrics, queues an
 * AwemeRegisterTask on the event-logger executor, passes the result to onDone and resets the
 * presenter's step to 0.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.jvm.functions.Function1;

public final class AwemeRegisterCallback extends BaseApiCallback<RegisterResult> {

    public BaseAccountFragment presenter;
    public Aweme aweme;
    public Function1 onDone;
    public CacheKey scene;
    public AccountFlowPage pageType;

    public AwemeRegisterCallback(BaseAccountFragment presenter, Aweme aweme,
                                  Function1 onDone, CacheKey scene, AccountFlowPage pageType) {
        this.presenter = presenter; this.aweme = aweme; this.onDone = onDone;
        this.scene = scene; this.pageType = pageType;
    }

    @Override
    public final void onFailure(ApiResponse payload, String message) {
        super.onFailure(payload, message);
        PassportFlowHelper.handleEmailSignUpError(presenter, aweme,
                new LoginFailure(payload.code, payload.message, scene, pageType, null));
    }

    @Override
    public final void onSuccess(ApiDataResponse<RegisterResult> payload) {
        LoginReportLogger.reportSignUp(0, 0, "");
        LoginEventSender.reportLoginError(0, "register", presenter.getSubtitle());
        // The task runs asynchronously, so onDone below can fire before it does. payload.data must
        // be non-null here, or reading item throws.
        FunctionTaskExecutors.submitAsync(AppEventLogger.getExecutor(),
                new AwemeRegisterTask(aweme, presenter, true, payload.data.item, "email", false));
        onDone.invoke(payload.data);
        presenter.onStepChanged(0);
    }

    @Override
    public final void onError(ApiDataResponse<RegisterResult> payload, int code) {
        try {
            // Uses the code argument rather than payload.code. The nested "data" object from the
            // raw JSON is attached only when both data and json exist.
            PassportFlowHelper.handleEmailSignUpError(presenter, aweme,
                    new LoginFailure(code, payload.message, scene, pageType,
                            payload.data != null && payload.data.json != null ? payload.data.json.optJSONObject("data") : null));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onResponse(ApiResponse payload) {
        // A raw response is treated as a success. The cast throws if the payload is not an
        // ApiDataResponse.
        onSuccess((ApiDataResponse) payload);
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
