/*
 * Keeps bridge permission strings in the Keva repository "jsbridge2-permission": sendEvent stores
 * a value, and invokeAsync passes the stored value, or "" if absent, to the callback before
 * returning. invokeSync always returns null.
 */
package app.feed;

import com.bytedance.keva.KevaImpl;

public final class PermissionStore implements JsBridgeHost {
    @Override
    public final void invokeAsync(String key, final JsBridgeValueCallback callback) {
        callback.onValue(KevaImpl.getRepo("jsbridge2-permission", 1).getString(key, ""));
    }

    @Override
    public String invokeSync(String key, String value) {
        return null;
    }

    @Override
    public final void sendEvent(String key, String value) {
        KevaImpl.getRepo("jsbridge2-permission", 1).storeString(key, value);
    }
}
