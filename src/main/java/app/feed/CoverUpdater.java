package app.feed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;

/**
 * Writes cover frames to their files in the background and frees cover bitmaps.
 */
public final class CoverUpdater {
    private CoverUpdater() {
    }

    /**
     * Saves the bitmap as a PNG at path on the io pool; the task faults when nothing was written.
     */
    public static TaskExecutor<String> save(Bitmap bitmap, String path) {
        return TaskExecutor.call(() -> {
            if (!BitmapFileUtils.saveBitmap(bitmap, new File(path), Bitmap.CompressFormat.PNG)) {
                throw new IOException("cover not saved: " + path);
            }
            return path;
        }, TaskExecutor.ioExecutor);
    }

    public static TaskExecutor<String> saveBitmap(Bitmap bitmap, String path) {
        return save(bitmap, path);
    }

    public static TaskExecutor<String> saveCover(Bitmap bitmap, String path) {
        return save(bitmap, path);
    }

    /** Frees the bitmap once its cover has been handled; null and recycled bitmaps are ignored. */
    public static void saveBitmap(Bitmap bitmap) {
        recycle(bitmap);
    }

    public static void recycle(Bitmap bitmap) {
        ImageUtils.recycleBitmap(bitmap);
    }

    public static void releaseBitmap(Bitmap bitmap) {
        recycle(bitmap);
    }
}
