/*
 * Runs on each received broadcast: it may start a local push check, then passes the Intent on to
 * BatteryMonitor.
 */
package app.feed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class BatteryChangeReceiver extends BroadcastReceiver {
    public BatteryChangeReceiver() {
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The push check starts only in the main process while audio is active and not paused. The
        // battery update below runs in every case.
        if (FeatureGate.isMainProcess(AppEnvironmentHolder.application) && AudioSessionState.isActive() && !AudioSessionState.paused) {
            LocalPushCheckScheduler.startCheck();
        }

        /* Update the battery monitor state from the received Intent; failures are ignored. */
        try {
            BatteryMonitor.onBatteryChanged(intent);
        } catch (Throwable unused) {

        }
    }
}
