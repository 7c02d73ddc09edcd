package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A bridge method that reads its parameters through a MapReader. Answers go back in the usual
 * envelope: code (1 success), msg and data.
 */
public abstract class BaseBridgeMethod extends BaseBridgeMethod2 {
    @Override
    public abstract String getName();

    public abstract void handle(MapReader params, ResultCallback callback, BridgeScope scope);

    /** The registry's entry point: answers go to the listener, the runtime becomes the scope. */
    @Override
    public final void handle(MapReader params, MapListener listener, BridgeRuntime runtime) {
        BridgeScope scope = runtime == BridgeRuntime.LYNX ? BridgeScope.LYNX
                : runtime == BridgeRuntime.WEB ? BridgeScope.WEB : BridgeScope.NONE;
        handle(params, result -> listener.onMap((Map<String, Object>) result), scope);
    }

    public static void sendResponse(ResultCallback callback, int code, String message, Map<String, Object> data) {
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("code", code);
        response.put("msg", message);
        response.put("data", data);
        callback.onResult(response);
    }

    public static void sendResult(ResultCallback callback, Map<String, Object> data, String message) {
        sendResponse(callback, 1, message, data);
    }

    public static void sendResponse(MapListener callback, int code, String message, Map<String, Object> data) {
        BaseBridgeMethod2.sendResponse(callback, code, message, data);
    }

    public static void sendResult(MapListener callback, Map<String, Object> data, String message) {
        BaseBridgeMethod2.sendResult(callback, data, message);
    }
}
