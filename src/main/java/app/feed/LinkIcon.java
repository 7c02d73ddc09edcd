/*
 * Draws a 48-unit icon from one path: a ring around (24,24) between radius 18 and 22, a radius-3
 * dot centered at (24,16), and a rounded shape below the dot.
 */
package app.feed;

import android.graphics.Canvas;
import android.graphics.Path;

public final class LinkIcon extends PathDrawable {
    public LinkIcon() {
        pathBuilder.moveTo(24.0f, 6.0f);
        pathBuilder.arcBy(18.0f, 18.0f, true, false, 0.0f, 36.0f);
        pathBuilder.arcBy(18.0f, 18.0f, false, false, 0.0f, -36.0f);
        pathBuilder.close();
        // The radius-22 circle runs opposite to the radius-18 one, so WINDING fill leaves the
        // inner disk empty and fills only the 4-unit ring.
        pathBuilder.moveTo(2.0f, 24.0f);
        pathBuilder.arcBy(22.0f, 22.0f, true, true, 44.0f, 0.0f);
        pathBuilder.arcBy(22.0f, 22.0f, false, true, -44.0f, 0.0f);
        pathBuilder.close();
        // Offsets from the ring's start (2,24) to (27,16); the dot runs the same way as the outer
        // circle, so its winding totals one and it fills inside the hole.
        pathBuilder.moveBy(25.0f, -8.0f);
        pathBuilder.arcBy(3.0f, 3.0f, true, true, -6.0f, 0.0f);
        pathBuilder.arcBy(3.0f, 3.0f, false, true, 6.0f, 0.0f);
        pathBuilder.close();
        pathBuilder.moveBy(-4.0f, 6.0f);
        pathBuilder.arcBy(1.0f, 1.0f, false, false, -1.0f, 1.0f);
        pathBuilder.verticalLine(11.0f);
        pathBuilder.arcBy(1.0f, 1.0f, false, false, 1.0f, 1.0f);
        pathBuilder.horizontalLine(2.0f);
        pathBuilder.arcBy(1.0f, 1.0f, false, false, 1.0f, -1.0f);
        pathBuilder.horizontalLineTo(23.0f);
        pathBuilder.arcBy(1.0f, 1.0f, false, false, -1.0f, -1.0f);
        pathBuilder.horizontalLine(-2.0f);
        pathBuilder.close();
        pathBuilder.setFillType(Path.FillType.WINDING);
    }

    @Override
    public final void drawShape(Canvas canvas) {
        drawScaled(canvas, 48.0f);
        canvas.drawPath(pathBuilder.path, paint);
    }
}
