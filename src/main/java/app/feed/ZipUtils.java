/*
 * Packs files and directory trees into a zip archive and extracts a zip stream into a directory.
 * zipFiles opens the archive, feeds each listed path to the recursive addToZip, and returns the
 * archive's absolute path, or null on failure. unzip writes each entry under the output directory
 * after filtering names that could resolve outside it, with isInsideDir doing the canonical-path
 * check. Streams are closed through StreamCloser, which also receives the throwable in flight when
 * there is one.
 */
package app.feed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public final class ZipUtils {
    public static ZipUtils instance = new ZipUtils();

    /**
     * An empty list returns null before anything is created. Example: filePath "/a", dirPath
     * "x.zip", files ["/a/f.txt", "/a/d"] give "/a/x.zip" holding "f.txt" at the root and d's
     * files under "d/". Listed paths that do not exist are skipped without error.
     */
    public static final String zipFiles(String filePath, String dirPath, List<String> files) {
        if (files.isEmpty()) {
            return null;
        }
        // The result of mkdirs is not checked; if the directory cannot be made, opening the stream
        // below throws and null is returned.
        if (!UriFileUtils.exists3(filePath)) {
            new File(filePath).mkdirs();
        }
        File file;
        ZipOutputStream zipOutputStream;
        try {
            String zipFilePath = filePath + File.separator + dirPath;
            file = new File(zipFilePath);
            // dirPath may contain subfolders, so the archive's own parent is created as well.
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            zipOutputStream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(file)));
        } catch (Exception e) {
            return null;
        }
        String zipFilePath;
        try {
            ZipOutputStream out = zipOutputStream;
            for (String mFile : files) {
                File file2 = new File(mFile);
                if (file2.exists()) {
                    // A directory keeps its own name as a top-level folder in the archive; a plain
                    // file goes at the archive root.
                    if (file2.isDirectory()) {
                        instance.addToZip(out, file2, file2.getName() + File.separator);
                    } else {
                        ZipUtils zipUtils = instance;
                        ZipOutputStream zos = out;
                        zipUtils.addToZip(zos, file2, "");
                    }
                }
            }
            // The path is taken here but returned only after the close below succeeds.
            out.flush();
            zipFilePath = file.getAbsolutePath();
        } catch (Throwable throwable) {
            // On a write failure the stream is closed with the error attached and the error
            // rethrown; an Exception is caught and turned into null, while an Error escapes the
            // method.
            try {
                StreamCloser.close(zipOutputStream, throwable);
                throw throwable;
            } catch (Exception e) {
                return null;
            }
        }
        try {
            // A failing close returns null even though entries were already written.
            StreamCloser.close(zipOutputStream, null);
            return zipFilePath;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * The name carries System.currentTimeMillis(), so two calls in the same millisecond target the
     * same file.
     */
    public static final String zipFiles(String filePath, List<String> files) {
        return zipFiles(filePath, "ame-extract-frames" + System.currentTimeMillis() + ".zip", files);
    }

    /**
     * Entries are read in order; each accepted file is copied in 2048-byte chunks until read
     * returns -1, which ZipInputStream reports at the end of the current entry.
     */
    public static final void unzip(InputStream inputStream, String outputDir) throws IOException {
        ZipInputStream zipInputStream = new ZipInputStream(inputStream);
        try {
            ZipInputStream zipInputStream2 = zipInputStream;
            while (true) {
                ZipEntry entry = zipInputStream2.getNextEntry();
                if (entry == null) {
                    break;
                }
                String entryName = entry.getName();
                // Entries that could escape the output directory are skipped
                if (entryName != null && entryName.length() != 0
                        && !CharSequenceSearchUtils.contains(entry.getName(), ".." + File.separator, false)
                        && isInsideDir(outputDir, new File(outputDir + File.separator + entryName))) {
                    // Null and empty names are skipped too. Example with outputDir "/out": "../x"
                    // fails the "../" check, while "a/./b" passes both checks and lands at
                    // "/out/a/b".
                    if (entry.isDirectory()) {
                        File file = new File(outputDir + File.separator + entry.getName());
                        file.mkdirs();
                    } else {
                        File file2 = new File(outputDir + File.separator + entry.getName());
                        File parentFile = file2.getParentFile();
                        // Only one branch runs: a missing parent is created, an existing file is
                        // deleted, and an absent one is pre-created; either way the
                        // FileOutputStream below creates or truncates the file.
                        if (!parentFile.exists()) {
                            parentFile.mkdirs();
                        } else if (file2.exists()) {
                            file2.delete();
                        } else {
                            file2.createNewFile();
                        }
                        BufferedOutputStream zipOutputStream = new BufferedOutputStream(new FileOutputStream(file2));
                        try {
                            byte[] data = new byte[2048];
                            while (true) {
                                int read = zipInputStream2.read(data);
                                if (read == -1) {
                                    break;
                                }
                                zipOutputStream.write(data, 0, read);
                            }
                            zipOutputStream.flush();
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } finally {
                                StreamCloser.close(zipOutputStream, th);
                            }
                        }
                        // On success each output file is closed before the next entry is read.
                        StreamCloser.close(zipOutputStream, null);
                    }
                }
            }
        } catch (Throwable throwable) {
            try {
                throw throwable;
            } finally {
                StreamCloser.close(zipInputStream, throwable);
            }
        }
        StreamCloser.close(zipInputStream, null);
    }

    /**
     * Canonical paths resolve ".." and symbolic links before comparing. Example: outputDir "/out"
     * gives base "/out/"; "/out/a" passes, "/outx/a" fails because the base ends with a separator,
     * and "/out" itself passes through the second test.
     */
    private static boolean isInsideDir(String outputDir, File target) throws IOException {
        String base = new File(outputDir + File.separator).getCanonicalPath();
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        String path = target.getCanonicalPath();
        return path.startsWith(base) || (path + File.separator).equals(base);
    }

    /**
     * Recurses depth-first, with str as the folder prefix inside the archive, grown by each
     * subdirectory name plus a separator: "/d/s/f" reached with prefix "d/" is stored as "d/s/f".
     * Empty directories produce no entry.
     */
    private final void addToZip(ZipOutputStream zipOutputStream, File file, String str) throws IOException {
        if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            for (File file2 : listFiles) {
                if (file2 != null) {
                    if (file2.isDirectory()) {
                        addToZip(zipOutputStream, file2, str + file2.getName() + File.separator);
                    } else {
                        addToZip(zipOutputStream, file2, str);
                    }
                }
            }
            return;
        }
        byte[] data = new byte[2048];
        BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(file));
        try {
            BufferedInputStream inputStream = bufferedInputStream;
            // The next putNextEntry call closes this entry, so none is closed here; two files that
            // map to the same name make ZipOutputStream throw ZipException.
            zipOutputStream.putNextEntry(new ZipEntry(str + file.getName()));
            while (true) {
                int count = inputStream.read(data);
                if (count == -1) {
                    break;
                }
                zipOutputStream.write(data, 0, count);
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                StreamCloser.close(bufferedInputStream, th);
            }
        }
        StreamCloser.close(bufferedInputStream, null);
    }
}
