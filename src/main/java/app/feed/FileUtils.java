package app.feed;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * File helpers: reading a text file, deleting or emptying folders, renaming, and where a
 * download is saved.
 */
public final class FileUtils {
    /** The file as UTF-8 text, or null when it is missing or unreadable. */
    public static String readString(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try {
            return CreativeToolFileUtils.readTextFile(file);
        } catch (IOException e) {
            return null;
        }
    }

    /** Deletes the file, or the folder with all it holds. */
    public static void delete(File file) {
        FileDeleter.delete(file);
    }

    /** The child folder name of parent (not created here; readers list it null-safely). */
    public static File subDir(File parent, String name) {
        return new File(parent, name);
    }

    /** The child folder name of parent, made with its parents when missing. */
    public static File getFile(File parent, String name) {
        File dir = new File(parent, name);
        ensureDir(dir);
        return dir;
    }

    /** Makes the folder with its parents when missing; false when it cannot be made. */
    public static boolean ensureDir(File dir) {
        return dir.isDirectory() || dir.mkdirs();
    }

    /** Creates the file, with its parent folders, when it is missing; I/O failures are ignored. */
    public static void ensureExists(File file) {
        if (file == null || file.exists()) {
            return;
        }
        File parent = file.getParentFile();
        if (parent != null) {
            ensureDir(parent);
        }
        try {
            file.createNewFile();
        } catch (IOException ignored) {
        }
    }

    /** Same as readString. */
    public static String readText(File file) {
        return readString(file);
    }

    /** Same as delete. */
    public static void deleteFile(File file) {
        delete(file);
    }

    /** Deletes what the folder holds and keeps the folder. */
    public static void clearDirectory(String path) {
        File[] children = new File(path).listFiles();
        if (children != null) {
            FileDeleter.delete(children);
        }
    }

    /** Renames the file to its own path with the suffix added, e.g. "dir" to "dir.deleted". */
    public static boolean renameTo(File file, String suffix) {
        return file.renameTo(new File(file.getPath() + suffix));
    }

    /** Where a download named fileName is saved: the app's download folder; null without a context. */
    public static String buildFilePath(Context context, String fileName) {
        if (context == null) {
            return null;
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return new File(dir, fileName).getAbsolutePath();
    }
}
