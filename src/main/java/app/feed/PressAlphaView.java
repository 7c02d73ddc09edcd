/*
 * Image view that drops to 40% opacity on touch down and returns to full opacity on touch up or
 * cancel, then lets the base class handle the event as usual.
 */
package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public final class PressAlphaView extends TintableImageView {

    // Dims the view while pressed and restores it on release or cancel.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            return super.onTouchEvent(event);
        }
        Integer action = event.getAction();
        if (action != null) {
            // Action codes 0, 1 and 3 are MotionEvent down, up and cancel; moves leave the alpha
            // unchanged.
            if (action == 0) {
                setAlpha(0.4F);
            } else if (action == 1 || action == 3) {
                setAlpha(1.0F);
            }
        }
        return super.onTouchEvent(event);
    }

    public PressAlphaView(Context context, AttributeSet attrs) {
        this(context, attrs, (byte) 0);
    }

    public PressAlphaView(Context context, AttributeSet attrs, byte unused) {
        super(context, attrs, '\0');
    }
}
