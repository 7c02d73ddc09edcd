/*
 * Handles broadcasts. For every broadcast, an active audio session that is not in the background
 * causes the main process to start the local push check. On a Bluetooth adapter state change, it
 * stops nearby activity and restarts discovery only if Bluetooth is now enabled.
 */
package app.feed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class BluetoothStateReceiver2(var callback: NearbyPeerConnector) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (ProcessChecker.isMainProcess(AppEnvironmentHolder.application)) {
            if (AudioSessionState.isActive() && !AudioSessionState.isBackground) {
                LocalPushCheckScheduler.startCheck()
            }
        }
        if (intent?.action == "android.bluetooth.adapter.action.STATE_CHANGED") {
            callback.stopNearby()
            if (BluetoothSupport.isEnabled()) {
                callback.startNearbyDiscovery()
            }
        }
    }
}
