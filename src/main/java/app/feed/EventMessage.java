package app.feed;

/**
 * A message on the in-app event bus: its key names what happened, its value (may be null)
 * carries the data, such as the aweme that changed.
 */
public class EventMessage {
    public final String key;
    public final Object value;

    public EventMessage(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getType() {
        return key;
    }

    public Object getPayload() {
        return value;
    }
}
