/*
 * Callback for the charger being connected or disconnected, as forwarded by PowerReceiver.
 */
package app.feed;

public interface PowerListener {
    void onPowerConnected();

    void onPowerDisconnected();
}
