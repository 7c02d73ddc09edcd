package app.feed;

/**
 * The answer to PasswordSetupFragment's request to create a password for a phone account: a
 * success goes on to the code callback the page made for it; errors and failures are left to the
 * page, which reports them through its own callback handling.
 */
public final class PhoneCallback extends ResetPasswordCallbackBase {
    public final CodeCallback codeCallback;

    public PhoneCallback(PasswordSetupFragment fragment, CodeCallback codeCallback) {
        super();
        this.codeCallback = codeCallback;
    }

    @Override
    public final void onSuccess(ApiResponse response) {
        codeCallback.invoke(response);
    }

    @Override
    public final void onError(ApiResponse response, int code) {
    }

    @Override
    public final void onFailure(ApiResponse response, String message) {
    }
}
