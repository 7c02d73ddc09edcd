package app.feed;

/**
 * Hears how an account API request ends: onSuccess with its answer, or onError with the answer
 * (null when none came) and the error code. The request hands the answer to onResponse, and the
 * login view model keeps the callback among its pending tasks so it can cancel it.
 */
public abstract class AccountApiCallback extends BaseCallback<AccountUserApiResult> {
    /** A successful answer goes to onSuccess; any other to onError with the server's error code. */
    @Override
    public void onResponse(AccountUserApiResult response) {
        if (response != null && response.success) {
            onSuccess(response);
        } else {
            onError(response, response != null ? response.errorCode : 0);
        }
    }

    public abstract void onSuccess(AccountUserApiResult response);

    public abstract void onError(AccountUserApiResult response, int code);
}
