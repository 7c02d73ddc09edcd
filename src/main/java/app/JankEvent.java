package app;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One UI-jank sample for the monitor: the stack it was blocked in, its fields, and the filters
 * the monitor groups samples by.
 */
public final class JankEvent {
    public final JSONObject extras = new JSONObject();
    public final JSONObject filters = new JSONObject();

    private JankEvent(String stack) {
        put("stack", stack);
    }

    public static JankEvent create(String stack) {
        return new JankEvent(stack);
    }

    public void put(String key, Object value) {
        try {
            extras.put(key, value);
        } catch (JSONException e) {
            // a NaN or infinite number is left out
        }
    }

    public void putFilter(String key, String value) {
        try {
            filters.put(key, value);
        } catch (JSONException e) {
            // keys are never null here
        }
    }
}
