package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The cover frame strip as CoverFrameChooseViewTouchListener drives it: touches received by
 * another view are handed to touchHandler, which moves the selector as a touch on the strip does.
 */
public class CoverFrameChooser extends CoverFrameView {
    public final TouchHandler touchHandler = new TouchHandler();

    public CoverFrameChooser(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final class TouchHandler {
        public void handleTouch(MotionEvent event) {
            onTouchEvent(event);
        }
    }
}
