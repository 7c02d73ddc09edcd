/*
 * On a successful request, hands the stored reason to the account SDK listener's onFailure if a
 * listener is set; errors do nothing.
 */
package app.feed;

public final class LogoutReasonCallback implements ApiCallback {
    public String reason;

    public LogoutReasonCallback(String reason) {
        this.reason = reason;
    }

    @Override
    public final void onSuccess(ApiCallbackResponse response) {
        if (AccountSdk.listener != null) {
            AccountSdk.listener.onFailure(this.reason);
        }

    }

    @Override
    public final void onError(ApiCallbackResponse response) {
    }
}
