/*
 * Pauses a push popup's auto-dismiss while it is being touched.
 */
package app.feed;

import android.view.MotionEvent;

public final class PushPopupAutoDismissTouchListener implements TouchHandler, TouchListener {

    public PushPopupWindow host;

    public PushPopupAutoDismissTouchListener(PushPopupWindow popup) {
        this.host = popup;
    }

    @Override
    public final void onTouch(MotionEvent event) {

        int action = event.getAction();
        // Action 0 (down) clears every pending callback and message on the popup's handler, and
        // action 1 (up) reposts the dismiss task after autoDismissDelay; other actions are
        // ignored.
        if (action != 0) {
            if (action == 1) {
                host.handler.postDelayed(host.dismissTask, PushPopupWindow.autoDismissDelay);
            }
        } else {
            host.handler.removeCallbacksAndMessages(null);
        }
    }
}
