package app.feed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

/**
 * Shows a marked part of the title (a mentioned user or a location) as its icon followed by its
 * text. The icon is a square as tall as the text size, centred on the text.
 */
public final class IconSpan extends ReplacementSpan {
    public final EditText host;
    public final Drawable icon;

    public IconSpan(Context context, EditText host, int iconRes) {
        this.host = host;
        this.icon = ContextCompat.getDrawable(context, iconRes);
    }

    private int iconSize(Paint paint) {
        return this.icon == null ? 0 : Math.round(paint.getTextSize());
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            paint.getFontMetricsInt(fm);
        }
        return iconSize(paint) + Math.round(paint.measureText(text, start, end));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int size = iconSize(paint);
        if (size > 0) {
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // The icon's middle sits on the middle of the text's ascent to descent.
            int iconTop = y + (fm.ascent + fm.descent) / 2 - size / 2;
            this.icon.setBounds((int) x, iconTop, (int) x + size, iconTop + size);
            this.icon.draw(canvas);
        }
        canvas.drawText(text, start, end, x + size, y, paint);
    }
}
