/*
 * Draws a ring icon centred in a square of IconSizes.iconSize pixels, optionally filled inside:
 * draw paints the fill first, then strokes the ring over it, resetting the shared Paint's style
 * and color each time.
 */
package app.feed;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class FilledCircleDrawable extends BaseCircleDrawable {
    public final float center;
    public int fillColor;
    public boolean filled;
    public final float radius;
    public final Paint paint = new Paint();
    public final float strokeWidth;
    public int strokeColor;
    public final int size = IconSizes.iconSize;

    public FilledCircleDrawable(int i) {
        this.strokeColor = i;
        this.center = ((float) this.size) / 2.0f;
        // Stroke is one sixteenth of the box, e.g. a 48 px box gives a 3 px ring.
        this.strokeWidth = ((float) this.size) / 16.0f;
        this.radius = ((float) IconSizes.circleSize) / 2.0f;
        this.paint.setAntiAlias(true);
        this.filled = true;
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.size;
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.size;
    }

    @Override
    public final void draw(Canvas canvas) {
        if (this.filled) {
            this.paint.setStyle(Paint.Style.FILL);
            // fillColor is never set here, so it stays 0 until a caller assigns it.
            this.paint.setColor(this.fillColor);
            float f = this.center;
            // The fill stops at radius minus strokeWidth, exactly the ring's inner edge drawn
            // below.
            canvas.drawCircle(f, f, this.radius - this.strokeWidth, this.paint);
        }
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.strokeWidth);
        this.paint.setColor(this.strokeColor);
        float f2 = this.radius;
        canvas.drawCircle(this.center, this.center, f2 - (this.strokeWidth / 2.0f), this.paint);
    }
}
