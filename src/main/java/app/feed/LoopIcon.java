/*
 * Draws a 48-unit icon as one path: a disk of radius 17.23 centered at (21.23,21.23) with a
 * rounded bar leaving it toward the lower right, and a radius-11.08 circle at the same center.
 */
package app.feed;

import android.graphics.Canvas;
import android.graphics.Path;

public final class LoopIcon extends PathDrawable {
    public LoopIcon() {
        pathBuilder.moveTo(21.23f, 10.15f);
        pathBuilder.arcBy(11.08f, 11.08f, true, false, 0.0f, 22.16f);
        pathBuilder.arcBy(11.08f, 11.08f, false, false, 0.0f, -22.16f);
        pathBuilder.close();
        // This outline runs opposite to the inner circle, so WINDING fill leaves a ring 6.15 units
        // wide instead of a solid disk.
        pathBuilder.moveTo(4.0f, 21.23f);
        pathBuilder.arcBy(17.23f, 17.23f, true, true, 31.4f, 9.81f);
        pathBuilder.lineBy(8.15f, 8.16f);
        pathBuilder.curveBy(0.6f, 0.6f, 0.6f, 1.57f, 0.0f, 2.17f);
        pathBuilder.lineBy(-2.18f, 2.18f);
        pathBuilder.curveBy(-0.6f, 0.6f, -1.57f, 0.6f, -2.17f, 0.0f);
        pathBuilder.lineBy(-8.16f, -8.15f);
        pathBuilder.arcTo(17.23f, 17.23f, false, true, 4.0f, 21.23f);
        pathBuilder.close();
        pathBuilder.setFillType(Path.FillType.WINDING);
    }

    @Override
    public final void drawShape(Canvas canvas) {
        drawScaled(canvas, 48.0f);
        canvas.drawPath(pathBuilder.path, paint);
    }
}
