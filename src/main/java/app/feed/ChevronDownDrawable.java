/*
 * Drawable for a downward chevron: a stroked two-segment path whose middle point sits lower than
 * its ends.
 */
package app.feed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public final class ChevronDownDrawable extends PathDrawable {

    @Override
    public final void drawShape(Canvas canvas) {
        // The points span x 2 to 34 and y 2 to 5; a 4-wide round stroke widens that to 0 to 36 by
        // 0 to 7, the box passed here.
        this.drawScaledXY(canvas, 36.0F, 7.0F);
        canvas.drawPath(this.pathBuilder.path, this.paint);
    }

    public ChevronDownDrawable(int strokeColor) {
        this.paint.setColor(strokeColor);
        this.pathBuilder.moveTo(2.0F, 2.0F);
        this.pathBuilder.lineTo(18.0F, 5.0F);
        this.pathBuilder.lineTo(34.0F, 2.0F);
        this.pathBuilder.path.setFillType(Path.FillType.WINDING);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(4.0F);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
    }
}
