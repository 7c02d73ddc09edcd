package app.feed;

/**
 * Callback of an email sign-in request: the answer arrives through onResponse and goes on to the
 * success or the error path.
 */
public abstract class AuthCallbackBase {
    public abstract void onResponse(BaseResponse response);

    public abstract void onEmailSuccess(ApiResponse<AuthPayload> response);

    public abstract void onEmailError(ApiResponse<AuthPayload> response, int error);
}
