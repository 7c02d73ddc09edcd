/*
 * Bridges MapListener to a Lynx Callback: onMap converts the Java map with LynxMapUtil.toLynxMap
 * and invokes the callback with it.
 */
package app.feed;

import com.lynx.react.bridge.Callback;

import java.util.Map;

public final class LynxCallbackAdapter implements MapListener {
    public Callback callback;

    public LynxCallbackAdapter(Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void onMap(Map<String, Object> data) {
        callback.invoke(LynxMapUtil.toLynxMap(data));
    }
}
