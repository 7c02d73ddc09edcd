package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * The feed's pull-to-refresh layout: pulls start only while targetView (the pager) is on its
 * first item, and the refresh header rests between startOffset and endOffset once
 * useCustomOffset is set.
 */
public class FeedRefreshLayout extends BaseRefreshLayout {
    public View targetView;
    public int startOffset;
    public int endOffset;
    public boolean useCustomOffset;
    public boolean isAnimating;
    /** Whether a pull may refresh; kept equal to the view's enabled state. */
    public boolean refreshEnabled = true;

    public FeedRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        scrollMode = ScrollMode.REFRESH;
    }

    public Function0<?> getRefreshListener() {
        return onRefreshListener;
    }

    public void setRefreshListener(Function0<?> listener) {
        setOnRefreshListener(listener);
    }

    @Override
    public View getContentView() {
        return targetView != null ? targetView : super.getContentView();
    }

    /** The pull needed to refresh: from startOffset to endOffset when custom offsets are used. */
    @Override
    public int getRefreshRange() {
        return useCustomOffset ? endOffset - startOffset : super.getRefreshRange();
    }

    /** Puts the header back at startOffset. */
    public void updateOffsets() {
        if (useCustomOffset && nestedHeader != null) {
            nestedHeader.setTranslationY(startOffset - nestedHeader.getHeight());
        }
    }
}
