/*
 * Builds one upward-pointing chevron contour with a rounded apex between (22.58, 15.45) and
 * (25.41, 15.45), and draws it after drawScaled(canvas, 48) with the inherited paint.
 */
package app.feed;

import android.graphics.Canvas;
import android.graphics.Path;

public final class LinkBreak extends PathDrawable {
    public LinkBreak() {
        // As the first command, this relative move is taken from the origin, so the contour starts
        // at (25.41, 15.45). The final radius-2 arc returns exactly there from (22.58, 15.45).
        pathBuilder.rMoveTo(25.41f, 15.45f);
        pathBuilder.rLineTo(15.12f, 15.1f);
        pathBuilder.rArcTo(1.0f, 1.0f, false, true, 0.0f, 1.42f);
        pathBuilder.lineTo(39.1f, 33.4f);
        pathBuilder.rArcTo(1.0f, 1.0f, false, true, -1.41f, 0.0f);
        pathBuilder.lineTo(24.0f, 19.69f);
        pathBuilder.rLineTo(-13.7f, 13.7f);
        pathBuilder.rArcTo(1.0f, 1.0f, false, true, -1.41f, 0.0f);
        pathBuilder.rLineTo(-1.41f, -1.42f);
        pathBuilder.rArcTo(1.0f, 1.0f, false, true, 0.0f, -1.41f);
        pathBuilder.rLineTo(15.1f, -15.11f);
        pathBuilder.rArcTo(2.0f, 2.0f, false, true, 2.83f, 0.0f);
        pathBuilder.close();
        pathBuilder.setFillType(Path.FillType.WINDING);
    }

    @Override // X.PathDrawable
    public final void drawShape(Canvas canvas) {
        drawScaled(canvas, 48.0f);
        canvas.drawPath(pathBuilder.path, paint);
    }
}
