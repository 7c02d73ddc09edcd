/*
 * Adapts ScaleTypes.transform to a simpler abstract hook: a subclass fills the given matrix from
 * the rect's size and top-left corner together with the target width and height.
 */
package app.feed;

import android.graphics.Matrix;
import android.graphics.Rect;

public abstract class RectMatrixTransform implements ScaleTypes {
    public abstract void transformMatrix(Matrix matrix,
                                         float width,
                                         float height,
                                         float targetWidth,
                                         float targetHeight,
                                         float left,
                                         float top);

    @Override
    public final Matrix transform(Matrix matrix,
                                  Rect rect,
                                  int width,
                                  int height,
                                  float focusX,
                                  float focusY) {
        // focusX and focusY are ignored, and the matrix passed in is returned once the hook has
        // written into it. Example: rect (10,20)-(110,70) passes width 100, height 50, left 10 and
        // top 20.
        transformMatrix(matrix, rect.width(), rect.height(), width, height, rect.left, rect.top);
        return matrix;
    }
}
