/*
 * Scales the child by the larger of the width and height ratios, so it covers the parent on both
 * axes, then offsets it by the parent's left edge or its top edge.
 */
package app.feed;

import android.graphics.Matrix;
import android.graphics.Rect;

public final class CropScaleType implements ScaleType {
    @Override
    public final Matrix transform(Matrix matrix, Rect parentRect, int childWidth, int childHeight, float focusX, float focusY) {
        float scaleX = (float)parentRect.width() / (float)childWidth;
        float scaleY = (float)parentRect.height() / (float)childHeight;
        // For example, a parent of 200x100 and a child of 100x100 give ratios 2 and 1, so the
        // scale is 2; because scaleX wins, only left is applied.
        float scale = Math.max(scaleX, scaleY);
        float left = (float)parentRect.left;
        float top = (float)parentRect.top;
        matrix.setScale(scale, scale);
        if (scaleX > scaleY) {
            matrix.postTranslate(left, 0.0F);
        } else {
            matrix.postTranslate(0.0F, top);
        }

        return matrix;
    }
}
