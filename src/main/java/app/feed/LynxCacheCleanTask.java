/*
 * Cleans Lynx unpack folders as a task continuation. It scans the direct children of three app
 * storage roots, and for each child whose name contains "LynxDecompress" it deletes the whole
 * folder, or only one "offline.tar" entry inside it if the child's path contains excludePath. The
 * result is always null.
 */
package app.feed;

import android.content.Context;

import java.io.File;
import java.util.LinkedList;

public final class LynxCacheCleanTask<TTaskResult, TContinuationResult> implements TaskContinuation {
    /**
     * Path fragment that marks the one unpack folder to keep; it is matched against each
     * candidate's absolute path.
     */
    public String excludePath;

    public LynxCacheCleanTask(String path) {
        this.excludePath = path;
    }

    @Override
    public final Object then(TaskExecutor task) {
        LinkedList<File> linkedList = new LinkedList<>();
        Context context = AppEnvironmentHolder.application;
        // getDir creates an "app_" folder if it is absent; its parent is the app's private data
        // folder, whose children are then scanned.
        linkedList.add(context.getDir("", 0).getParentFile());
        linkedList.add(StorageDirFileUtils.getExternalFilesDir(context, ""));
        linkedList.add(StorageDirFileUtils.getFilesDir(context));
        for (File file : linkedList) {
            // Null or missing roots are skipped.
            if (file != null && file.exists()) {
                String exclude = this.excludePath;
                try {
                    if (file.exists() && file.isDirectory()) {
                        File[] listFiles = file.listFiles();
                        if (listFiles != null && listFiles.length != 0) {
                            for (File file2 : listFiles) {
                                if (file2 != null && CharSequenceSearchUtils.containsText(file2.getName(), "LynxDecompress", false)) {
                                    // Example: with excludePath "abc", a child named
                                    // "LynxDecompress_abc" is kept and loses only its first
                                    // offline.tar entry, while "LynxDecompress_old" is deleted
                                    // whole.
                                    if (CharSequenceSearchUtils.containsText(file2.getAbsolutePath(), exclude, false)) {
                                        if (file2.exists()) {
                                            File[] listFiles2 = file2.listFiles();
                                            if (listFiles2 != null) {
                                                if (!(listFiles2.length == 0)) {
                                                    int length = listFiles2.length;
                                                    int i = 0;
                                                    while (true) {
                                                        if (i >= length) {
                                                            break;
                                                        }
                                                        File file3 = listFiles2[i];
                                                        if (CharSequenceSearchUtils.containsText(file3.getName(), "offline.tar", false)) {
                                                            file3.delete();
                                                            // Stops after the first match, so any further
                                                            // offline.tar entries stay.
                                                            break;
                                                        }
                                                        i++;
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        FileDeleter.delete(file2);
                                    }
                                }
                            }
                        }
                    }
                } catch (Throwable e) {
                    // a directory that fails is skipped, the others are still cleaned
                }
            }
        }
        return null;
    }
}
