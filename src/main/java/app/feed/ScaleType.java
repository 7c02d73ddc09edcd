package app.feed;

import android.graphics.Matrix;
import android.graphics.Rect;

/** How an image of childWidth x childHeight is fitted into parentRect, as a matrix. */
public interface ScaleType {
    ScaleType CENTER_CROP = new CropScaleType();

    Matrix transform(Matrix matrix, Rect parentRect, int childWidth, int childHeight, float focusX, float focusY);
}
