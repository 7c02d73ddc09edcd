/*
 * Returns the colour with its alpha scaled by 0.75 and rounded; 255 becomes 191.
 */
package app.feed;

import android.graphics.Color;

public final class ColorAlphaHelper {

    public static int dimColor(int color) {
        return Color.argb(Math.round((float) Color.alpha(color) * 0.75F), Color.red(color), Color.green(color), Color.blue(color));
    }
}
