/*
 * Image span for drawable abn that centres it on the midpoint of the font's ascent and descent;
 * getSize makes the line metrics exactly as tall as the drawable.
 */
package app.feed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.zhiliaoapp.musically.tg.R;

public final class IconImageSpan extends ImageSpan {

    public IconImageSpan(Context context) {
        super(context, R.drawable.abn);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Baseline 100, ascent -20, descent 5 and a 16px drawable give 100 - 7.5 - 8 = 84.5.
        float y2 = y + (fontMetrics.descent + fontMetrics.ascent) / 2 - drawable.getBounds().height() / 2.0F;
        canvas.translate(x, y2);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fontMetricsInt) {
        Drawable drawable = getDrawable();
        float y = (paint.getFontMetrics().descent + paint.getFontMetrics().ascent) / 2;
        float needHeight = drawable.getBounds().height();
        if (fontMetricsInt != null) {
            // The int cast truncates toward zero: midpoint -7.5 and height 16 give ascent -15 and
            // descent 1.
            fontMetricsInt.ascent = fontMetricsInt.top = (int) (y - needHeight / 2);
            fontMetricsInt.descent = fontMetricsInt.bottom = (int) (fontMetricsInt.ascent + needHeight);
        }
        return drawable.getBounds().right;
    }
}
