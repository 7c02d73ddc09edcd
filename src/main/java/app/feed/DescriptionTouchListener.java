/*
 * Records where a touch goes down and where it goes up on the description via
 * TouchPointUtils.capture, storing both points on the host.
 */
package app.feed;

import android.view.MotionEvent;
import android.view.View;

public final class DescriptionTouchListener implements View.OnTouchListener {

    public DescriptionView host;

    public DescriptionTouchListener(DescriptionView host) {
        this.host = host;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            host.labelText = TouchPointUtils.capture(v, event);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            host.labelDesc = TouchPointUtils.capture(v, event);
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
    }
}
