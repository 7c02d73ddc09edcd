package app.feed;

import java.util.concurrent.ConcurrentHashMap;

/** Live spark sessions by container id. */
public final class SparkSessionRegistry {
    public static final ConcurrentHashMap<String, SparkSession> sessions = new ConcurrentHashMap<>();

    private SparkSessionRegistry() {
    }

    /** The live session of the id, or a fresh unregistered one with no fields. */
    public static SparkSession get(String id) {
        SparkSession session = sessions.get(id);
        return session != null ? session : new SparkSession(id);
    }

    /** The container of the id's live session, null when there is none. */
    public static SparkView findView(String id) {
        SparkSession session = sessions.get(id);
        return session != null ? session.sparkView : null;
    }
}
