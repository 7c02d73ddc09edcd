package app.feed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * The hub of spark tracing: the metric tree of each session by container id, the switch and ACL
 * that let a page upload its tracing, and the handlers that turn a page's flattened metrics into
 * tracing reports and hear the session events (marks, common changes, ends).
 */
public final class SessionEvents {
    /** Which bid and pid pairs may upload tracing. */
    public interface Matcher {
        boolean matches(String bid, String pid);
    }

    /** One tracing report: its name, the pages it takes, how it shapes their data. */
    public interface Handler {
        String getName();

        Matcher getMatcher();

        JSONObject transform(JSONObject info);

        void onEvent(EventType type, JSONObject payload);
    }

    /** Accepts every bid and pid. */
    public static final Matcher ALL = (bid, pid) -> true;

    /** Spark tracing is off until settings turn it on; while off no metric is recorded. */
    public static volatile boolean enabled;
    /** Every pair until settings narrow it. */
    public static volatile Matcher acl = ALL;
    /** The tracing handlers by name. */
    public static final Map<String, Handler> handlers = new ConcurrentHashMap<>();

    private SessionEvents() {
    }

    /** Metric paths are recorded only while tracing is on. */
    public static boolean isValidKey(String key) {
        return enabled && key != null;
    }

    /**
     * The metric tree of the session with this container id, registering the session when it is
     * not live yet. A null id gets the shared sink that ignores every write.
     */
    public static MetricNode load(String id) {
        if (id == null) {
            return MetricNode.Companion.getUNKNOWN_NODE();
        }
        return SparkSessionRegistry.sessions.computeIfAbsent(id, SparkSession::new).metricNode;
    }

    public static MetricNode nodeFor(String id) {
        return load(id);
    }

    /** Hands a session event to every handler. */
    public static void report(EventType type, JSONObject payload) {
        for (Handler handler : handlers.values()) {
            handler.onEvent(type, payload);
        }
    }

    public static void send(EventType type, JSONObject payload) {
        report(type, payload);
    }

    public static void dispatch(EventType type, JSONObject payload) {
        report(type, payload);
    }

    /** Records a named event of a container in its session's metric tree; a null payload is dropped. */
    public static void report(String id, String eventName, JSONObject data) {
        load(id).putValue(eventName, data);
    }

    public static void send(String id, String eventName, JSONObject data) {
        report(id, eventName, data);
    }
}
