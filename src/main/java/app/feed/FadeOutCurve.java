/*
 * Sets the base Bezier interpolator's two control points to (0.75, 0) and (0.65, 1).
 * ItemStatsPopup uses it on the 1-to-0 animator that ends its exit sequence.
 */
package app.feed;

import android.graphics.PointF;

public final class FadeOutCurve extends BezierInterpolator {
    public FadeOutCurve() {
        PointF bezierPoint = this.controlPoint1;
        bezierPoint.x = 0.75f;
        PointF bezierPoint2 = this.controlPoint1;
        bezierPoint2.y = 0.0f;
        PointF bezierPoint3 = this.controlPoint2;
        bezierPoint3.x = 0.65f;
        PointF bezierPoint4 = this.controlPoint2;
        bezierPoint4.y = 1.0f;
    }
}
