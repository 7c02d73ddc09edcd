package app.feed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Takes every touch, so nothing beneath the view receives it.
 */
public final class TouchConsumer implements View.OnTouchListener {
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
