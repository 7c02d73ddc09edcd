package app.feed;

import android.graphics.Matrix;

/**
 * Scales the child by the smaller of the two axis ratios, so all of it fits, and centers it in the
 * parent.
 */
public final class FitCenterScaleType extends RectMatrixTransform {
    public static final ScaleType INSTANCE = new FitCenterScaleType();

    @Override
    public final void transformMatrix(Matrix matrix, float parentWidth, float parentHeight,
                                      float childWidth, float childHeight, float left, float top) {
        float scale = Math.min(parentWidth / childWidth, parentHeight / childHeight);
        float dx = left + (parentWidth - childWidth * scale) * 0.5f;
        float dy = top + (parentHeight - childHeight * scale) * 0.5f;
        matrix.setScale(scale, scale);
        matrix.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
    }
}
