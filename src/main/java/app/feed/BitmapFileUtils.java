/*
 * Writes a Bitmap to a file as a compressed image at quality 70 and reports success as a boolean.
 * closeQuietly closes a stream and swallows any Throwable, so cleanup never throws.
 */
package app.feed;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public final class BitmapFileUtils {
    public static void closeQuietly(OutputStream closeable) {
        if (null != closeable) {
            try {
                closeable.close();
            } catch (Throwable th) {
            }
        }
    }

    public static boolean saveBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat compressFormat) {
        boolean saved = false;
        BufferedOutputStream bufferedOutputStream = null;
        try {
            // A recycled bitmap cannot be compressed, so the method returns false before the file
            // is opened or created.
            if (bitmap.isRecycled()) {
                return false;
            }
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
            saved = bitmap.compress(compressFormat, 70, bufferedOutputStream);
            bufferedOutputStream.flush();
            closeQuietly(bufferedOutputStream);
            return saved;
        } catch (Exception e) {
            e.printStackTrace();
            closeQuietly(bufferedOutputStream);
            return false;
        } finally {
            // Runs on every exit path. closeQuietly ignores a null stream, which is the case on
            // the recycled return.
            closeQuietly(bufferedOutputStream);
        }
    }
}
