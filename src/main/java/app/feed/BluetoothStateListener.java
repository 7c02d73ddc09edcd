/*
 * Callback for raw BluetoothAdapter state values, called by BWDLReceiver.
 */
package app.feed;

public interface BluetoothStateListener {
    void onBluetoothStateChanged(int state);
}
