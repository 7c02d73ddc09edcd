/*
 * Records the touch point into holder.downPoint on ACTION_DOWN and into holder.upPoint on
 * ACTION_UP; other actions leave both unchanged.
 */
package app.feed;

import android.view.MotionEvent;
import android.view.View;

public final class TouchPointListener implements View.OnTouchListener {
    public VideoDescViewHolder holder;

    public TouchPointListener(VideoDescViewHolder videoDescViewHolder) {
        this.holder = videoDescViewHolder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.holder.downPoint = TouchPointUtils.getTouchPoint(view, motionEvent);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            this.holder.upPoint = TouchPointUtils.getTouchPoint(view, motionEvent);
        }
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still runs.
        return false;
    }
}
