/*
 * Callback AudioRouteMonitor invokes on mask changes. Its first argument is true when any headset
 * bit is set.
 */
package app.feed;

public interface HeadsetListener {

    void onHeadsetStateChanged(boolean wiredConnected, boolean bluetoothConnected);
}
