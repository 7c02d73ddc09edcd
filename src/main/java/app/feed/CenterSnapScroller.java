/*
 * Smooth scroller for a RecyclerView that always lands the target view centred in the visible box,
 * moving at a fixed speed.
 */
package app.feed;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class CenterSnapScroller extends LinearSmoothScroller {

    public CenterSnapScroller(Context context) {
        super(context);
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // 200 ms per inch: at 400 dpi each pixel takes 0.5 ms, so a 1000-pixel scroll lasts about
        // 500 ms.
        return 200.0f / displayMetrics.densityDpi;
    }

    @Override
    public final int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // snapPreference is ignored. For example, box 0..1000 and view 100..300 give 500 − 200 =
        // 300 pixels of travel.
        int boxCenter = (boxStart + (boxEnd - boxStart) / 2);
        int viewCenter = (viewStart + (viewEnd - viewStart) / 2);
        return boxCenter - viewCenter;
    }
}
