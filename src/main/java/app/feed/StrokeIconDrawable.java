/*
 * Outline icon in a 24 unit square: pathBuilder's path is stroked 1.5 units wide after drawScaled
 * is given 24, in a color set only through setIconColor.
 */
package app.feed;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class StrokeIconDrawable extends PathDrawable {
    public StrokeIconDrawable() {
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(1.5f);
    }

    public final void setIconColor(int i) {
        this.paint.setColor(i);
    }

    @Override
    public final int getIntrinsicWidth() {
        return 24;
    }

    @Override
    public final int getIntrinsicHeight() {
        return 24;
    }

    @Override
    public final void drawShape(Canvas canvas) {
        drawScaled(canvas, 24.0f);
        canvas.drawPath(this.pathBuilder.path, this.paint);
    }
}
