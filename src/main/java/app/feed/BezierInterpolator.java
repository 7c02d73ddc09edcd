package app.feed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class BezierInterpolator implements Interpolator {
    public int lastIndex;
    public final PointF controlPoint1 = new PointF();
    public final PointF controlPoint2 = new PointF();

    // Cubic Bezier value at t with end points 0 and 1 and the given control values.
    public static double cubicBezier(double d, double d2, double d3) {
        double d4 = 1.0d - d;
        double d5 = d * d;
        double d6 = d4 * d4;
        return (d6 * d4 * 0.0d) + (d6 * 3.0d * d * d2) + (d4 * 3.0d * d5 * d3) + (d5 * d * 1.0d);
    }

    @Override // android.animation.TimeInterpolator
    public float getInterpolation(float f) {
        // The scan starts at lastIndex, so within one run the chosen t never moves back. An input
        // past every sample uses t = 4095/4096.
        int i = this.lastIndex;
        double d = f;
        float f2 = f;
        // Search the sampled curve for the first t whose x reaches the input, resuming from the last match.
        while (true) {
            if (i >= 4096) {
                break;
            }
            f2 = (i * 1.0f) / 4096.0f;
            double d2 = f2;
            if (cubicBezier(d2, this.controlPoint1.x, this.controlPoint2.x) >= d) {
                this.lastIndex = i;
                break;
            }
            i++;
        }
        double d3 = cubicBezier(f2, this.controlPoint1.y, this.controlPoint2.y);
        // Near 1 the output snaps to exactly 1, and the next run scans again from index 0.
        if (d3 > 0.999d) {
            d3 = 1.0d;
            this.lastIndex = 0;
        }
        return (float) d3;
    }
}
