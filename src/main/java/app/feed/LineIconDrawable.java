/*
 * Drawable for the resting drag handle: a horizontal stroked line with round caps.
 */
package app.feed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public final class LineIconDrawable extends PathDrawable {

    @Override
    public final int getIntrinsicWidth() {
        // 36 dp wide, converted to pixels and rounded, matching the width of the box the path
        // fills.
        return PixelRoundingUtils.roundToInt(DimenConverter.dpToPx(Integer.valueOf(36)));
    }

    @Override
    public final int getIntrinsicHeight() {
        // 4 dp high, matching the stroke width and the height of the drawing box.
        return PixelRoundingUtils.roundToInt(DimenConverter.dpToPx(Integer.valueOf(4)));
    }

    @Override
    public final void drawShape(Canvas canvas) {
        this.drawScaledXY(canvas, 36.0F, 4.0F);
        canvas.drawPath(this.pathBuilder.path, this.paint);
    }

    public LineIconDrawable(int strokeColor) {
        this.paint.setColor(strokeColor);
        // The line runs from x 2 to 34 at y 2; the 4-wide round stroke adds 2 on each side, which
        // fills the 0 to 36 by 0 to 4 box.
        this.pathBuilder.moveTo(2.0F, 2.0F);
        this.pathBuilder.lineTo(34.0F, 2.0F);
        this.pathBuilder.path.setFillType(Path.FillType.WINDING);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(4.0F);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
    }
}
