/*
 * Draws a white filled dot inside a colored ring, both centred in a square of IconSizes.iconSize
 * pixels, with draw resetting the shared Paint's style, width and color on each call.
 */
package app.feed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public final class RadioDotDrawable extends BaseCircleDrawable {
    public final float center;
    public int color;
    public final float dotRadius;
    public final Paint paint = new Paint();
    public final float radius;
    public final float ringWidth;
    public final int size = IconSizes.iconSize;

    public RadioDotDrawable(int i) {
        this.color = i;
        this.center = ((float) this.size) / 2.0f;
        this.dotRadius = ((float) DpConverter.toPx(ValueWrapper.wrap(Integer.valueOf(9)))) / 2.0f;
        this.radius = ((float) IconSizes.circleSize) / 2.0f;
        // The ring takes all the space between dot and outer radius; e.g. radius 33 px and dot
        // radius 13.5 px give a 19.5 px ring.
        this.ringWidth = this.radius - this.dotRadius;
        this.paint.setAntiAlias(true);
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
        this.paint.setStyle(Paint.Style.FILL);
        // The dot is always opaque white; only the ring uses color.
        this.paint.setColor(Color.WHITE);
        float f = this.center;
        canvas.drawCircle(f, f, this.dotRadius, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.ringWidth);
        this.paint.setColor(this.color);
        float f2 = this.radius;
        // Centring the stroke at radius minus half its width makes it span exactly from dotRadius
        // to radius, leaving no gap around the dot.
        canvas.drawCircle(this.center, this.center, f2 - (this.ringWidth / 2.0f), this.paint);
    }
}
