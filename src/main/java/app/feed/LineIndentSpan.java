package app.feed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

/**
 * Gives every line of the text it covers the same height in pixels, scaling the font's ascent and
 * descent to that height.
 */
public final class LineIndentSpan implements LineHeightSpan {
    public final int height;

    public LineIndentSpan(int height) {
        this.height = height;
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight,
            Paint.FontMetricsInt fm) {
        int fontHeight = fm.descent - fm.ascent;
        // A font with no height is left as it is.
        if (fontHeight <= 0) {
            return;
        }
        float ratio = this.height * 1.0f / fontHeight;
        fm.descent = Math.round(fm.descent * ratio);
        fm.ascent = fm.descent - this.height;
    }
}
