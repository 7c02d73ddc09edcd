package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The ad sheet's web view. ScrollPositionListener hears its scrolling through ScrollListener and
 * keeps the sheet's drag flag from it; nothing in the tree registers such a listener yet.
 */
public class AdScrollView extends WebView {
    /** Hears the scrolling of an AdScrollView. */
    public interface ScrollListener {
        void onScrollStart();

        void onScrollIdle(int scrollState);

        void onScrollChanged(int x, int y, int oldX, int oldY);

        void onScrollEnd();

        void onScrollCancel();
    }

    public AdScrollView(Context context) {
        super(context);
    }

    public AdScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
