/*
 * Answers a bridge call whose method has no handler by giving the callback a JSON object with code
 * -2, an empty data object and a message asking for the method to be registered.
 */
package app.feed;

import org.json.JSONObject;

public final class NotFoundResponder {
    public static void sendNotFound(BridgeResultCallback callback4) {
        try {
            JSONObject JSONObject = new JSONObject();
            JSONObject.put("code", -2);
            JSONObject.put("data", new JSONObject());
            JSONObject.put("msg", "The JSBridge method is not found, please register");
            callback4.onResult(JSONObject);
        } catch (Throwable error) {
            // Any exception, including one thrown by the callback, propagates unwrapped.
            throw rethrow(error);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
