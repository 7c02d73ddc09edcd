package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The banner at the end of the feed. When auto-play reaches the last item (AutoPlayController)
 * it scrolls the banner by one and a half times scrollDistance over 300 ms and tells
 * scrollListener the scroll ended; when the feed has no more pages (FeedPageHelper) it shows its
 * loading-more state.
 */
public class AutoScrollBanner extends FrameLayout {
    /** Mode -1: the end of a scroll is reported at once, without waiting for the animation. */
    public static final int MODE_LOADING_MORE = -1;

    public ScrollListener scrollListener;
    /** How far, in pixels, one auto scroll reaches before the 1.5 factor. */
    public int scrollDistance;
    /** Set while the auto-scroll animation runs. */
    public boolean animating;
    public int mode;

    public AutoScrollBanner(Context context) {
        super(context);
    }

    public AutoScrollBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the banner in its loading-more state. */
    public void showLoadingMore() {
        mode = MODE_LOADING_MORE;
        setVisibility(VISIBLE);
    }

    /** Hears the end of the banner's auto scroll. */
    public interface ScrollListener {
        void onScrollEnd();
    }
}
