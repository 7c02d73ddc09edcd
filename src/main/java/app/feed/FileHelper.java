package app.feed;

import android.text.TextUtils;

import java.io.File;
import java.util.List;

/**
 * Checks paths and lists the files under a folder.
 */
public final class FileHelper {
    public static final FileHelper INSTANCE = new FileHelper();

    public static boolean exists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /** A path that names an existing file. */
    public final boolean isValid(String path) {
        return exists(path);
    }

    /** Adds every file under root, in all its subfolders, to out. */
    public static void collectFiles(File root, List<File> out) {
        File[] children = root.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collectFiles(child, out);
            } else {
                out.add(child);
            }
        }
    }
}
