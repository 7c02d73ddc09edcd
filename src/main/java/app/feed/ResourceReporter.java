package app.feed;

import java.util.Iterator;

import org.json.JSONObject;

/** Writes a resource timing payload into a session's "resource" metric node. */
public final class ResourceReporter {
    private ResourceReporter() {
    }

    /**
     * Each top-level entry is put as MetricNode.putAny puts it: strings, longs, ints, booleans and
     * arrays are kept, other values (doubles, objects) are dropped.
     */
    public static void report(MetricNode node, JSONObject payload) {
        if (node == null || payload == null) {
            return;
        }
        Iterator<String> keys = payload.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            node.putAny(key, payload.opt(key));
        }
    }
}
