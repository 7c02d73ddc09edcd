/*
 * Gives touch feedback by dimming the layout to 40% opacity when a finger goes down and restoring
 * full opacity when the gesture ends by lifting or by cancellation. The event is always passed on
 * to LinearLayout afterwards, so click and press handling still work.
 */
package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public final class AlphaLinearLayout extends LinearLayout
{
    public AlphaLinearLayout(final Context context, final AttributeSet set) {
        this(context, set, (byte) 0);
    }

    public AlphaLinearLayout(final Context context, final AttributeSet set, final byte marker) {
        super(context, set, 0);
    }
    
    @Override
    public final boolean onTouchEvent(final MotionEvent motionEvent) {
        if (motionEvent != null) {
            // Action 0 is ACTION_DOWN, and 1 and 3 are ACTION_UP and ACTION_CANCEL. Restoring on
            // cancel keeps the view from staying dimmed when a parent takes over the gesture.
            final Integer value = motionEvent.getAction();
            if (value != null) {
                if (value == 0) {
                    this.setAlpha(0.4f);
                }
                else if (value == 1 || value == 3) {
                    this.setAlpha(1.0f);
                }
            }
        }
        return super.onTouchEvent(motionEvent);
    }
}
