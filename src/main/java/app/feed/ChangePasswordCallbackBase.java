package app.feed;

/**
 * Callback of a password change request: the response, or the error code it failed with. A
 * request that failed outright is reported as an error with the answer's error code.
 */
public abstract class ChangePasswordCallbackBase extends CodeCallbackBase {
    @Override
    public void onFailure(ApiResponse response, String error) {
        onError(response, response != null ? response.errorCode : -1);
    }
}
