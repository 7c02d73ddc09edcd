/*
 * Passes a subscribe outcome to the bridge callback as an empty payload map and the given error
 * string, via BaseBridgeMethod2.sendResult.
 */
package app.feed;

import java.util.LinkedHashMap;

public final class SubscribeEventCallback implements SubscribeCallback {
    public MapListener callback;

    public SubscribeEventCallback(MapListener mapListener) {
        this.callback = mapListener;
    }

    @Override
    public final void onResult(String error) {
        LinkedHashMap<String, Object> hashMap = new LinkedHashMap<>();
        BaseBridgeMethod2.sendResult(this.callback, hashMap, error);
    }
}
