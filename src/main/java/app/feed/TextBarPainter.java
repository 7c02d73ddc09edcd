package app.feed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Paints the bar of ShadowBarDrawable: a round-ended line from the left edge to the given width,
 * centred on centerY. A height of 0 or less means the default of 2dp for the given context.
 */
public final class TextBarPainter implements BarPainter {
    public final float height;

    private final RectF rect = new RectF();

    public TextBarPainter(float height, Context context, byte unused) {
        this.height = height > 0 ? height : 2 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public final void drawBar(Canvas canvas, Paint paint, float width, float centerY) {
        float half = this.height / 2;
        this.rect.set(0, centerY - half, width, centerY + half);
        canvas.drawRoundRect(this.rect, half, half, paint);
    }
}
