/*
 * Builds the same chevron contour as Link shifted 8 units along x, with every absolute x 8 larger
 * (43.41 against 35.41, 39.17 against 31.17). Draws it after drawScaled(canvas, 48) with the
 * inherited paint.
 */
package app.feed;

import android.graphics.Canvas;
import android.graphics.Path;

public final class LinkOff extends PathDrawable {
    public LinkOff() {
        pathBuilder.moveTo(43.41f, 22.59f);
        pathBuilder.lineTo(27.12f, 6.29f);
        pathBuilder.rArcTo(1.0f, 1.0f, false, false, -1.41f, 0.0f);
        pathBuilder.rLineTo(-1.42f, 1.42f);
        pathBuilder.rArcTo(1.0f, 1.0f, false, false, 0.0f, 1.41f);
        pathBuilder.lineTo(39.17f, 24.0f);
        pathBuilder.lineTo(24.3f, 38.88f);
        pathBuilder.rArcTo(1.0f, 1.0f, false, false, 0.0f, 1.41f);
        pathBuilder.rLineTo(1.42f, 1.42f);
        pathBuilder.rArcTo(1.0f, 1.0f, false, false, 1.41f, 0.0f);
        // From (27.13, 41.71), this diagonal reaches (43.43, 25.41). The radius-2 arc then rounds
        // the tip up to (43.43, 22.59), and close returns to the start.
        pathBuilder.rLineTo(16.3f, -16.3f);
        pathBuilder.rArcTo(2.0f, 2.0f, false, false, 0.0f, -2.82f);
        pathBuilder.close();
        pathBuilder.setFillType(Path.FillType.WINDING);
    }

    @Override // X.PathDrawable
    public final void drawShape(Canvas canvas) {
        drawScaled(canvas, 48.0f);
        canvas.drawPath(pathBuilder.path, paint);
    }
}
