package app.feed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Checks and copies files, and gives the app's own storage folder.
 */
public final class FileChecker {
    public static boolean exists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /** The app's private files folder. */
    public static File getRootDir(Context context) {
        return context.getFilesDir();
    }

    /**
     * Copies the file at source to target, creating target's folder; false when the source is
     * missing or the copy fails.
     */
    public static boolean copy(String source, String target) {
        if (!exists(source) || TextUtils.isEmpty(target)) {
            return false;
        }
        File targetFile = new File(target);
        File parent = targetFile.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(targetFile)) {
            CreativeToolFileUtils.copyStream(in, out);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
