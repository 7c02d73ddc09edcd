package app.feed;

import android.graphics.Matrix;
import android.graphics.Rect;

/** How an image of childWidth x childHeight is fitted into parentRect, as a matrix. */
public interface ScaleType {
    ScaleType CENTER_CROP = new CropScaleType();
    /** The view fit of a bundled placeholder image: shown whole inside the view (ImageScaleType.PREVIEW). */
    ImageScaleType PLACEHOLDER = ImageScaleType.PREVIEW;
    /** The view fit of a loaded image: fills the view, cropping the overflow (ImageScaleType.CENTER_CROP). */
    ImageScaleType IMAGE = ImageScaleType.CENTER_CROP;
    /** Keeps an image at its own size (ImageScaleType.FIXED). */
    ImageScaleType FIXED = ImageScaleType.FIXED;

    Matrix transform(Matrix matrix, Rect parentRect, int childWidth, int childHeight, float focusX, float focusY);
}
