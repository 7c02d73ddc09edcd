package app.feed;

import android.graphics.Color;

/**
 * Colors ClipTrimView falls back on: the mask over the frames outside the selection when the
 * layout sets none (half-transparent black), and the split-line color (white, as the view's
 * current-point border).
 */
public final class ColorPalette {
    public static final int MASK_DEFAULT = 0x80000000;

    private ColorPalette() {
    }

    public static int primary() {
        return Color.WHITE;
    }
}
