/*
 * Draws a two-layer vector icon in a 48-unit design square, built like DualPathDrawable. The base
 * path has two closed subpaths for the inherited paint. A second path of three contours uses an
 * extra paint that is registered in the paints list, so alpha, color filter and anti-aliasing
 * reach it. Both paths are built once in the constructor. drawShape only rescales the canvas and
 * fills them, with the second layer on top.
 */
package app.feed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public final class LinkIconDrawable extends PathDrawable {
    /**
     * Added to paints at the end of the constructor, so every PathDrawable setter applies to this
     * layer as well as to the base paint.
     */
    public final Paint strokePaint;
    public final PathBuilder strokePathBuilder;

    public LinkIconDrawable() {
        // Both base subpaths are strips 1.5 units wide with corner arcs of radius 1. The second
        // strip's arcs use the opposite sweep flag from the first.
        pathBuilder.moveTo(21.25f, 20.0f);
        pathBuilder.relativeArcTo(1.0f, 1.0f, false, true, 1.0f, 1.0f);
        pathBuilder.verticalTo(12.0f);
        pathBuilder.relativeArcTo(1.0f, 1.0f, false, true, -1.0f, 1.0f);
        pathBuilder.relativeHorizontalTo(-1.5f);
        pathBuilder.relativeArcTo(1.0f, 1.0f, false, true, -1.0f, -1.0f);
        pathBuilder.verticalLineTo(21.0f);
        pathBuilder.relativeArcTo(1.0f, 1.0f, false, true, 1.0f, -1.0f);
        pathBuilder.relativeHorizontalTo(1.5f);
        pathBuilder.close();
        pathBuilder.moveTo(28.25f, 34.0f);
        pathBuilder.relativeArcTo(1.0f, 1.0f, false, false, 1.0f, -1.0f);
        pathBuilder.verticalLineTo(21.0f);
        pathBuilder.relativeArcTo(1.0f, 1.0f, false, false, -1.0f, -1.0f);
        pathBuilder.relativeHorizontalTo(-1.5f);
        pathBuilder.relativeArcTo(1.0f, 1.0f, false, false, -1.0f, 1.0f);
        pathBuilder.verticalTo(12.0f);
        pathBuilder.relativeArcTo(1.0f, 1.0f, false, false, 1.0f, 1.0f);
        pathBuilder.relativeHorizontalTo(1.5f);
        pathBuilder.close();
        // Winding fill decides how the two strips combine where they overlap.
        pathBuilder.setFillType(Path.FillType.WINDING);
        strokePaint = new Paint();
        strokePathBuilder = new PathBuilder();
        // This is the first of three contours in the second path. The other two start with
        // relative moves, so their placement depends on where this contour leaves the current
        // point. Editing its start or end therefore shifts them as well.
        strokePathBuilder.moveTo(16.25f, 8.0f);
        strokePathBuilder.arcTo(4.75f, 4.75f, false, true, 21.0f, 3.25f);
        strokePathBuilder.relativeHorizontalTo(6.0f);
        strokePathBuilder.arcTo(4.75f, 4.75f, false, true, 31.75f, 8.0f);
        strokePathBuilder.verticalTo(2.0f);
        strokePathBuilder.horizontalTo(41.0f);
        strokePathBuilder.relativeArcTo(1.0f, 1.0f, false, true, 1.0f, 1.0f);
        strokePathBuilder.verticalTo(2.0f);
        strokePathBuilder.relativeArcTo(1.0f, 1.0f, false, true, -1.0f, 1.0f);
        strokePathBuilder.relativeHorizontalTo(-2.07f);
        strokePathBuilder.relativeLineTo(-1.68f, 23.28f);
        strokePathBuilder.cubicTo(-0.07f, 0.98f, -0.13f, 1.83f, -0.24f, 2.54f);
        strokePathBuilder.cubicTo(-0.11f, 0.74f, -0.3f, 1.47f, -0.7f, 2.17f);
        strokePathBuilder.relativeArcTo(6.0f, 6.0f, false, true, -2.6f, 2.41f);
        strokePathBuilder.cubicTo(-0.72f, 0.35f, -1.46f, 0.48f, -2.21f, 0.54f);
        strokePathBuilder.cubicTo(-0.7f, 0.06f, -1.56f, 0.06f, -2.55f, 0.06f);
        strokePathBuilder.relativeHorizontalTo(-9.9f);
        strokePathBuilder.cubicTo(-0.99f, 0.0f, -1.84f, 0.0f, -2.55f, -0.06f);
        strokePathBuilder.relativeArcTo(6.09f, 6.09f, false, true, -2.22f, -0.54f);
        strokePathBuilder.relativeArcTo(6.0f, 6.0f, false, true, -2.6f, -2.41f);
        strokePathBuilder.cubicTo(-0.4f, -0.7f, -0.58f, -1.43f, -0.7f, -2.17f);
        strokePathBuilder.cubicTo(-0.1f, -0.7f, -0.16f, -1.56f, -0.23f, -2.54f);
        strokePathBuilder.lineTo(9.07f, 14.0f);
        strokePathBuilder.horizontalTo(7.0f);
        strokePathBuilder.relativeArcTo(1.0f, 1.0f, false, true, -1.0f, -1.0f);
        strokePathBuilder.verticalTo(-2.0f);
        strokePathBuilder.relativeArcTo(1.0f, 1.0f, false, true, 1.0f, -1.0f);
        strokePathBuilder.relativeHorizontalTo(9.25f);
        strokePathBuilder.verticalLineTo(8.0f);
        strokePathBuilder.close();
        // Under winding fill, this contour is painted or left open inside the outer one depending
        // on the direction in which it is traced relative to that contour.
        strokePathBuilder.relativeMoveTo(-3.17f, 6.0f);
        strokePathBuilder.relativeLineTo(1.65f, 22.92f);
        strokePathBuilder.cubicTo(0.08f, 1.08f, 0.13f, 1.77f, 0.21f, 2.3f);
        strokePathBuilder.cubicTo(0.08f, 0.5f, 0.16f, 0.68f, 0.21f, 0.78f);
        strokePathBuilder.cubicTo(0.2f, 0.35f, 0.5f, 0.63f, 0.87f, 0.8f);
        strokePathBuilder.cubicTo(0.1f, 0.05f, 0.29f, 0.12f, 0.8f, 0.16f);
        strokePathBuilder.cubicTo(0.53f, 0.04f, 1.22f, 0.04f, 2.3f, 0.04f);
        strokePathBuilder.relativeHorizontalTo(9.76f);
        strokePathBuilder.cubicTo(1.08f, 0.0f, 1.77f, 0.0f, 2.3f, -0.04f);
        strokePathBuilder.cubicTo(0.51f, -0.04f, 0.7f, -0.11f, 0.8f, -0.16f);
        strokePathBuilder.relativeArcTo(2.0f, 2.0f, false, false, 0.87f, -0.8f);
        strokePathBuilder.cubicTo(0.05f, -0.1f, 0.13f, -0.28f, 0.2f, -0.79f);
        strokePathBuilder.cubicTo(0.09f, -0.52f, 0.14f, -1.21f, 0.22f, -2.3f);
        strokePathBuilder.lineTo(34.92f, 14.0f);
        strokePathBuilder.horizontalTo(13.08f);
        strokePathBuilder.close();
        // The third contour starts with a relative move too, so it is placed from wherever the
        // second contour ends.
        strokePathBuilder.relativeMoveTo(15.17f, -6.0f);
        strokePathBuilder.cubicTo(0.0f, -0.69f, -0.56f, -1.25f, -1.25f, -1.25f);
        strokePathBuilder.relativeHorizontalTo(-6.0f);
        strokePathBuilder.cubicTo(-0.69f, 0.0f, -1.25f, 0.56f, -1.25f, 1.25f);
        strokePathBuilder.verticalTo(2.0f);
        strokePathBuilder.relativeHorizontalTo(8.5f);
        strokePathBuilder.verticalLineTo(8.0f);
        strokePathBuilder.close();
        // The second path also uses winding fill, so the direction rules apply to its contours as
        // well.
        strokePathBuilder.setFillType(Path.FillType.WINDING);
        paints.add(strokePaint);
    }

    @Override
    public final void drawShape(Canvas canvas) {
        // With 24 by 24 bounds the scale is 24 / 48 = 0.5, so corner arcs of radius 1 render at
        // half a pixel.
        drawScaled(canvas, 48.0f);
        canvas.drawPath(pathBuilder.path, paint);
        // The second layer is drawn last, so where the two paths overlap it covers the base layer.
        canvas.drawPath(strokePathBuilder.path, strokePaint);
    }
}
