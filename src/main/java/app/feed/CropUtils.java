package app.feed;

import android.graphics.Rect;

/** Crop rectangles for images. */
public final class CropUtils {
    private CropUtils() {
    }

    /**
     * The largest rectangle of the given width/height ratio centred in a width x height image.
     * Example: 1000x4000 at ratio 0.5 gives (0, 1000, 1000, 3000).
     */
    public static Rect centerCrop(int width, int height, float ratio) {
        if ((float) width / height < ratio) {
            int cropHeight = Math.round(width / ratio);
            int top = (height - cropHeight) / 2;
            return new Rect(0, top, width, top + cropHeight);
        }
        int cropWidth = Math.round(height * ratio);
        int left = (width - cropWidth) / 2;
        return new Rect(left, 0, left + cropWidth, height);
    }
}
