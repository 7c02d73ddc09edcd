/*
 * Receiver owned by a ChargingStateMonitor. It may start a local push check, then forwards the
 * power connected and disconnected actions to the monitor's listener.
 */
package app.feed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class PowerReceiver extends BroadcastReceiver {
    public ChargingStateMonitor owner;

    public PowerReceiver(ChargingStateMonitor monitor, byte b) {
        this.owner = monitor;
    }

    public final void onReceive(Context context, Intent intent) {
        // Same gate as ConnectivityReceiver4: the feature must be on and an audio session active
        // and unpaused.
        boolean isEnabled = FeatureGate.isEnabled(AppEnvironmentHolder.application);
        if (isEnabled) {
            if (AudioSessionState.isActive()) {
                if (!AudioSessionState.paused) {
                    LocalPushCheckScheduler.startCheck();
                }
            }
        }
        // A null intent stops after the push check, before any action is read.
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        switch (action) {
            case "android.intent.action.ACTION_POWER_CONNECTED":
                // The listener is read from the owner on each broadcast, so setting it after
                // registration still takes effect.
                if (!(owner.listener == null)) {
                    owner.listener.onPowerConnected();
                    break;
                }
            case "android.intent.action.ACTION_POWER_DISCONNECTED":
                if (!(owner.listener == null)) {
                    owner.listener.onPowerDisconnected();
                    break;
                }
        }
    }
}
