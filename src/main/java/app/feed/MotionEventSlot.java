/*
 * BooleanResult holding an Android MotionEvent; its protected constructor passes 0 to super.
 */
package app.feed;

import android.view.MotionEvent;

public final class MotionEventSlot extends BooleanResult<MotionEvent> {
    protected MotionEventSlot() {
        super(0);
    }
}
