/*
 * Frame layout whose onTouchEvent returns true, consuming any touch its children leave unhandled,
 * so that touch does not reach views behind it.
 */
package app.feed;

import android.widget.FrameLayout;
import android.content.Context;
import android.view.MotionEvent;

import java.util.LinkedHashMap;

public final class TouchBlockLayout extends FrameLayout {
    public TouchBlockLayout(Context context) {
        super(context);
        new LinkedHashMap<>();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
