package app.feed;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

/**
 * Small file helpers: reading a text file, deleting, checking and creating paths, and the free
 * space of the app's storage.
 */
public final class PathFileUtils {
    /** The whole file as UTF-8 text, or null when it cannot be read. */
    public static String readFile(String path) {
        if (!isValidPath(path)) {
            return null;
        }
        try {
            return CreativeToolFileUtils.readTextFile(new File(path));
        } catch (IOException e) {
            return null;
        }
    }

    /** Deletes the file, or the folder with what it holds when recursive. */
    public static boolean deleteFile(String path, boolean recursive) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        if (recursive) {
            FileDeleter.delete(file);
            return !file.exists();
        }
        return file.delete();
    }

    /** A path that names an existing file. */
    public static boolean isValidPath(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * The file at path, created (with its folders when createParents) if missing; null when it
     * cannot be created.
     */
    public static File ensureFile(String path, boolean createParents) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        try {
            File parent = file.getParentFile();
            if (createParents && parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            if (!file.exists() && !file.createNewFile()) {
                return null;
            }
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    /** A path that names an existing file with content. */
    public static boolean isNonEmptyFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.length() > 0;
    }

    /** The shared external storage is mounted for reading and writing. */
    public static boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** Free bytes on the app's data storage. */
    public static long availableBytes() {
        return new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes();
    }
}
