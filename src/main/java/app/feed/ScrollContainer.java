package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** A vertical scroll view that reports its scroll offset to one listener. */
public class ScrollContainer extends ScrollView {
    /** Told the new vertical scroll offset after each scroll. */
    public interface OnScrollListener {
        void onScrolled(ScrollContainer scrollView, int diff);
    }

    public OnScrollListener scrollListener;

    public ScrollContainer(Context context) {
        super(context);
    }

    public ScrollContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrolled(this, t);
        }
    }
}
