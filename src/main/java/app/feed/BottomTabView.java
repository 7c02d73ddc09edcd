package app.feed;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The profile page's scrolling body: the header scrolls away above the tab pages. scrollDetector
 * tells whether the shown page is at its top, and scrollListener hears each vertical move of the
 * header (seekTo with the distance).
 */
public class BottomTabView extends ScrollHeaderLayout {
    public final ScrollTopDetector scrollDetector = topDetector;
    public PlaybackControl scrollListener;

    public BottomTabView(Context context) {
        super(context);
    }

    public BottomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void scrollTo(int x, int y) {
        int before = getScrollY();
        super.scrollTo(x, y);
        int moved = getScrollY() - before;
        if (moved != 0 && scrollListener != null) {
            scrollListener.seekTo(moved);
        }
    }
}
