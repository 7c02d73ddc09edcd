/*
 * Callback that receives one traffic snapshot together with the current report.
 */
package app.feed;

public interface TrafficListener {
    void onTrafficUpdate(TrafficSnapshot trafficSnapshot, TrafficReport trafficReport);
}
