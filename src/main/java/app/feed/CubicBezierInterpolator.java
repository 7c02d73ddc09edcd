/*
 * Eases animation time along a cubic Bezier curve from (0,0) to (1,1) with two given inner control
 * points. getInterpolation first solves the curve's x component for the parameter t that yields
 * the input time, then returns the y component at that t. Both steps use bezierCoordinate with the
 * matching control coordinates. The control points are held by reference, so later changes to
 * those PointF objects change the curve.
 */
package app.feed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public final class CubicBezierInterpolator implements Interpolator {
    public PointF controlPoint1;
    public PointF controlPoint2;

    /**
     * x(t) of the curve, the function that getInterpolation inverts.
     */
    private float sampleX(float param) {
        return bezierCoordinate(param, this.controlPoint1.x, this.controlPoint2.x);
    }

    // Cubic Bezier from 0 to 1 with the given control values, evaluated by de Casteljau's algorithm.
    public static float bezierCoordinate(float t, float c1, float c2) {
        // At exactly 0 or 1 the endpoint is returned as is. For t=0.5, c1=0 and c2=1 the first
        // level gives 0, 0.5 and 1, the second 0.25 and 0.75, and the result is 0.5.
        if (t != 0.0F && t != 1.0F) {
            float first = (c1 - 0.0F) * t + 0.0F;
            float middle = c1 + (c2 - c1) * t;
            float firstMiddle = first + (middle - first) * t;
            return firstMiddle + (middle + (c2 + (1.0F - c2) * t - middle) * t - firstMiddle) * t;
        }
        return t;
    }

    public CubicBezierInterpolator(PointF controlPoint1, PointF controlPoint2) {
        if (!isValidControlPoint(controlPoint1)) {
            throw new RuntimeException("");
        } else if (!isValidControlPoint(controlPoint2)) {
            throw new RuntimeException("");
        } else {
            this.controlPoint1 = controlPoint1;
            this.controlPoint2 = controlPoint2;
            new PointF();
            new PointF();
            new PointF();
        }
    }

    /**
     * Only x is checked against 0..1; y is not, so the eased value may go below 0 or above 1.
     */
    public static boolean isValidControlPoint(PointF point) {
        return point.x >= 0.0F && point.x <= 1.0F;
    }

    @Override
    public final float getInterpolation(float input) {
        float result = 1.0F;
        float lo = 0.0F;
        // Inputs at or beyond either end skip the solver: 0 or less maps to t=0, and 1 or more
        // maps to t=1.
        if (input <= 0.0F) {
            result = 0.0F;
        } else if (!(input >= 1.0F)) {
            float hi = 1.0F;
            int bisectStep = 0;
            float guess = input;
            float output = 0.0F;
            int newtonStep = 0;
            // Solve x(t) = input with Newton's method, falling back to bisection.
            while (true) {
                if (newtonStep < 8) {
                    output = sampleX(guess);
                    // Slope of x(t), from a forward difference with a step of 1e-6.
                    double deriv = (sampleX(guess + 1.0E-6F) - output) / 1.0E-6F;
                    float delta = output - input;
                    if (Math.abs(delta) < 1.0E-6F) {
                        break;
                    }
                    // A near-flat slope would make the Newton step blow up, so control drops to
                    // bisection instead. Before each Newton step, lo and hi are narrowed to the
                    // side of the root so that bisection can reuse the bracket.
                    if (!(Math.abs(deriv) < 9.999999974752427E-7D)) {
                        if (output < input) {
                            lo = guess;
                        } else {
                            hi = guess;
                        }
                        guess = (float) (guess - delta / deriv);
                        newtonStep++;
                        continue;
                    }
                }
                // Reached after 8 Newton steps or on a flat slope; it halves the bracket at most 8
                // times and stops early once within 1e-6.
                for (; Math.abs(output - input) > 1.0E-6F && bisectStep < 8; output = sampleX(guess), bisectStep++) {
                    if (output < input) {
                        lo = guess;
                        guess = (guess + hi) / 2.0F;
                    } else {
                        hi = guess;
                        guess = (guess + lo) / 2.0F;
                    }
                }
                break;
            }
            result = guess;
        }

        // The solved t is applied to the y coordinates, which gives the eased output.
        return bezierCoordinate(result, this.controlPoint1.y, this.controlPoint2.y);
    }
}
