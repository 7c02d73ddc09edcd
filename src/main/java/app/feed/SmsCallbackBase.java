package app.feed;

/**
 * Callback of an SMS-code account request: a successful answer goes to onSmsSuccess, any other to
 * onSmsError with the server's error code.
 */
public abstract class SmsCallbackBase extends BaseCallback {
    public abstract void onSmsSuccess(ApiResponse<SmsAuthPayload> response);

    public abstract void onSmsError(ApiResponse<SmsAuthPayload> response, int errorCode);

    @Override
    public void onResponse(ApiResponse response) {
        if (response != null && response.success) {
            onSmsSuccess(response);
        } else {
            onSmsError(response, response != null ? response.errorCode : 0);
        }
    }
}
