package app.feed;

import java.io.File;

/** Sizes and clears cache folders. */
public final class CacheFileManager {
    private CacheFileManager() {
    }

    /** The bytes held by the files and folders, counted through every subfolder. */
    public static long calculateSize(File... files) {
        long size = 0;
        for (File file : files) {
            size += CreativeToolFileUtils.getDirSize(file);
        }
        return size;
    }

    /**
     * Deletes what the folder at path holds; the folder itself goes too only when deleteSelf. A
     * plain file at path is deleted.
     */
    public static void delete(String path, boolean deleteSelf) {
        File file = new File(path);
        File[] children = file.listFiles();
        if (children != null) {
            FileDeleter.delete(children);
        }
        if (deleteSelf || file.isFile()) {
            file.delete();
        }
    }
}
