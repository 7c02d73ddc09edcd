/*
 * Sets the inherited cubic Bezier curve's control points to (0.35, 0) and (0.25, 1).
 */
package app.feed;

public final class BezierOutInterpolator extends BezierInterpolator {
    {
        this.controlPoint1.x = 0.35f;
        this.controlPoint1.y = 0.0f;
        this.controlPoint2.x = 0.25f;
        this.controlPoint2.y = 1.0f;
    }
}
