/*
 * Turns an async authorization result into an optional message, posted to the main thread on the
 * current activity, and then passes the success flag to the popup callback. The message is picked
 * from three outcomes: a forced-local success that is ready, a plain success, or a failure.
 * Contact sources get different strings from other sources.
 */
package app.feed;

import android.app.Activity;

import com.zhiliaoapp.musically.tg.R;

public abstract class AuthResultHandler<RESULT extends AsyncResult<?>> implements VoidAction {
    public final ForwardingProvider host;
    public PopupCallback callback;

    public AuthResultHandler(ForwardingProvider forwardingProvider, PopupCallback popupCallback) {
        this.host = forwardingProvider;
        this.callback = popupCallback;
    }

    public void onResult(RESULT result) {
        int i;
        // No message is shown unless the host has autoEnable set and an activity is being tracked;
        // the callback at the end runs in every case.
        if (this.host.autoEnable) {
            Activity currentActivity = ActivityTracker.instance.getCurrentActivity();
            if (currentActivity != null) {
                // Example: forceLocal, success and isReady all true with a ContactPlatform source
                // picks cce; the same result with forceLocal false falls to the next branch and
                // picks ccf.
                if (this.host.forceLocal && result.success && result.isReady()) {
                    if (this.host.getSource() instanceof ContactPlatform) {
                        i = R.string.cce;
                    } else {
                        i = R.string.ccw;
                    }
                } else if (result.success) {
                    if (this.host.getSource() instanceof ContactPlatform) {
                        i = R.string.ccf;
                    } else {
                        i = R.string.ccx;
                    }
                } else {
                    i = R.string.cp0;
                }
                MainThreadTaskUtils.INSTANCE.runOnMainThread(new PushTask(i, currentActivity, 3));
            }
        }
        this.callback.onResult(result.success);
    }
}
