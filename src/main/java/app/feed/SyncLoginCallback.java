/*
 * Either reply calls CacheStore.put for the key with "whatever" and a time 86,400,000 ms (24
 * hours) past now; a success with a positive user_id also sends syn_login_status_error at once.
 */
package app.feed;

public final class SyncLoginCallback implements ApiCallback {
    public String key;

    public SyncLoginCallback(String key) {
        this.key = key;
    }

    @Override
    public final void onSuccess(ApiCallbackResponse response) {
        try {
            // A missing user_id reads as 0 and sends nothing.
            long userId = response.data.optLong("user_id", 0L);
            if (userId > 0L) {
                AccountSdkErrorReporter.sendEventImmediate("syn_login_status_error", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        CacheStore.getInstance().put(this.key, null, "whatever", System.currentTimeMillis() + 86400000L);
    }

    @Override
    public final void onError(ApiCallbackResponse response) {
        CacheStore.getInstance().put(this.key, null, "whatever", 86400000L + System.currentTimeMillis());
    }
}
