package app.feed;

import android.graphics.Bitmap;
import android.os.Build;

public final class BitmapUtils {
    public static Bitmap.CompressFormat toCompressFormat(ImageFormat format) {
        switch (format) {
            case JPEG:
                return Bitmap.CompressFormat.JPEG;
            case PNG:
                return Bitmap.CompressFormat.PNG;
            case WEBP:
                // WEBP_LOSSY exists from API 30, where plain WEBP is deprecated.
                return Build.VERSION.SDK_INT < 30 ? Bitmap.CompressFormat.WEBP : Bitmap.CompressFormat.WEBP_LOSSY;
            default:
                // Other formats throw; a null format throws NullPointerException at the switch.
                throw new IllegalFeedTypeException();
        }
    }

    /** The bytes the bitmap's pixels take in memory. */
    public static int getBitmapSize(Bitmap bitmap) {
        return bitmap.getAllocationByteCount();
    }
}
