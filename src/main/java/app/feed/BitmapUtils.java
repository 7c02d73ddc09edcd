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

    /** Writes the bitmap as a JPEG of this quality to the file at path; false when it cannot be written. */
    public static boolean save(Bitmap bitmap, String path, int quality) {
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (java.io.IOException e) {
            return false;
        }
    }

    /** Writes the bitmap as a JPEG named name in directory dir; false when it cannot be written. */
    public static boolean saveBitmap(Bitmap bitmap, String dir, String name) {
        return BitmapFileUtils.saveBitmap(bitmap, new java.io.File(dir, name), Bitmap.CompressFormat.JPEG);
    }

    /** The bytes the bitmap's pixels take in memory. */
    public static int getBitmapSize(Bitmap bitmap) {
        return bitmap.getAllocationByteCount();
    }
}
