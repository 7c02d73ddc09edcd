/*
 * Exposes a persistent string store named "jsbridge2-permission" as a JsBridgeHost. invokeSync
 * reads a key with the caller's default, invokeAsync reads one and passes it to the callback
 * before returning, and sendEvent stores data under name.
 */
package app.feed;

import com.bytedance.keva.KevaImpl;

public final class PermissionStorage implements JsBridgeHost {

    @Override
    public final String invokeSync(String key, String value) {
        return KevaImpl.getRepo("jsbridge2-permission", 1).getString(key, value);
    }

    @Override
    public final void invokeAsync(String key, JsBridgeValueCallback callback) {
        callback.onValue(KevaImpl.getRepo("jsbridge2-permission", 1).getString(key, ""));
    }

    @Override
    public final void sendEvent(String name, String data) {
        KevaImpl.getRepo("jsbridge2-permission", 1).storeString(name, data);
    }
}
