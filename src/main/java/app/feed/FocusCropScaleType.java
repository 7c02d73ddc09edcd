package app.feed;

import android.graphics.Matrix;
import android.graphics.Rect;

/**
 * Scales the child to cover the parent, using the larger of the two axis ratios, and shifts the
 * cropped axis so the focus point (fractions of the child's size) sits as near the parent's center
 * as the child's edges allow.
 */
public final class FocusCropScaleType implements ScaleType {
    public static final ScaleType INSTANCE = new FocusCropScaleType();

    @Override
    public final Matrix transform(Matrix matrix, Rect parentRect, int childWidth, int childHeight, float focusX, float focusY) {
        float scaleX = (float) parentRect.width() / (float) childWidth;
        float scaleY = (float) parentRect.height() / (float) childHeight;
        float scale;
        float dx;
        float dy;
        if (scaleY > scaleX) {
            scale = scaleY;
            dx = parentRect.width() * 0.5f - childWidth * scale * focusX;
            dx = parentRect.left + Math.max(Math.min(dx, 0.0f), parentRect.width() - childWidth * scale);
            dy = parentRect.top;
        } else {
            scale = scaleX;
            dx = parentRect.left;
            dy = parentRect.height() * 0.5f - childHeight * scale * focusY;
            dy = parentRect.top + Math.max(Math.min(dy, 0.0f), parentRect.height() - childHeight * scale);
        }
        matrix.setScale(scale, scale);
        matrix.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
        return matrix;
    }
}
