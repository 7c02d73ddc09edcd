/*
 * Receives Bluetooth state, Wi-Fi state and screen on/off broadcasts for StateReceiverRegistry and
 * logs each action; a Bluetooth state change is handed to every listener in the registry.
 */
package app.feed;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

public final class BWDLReceiver extends BroadcastReceiver {

    public StateReceiverRegistry registry;

    public BWDLReceiver(StateReceiverRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final void onReceive(Context context,Intent intent) {
        // Runs for every broadcast, before the action is checked: the local push check starts only
        // when the feature gate is on and the audio session is active and not paused.
        if (FeatureGate.isEnabled(AppGlobals.application) && AudioSessionState.isActive() && !AudioSessionState.paused)
            LocalPushCheckScheduler.startCheck();
        String action = intent.getAction();
        LogFormat.formatLog("BWDLReceiver","action: " + action);
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) { // bluetooth state changed
            // A missing extra yields BluetoothAdapter.ERROR, which is passed on to listeners
            // unchanged.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,BluetoothAdapter.ERROR);
            LogFormat.formatLog("BWDLReceiver", "BTState: " + state);
            // registry.listeners is a CopyOnWriteArrayList, so a listener added during delivery is
            // not called for this broadcast.
            for (BluetoothStateListener listener:registry.listeners) {
                listener.onBluetoothStateChanged(state);
            }
        } else if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) { // wifi state changed
            int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE,WifiManager.WIFI_STATE_UNKNOWN);
            LogFormat.formatLog("BWDLReceiver", "WifiState: " + state);
            for (BluetoothStateListener listener:registry.listeners) {
            }
        }
        else if(Intent.ACTION_SCREEN_ON.equals(action)){
            LogFormat.formatLog("BWDLReceiver","screen on");
            for (BluetoothStateListener listener:registry.listeners) {
            }
        }
        else if(Intent.ACTION_SCREEN_OFF.equals(action)){
            LogFormat.formatLog("BWDLReceiver","screen off");
            for (BluetoothStateListener listener:registry.listeners) {
            }
        }
    }
}
