/*
 * Span that redraws its text range at its own size and color, vertically re-centred against the
 * line's paint. getSize measures with the same derived paint, so the width reserved for the span
 * matches what draw paints.
 */
package app.feed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

public final class TextSizeColorSpan extends ReplacementSpan {
    public int color;
    public int textSize;

    public TextSizeColorSpan(int textSize, int color) {
        this.textSize = textSize;
        this.color = color;
    }

    private TextPaint createPaint(Paint paint) {
        // Copying the line's paint keeps its typeface and flags and leaves the original unchanged.
        TextPaint textPaint = new TextPaint(paint);
        textPaint.setTextSize(this.textSize);
        textPaint.setColor(this.color);
        return textPaint;
    }

    @Override // android.text.style.ReplacementSpan
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        String substring = text.toString().substring(start, end);
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        Paint createPaint = createPaint(paint);
        Paint.FontMetricsInt spanFontMetrics = createPaint.getFontMetricsInt();
        // Moves the baseline so the span text's centre meets the line text's centre: y minus the
        // line's offset plus the span's, where each offset is (descent - ascent) / 2 - descent.
        // Example: line ascent -40, descent 10 gives 25 - 10 = 15; span ascent -20, descent 5
        // gives 25 / 2 = 12, minus 5 = 7; the text is drawn at y - 8.
        canvas.drawText(substring, x, y - (((fontMetricsInt.descent - fontMetricsInt.ascent) / 2) - fontMetricsInt.descent) + Integer.valueOf(((spanFontMetrics.descent - spanFontMetrics.ascent) / 2) - spanFontMetrics.descent).intValue(), createPaint);
    }

    @Override // android.text.style.ReplacementSpan
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        // Width is the derived paint's measured width, truncated to an int. fontMetricsInt is left
        // unchanged, so line height comes from the surrounding text.
        return (int) createPaint(paint).measureText(text.toString().substring(start, end));
    }
}
