package app.feed;

import android.graphics.Matrix;

/**
 * Scales the child by the smaller of the two axis ratios, so all of it fits, and aligns it with the
 * parent's left and top edges.
 */
public final class FitStartScaleType extends RectMatrixTransform {
    public static final ScaleType INSTANCE = new FitStartScaleType();

    @Override
    public final void transformMatrix(Matrix matrix, float parentWidth, float parentHeight,
                                      float childWidth, float childHeight, float left, float top) {
        float scale = Math.min(parentWidth / childWidth, parentHeight / childHeight);
        matrix.setScale(scale, scale);
        matrix.postTranslate((int) (left + 0.5f), (int) (top + 0.5f));
    }
}
