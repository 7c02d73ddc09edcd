package app.feed;

/**
 * Answer of the email registration the age-gate page resends with the chosen birthday: handled
 * like any login answer, under the platform "email" (report, tracking, state posted to the
 * view model).
 */
public final class EmailRegisterCallback extends BaseCallback<ApiResponse> {
    public final FeedActionCallbackB result;

    public EmailRegisterCallback(LoginViewModel owner) {
        this.result = new FeedActionCallbackB(owner, "email");
    }

    @Override
    public void onResponse(ApiResponse response) {
        result.onResponse(response);
    }
}
