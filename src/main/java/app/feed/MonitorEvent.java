package app.feed;

import java.util.List;
import java.util.Map;

/**
 * An event of the hybrid (web/Lynx) monitor: meta says which container it belongs to, payload
 * carries its items (one map of fields each), or is null when the event has none.
 */
public class MonitorEvent {
    public final Meta meta = new Meta();
    public Payload payload;

    /** Where the event comes from. */
    public static final class Meta {
        public String containerId = "";

        public String getContainerId() {
            return containerId;
        }
    }

    /** The event's items. */
    public static final class Payload {
        public final List<Map<String, Object>> items;

        public Payload(List<Map<String, Object>> items) {
            this.items = items;
        }

        public List<Map<String, Object>> getItems() {
            return items;
        }
    }
}
