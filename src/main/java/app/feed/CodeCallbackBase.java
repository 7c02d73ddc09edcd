package app.feed;

/** Callback of a passport code request (send or verify): success, an error code, or a failure. */
public abstract class CodeCallbackBase {
    public abstract void onSuccess(ApiResponse response);

    public abstract void onError(ApiResponse response, int code);

    public abstract void onFailure(ApiResponse response, String error);
}
