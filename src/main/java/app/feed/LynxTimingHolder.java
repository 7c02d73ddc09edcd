package app.feed;

/**
 * The timing record of one monitored Lynx view: the metric tree, keyed by the view's session id,
 * that its setup and update timings are copied into.
 */
public final class LynxTimingHolder {
    public final String sessionId;
    public final MetricNode metrics;

    public LynxTimingHolder(String sessionId) {
        this.sessionId = sessionId;
        this.metrics = new MetricNode(sessionId, "", null);
    }
}
