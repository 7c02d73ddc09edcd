/*
 * Divides the screen height by display density and counts 640 or less as small: a height of 1920
 * at density 3.0 gives 640, so the result is true.
 */
package app.feed;

import android.content.Context;

public final class SmallScreenCheck {
    public static boolean isSmallScreen(Context context) {
        return BoxedDpConverter.round(ValueWrapper.getScreenHeight(context) / context.getResources().getDisplayMetrics().density) <= 640;
    }
}
