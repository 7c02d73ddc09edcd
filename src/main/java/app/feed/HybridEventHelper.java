package app.feed;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The default sendEvent of a HybridContainer that has no page behind it (EmptyHybridContainer):
 * there is no view to deliver the event to, so it is dropped, as the empty container's other
 * calls do nothing.
 */
public final class HybridEventHelper {
    private HybridEventHelper() {
    }

    public static void sendEvent(HybridContainer container, String eventName, List<? extends Object> params) {
    }

    public static void sendEvent(HybridContainer container, String eventName, Map<String, ? extends Object> params) {
    }

    public static void sendEvent(HybridContainer container, String eventName, JSONObject params) {
    }
}
