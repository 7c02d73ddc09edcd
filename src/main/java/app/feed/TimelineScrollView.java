package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Horizontal scroller of an editing timeline. metrics.contentWidth is the width of the scrolled
 * content, so a fraction of it can be scrolled by (see ARunnableS0S0100001_1, kind 0).
 */
public class TimelineScrollView extends HorizontalScrollView {
    /** Sizes of the scrolled content, measured on layout. */
    public static final class Metrics {
        public int contentWidth;
    }

    public final Metrics metrics = new Metrics();

    public TimelineScrollView(Context context) {
        super(context);
    }

    public TimelineScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        metrics.contentWidth = getChildCount() > 0 ? getChildAt(0).getWidth() : 0;
    }
}
