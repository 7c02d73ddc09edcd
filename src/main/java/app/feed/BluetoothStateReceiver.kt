/*
 * Reacts to Bluetooth broadcasts: it may start a local push check in the main process, and on
 * adapter state changes restarts nearby advertising.
 */
package app.feed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class BluetoothStateReceiver(var callback: NearbyBluetoothMonitor) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
        val app = AppEnvironmentHolder.application
        if (FeatureGate.isMainProcess(app)) {
            if (AudioSessionState.isActive()) {
                if (!AudioSessionState.active) {
                    LocalPushCheckScheduler.startCheck()
                }
            }
        }
        if (intent.action == "android.bluetooth.adapter.action.STATE_CHANGED") {
            // Nearby P2P is always stopped first; advertising resumes only if Bluetooth is
            // enabled.
            NearbyBluetoothMonitor.stopNearbyP2p()
            if (BluetoothSupport.isEnabled()) {
                callback.startAdvertising()
            }
        }
    }
}
