/*
 * Keeps an in-app push popup from dismissing while it is being touched. A press (ACTION_DOWN)
 * blocks dismissal and cancels the timeout, and a move keeps dismissal blocked. A release or
 * cancel unblocks dismissal and restarts the timeout.
 */
package app.feed;

import android.view.MotionEvent;

public final class TouchPressListener implements TouchListener {
    public InAppPushPopupWindow owner;

    public TouchPressListener(InAppPushPopupWindow pushPopupWindow2) {
        this.owner = pushPopupWindow2;
    }

    @Override
    public final void onTouch(MotionEvent motionEvent) {
        // Actions other than down, up, move and cancel, such as pointer events, change nothing.
        switch (motionEvent.getAction()) {
            case 0:
                this.owner.dismissBlocked = true;
                this.owner.cancelTimeout();
                return;
            case 1:
            case 3:
                this.owner.dismissBlocked = false;
                this.owner.restartTimeout();
                return;
            case 2:
                this.owner.dismissBlocked = true;
                return;
            default:
                return;
        }
    }
}
