/*
 * Turns touch events into pressed and released callbacks. A down press reports true, and an up, a
 * cancel, a second pointer, or a move beyond the touch slop on either axis reports false. It
 * always returns false, so the view's own touch handling still runs, and null or disabled views
 * are ignored.
 */
package app.feed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class TouchSlopListener implements View.OnTouchListener {
    public float downX;
    public float downY;
    public float currentX;
    public float currentY;
    public int touchSlop = -1;

    public TouchSlopListener(Context context) {
        // Device-scaled distance in pixels.
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        Boolean isPressed;
        if (view == null || !view.isEnabled()) {
            return false;
        }
        if (motionEvent != null) {
            Integer actionId = motionEvent.getActionMasked();
            if (actionId != null) {
                switch (actionId) {
                    // 0 is ACTION_DOWN; 1, 2, 3 and 5 are UP, MOVE, CANCEL and POINTER_DOWN.
                    case 0:
                        this.downX = motionEvent.getX();
                        this.downY = motionEvent.getY();
                        isPressed = true;
                        this.onPressChanged(isPressed);
                        break;
                    case 5:
                    case 3:
                    case 1:
                    case 2:
                        if (actionId == 2) {
                            this.currentX = motionEvent.getX();
                            this.currentY = motionEvent.getY();
                            // Example: with slop 8 and a press at (100,100), a move to (105,106)
                            // is ignored, while a move to (110,100) is 10 away and reports
                            // release. Each later move beyond the slop reports release again.
                            if (!(Math.abs(this.downX - this.currentX) > this.touchSlop)
                                    && !(Math.abs(this.downY - this.currentY) > this.touchSlop)) return false;
                        }
                        isPressed = false;
                        this.onPressChanged(isPressed);
                        break;
                    default:
                        return false;
                }
            }
        }
        return false;
    }

    public abstract void onPressChanged(boolean paramBoolean);
}
