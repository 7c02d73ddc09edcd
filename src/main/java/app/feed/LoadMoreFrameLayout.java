package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Frame around the feed pager that pulls the pager up to reveal a load-more area. The pager's top
 * margin moves with the pull; when a pull settles with loadMoreState -1 the listener is asked to
 * load more.
 */
public class LoadMoreFrameLayout extends FrameLayout {
    /** Asked to load the next page. */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public OnLoadMoreListener loadMoreListener;

    /** -1 while no load is running, so a settled pull may start one. */
    public int loadMoreState = -1;

    /** Extra margin the pager keeps above it while the load-more area shows. */
    public int marginTop;

    public LoadMoreFrameLayout(Context context) {
        super(context);
    }

    public LoadMoreFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The pager is the first child. */
    public View getViewPager() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** The pager's current top margin, 0 without a pager. */
    public int getMarginTop() {
        View pager = getViewPager();
        if (pager == null || !(pager.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return 0;
        }
        return ((ViewGroup.MarginLayoutParams) pager.getLayoutParams()).topMargin;
    }

    /** Moves the pager's top margin by delta pixels. */
    public void setViewPagerMarginTopByDelta(int delta) {
        View pager = getViewPager();
        if (pager == null || !(pager.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) pager.getLayoutParams();
        params.topMargin += delta;
        pager.setLayoutParams(params);
    }
}
