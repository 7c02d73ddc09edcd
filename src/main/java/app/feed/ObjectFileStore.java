/*
 * Stores one Java-serialized object per file, with a ".bk" sibling as a safety copy.
 * writeObjectFile moves the current file to the backup, writes the new object, then deletes the
 * backup on success or moves it back on failure. readObjectFile restores the backup when the main
 * file is missing, so an interrupted write still leaves the previous object readable. Errors are
 * logged and never thrown: a failed read returns null, and a file that does not deserialize is
 * deleted.
 */
package app.feed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public final class ObjectFileStore {

    public static Object readObjectFile(File file) {
        Object obj = null;
        try {
            if (!file.exists()) {
                // Fall back to the backup left by writeObjectFile.
                String substring = file.getAbsolutePath() + ".bk";
                File file2 = new File(substring);
                if (!file2.exists()) {
                    return null;
                }
                // The rename result is not checked; if it fails, the open below throws and the
                // read returns null.
                file2.renameTo(file);
            }
        } catch (Throwable th3) {
            NpthLogger.logError("NPTH_CATCH_NEW", th3);
            return null;
        }
        FileInputStream fileInputStream = null;
        try {
            try {
                fileInputStream = new FileInputStream(file);
                obj = new ObjectInputStream(fileInputStream).readObject();
            } catch (Exception e) {
                try {
                    CrashLogger.log(e);
                    // A file that cannot be read or deserialized is deleted, and obj is still
                    // null, so null is returned; the backup is not tried in this case.
                    DisasterFlagUtils.deleteFile(file);
                    e.printStackTrace();
                    NpthLogger.logError("NPTH_CATCH_NEW", e);
                } finally {
                    QuietIoUtils.closeQuietly(fileInputStream);
                }
                return obj;
            } catch (Throwable th) {
                // Errors that are not Exceptions close the stream and are rethrown to the outer
                // catch, which logs them and returns null.
                QuietIoUtils.closeQuietly(fileInputStream);
                throw th;
            }
        } catch (Throwable th2) {
            NpthLogger.logError("NPTH_CATCH_NEW", th2);
            return null;
        }
        try {
            fileInputStream.close();
        } catch (Throwable unused) {
        }
        return obj;
    }

    public static void writeObjectFile(File file, Object obj) {
        try {
            // The previous content is kept as a backup until the new write succeeds.
            String substring = file.getAbsolutePath() + ".bk";
            File file2 = new File(substring);
            // A directory in the file's place is removed, and no backup is made of it.
            if (file.isDirectory()) {
                DisasterFlagUtils.deleteFile(file);
            } else if (file.exists()) {
                // An older backup is removed first so that the current file can be renamed onto
                // its path.
                if (file2.exists()) {
                    file2.delete();
                }
                file.renameTo(file2);
            }
            boolean z = false;
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(file);
                new ObjectOutputStream(fileOutputStream).writeObject(obj);
                // Set only after the whole object has been written, so it separates success from
                // failure below.
                z = true;
                try {
                    fileOutputStream.close();
                } catch (Throwable unused) {
                }
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                    NpthLogger.logError("NPTH_CATCH_NEW", e);
                } finally {
                    QuietIoUtils.closeQuietly(fileOutputStream);
                }
            } catch (Throwable th) {
                QuietIoUtils.closeQuietly(fileOutputStream);
                throw th;
            }
            // Without a backup there is nothing to restore, and whatever a failed write left stays
            // in place.
            if (file2.exists()) {
                if (z) {
                    DisasterFlagUtils.deleteFile(file2);
                    return;
                }
                // On failure the partly written file is removed and the backup is renamed back to
                // the main path.
                if (file.exists()) {
                    DisasterFlagUtils.deleteFile(file);
                }
                file2.renameTo(file);
            }
        } catch (Throwable th3) {
            NpthLogger.logError("NPTH_CATCH_NEW", th3);
        }
    }
}
