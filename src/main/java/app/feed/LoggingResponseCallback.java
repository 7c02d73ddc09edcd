/*
 * Wraps another AccountApiCallback and passes each success and error on to it unchanged, after
 * reading the item JSON from the response.
 */
package app.feed;

import org.json.JSONObject;

public final class LoggingResponseCallback extends AccountApiCallback {

    /**
     * May be null; both callbacks then finish without passing anything on.
     */
    public AccountApiCallback delegate;

    public LoggingResponseCallback(AccountApiCallback responseCallback) {
        delegate = responseCallback;
    }

    @Override
    public final void onSuccess(AccountUserApiResult response) {
        // A null response is forwarded as null.
        AccountUserApiResult result = response;
        ItemInfo item = null;
        if (result != null) {
            item = result.item;
        }
        JSONObject json = null;
        if (item != null) {
            json = item.json;
        }
        // The response JSON is turned into a string and discarded.
        String.valueOf(json);
        if (delegate != null) {
            delegate.onSuccess(result);
        }
    }

    @Override
    public final void onError(AccountUserApiResult response, int code) {
        AccountUserApiResult result = response;
        ItemInfo item = null;
        if (result != null) {
            item = result.item;
        }
        JSONObject json = null;
        if (item != null) {
            json = item.json;
        }
        // This is the same JSON read as in onSuccess; the error code is passed on exactly as
        // received.
        String.valueOf(json);
        if (delegate != null) {
            delegate.onError(result, code);
        }

    }
}
