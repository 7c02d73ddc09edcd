package app.feed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Deletes files and folders (with everything in them) and moves files.
 */
public final class FileDeleter {
    public static void delete(File... files) {
        for (File file : files) {
            CreativeToolFileUtils.deleteRecursively(file);
        }
    }

    /**
     * Renames source to target, copying then deleting the source when a rename is not possible
     * (another volume). An existing target is replaced.
     */
    public static void move(File source, File target) throws IOException {
        File parent = target.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        if (target.exists()) {
            target.delete();
        }
        if (source.renameTo(target)) {
            return;
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            CreativeToolFileUtils.copyStream(in, out);
        }
        source.delete();
    }

    public static void moveFile(File source, File target) throws IOException {
        move(source, target);
    }
}
