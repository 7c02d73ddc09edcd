package app.feed;

import android.os.Build;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Random;

public final class FileUtils2 {
    /**
     * Copies to end of stream and returns the byte count. Neither stream is closed, so the caller
     * owns both.
     */
    public static long copyStream(InputStream input, OutputStream output) throws IOException {
        int totalSize = 0;
        BufferedInputStream bufferedInput = new BufferedInputStream(input);
        BufferedOutputStream bufferedOutput = new BufferedOutputStream(output);
        byte[] buffer = new byte[1024];
        while (true) {
            int length = bufferedInput.read(buffer);
            if (length == -1) {
                break;
            }
            totalSize += length;
            bufferedOutput.write(buffer, 0, length);
        }
        // The buffered wrapper is never closed, so without this flush the last bytes would stay in
        // its buffer.
        bufferedOutput.flush();
        return totalSize;
    }

    /**
     * A null or missing file counts as deleted; otherwise the result of deleteRecursively is
     * returned.
     */
    public static boolean deleteFileSafely(File file) {
        if (file == null) {
            return true;
        }
        if (file.exists()) {
            android.os.Process.myPid();
            Thread.currentThread().toString();
            file.getAbsolutePath();
            return deleteRecursively(file);
        }
        return true;
    }

    /**
     * Sends the input to output and also returns all of it decoded as UTF-8, so the whole content
     * is held in memory. Neither argument stream is closed.
     */
    public static String copyAndReadString(InputStream input, OutputStream output) throws IOException {
        BufferedInputStream bufferedInput = new BufferedInputStream(input);
        BufferedOutputStream bufferedOutput = new BufferedOutputStream(output);
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try {
            byte[] data = new byte[1024];
            while (true) {
                int length = bufferedInput.read(data);
                if (length == -1) {
                    break;
                }
                bufferedOutput.write(data, 0, length);
                buffer.write(data, 0, length);
            }
            bufferedOutput.flush();
            buffer.flush();
            return buffer.toString(StandardCharsets.UTF_8.name());
        } finally {
            buffer.close();
        }
    }

    /**
     * Deletes depth-first and stops at the first child that cannot be removed, leaving the
     * remaining entries in place.
     */
    public static boolean deleteDirectory(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            int i = 0;
            while (i < children.length) {
                boolean success = deleteDirectory(new File(dir, children[i]));
                if (success) {
                    i++;
                } else {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    public static long getDirSize(File dir) {
        // Below API 23 the result is always 0, even for a plain file.
        if (Build.VERSION.SDK_INT < 23) {
            return 0L;
        }
        long size = 0;
        if (dir.isFile()) {
            return dir.length();
        }
        // listFiles gives null for an unreadable directory; such a directory adds nothing.
        File[] fileList = dir.listFiles();
        if (fileList != null) {
            for (File entry : fileList) {
                size += getDirSize(entry);
            }
        }
        return size;
    }

    /**
     * Returns quietly if dir is already a directory or can be created. Throws when a file occupies
     * the path or mkdirs fails.
     */
    public static void ensureDirectory(File dir) {
        if (dir.exists()) {
            if (!dir.isFile()) {
                return;
            }
            throw new RuntimeException("");
        }
        boolean created = dir.mkdirs();
        if (!created) {
            dir.getPath();
            throw new RuntimeException("");
        }
    }

    // Returns true when five sampled chunks of the file consist of zero bytes only.
    public static boolean checkFileSamples(File file) {
        if (!file.exists()) {
            return false;
        }
        long size = file.length();
        if (size <= 0) {
            return false;
        }
        int sampleSize = 1024;
        // Example: a 10-byte file gives chunkSize 2, and the sample shrinks 1024, 256, 64, 16, 4,
        // 1.
        long chunkSize = size / 4;
        // Shrink the sample until it fits into a quarter of the file
        while (sampleSize > chunkSize) {
            sampleSize /= 4;
        }
        // Files shorter than 4 bytes have chunkSize 0, so the sample shrinks to 0 and they are
        // never reported as zero-filled.
        if (sampleSize == 0) {
            return false;
        }
        byte[] expected = new byte[sampleSize];
        byte[] actual = new byte[sampleSize];
        long[] offsets = new long[]{0, chunkSize, 2 * chunkSize, 3 * chunkSize, size - 1 - sampleSize};
        // The fixed seed makes the probe offsets identical on every call for the same file size.
        Random random = new Random(1);
        int rangeSize;
        if (chunkSize < Integer.MAX_VALUE) {
            rangeSize = (int) chunkSize;
            if (rangeSize <= 0) {
                return false;
            }
        } else {
            rangeSize = Integer.MAX_VALUE;
        }
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(file, "r");
            int matchCount = 0;
            // Rounds 0 to 3 probe forward from each quarter start. Round 4 probes backward from
            // just before the end.
            for (int round = 0; round < 5; round++) {
                int randomDelta = random.nextInt(rangeSize);
                long currentOffset;
                if (round == 4) {
                    currentOffset = offsets[round] > ((long) randomDelta) ? offsets[round] - randomDelta : offsets[round];
                } else {
                    currentOffset = offsets[round] + randomDelta;
                }
                if (currentOffset < 0) {
                    currentOffset = 0;
                }
                // The clamp keeps every probe, including the last one, ending before the final
                // byte of the file.
                long lastOffset = size - sampleSize - 1;
                if (currentOffset > lastOffset) {
                    currentOffset = lastOffset;
                }
                offsets[round] = currentOffset;
                raf.seek(currentOffset);
                raf.read(actual);
                if (Arrays.equals(actual, expected)) {
                    matchCount++;
                }
            }
            return matchCount == 5;
        } catch (IOException e) {
            file.getAbsolutePath();
            return false;
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    file.getAbsolutePath();
                }
            }
        }
    }

    /**
     * Decodes the whole file as UTF-8, one char at a time. The reader is closed on both success
     * and failure.
     */
    public static String readTextFile(File file) throws IOException {
        InputStreamReader inputStreamReader = null;
        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            inputStreamReader = new InputStreamReader(fileInputStream, "utf-8");
            StringBuffer buffer = new StringBuffer();
            while (true) {
                int result = inputStreamReader.read();
                if (result != -1) {
                    buffer.append((char) result);
                } else {
                    String resultStr = buffer.toString();
                    try {
                        inputStreamReader.close();
                    } catch (IOException ignored) {
                    }
                    return resultStr;
                }
            }
        } catch (Throwable th) {
            CloseUtils.closeQuietly(inputStreamReader);
            throw th;
        }
    }

    /**
     * Checks only an existing file named template.js. Throws if it is shorter than 4 bytes; a
     * non-zero byte among the first four ends the check.
     */
    public static void checkTemplateFile(File file) throws IOException {
        if (!file.exists()) {
            return;
        }
        if (!file.getName().equals("template.js")) {
            return;
        }
        if (file.length() < 4) {
            file.getName();
            throw new RuntimeException("");
        }
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(file, "r");
            int i = 0;
            // Fails when the first four bytes are all zero
            while (raf.readByte() == 0) {
                int next = i + 1;
                if (next < 4) {
                    i = next;
                } else {
                    file.getName();
                    throw new RuntimeException("");
                }
            }
            try {
                raf.close();
            } catch (IOException ignored) {
            }
        } catch (Throwable th) {
            CloseUtils.closeQuietly(raf);
            throw th;
        }
    }

    /**
     * Returns null when parent cannot be listed.
     */
    public static File[] listSubDirs(File parent) {
        return parent.listFiles(new DirectoryFilter2());
    }

    /**
     * Null and missing paths count as deleted. After the first child fails, the remaining children
     * are skipped and the directory is kept.
     */
    public static boolean deleteRecursively(File file) {
        if (file == null) {
            return true;
        }
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                // A null listing is not counted as a failure; delete() on the directory then
                // decides the result.
                if (files != null) {
                    boolean success = true;
                    for (File child : files) {
                        if (success) {
                            success = deleteRecursively(child);
                        } else {
                            success = false;
                        }
                    }
                    if (!success) {
                        return false;
                    }
                }
            }
            boolean deleted = file.delete();
            if (!deleted) {
                return false;
            }
            return true;
        } else {
            return true;
        }
    }
}
