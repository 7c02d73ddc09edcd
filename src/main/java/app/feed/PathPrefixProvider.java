package app.feed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;

/**
 * Small helpers over media file paths: whether a file is there, its directory, its uri.
 */
public final class PathPrefixProvider {
    private PathPrefixProvider() {
    }

    /** True when the path is non-empty and something exists there. */
    public static boolean fileExists(String path) {
        return path != null && !path.isEmpty() && new File(path).exists();
    }

    public static boolean exists3(String path) {
        return fileExists(path);
    }

    /** True when the path names an existing plain file. */
    public static boolean isExistingFile(String path) {
        return fileExists(path) && new File(path).isFile();
    }

    /** Creates the directory the file at this path goes in, if it is missing. */
    public static void ensureDirectory(String path) {
        if (path == null || path.isEmpty()) {
            return;
        }
        File parent = new File(path).getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
    }

    /** A content or other scheme uri as it is; a plain path as a file uri. */
    public static Uri parseUri(String path) {
        if (path == null) {
            return Uri.EMPTY;
        }
        if (path.contains("://")) {
            return Uri.parse(path);
        }
        return Uri.fromFile(new File(path));
    }

    public static String withTrailingSeparator(String dir) {
        return dir.endsWith(File.separator) ? dir : dir + File.separator;
    }

    /** Adds every plain file under dir, at any depth, to files. */
    public static void collectFiles(File dir, ArrayList<File> files) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collectFiles(child, files);
            } else {
                files.add(child);
            }
        }
    }

    /**
     * True when the path lies outside the app's own directories (its data directory and its
     * external files directory), so the app must not delete it. A null or empty path counts as
     * outside.
     */
    public static boolean isNotInAppDir(String path) {
        if (path == null || path.isEmpty()) {
            return true;
        }
        Context context = PlayerKitAppContext.application;
        String dataDir = context.getFilesDir().getParent();
        if (dataDir != null && path.startsWith(dataDir)) {
            return false;
        }
        File external = context.getExternalFilesDir(null);
        String externalDir = external != null ? external.getParent() : null;
        return externalDir == null || !path.startsWith(externalDir);
    }
}
