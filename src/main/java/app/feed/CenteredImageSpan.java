/*
 * Image span that centres its drawable on the text's vertical midpoint after startPadding pixels.
 * getSize reserves the width and reshapes the line metrics, and draw places the drawable; both
 * skip a null drawable.
 */
package app.feed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public final class CenteredImageSpan extends ImageSpan {

    public int startPadding;

    public CenteredImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();

        if (d != null) {
            Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
            // Takes the midpoint of ascent and descent from the baseline, minus half the drawable
            // height. Baseline 100, ascent -20, descent 5 and bottom 16 give (200 - 15) / 2 - 8 =
            // 84, so the drawable spans 84 to 100.
            int transY = (y + y + fontMetrics.descent + fontMetrics.ascent) / 2 - d.getBounds().bottom / 2;

            canvas.save();
            canvas.translate(x + (float) startPadding, transY);
            d.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public int getSize(Paint paint, CharSequence charSequence, int start, int end,
                       Paint.FontMetricsInt fontMetricsInt) {
        Drawable d = getDrawable();
        if (d == null) {
            return 0;
        }

        Rect rect = d.getBounds();

        if (fontMetricsInt != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            // Shifts the box up by a quarter of the font height: top -24, bottom 8 and a 20px
            // drawable give ascent -18 and descent 2.
            int centerY = fontHeight / 4;
            int halfY = drHeight / 2 - centerY;

            fontMetricsInt.top = fontMetricsInt.ascent = -(drHeight / 2 + centerY);
            fontMetricsInt.bottom = fontMetricsInt.descent = halfY;
        }

        return rect.right + startPadding;
    }
}
