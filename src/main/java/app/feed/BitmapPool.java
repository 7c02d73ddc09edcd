package app.feed;

import android.graphics.Bitmap;

/**
 * Makes the bitmaps the image caches keep. Each comes in a counted reference, and the bitmap is
 * recycled when the last holder closes it.
 */
public class BitmapPool {
    /** Throws IllegalArgumentException unless both sides are positive. */
    public static void checkSize(int width, int height) {
        if (width <= 0) {
            throw new IllegalArgumentException("width must be > 0");
        }
        if (height <= 0) {
            throw new IllegalArgumentException("height must be > 0");
        }
    }

    public ReferenceCounted<Bitmap> createBitmap(int width, int height, Bitmap.Config config) {
        checkSize(width, height);
        return new ReferenceCounted<>(Bitmap.createBitmap(width, height, config), Bitmap::recycle);
    }
}
