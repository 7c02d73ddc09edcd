/*
 * Receives broadcasts, starting a local push check when gated on, and stores battery percentage
 * into its BatteryState for battery-changed intents.
 */
package app.feed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class BatteryReceiver extends BroadcastReceiver {
    public BatteryState owner;

    public BatteryReceiver(BatteryState batteryState) {
        super();
        owner = batteryState;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (FeatureGate.isEnabled(AppEnvironmentHolder.application) && AudioSessionState.isActive() && !AudioSessionState.paused) {
            LocalPushCheckScheduler.startCheck();
        }
        try {
            if ("android.intent.action.BATTERY_CHANGED".equals(intent.getAction())) {
                int intExtra = intent.getIntExtra("level", 0);
                int intExtra2 = intent.getIntExtra("scale", 100);
                // Example: level 45, scale 50 gives 45*100/50 = 90, truncated by integer division;
                // a scale of 0 throws, which the catch swallows.
                owner.level = intExtra * 100 / intExtra2;
            }
        } catch (Exception unused) {
        }
    }
}
