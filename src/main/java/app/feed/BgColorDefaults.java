package app.feed;

import android.graphics.Color;

/** The background colors a hybrid container gets when its schema names none. */
public final class BgColorDefaults {
    private BgColorDefaults() {
    }

    /** Full pages and popups are drawn on white. */
    public static int getPageBgColor() {
        return Color.WHITE;
    }

    /** Cards and other embedded containers let their host show through. */
    public static int getDefaultBgColor() {
        return Color.TRANSPARENT;
    }
}
