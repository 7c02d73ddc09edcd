/*
 * Geometry helpers that fit an aspect ratio inside a frame and remap a rectangle under a
 * quarter-turn rotation. cropRect and fitSize use the same rule: when the requested width/height
 * ratio is wider than the frame, full width is kept and height shrinks, otherwise full height is
 * kept and width shrinks. cropRect centres that area as pixel bounds and fitSize returns only its
 * size. rotateRect edits the passed RectF in place.
 */
package app.feed;

import android.graphics.Rect;
import android.graphics.RectF;

import kotlin.Pair;

public final class GeometryKt {
    public static final Rect cropRect(int width,
                                      int height,
                                      float ratio) {
        // Zero or negative input returns the whole frame uncropped instead of dividing by zero.
        if (width <= 0 || height <= 0 || (ratio <= 0)) {
            return new Rect(0, 0, width, height);
        }

        // Example: 1920x1080 with ratio 2.0 exceeds 1.777, so newH is 960 and the rect is (0, 60,
        // 1920, 1020); ratio 1.0 instead gives newW 1080 and (420, 0, 1500, 1080).
        if (ratio > (width * 1.0f / height)) {
            float newH = width / ratio;
            return new Rect(0,
                    (int) ((height - newH) / 2.0f),
                    width,
                    (int) ((height + newH) / 2.0f));
        }
        float newW = height * ratio;
        return new Rect((int) ((width - newW) / 2.0f),
                0,
                (int) ((width + newW) / 2.0f),
                height);
    }

    public static final Pair<Float, Float> fitSize(float width,
                                                   float height,
                                                   float ratio) {
        if (width <= 0 || height <= 0 || ratio <= 0) {
            return new Pair<>(0f, 0f);
        }
        if (ratio > (width * 1.0f / height)) {
            return new Pair<>(width, width / ratio);
        }
        return new Pair<>(ratio * height, height);
    }

    public static final void rotateRect(RectF rect,
                                        int angle,
                                        float width,
                                        float height) {
        float left = rect.left;
        float top = rect.top;
        float right = rect.right;
        float bottom = rect.bottom;

        // Corners are read into locals first because each case overwrites fields that later
        // assignments still need; any angle other than 90, 180 or 270 leaves the rect unchanged.
        switch (angle) {
            case 90:
                rect.left = (width - bottom);
                rect.top = left;
                rect.right = (width - top);
                rect.bottom = right;
                break;
            case 180:
                rect.left = (width - right);
                rect.top = height - bottom;
                rect.right = (width - left);
                rect.bottom = height - top;
                break;
            case 270:
                rect.left = (top);
                rect.top = (height - right);
                rect.right = (bottom);
                rect.bottom = (height - left);
                break;
        }
    }

    public static final boolean floatsEqual(float a, float b) {
        // Fixed absolute tolerance, so it suits values near unit scale such as ratios rather than
        // large pixel counts.
        return Math.abs(a - b) < 1e-4f;
    }
}
