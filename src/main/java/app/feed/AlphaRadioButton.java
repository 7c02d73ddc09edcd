/*
 * Dims the radio button to 40% opacity while it is pressed and restores full opacity on release or
 * cancel. The event is then always handed to RadioButton, so checking and click handling still
 * happen.
 */
package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RadioButton;

public final class AlphaRadioButton extends RadioButton
{
    public AlphaRadioButton(final Context context, final AttributeSet set) {
        this(context, set, (byte) 0);
    }

    public AlphaRadioButton(final Context context, final AttributeSet set, final byte marker) {
        super(context, set, 0);
    }
    
    @Override
    public final boolean onTouchEvent(final MotionEvent motionEvent) {
        if (motionEvent != null) {
            // Action 0 is ACTION_DOWN, and 1 and 3 are ACTION_UP and ACTION_CANCEL. Other actions,
            // such as moves, leave the alpha unchanged.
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
