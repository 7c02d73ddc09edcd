package app.feed;

import android.graphics.Path;
import android.graphics.RectF;

/**
 * Builds an android Path from SVG-style commands, keeping the current point so that relative
 * commands and elliptical arcs (SVG endpoint form, no rotation) can be drawn.
 * Absolute: moveTo, lineTo, horizontalTo, lineToX, verticalLineTo, arcTo. Relative: the r- and
 * relative- forms, horizontalLine, verticalLine, verticalTo, cubicTo and arcBy.
 */
public final class PathBuilder {
    public final Path path = new Path();
    private float x;
    private float y;
    private float startX;
    private float startY;

    public void moveTo(float x, float y) {
        path.moveTo(x, y);
        this.x = startX = x;
        this.y = startY = y;
    }

    public void relativeMoveTo(float dx, float dy) {
        moveTo(x + dx, y + dy);
    }

    public void rMoveTo(float dx, float dy) {
        relativeMoveTo(dx, dy);
    }

    public void lineTo(float x, float y) {
        path.lineTo(x, y);
        this.x = x;
        this.y = y;
    }

    public void relativeLineTo(float dx, float dy) {
        lineTo(x + dx, y + dy);
    }

    public void horizontalTo(float x) {
        lineTo(x, y);
    }

    public void lineToX(float x) {
        lineTo(x, y);
    }

    public void relativeHorizontalTo(float dx) {
        lineTo(x + dx, y);
    }

    public void horizontalLine(float dx) {
        relativeHorizontalTo(dx);
    }

    public void rHorizontalLineTo(float dx) {
        relativeHorizontalTo(dx);
    }

    public void verticalLineTo(float y) {
        lineTo(x, y);
    }

    public void verticalTo(float dy) {
        lineTo(x, y + dy);
    }

    public void verticalLine(float dy) {
        verticalTo(dy);
    }

    public void rVerticalLineTo(float dy) {
        verticalTo(dy);
    }

    public void cubicTo(float dx1, float dy1, float dx2, float dy2, float dx, float dy) {
        path.rCubicTo(dx1, dy1, dx2, dy2, dx, dy);
        x += dx;
        y += dy;
    }

    public void rCubicTo(float dx1, float dy1, float dx2, float dy2, float dx, float dy) {
        cubicTo(dx1, dy1, dx2, dy2, dx, dy);
    }

    public void rQuadTo(float dx1, float dy1, float dx, float dy) {
        path.rQuadTo(dx1, dy1, dx, dy);
        x += dx;
        y += dy;
    }

    /** An elliptical arc with radii rx, ry to (x, y), as SVG's A command. */
    public void arcTo(float rx, float ry, boolean largeArc, boolean sweep, float x, float y) {
        float x0 = this.x;
        float y0 = this.y;
        if (x0 == x && y0 == y) {
            return;
        }
        rx = Math.abs(rx);
        ry = Math.abs(ry);
        if (rx == 0f || ry == 0f) {
            lineTo(x, y);
            return;
        }
        double hx = (x0 - x) / 2.0;
        double hy = (y0 - y) / 2.0;
        double lambda = hx * hx / ((double) rx * rx) + hy * hy / ((double) ry * ry);
        double rxd = rx;
        double ryd = ry;
        if (lambda > 1) {
            rxd *= Math.sqrt(lambda);
            ryd *= Math.sqrt(lambda);
        }
        double num = rxd * rxd * ryd * ryd - rxd * rxd * hy * hy - ryd * ryd * hx * hx;
        double den = rxd * rxd * hy * hy + ryd * ryd * hx * hx;
        double coef = Math.sqrt(Math.max(0, num / den)) * (largeArc == sweep ? -1 : 1);
        double cxp = coef * rxd * hy / ryd;
        double cyp = -coef * ryd * hx / rxd;
        double cx = cxp + (x0 + x) / 2.0;
        double cy = cyp + (y0 + y) / 2.0;
        double start = Math.atan2((hy - cyp) / ryd, (hx - cxp) / rxd);
        double end = Math.atan2((-hy - cyp) / ryd, (-hx - cxp) / rxd);
        double sweepAngle = end - start;
        if (sweep && sweepAngle < 0) {
            sweepAngle += 2 * Math.PI;
        } else if (!sweep && sweepAngle > 0) {
            sweepAngle -= 2 * Math.PI;
        }
        RectF oval = new RectF((float) (cx - rxd), (float) (cy - ryd), (float) (cx + rxd), (float) (cy + ryd));
        path.arcTo(oval, (float) Math.toDegrees(start), (float) Math.toDegrees(sweepAngle), false);
        this.x = x;
        this.y = y;
    }

    /** An absolute cubic curve through control points (x1, y1), (x2, y2) to (x3, y3). */
    public void arcTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        path.cubicTo(x1, y1, x2, y2, x3, y3);
        x = x3;
        y = y3;
    }

    public void relativeArcTo(float rx, float ry, boolean largeArc, boolean sweep, float dx, float dy) {
        arcTo(rx, ry, largeArc, sweep, x + dx, y + dy);
    }

    public void rArcTo(float rx, float ry, boolean largeArc, boolean sweep, float dx, float dy) {
        relativeArcTo(rx, ry, largeArc, sweep, dx, dy);
    }

    public void arcBy(float rx, float ry, boolean largeArc, boolean sweep, float dx, float dy) {
        relativeArcTo(rx, ry, largeArc, sweep, dx, dy);
    }

    public void moveBy(float dx, float dy) {
        relativeMoveTo(dx, dy);
    }

    public void lineBy(float dx, float dy) {
        relativeLineTo(dx, dy);
    }

    public void rLineTo(float dx, float dy) {
        relativeLineTo(dx, dy);
    }

    public void horizontalLineTo(float x) {
        lineTo(x, y);
    }

    public void curveBy(float dx1, float dy1, float dx2, float dy2, float dx, float dy) {
        cubicTo(dx1, dy1, dx2, dy2, dx, dy);
    }

    public void close() {
        path.close();
        x = startX;
        y = startY;
    }

    public void setFillType(Path.FillType fillType) {
        path.setFillType(fillType);
    }
}
