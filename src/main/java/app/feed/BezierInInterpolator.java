/*
 * Sets the inherited cubic Bezier curve's control points to (0.75, 0) and (0.65, 1).
 */
package app.feed;

public final class BezierInInterpolator extends BezierInterpolator {
    {
        this.controlPoint1.x = 0.75f;
        this.controlPoint1.y = 0.0f;
        this.controlPoint2.x = 0.65f;
        this.controlPoint2.y = 1.0f;
    }
}
