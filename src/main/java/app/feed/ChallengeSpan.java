package app.feed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;
import android.widget.EditText;

/**
 * Shows a challenge in the title as a tag, the way IconSpan shows a mention or a location: its
 * text on a rounded background of the text colour at a low alpha, with a small padding on each
 * side.
 */
public final class ChallengeSpan extends ReplacementSpan {
    public final float padding;
    public final float radius;

    public ChallengeSpan(Context context, EditText host) {
        float density = context.getResources().getDisplayMetrics().density;
        this.padding = 4 * density;
        this.radius = 2 * density;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            paint.getFontMetricsInt(fm);
        }
        return Math.round(paint.measureText(text, start, end) + 2 * padding);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        float width = paint.measureText(text, start, end) + 2 * padding;
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        int color = paint.getColor();
        int alpha = paint.getAlpha();
        paint.setAlpha(0x33);
        canvas.drawRoundRect(new RectF(x, y + fm.ascent, x + width, y + fm.descent), radius, radius, paint);
        paint.setColor(color);
        paint.setAlpha(alpha);
        canvas.drawText(text, start, end, x + padding, y, paint);
    }
}
