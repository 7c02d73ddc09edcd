/*
 * Passes the outcome of a touch point dialog on to the TouchPointsManager. Each callback posts a
 * flag to the main thread, may stop further requests, and reports a pendant trigger code.
 */
package app.feed;

import com.ss.android.ugc.aweme.specact.TouchPointsManager;

public final class TouchPointDialogCallback implements TouchPointCallback {
    public TouchPointsManager manager;

    public TouchPointDialogCallback(TouchPointsManager touchPointsManager) {
        this.manager = touchPointsManager;
    }

    /**
     * A success posts true, sets canRequest to false so no further request is made, and reports
     * code 1.
     */
    @Override
    public final void onSuccess() {
        this.manager.postToMainThread(true);
        this.manager.canRequest = false;
        PendantEventReporter.reportPendantTrigger(1);
    }

    @Override
    public final void onResult(boolean z) {
        this.manager.postToMainThread(false);
        if (z) {
            this.manager.canRequest = false;
            PendantEventReporter.reportPendantTrigger(2);
            return;
        }
        PendantEventReporter.reportPendantTrigger(0);
    }
}
