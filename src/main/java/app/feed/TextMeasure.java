package app.feed;

import android.content.Context;
import android.graphics.Paint;

/** Text measuring for the text sticker (StickerTextView). */
public final class TextMeasure {
    private TextMeasure() {
    }

    /** The width the first length characters of text take in paint, rounded up to whole pixels. */
    public static int measureWidth(Paint paint, String text, int length) {
        if (text == null || length <= 0) {
            return 0;
        }
        return (int) Math.ceil(paint.measureText(text, 0, length));
    }

    /** A text size in pixels as the scale-independent size (sp) it shows at on this device. */
    public static float measureAutoSize(Context context, float textSizePx) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return scaledDensity > 0 ? textSizePx / scaledDensity : textSizePx;
    }
}
