package app.feed;

import com.lynx.react.bridge.Callback;
import com.lynx.react.bridge.ReadableMap;
import com.lynx.tasm.behavior.ui.LynxBaseUI;

/**
 * Runs a UI method that a page calls by name on a native element, answering through the callback.
 */
public interface Invoker {
    void invoke(LynxBaseUI ui, String method, ReadableMap params, Callback callback);
}
