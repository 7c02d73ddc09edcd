/*
 * Smooth scroller tuned to 200 ms per inch, with scroll time capped at the time for 2000 pixels.
 */
package app.feed;

import android.content.Context;
import android.util.DisplayMetrics;
import androidx.recyclerview.widget.LinearSmoothScroller;

public final class SnapSmoothScroller extends LinearSmoothScroller {

    @Override
    public int calculateTimeForScrolling(int dx) {
        // At 400 dpi a 3000-pixel scroll is timed as 2000 pixels at 0.5 ms each, giving 1000 ms.
        return super.calculateTimeForScrolling(dx > 2000 ? 2000 : dx);
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return 200.0F / displayMetrics.densityDpi;
    }

    public SnapSmoothScroller(Context context) {
        super(context);
    }
}
