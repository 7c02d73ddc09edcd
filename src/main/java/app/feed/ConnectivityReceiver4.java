/*
 * Connectivity broadcast receiver registered by ReceiverBackedNetworkUtils. Each broadcast may
 * start a local push check; the action is looked at only for broadcasts that are not the initial
 * sticky one.
 */
package app.feed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ConnectivityReceiver4 extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // The push check starts only when the feature gate is on for the application and an audio
        // session is active and not paused.
        boolean isEnabled = FeatureGate.isEnabled(AppEnvironmentHolder.application);
        if (isEnabled) {
            if (AudioSessionState.isActive()) {
                if (!AudioSessionState.paused) {
                    LocalPushCheckScheduler.startCheck();
                }
            }
        }
        if (!isInitialStickyBroadcast()) {
            if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
                System.currentTimeMillis();
            }
        }
    }
}
