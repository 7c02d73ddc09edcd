package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * One spark page session, keyed by its container id: its metric tree, the container showing it,
 * the page fields recorded for it and the latch a web load counts down.
 */
public final class SparkSession {
    public final String id;
    public final MetricNode metricNode;
    public SparkView sparkView;
    public final LatchHolder latchHolder = new LatchHolder();
    public final Map<String, Object> pageFields = new LinkedHashMap<>();

    public SparkSession(String id) {
        this.id = id;
        this.metricNode = new MetricNode(id, "", null);
    }

    /** A copy of the page fields (scene, container_id, url, ...), safe to iterate. */
    public synchronized Map<String, Object> fields() {
        return new LinkedHashMap<>(pageFields);
    }

    public static final class LatchHolder {
        public final CountDownLatch latch = new CountDownLatch(1);
    }
}
