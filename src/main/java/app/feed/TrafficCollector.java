/*
 * Keeps the current traffic report and the list of registered listeners.
 */
package app.feed;

import java.util.ArrayList;

public final class TrafficCollector {
    public TrafficReport report = new TrafficReport();
    public final ArrayList<TrafficListener> listeners = new ArrayList<TrafficListener>();

    /**
     * Adds a listener only if no equal one is already present, so each listener appears in the
     * list at most once.
     */
    public final void addListener(TrafficListener trafficListener) {

        if (!this.listeners.contains(trafficListener)) {
            this.listeners.add(trafficListener);
        }

    }
}
