package app.feed;

/** Callback of a password change request: the response, or the error code it failed with. */
public abstract class ChangePasswordCallbackBase {
    public abstract void onSuccess(ApiResponse response);

    public abstract void onError(ApiResponse response, int code);
}
