/*
 * Keeps the nearby pairing fragment's view model in step with the device radios. Any broadcast
 * first starts the local push check when the main process has an active, foreground audio session.
 * Location or Wi-Fi changes then refresh the button state. A Bluetooth change restarts P2P before
 * refreshing the state.
 */
package app.feed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ConnectivityStateReceiver(var listener: NearbyPairFragment) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (ProcessChecker.isMainProcess(AppEnvironmentHolder.application)) {
            if (AudioSessionState.isActive() && !AudioSessionState.isBackground) {
                LocalPushCheckScheduler.startCheck()
            }
        }
        when (intent?.action) {
            "android.location.PROVIDERS_CHANGED",
            "android.net.wifi.STATE_CHANGE" -> {
                listener.getViewModel().updateButtonState()
            }

            "android.bluetooth.adapter.action.STATE_CHANGED" -> {
                val model =
                    listener.getViewModel()
                // P2P is restarted only while the button shows the permission state and Bluetooth
                // is on. Other states are just refreshed below.
                if (model.buttonState.getValue() == model.permissionState) {
                    if (BluetoothSupport.isEnabled()) {
                        model.stopP2p()
                        val reference = model.contextRef
                        // When contextRef is null, startP2p receives null.
                        model.startP2p(reference?.get())
                    }
                }
                listener.getViewModel().updateButtonState()
            }
        }
    }
}
