package app.feed;

import android.view.animation.Interpolator;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/** Sets how long a ViewPager's page change scroll takes, by replacing its scroller. */
public final class PagerHelper {
    public static void setScrollDuration(ViewPager pager, int durationMs) {
        try {
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            SlowScroller scroller = new SlowScroller(pager.getContext(),
                    (Interpolator) interpolatorField.get(null), (byte) 0);
            scroller.duration = durationMs;
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            scrollerField.set(pager, scroller);
        } catch (ReflectiveOperationException e) {
            // Without the private fields the pager keeps its own scroller and duration.
        }
    }
}
