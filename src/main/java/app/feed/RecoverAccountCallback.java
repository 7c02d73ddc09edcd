package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Answers the x.openLynxAsync bridge call that opened the account recovery page natively
 * (OpenLynxAsyncMethod): the account service reports here whether an account was recovered, and
 * the bridge call gets code 1 with {"recovered": true} or code 0.
 */
public final class RecoverAccountCallback {
    public final MapListener callback;

    public RecoverAccountCallback(MapListener callback) {
        this.callback = callback;
    }

    public final void onResult(boolean recovered) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("recovered", recovered);
        if (recovered) {
            BaseBridgeMethod2.sendResult(callback, data, "");
        } else {
            BaseBridgeMethod2.sendResponse(callback, 0, "account not recovered", data);
        }
    }
}
