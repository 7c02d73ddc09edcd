/*
 * Builds one right-pointing chevron contour whose tip is rounded by a radius-3 arc near x 46, and
 * draws it after drawScaled(canvas, 48) with the inherited paint.
 */
package app.feed;

import android.graphics.Canvas;
import android.graphics.Path;

public final class OpenInNew extends PathDrawable {
    public OpenInNew() {
        pathBuilder.moveTo(39.76f, 24.0f);
        pathBuilder.lineTo(24.59f, 8.83f);
        pathBuilder.rArcTo(1.0f, 1.0f, false, true, 0.0f, -1.42f);
        pathBuilder.lineTo(27.4f, 4.6f);
        pathBuilder.rArcTo(1.0f, 1.0f, false, true, 1.42f, 0.0f);
        pathBuilder.rLineTo(17.3f, 17.29f);
        // The radius-3 arc spans the 4.24 vertical step from (46.12, 21.89) to (46.12, 26.13). The
        // contour later returns to its absolute start (39.76, 24) before close.
        pathBuilder.rArcTo(3.0f, 3.0f, false, true, 0.0f, 4.24f);
        pathBuilder.rLineTo(-17.3f, 17.3f);
        pathBuilder.rArcTo(1.0f, 1.0f, false, true, -1.42f, 0.0f);
        pathBuilder.rLineTo(-2.82f, -2.83f);
        pathBuilder.rArcTo(1.0f, 1.0f, false, true, 0.0f, -1.42f);
        pathBuilder.lineTo(39.76f, 24.0f);
        pathBuilder.close();
        pathBuilder.setFillType(Path.FillType.WINDING);
    }

    @Override // X.PathDrawable
    public final void drawShape(Canvas canvas) {
        drawScaled(canvas, 48.0f);
        canvas.drawPath(pathBuilder.path, paint);
    }
}
