/*
 * Removes older sibling library directories that share a name prefix with the current one.
 * deleteOldLibs finds the app_lib_ segment in the given path and cuts off its last underscore part
 * to get the prefix. It then deletes, through deleteRecursively, every entry in the parent
 * directory that starts with that prefix but is not the current directory.
 */
package app.feed;

import android.text.TextUtils;

import java.io.File;
import java.util.List;

public final class OldLibCleaner {

    public static final OldLibCleaner INSTANCE = new OldLibCleaner();
    public static final OldLibCleaner instance = INSTANCE;

    // 递归删除文件夹
    private void deleteRecursively(File file) {
        // 不是文件夹时，只删除文件后返回
        if (!file.exists() || !file.isDirectory()) {
            if (file.exists() && file.isFile()) {
                deleteFile(file);
            }
            return;
        }

        // 取出文件夹里面的文件
        File[] files = file.listFiles();
        if (files != null) {
            // 递归删除子文件夹里面的文件
            for (File child : files) {
                if (child.isFile()) {
                    deleteFile(child);
                } else if (child.isDirectory()) {
                    deleteRecursively(child);
                }
            }
        }

        // 删除文件夹本身
        deleteFile(file);
    }

    /**
     * Null or missing files are skipped.
     */
    public static void deleteFile(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    // 删除与当前库目录同前缀的其他旧目录
    public final void deleteOldLibs(String newDirPath) {

        if (newDirPath == null) {
            return;
        }

        // Example: for /data/app_lib_v2_17/x the segment is app_lib_v2_17. Splitting on _ and
        // removing the last piece, 17, gives the prefix app_lib_v2_, found at index 6. The parent
        // is therefore /data/, and app_lib_v2_16 would be deleted while app_lib_v2_17 stays.
        List<String> nPathList = StringSearchKt.split(newDirPath, new String[]{"/"});
        String newFileName = null;
        // If several segments start with app_lib_, the last one is used.
        for (String name : nPathList) {
            if (name.startsWith("app_lib_")) {
                newFileName = name;
            }
        }
        if (newFileName == null) {
            return;
        }

        List<String> nameSplited = StringSearchKt.split(newFileName, new String[]{"_"});
        if (nameSplited.size() <= 1) {
            return;
        }
        String old = CollectionReadUtils.last(nameSplited);
        String commonPrefix = StringSearchKt.removeSuffix(newFileName, old);
        int libStartIndex = StringSearchKt.indexOf(newDirPath, commonPrefix, 0, false, 6);
        String oldFileParent = newDirPath.subSequence(0, libStartIndex).toString();
        File fileParent = new File(oldFileParent);
        File[] files = fileParent.listFiles();
        if (files != null) {
            for (File file : fileParent.listFiles()) {
                String fileName = file.getName();
                if (fileName.startsWith(commonPrefix) && !TextUtils.equals(fileName, newFileName)) {
                    deleteRecursively(file);
                }
            }
        }
    }
}
