/*
 * Builds one path with two contours: a long closed outline around (24, 24) and an inner circle of
 * radius 15.1 around the same centre. The outline is made of radius-2 corner arcs, short lines,
 * cubics and longer arcs. drawShape calls drawScaled(canvas, 48) and draws both with the inherited
 * paint using WINDING fill. Whether the circle shows as a hole depends on the two contours winding
 * in opposite directions.
 */
package app.feed;

import android.graphics.Canvas;
import android.graphics.Path;

public final class Verified extends PathDrawable {
    public Verified() {
        // Every step up to the absolute arcTo is relative, so changing this start point moves that
        // whole run of the outline but not the point (5.76, 12.0).
        pathBuilder.moveTo(22.74f, 2.22f);
        pathBuilder.rArcTo(2.0f, 2.0f, false, false, -2.04f, -0.9f);
        pathBuilder.rLineTo(-1.37f, 0.23f);
        pathBuilder.rArcTo(2.0f, 2.0f, false, false, -1.6f, 1.55f);
        pathBuilder.rLineTo(-0.35f, 1.57f);
        pathBuilder.rCubicTo(-0.14f, 0.67f, -0.61f, 1.2f, -1.24f, 1.48f);
        pathBuilder.rCubicTo(-1.3f, 0.57f, -2.53f, 1.29f, -3.67f, 2.12f);
        pathBuilder.rCubicTo(-0.55f, 0.4f, -1.25f, 0.55f, -1.9f, 0.34f);
        pathBuilder.rLineTo(-1.54f, -0.5f);
        pathBuilder.rArcTo(2.0f, 2.0f, false, false, -2.14f, 0.62f);
        pathBuilder.rLineTo(-0.9f, 1.07f);
        // This arc has an absolute end point. The relative steps before it leave the pen near
        // (5.99, 9.8), and this corner arc carries it to (5.76, 12.0). Later relative steps are
        // measured from here, so edits above this line do not carry past it.
        pathBuilder.arcTo(2.0f, 2.0f, false, false, 5.76f, 12.0f);
        pathBuilder.rLineTo(0.75f, 1.43f);
        pathBuilder.rCubicTo(0.32f, 0.6f, 0.3f, 1.33f, 0.0f, 1.94f);
        // Like the other long arcs, radius 19.36 roughly matches the distance of its ends from the
        // centre. It runs from about (6.51, 15.37) to (5.06, 19.35), both about 19.5 from (24,
        // 24), so this stretch follows a circle around that centre.
        pathBuilder.rArcTo(19.36f, 19.36f, false, false, -1.45f, 3.98f);
        pathBuilder.rArcTo(2.13f, 2.13f, false, true, -1.24f, 1.48f);
        pathBuilder.rLineTo(-1.5f, 0.61f);
        pathBuilder.rArcTo(2.0f, 2.0f, false, false, -1.24f, 1.85f);
        pathBuilder.rLineTo(0.0f, 1.4f);
        pathBuilder.rArcTo(2.0f, 2.0f, false, false, 1.24f, 1.84f);
        pathBuilder.rLineTo(1.5f, 0.61f);
        pathBuilder.rCubicTo(0.62f, 0.26f, 1.07f, 0.82f, 1.23f, 1.49f);
        pathBuilder.rCubicTo(0.34f, 1.39f, 0.83f, 2.73f, 1.46f, 3.98f);
        pathBuilder.rCubicTo(0.3f, 0.61f, 0.31f, 1.33f, 0.0f, 1.94f);
        pathBuilder.rLineTo(-0.75f, 1.42f);
        pathBuilder.rArcTo(2.0f, 2.0f, false, false, 0.23f, 2.22f);
        pathBuilder.rLineTo(0.9f, 1.06f);
        pathBuilder.rArcTo(2.0f, 2.0f, false, false, 2.14f, 0.62f);
        pathBuilder.rLineTo(1.54f, -0.49f);
        pathBuilder.rCubicTo(0.64f, -0.2f, 1.35f, -0.07f, 1.9f, 0.34f);
        pathBuilder.rCubicTo(1.14f, 0.83f, 2.37f, 1.55f, 3.67f, 2.12f);
        pathBuilder.rCubicTo(0.63f, 0.28f, 1.1f, 0.82f, 1.24f, 1.48f);
        pathBuilder.rLineTo(0.34f, 1.57f);
        pathBuilder.rArcTo(2.0f, 2.0f, false, false, 1.61f, 1.55f);
        pathBuilder.rLineTo(1.37f, 0.24f);
        pathBuilder.rArcTo(2.0f, 2.0f, false, false, 2.04f, -0.9f);
        pathBuilder.rLineTo(0.86f, -1.37f);
        pathBuilder.rCubicTo(0.36f, -0.57f, 1.0f, -0.92f, 1.67f, -0.96f);
        pathBuilder.rCubicTo(1.45f, -0.1f, 2.85f, -0.34f, 4.19f, -0.73f);
        pathBuilder.rArcTo(2.13f, 2.13f, false, true, 1.9f, 0.33f);
        pathBuilder.rLineTo(1.27f, 0.98f);
        pathBuilder.rArcTo(2.0f, 2.0f, false, false, 2.22f, 0.15f);
        pathBuilder.rLineTo(1.2f, -0.7f);
        pathBuilder.rArcTo(2.0f, 2.0f, false, false, 0.99f, -2.0f);
        pathBuilder.rLineTo(-0.22f, -1.59f);
        pathBuilder.rCubicTo(-0.1f, -0.67f, 0.17f, -1.34f, 0.66f, -1.81f);
        pathBuilder.rArcTo(19.6f, 19.6f, false, false, 2.74f, -3.25f);
        pathBuilder.rCubicTo(0.37f, -0.57f, 0.99f, -0.94f, 1.67f, -0.97f);
        pathBuilder.rLineTo(1.6f, -0.06f);
        pathBuilder.rArcTo(2.0f, 2.0f, false, false, 1.8f, -1.32f);
        pathBuilder.rLineTo(0.48f, -1.3f);
        pathBuilder.rArcTo(2.0f, 2.0f, false, false, -0.54f, -2.17f);
        pathBuilder.rLineTo(-1.19f, -1.08f);
        pathBuilder.rArcTo(2.13f, 2.13f, false, true, -0.66f, -1.8f);
        pathBuilder.rArcTo(19.74f, 19.74f, false, false, 0.0f, -4.27f);
        pathBuilder.rCubicTo(-0.07f, -0.67f, 0.16f, -1.35f, 0.66f, -1.81f);
        pathBuilder.rLineTo(1.2f, -1.08f);
        pathBuilder.rArcTo(2.0f, 2.0f, false, false, 0.53f, -2.16f);
        pathBuilder.rLineTo(-0.48f, -1.31f);
        pathBuilder.rArcTo(2.0f, 2.0f, false, false, -1.8f, -1.32f);
        pathBuilder.rLineTo(-1.6f, -0.06f);
        pathBuilder.rCubicTo(-0.68f, -0.02f, -1.3f, -0.4f, -1.67f, -0.96f);
        pathBuilder.rArcTo(19.6f, 19.6f, false, false, -2.74f, -3.26f);
        pathBuilder.rArcTo(2.13f, 2.13f, false, true, -0.66f, -1.81f);
        pathBuilder.rLineTo(0.22f, -1.6f);
        pathBuilder.rArcTo(2.0f, 2.0f, false, false, -0.98f, -2.0f);
        pathBuilder.rLineTo(-1.2f, -0.7f);
        pathBuilder.rArcTo(2.0f, 2.0f, false, false, -2.23f, 0.16f);
        pathBuilder.rLineTo(-1.27f, 0.98f);
        pathBuilder.rCubicTo(-0.54f, 0.42f, -1.25f, 0.53f, -1.9f, 0.34f);
        pathBuilder.rArcTo(19.44f, 19.44f, false, false, -4.19f, -0.74f);
        pathBuilder.rArcTo(2.12f, 2.12f, false, true, -1.67f, -0.96f);
        pathBuilder.rLineTo(-0.86f, -1.36f);
        // Close joins the last point back to (22.74, 2.22) with a straight segment if the relative
        // steps end elsewhere.
        pathBuilder.close();
        pathBuilder.moveTo(39.1f, 24.0f);
        // Radius 15.1 is half the 30.2 chord from (39.1, 24) to (8.9, 24). So this arc and the
        // next are half circles that make a full circle centred at (24, 24).
        pathBuilder.rArcTo(15.1f, 15.1f, true, true, -30.2f, 0.0f);
        pathBuilder.rArcTo(15.1f, 15.1f, false, true, 30.2f, 0.0f);
        pathBuilder.close();
        pathBuilder.setFillType(Path.FillType.WINDING);
    }

    @Override // X.PathDrawable
    public final void drawShape(Canvas canvas) {
        drawScaled(canvas, 48.0f);
        canvas.drawPath(pathBuilder.path, paint);
    }
}
