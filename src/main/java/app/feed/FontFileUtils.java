/*
 * Turns in-memory font bytes into a Typeface. It creates a uniquely named file in the cache
 * directory, writes the bytes to it, loads the typeface from that path, and deletes the file
 * afterwards. If the file cannot be created or written, or loading throws a RuntimeException, the
 * result is null.
 */
package app.feed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Process;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FontFileUtils {
    public static Typeface createTypeface(Context context, byte[] fontBytes) {
        // The process id and thread id keep the names apart across processes and threads, and a
        // counter is appended. For example, pid 1234 and tid 56 give .lynx-font1234-56-0, then -1,
        // and so on.
        String prefix = ".lynx-font" + Process.myPid() + "-" + Process.myTid() + "-";
        File file = null;
        for (int retry = 0; retry < 100; retry++) {
            try {
                // The cache directory is stored in CacheDirHolder and reused. It is fetched again
                // from the context when nothing is stored or the holder is not marked valid.
                File parent = CacheDirHolder.cacheDir != null && CacheDirHolder.valid
                    ? CacheDirHolder.cacheDir
                    : (CacheDirHolder.cacheDir = context.getCacheDir());
                File candidate = new File(parent, prefix + retry);
                // createNewFile succeeds only when the name is new, so a name that is already
                // taken moves on to the next counter value. After 100 taken names or IO errors,
                // file stays null.
                if (candidate.createNewFile()) {
                    file = candidate;
                    break;
                }
            } catch (IOException ignored) {
                // Retry until the bounded attempt count is exhausted.
            }
        }
        if (file == null) {
            return null;
        }
        try {
            if (!writeBytes(file, fontBytes)) {
                return null;
            }
            return Typeface.createFromFile(file.getPath());
        } catch (RuntimeException ignored) {
            return null;
        } finally {
            // Runs on every path once the file exists, including the early null returns, so no
            // temporary file is left behind.
            file.delete();
        }
    }

    /**
     * Returns true only if open, write and flush all succeed. Any exception, including one from a
     * null array, gives false, and the stream is closed whenever it was opened.
     */
    public static boolean writeBytes(File file, byte[] bytes) {
        FileOutputStream output = null;
        try {
            output = new FileOutputStream(file);
            output.write(bytes);
            output.flush();
            return true;
        } catch (Exception ignored) {
            return false;
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (Exception ignored) {
                    // Close failures do not change the font creation result.
                }
            }
        }
    }
}
