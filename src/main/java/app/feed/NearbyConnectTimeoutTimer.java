/*
 * Thirty-second countdown for a nearby connect task. When it expires, it reports error code 6 to
 * the global connection callback, if one is set, and then disconnects the task's control link.
 */
package app.feed;

import android.os.CountDownTimer;

public final class NearbyConnectTimeoutTimer extends CountDownTimer {
    public NearbyConnectTask owner;

    public NearbyConnectTimeoutTimer(NearbyConnectTask task) {
        // Ticks every 3 seconds, but onTick does nothing, so only onFinish matters.
        super(30000L, 3000L);
        this.owner = task;
    }

    @Override
    public final void onFinish() {
        // Set before the error report and disconnect run.
        owner.connected = true;

        TransferListener callback = BwdlManager.connectionCallback;
        if (callback != null) {
            callback.onError(owner, 6);
        }

        ControlLink link = owner.controlLink;
        if (link != null) {
            link.disconnect();
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
