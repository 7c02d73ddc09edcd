/*
 * Draws a 48-unit icon in two layers: a grid of rounded blocks filled with the inherited paint,
 * then a ring drawn on top with its own Paint. Both paths are built once in the constructor and
 * reused on every draw. The blocks form three columns at x 14, 22 and 30 and two rows at y 14 and
 * 22, each 4 by 4 with radius-1 corners, plus a 20-by-4 bar from x 14 to 34 at y 30.
 */
package app.feed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public final class GridIcon extends PathDrawable {
    /**
     * Paint for the ring, created with default settings and registered in paints.
     */
    public final Paint paint4;
    /**
     * Ring path, kept apart from pathBuilder so that it is drawn with paint4.
     */
    public final PathBuilder outline;

    public GridIcon() {
        pathBuilder.moveTo(15.0f, 14.0f);
        pathBuilder.arcBy(1.0f, 1.0f, false, false, -1.0f, 1.0f);
        pathBuilder.verticalLine(2.0f);
        pathBuilder.arcBy(1.0f, 1.0f, false, false, 1.0f, 1.0f);
        pathBuilder.horizontalLine(2.0f);
        pathBuilder.arcBy(1.0f, 1.0f, false, false, 1.0f, -1.0f);
        pathBuilder.verticalLine(-2.0f);
        pathBuilder.arcBy(1.0f, 1.0f, false, false, -1.0f, -1.0f);
        pathBuilder.horizontalLine(-2.0f);
        pathBuilder.close();
        // The wide bar starts at (14,31), runs right to x 34, and closes back at its start.
        pathBuilder.moveTo(14.0f, 31.0f);
        pathBuilder.arcBy(1.0f, 1.0f, false, true, 1.0f, -1.0f);
        pathBuilder.horizontalLine(18.0f);
        pathBuilder.arcBy(1.0f, 1.0f, false, true, 1.0f, 1.0f);
        pathBuilder.verticalLine(2.0f);
        pathBuilder.arcBy(1.0f, 1.0f, false, true, -1.0f, 1.0f);
        pathBuilder.lineToX(15.0f);
        pathBuilder.arcBy(1.0f, 1.0f, false, true, -1.0f, -1.0f);
        pathBuilder.verticalLine(-2.0f);
        pathBuilder.close();
        pathBuilder.moveTo(15.0f, 22.0f);
        pathBuilder.arcBy(1.0f, 1.0f, false, false, -1.0f, 1.0f);
        pathBuilder.verticalLine(2.0f);
        pathBuilder.arcBy(1.0f, 1.0f, false, false, 1.0f, 1.0f);
        pathBuilder.horizontalLine(2.0f);
        pathBuilder.arcBy(1.0f, 1.0f, false, false, 1.0f, -1.0f);
        pathBuilder.verticalLine(-2.0f);
        pathBuilder.arcBy(1.0f, 1.0f, false, false, -1.0f, -1.0f);
        pathBuilder.horizontalLine(-2.0f);
        pathBuilder.close();
        // Blocks traced with sweep flag true run the opposite way from those traced with false;
        // since no two blocks overlap, WINDING fill still fills every one.
        pathBuilder.moveTo(22.0f, 15.0f);
        pathBuilder.arcBy(1.0f, 1.0f, false, true, 1.0f, -1.0f);
        pathBuilder.horizontalLine(2.0f);
        pathBuilder.arcBy(1.0f, 1.0f, false, true, 1.0f, 1.0f);
        pathBuilder.verticalLine(2.0f);
        pathBuilder.arcBy(1.0f, 1.0f, false, true, -1.0f, 1.0f);
        pathBuilder.horizontalLine(-2.0f);
        pathBuilder.arcBy(1.0f, 1.0f, false, true, -1.0f, -1.0f);
        pathBuilder.verticalLine(-2.0f);
        pathBuilder.close();
        pathBuilder.moveTo(23.0f, 22.0f);
        pathBuilder.arcBy(1.0f, 1.0f, false, false, -1.0f, 1.0f);
        pathBuilder.verticalLine(2.0f);
        pathBuilder.arcBy(1.0f, 1.0f, false, false, 1.0f, 1.0f);
        pathBuilder.horizontalLine(2.0f);
        pathBuilder.arcBy(1.0f, 1.0f, false, false, 1.0f, -1.0f);
        pathBuilder.verticalLine(-2.0f);
        pathBuilder.arcBy(1.0f, 1.0f, false, false, -1.0f, -1.0f);
        pathBuilder.horizontalLine(-2.0f);
        pathBuilder.close();
        pathBuilder.moveTo(30.0f, 15.0f);
        pathBuilder.arcBy(1.0f, 1.0f, false, true, 1.0f, -1.0f);
        pathBuilder.horizontalLine(2.0f);
        pathBuilder.arcBy(1.0f, 1.0f, false, true, 1.0f, 1.0f);
        pathBuilder.verticalLine(2.0f);
        pathBuilder.arcBy(1.0f, 1.0f, false, true, -1.0f, 1.0f);
        pathBuilder.horizontalLine(-2.0f);
        pathBuilder.arcBy(1.0f, 1.0f, false, true, -1.0f, -1.0f);
        pathBuilder.verticalLine(-2.0f);
        pathBuilder.close();
        pathBuilder.moveTo(31.0f, 22.0f);
        pathBuilder.arcBy(1.0f, 1.0f, false, false, -1.0f, 1.0f);
        pathBuilder.verticalLine(2.0f);
        pathBuilder.arcBy(1.0f, 1.0f, false, false, 1.0f, 1.0f);
        pathBuilder.horizontalLine(2.0f);
        pathBuilder.arcBy(1.0f, 1.0f, false, false, 1.0f, -1.0f);
        pathBuilder.verticalLine(-2.0f);
        pathBuilder.arcBy(1.0f, 1.0f, false, false, -1.0f, -1.0f);
        pathBuilder.horizontalLine(-2.0f);
        pathBuilder.close();
        pathBuilder.setFillType(Path.FillType.WINDING);

        paint4 = new Paint();
        outline = new PathBuilder();
        // Full circle of radius 22 around (24,24), made of two half-circle arcs from the top point
        // down to (24,46) and back.
        outline.moveTo(24.0f, 2.0f);
        outline.arcBy(22.0f, 22.0f, true, false, 0.0f, 44.0f);
        outline.arcBy(22.0f, 22.0f, false, false, 0.0f, -44.0f);
        outline.close();
        // A radius-18 circle around the same center, traced with the opposite sweep, so under
        // WINDING its inside has winding zero and only a 4-unit-wide ring between radius 18 and 22
        // is filled.
        outline.moveTo(6.0f, 24.0f);
        outline.arcBy(18.0f, 18.0f, true, true, 36.0f, 0.0f);
        outline.arcBy(18.0f, 18.0f, false, true, -36.0f, 0.0f);
        outline.close();
        outline.setFillType(Path.FillType.WINDING);

        paints.add(paint4);
    }

    @Override
    public final void drawShape(Canvas canvas) {
        drawScaled(canvas, 48.0f);
        canvas.drawPath(pathBuilder.path, paint);
        // The ring does not cover the grid: the farthest block corner, (34,34), lies about 14.1
        // units from the center, inside the radius-18 hole.
        canvas.drawPath(outline.path, paint4);
    }
}
