package app.feed;

import android.graphics.PointF;
import android.graphics.RectF;

/**
 * Small geometry helpers for clips and stickers: comparing floats, turning a point about a
 * centre, and turning a rect by quarter turns inside its frame.
 */
public final class GeometryUtils {
    private static final float EPSILON = 1.0e-6f;

    private GeometryUtils() {
    }

    public static boolean floatsEqual(float a, float b) {
        return Math.abs(a - b) < EPSILON;
    }

    /** Turns the point in place about (cx, cy) by the given angle in radians. */
    public static void rotatePoint(PointF point, float cx, float cy, float radians) {
        double cos = Math.cos(radians);
        double sin = Math.sin(radians);
        float dx = point.x - cx;
        float dy = point.y - cy;
        point.x = (float) (cx + dx * cos - dy * sin);
        point.y = (float) (cy + dx * sin + dy * cos);
    }

    /**
     * Turns the rect in place clockwise by degrees (a multiple of 90) inside a width by height
     * frame; the result lies in the turned frame.
     */
    public static void rotateRect(RectF rect, int degrees, float width, float height) {
        float left = rect.left;
        float top = rect.top;
        float right = rect.right;
        float bottom = rect.bottom;
        switch (((degrees % 360) + 360) % 360) {
            case 90:
                rect.set(height - bottom, left, height - top, right);
                break;
            case 180:
                rect.set(width - right, height - bottom, width - left, height - top);
                break;
            case 270:
                rect.set(top, width - right, bottom, width - left);
                break;
            default:
                break;
        }
    }
}
