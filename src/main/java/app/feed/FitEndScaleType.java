package app.feed;

import android.graphics.Matrix;

/**
 * Scales the child by the smaller of the two axis ratios, so all of it fits, and aligns it with the
 * parent's right and bottom edges.
 */
public final class FitEndScaleType extends RectMatrixTransform {
    public static final ScaleType INSTANCE = new FitEndScaleType();

    @Override
    public final void transformMatrix(Matrix matrix, float parentWidth, float parentHeight,
                                      float childWidth, float childHeight, float left, float top) {
        float scale = Math.min(parentWidth / childWidth, parentHeight / childHeight);
        float dx = left + (parentWidth - childWidth * scale);
        float dy = top + (parentHeight - childHeight * scale);
        matrix.setScale(scale, scale);
        matrix.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
    }
}
