/*
 * Frame layout that never intercepts or consumes touches itself; events still reach its children
 * through normal dispatch, and any a child does not handle fall through to the parent.
 */
package app.feed;

import android.widget.FrameLayout;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public final class TouchBlockingLayout extends FrameLayout {
    public TouchBlockingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
