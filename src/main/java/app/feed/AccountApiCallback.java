package app.feed;

/**
 * Hears how an account API request ends: onSuccess with its answer, or onError with the answer
 * (null when none came) and the error code.
 */
public abstract class AccountApiCallback {
    public abstract void onSuccess(ApiResult2 response);

    public abstract void onError(ApiResult2 response, int code);
}
