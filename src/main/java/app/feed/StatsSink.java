/*
 * Sink for cost, label and event callbacks; GcBlocker and NoopStatsSink extend it.
 */
package app.feed;

public abstract class StatsSink {
    public abstract void onCost(long cost);

    public abstract void onLabel(String label);

    public abstract void onEvent(String event);
}
