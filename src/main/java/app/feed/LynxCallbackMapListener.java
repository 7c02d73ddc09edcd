/*
 * Adapts a MapListener to a Lynx Callback by wrapping each map in a MapReader from
 * SchemaDataFactory and invoking the callback with it.
 */
package app.feed;

import com.lynx.react.bridge.Callback;

import java.util.Map;

public final class LynxCallbackMapListener implements MapListener {
    public Callback callback;

    public LynxCallbackMapListener(Callback callback2) {
        this.callback = callback2;
    }

    @Override
    public final void onMap(Map<String, Object> map) {
        MapReader reader = SchemaDataFactory.fromMap(map);
        this.callback.invoke(reader);
    }
}
