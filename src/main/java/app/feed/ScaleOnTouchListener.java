/*
 * Scales the given view up to 1.2 when pressed and back to 1.0 on release or cancel, each over
 * duration milliseconds.
 */
package app.feed;

import android.view.MotionEvent;
import android.view.View;

public final class ScaleOnTouchListener implements View.OnTouchListener {
    public long duration = 150;
    public final View view;

    public ScaleOnTouchListener(View view) {
        this.view = view;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View touchedView, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL. Returning false leaves
        // each event unconsumed, so other handlers still receive it.
        if (action != 0) {
            if (action == 1 || action == 3) {
                this.view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(this.duration).start();
            }
            return false;
        }
        this.view.animate().scaleX(1.2f).scaleY(1.2f).setDuration(this.duration).start();
        return false;
    }
}
