/*
 * Broadcast receiver that turns headset-plug and Bluetooth headset connection broadcasts into
 * tasks run on its AudioRouteMonitor's main-looper handler. Actions other than these two do
 * nothing beyond the push check. State values other than the ones tested, including -1 when the
 * extra is absent, are ignored.
 */
package app.feed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ss.ttvideoengine.f.g;
import com.ss.ttvideoengine.f.h;
import com.ss.ttvideoengine.f.i;
import com.ss.ttvideoengine.f.j;

public final class HeadsetReceiver extends BroadcastReceiver {
    public AudioRouteMonitor monitor;


    public HeadsetReceiver(AudioRouteMonitor routeMonitor, byte marker) {
        this.monitor = routeMonitor;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // This runs before the intent is validated, so even null or action-less intents can start
        // the local push check.
        if (FeatureGate.isEnabled(PlayerKitAppContext.application) && AudioSessionState.isActive() && !AudioSessionState.paused) {
            LocalPushCheckScheduler.startCheck();
        }
        int state;
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return;
        }
        intent.getAction();
        String action = intent.getAction();

        if (action.equals("android.intent.action.HEADSET_PLUG")) {
            // Only 1 and 0 are acted on. The -1 default covers an intent without the extra.
            state = intent.getIntExtra("state", -1);
            if (state == 1) {
                AudioRouteMonitor.runOnHandler(monitor.handler, new h(this));
            } else if (state == 0) {
                AudioRouteMonitor.runOnHandler(monitor.handler, new i(this));
            }
        } else if (action.equals("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED")) {
            // Only states 2 and 0 are acted on; any other state value leaves the monitor
            // untouched.
            state = intent.getIntExtra("android.bluetooth.profile.extra.STATE", -1);

            if (state == 2) {
                AudioRouteMonitor.runOnHandler(monitor.handler, new j(this));
            } else if (state == 0) {
                AudioRouteMonitor.runOnHandler(monitor.handler, new g(this));
            }
        }
    }
}
