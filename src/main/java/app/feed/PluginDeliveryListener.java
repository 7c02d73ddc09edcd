/*
 * PluginDeliveryTracker calls onDeliveryStarted and then onDeliverySucceeded or onDeliveryFailed,
 * back to back, when a delivery ends.
 */
package app.feed;

public interface PluginDeliveryListener {
    void onDeliveryFailed(String str);

    void onDeliveryStarted(String str);

    void onDeliverySucceeded(String str);
}
