package feed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/** Layout choices made once from the screen: short screens (under 700dp high) get the compact layout. */
public final class LayoutConfig {
    public static final boolean compactLayout;

    static {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        compactLayout = metrics.density > 0 && metrics.heightPixels / metrics.density < 700;
    }

    private LayoutConfig() {
    }
}
