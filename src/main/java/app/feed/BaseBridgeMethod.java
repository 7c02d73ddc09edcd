package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A bridge method that reads its parameters through a MapReader. Answers go back in the usual
 * envelope: code (1 success), msg and data.
 */
public abstract class BaseBridgeMethod {
    public abstract String getName();

    public abstract void handle(MapReader params, ResultCallback callback, BridgeScope scope);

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
