/*
 * Removes native library leftovers for a list of paths. Each non-empty path that names an existing
 * file has its parent directory deleted recursively when that directory's absolute path contains
 * app_lib_. Then OldLibCleaner is asked to delete old libraries for the same path. Null or empty
 * entries and paths whose file does not exist are skipped.
 */
package com.ss.android.ugc.aweme.host.shell.cleanup;

import app.feed.DecompressCleaner;
import app.feed.OldLibCleaner;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;

public final class LibDirCleanupTask implements Runnable {
    public final ArrayList paths;

    public LibDirCleanupTask(ArrayList paths) {
        this.paths = paths;
    }

    @Override
    public final void run() {
        // The raw list is read as Strings, so a non-String element throws a ClassCastException and
        // stops the remaining cleanup.
        for (String path : (ArrayList<String>) paths) {
            if (!TextUtils.isEmpty(path)) {
                File libFile = new File(path);
                if (libFile.exists()) {
                    File libDir = libFile.getParentFile();
                    // For example, a/app_lib_x/libfoo.so has the parent a/app_lib_x, which
                    // contains app_lib_ and is deleted along with the file itself.
                    if (libDir != null && libDir.exists() && libDir.getAbsolutePath().contains("app_lib_")) {
                        DecompressCleaner.deleteRecursively(libDir);
                    }
                    // This runs whether or not the directory was deleted, as long as the file
                    // existed when it was checked.
                    OldLibCleaner.instance.deleteOldLibs(path);
                }
            }
        }
    }
}
