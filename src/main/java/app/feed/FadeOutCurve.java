package app.feed;

/**
 * Control points (0.75, 0) and (0.65, 1) make the curve start slowly and finish quickly.
 */
public final class FadeOutCurve extends BezierInterpolator {
    public FadeOutCurve() {
        BezierPoint bezierPoint = this.controlPoint1;
        bezierPoint.x = 0.75f;
        BezierPoint bezierPoint2 = this.controlPoint1;
        bezierPoint2.y = 0.0f;
        BezierPoint bezierPoint3 = this.controlPoint2;
        bezierPoint3.x = 0.65f;
        BezierPoint bezierPoint4 = this.controlPoint2;
        bezierPoint4.y = 1.0f;
    }
}
