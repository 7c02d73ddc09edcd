/*
 * Empties the directories recorded by four preference files. It can also delete a file tree from
 * the bottom up.
 */
package app.feed;

import android.content.Context;
import android.content.SharedPreferences;

import com.ss.android.ugc.aweme.host.shell.cleanup.LibDirCleanupTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class DecompressCleaner {

    /**
     * The path is read before the whole preference file is cleared, so the returned value survives
     * the clear. If the key is absent, the method returns an empty string.
     */
    public static String readAndClearDecompressDir(Context context, String prefName) {
        SharedPreferences prefs = ConfigPrefs.getSharedPreferences(context, prefName, 0);
        String dirPath = prefs.getString("decompress_dir", "");
        prefs.edit().clear().apply();
        return dirPath;
    }

    public static void deleteDecompressDirs(Context context, boolean sync) {
        try {
            ArrayList<String> dirs = new ArrayList<>();
            // All four paths are added even when they are empty strings, so the task always
            // receives four entries.
            dirs.add(readAndClearDecompressDir(context, "sp_name_decompress"));
            dirs.add(readAndClearDecompressDir(context, "sp_name_decompress_post_video"));
            dirs.add(readAndClearDecompressDir(context, "sp_name_decompress_post_video_2"));
            dirs.add(readAndClearDecompressDir(context, "sp_name_decompress_df_uploader"));
            LibDirCleanupTask task = new LibDirCleanupTask(dirs);
            if (sync) {
                task.run();
            } else {
                ThreadPools.getExecutor().execute(task);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Deletes depth-first, because File.delete cannot remove a non-empty directory. If listFiles
     * returns null, the target is still attempted once.
     */
    public static void deleteRecursively(File target) {
        if (target == null) return;
        if (target.isDirectory()) {
            File[] children = target.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursively(child);
                }
            }
        }
        target.delete();
    }
}
