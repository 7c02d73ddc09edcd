package app.feed;

import java.util.HashMap;
import java.util.Map;

/**
 * An event a native element sends to its page: the element's sign, the event name, and its
 * parameters; values put with putDetail go under the event's "detail".
 */
public class InputEvent {
    public final int sign;
    public final String name;
    public final Map<String, Object> params = new HashMap<>();
    public final Map<String, Object> detail = new HashMap<>();

    public InputEvent(int sign, String name) {
        this.sign = sign;
        this.name = name;
        params.put("detail", detail);
    }

    public void put(String key, Object value) {
        params.put(key, value);
    }

    public void putDetail(String key, Object value) {
        detail.put(key, value);
    }
}
