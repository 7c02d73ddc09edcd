package app.feed;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

/** The point of a touch event, in the coordinates of the touched view. */
public final class TouchPointUtils {
    private TouchPointUtils() {
    }

    public static PointF capture(View view, MotionEvent event) {
        return new PointF(event.getX(), event.getY());
    }

    /** The same point as capture. */
    public static PointF getTouchPoint(View view, MotionEvent event) {
        return capture(view, event);
    }
}
