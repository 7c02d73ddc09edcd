package app.feed;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public final class CpuSysfsReader {
    public static final FileFilter cpuDirFilter = new CpuDirFilter();

    /**
     * Returns the highest cpuinfo_max_freq across CPUs, in kHz. Falls back to the first "cpu MHz"
     * value times 1000. Returns -1 if nothing is readable.
     */
    public static int getMaxCpuFreq() {
        int cpu = 0;
        int maxFreq = -1;

        try {
            // getCpuCount is re-evaluated on every pass. A result of -1 means no CPU files are
            // read.
            for (; cpu < getCpuCount(); cpu++) {
                String path = "/sys/devices/system/cpu/cpu" + cpu + "/cpufreq/cpuinfo_max_freq";
                File file = new File(path);
                if (file.exists()) {
                    // Only the first 128 bytes are read. For example, "1804800\n" parses to
                    // 1804800. A file with no leading digits throws NumberFormatException and is
                    // skipped.
                    byte[] buffer = new byte[128];
                    FileInputStream stream = new FileInputStream(file);

                    try {
                        stream.read(buffer);
                        int length;
                        for (length = 0; Character.isDigit(buffer[length]) && length < 128; length++) {
                        }

                        Integer freq = Integer.parseInt(new String(buffer, 0, length));
                        if (freq > maxFreq) {
                            maxFreq = freq;
                        }
                    } catch (NumberFormatException e) {
                    } finally {
                        stream.close();
                    }
                }
            }

            if (maxFreq == -1) {
                // Fall back to the "cpu MHz" line of /proc/cpuinfo, converted to kHz.
                FileInputStream stream = new FileInputStream("/proc/cpuinfo");
                try {
                    byte[] buffer = new byte[1024];
                    try {
                        int read = stream.read(buffer);
                        // Scans only the first 1024 bytes. A line starts at index 0 or just after
                        // a newline.
                        for (int lineStart = 0; lineStart < read; lineStart++) {
                            if (buffer[lineStart] == '\n' || lineStart == 0) {
                                if (buffer[lineStart] == '\n') {
                                    lineStart++;
                                }
                                int pos = lineStart;
                                while (pos < read) {
                                    int offset = pos - lineStart;
                                    // Any byte that differs from "cpu MHz" abandons the line.
                                    if (buffer[pos] != "cpu MHz".charAt(offset)) {
                                        break;
                                    }
                                    if (offset != "cpu MHz".length() - 1) {
                                        pos++;
                                        continue;
                                    }
                                    // The first digit run on the matching line is parsed. For
                                    // example, "cpu MHz : 2400.000" gives 2400000, because the
                                    // digits stop at the dot. Scanning ends at this line even if
                                    // it holds no digits.
                                    for (; pos < 1024 && buffer[pos] != '\n'; pos++) {
                                        if (Character.isDigit(buffer[pos])) {
                                            int end;
                                            for (end = pos + 1; end < 1024 && Character.isDigit(buffer[end]); end++) {
                                            }
                                            // A high byte of 0 maps each byte to one char, which
                                            // is enough for ASCII digits.
                                            int freq = Integer.parseInt(new String(buffer, 0, pos, end - pos)) * 1000;
                                            if (freq > maxFreq) {
                                                maxFreq = freq;
                                            }
                                            return maxFreq;
                                        }
                                    }
                                    return maxFreq;
                                }
                            }
                        }
                    } catch (IOException | NumberFormatException e) {
                    }
                } finally {
                    stream.close();
                }
            }
            return maxFreq;
        } catch (IOException e) {
            // An IOException while opening or closing any file returns -1, even if a value was
            // already found.
            return -1;
        }
    }

    /**
     * Tries "possible", then "present", then counts the cpu directories matched by cpuDirFilter.
     * Returns -1 on SecurityException or when listing fails.
     */
    public static int getCpuCount() {
        try {
            int count = readCpuRangeFile("/sys/devices/system/cpu/possible");
            if (count != -1) {
                return count;
            } else {
                count = readCpuRangeFile("/sys/devices/system/cpu/present");
                if (count != -1) {
                    return count;
                } else {
                    File cpuDir = new File("/sys/devices/system/cpu/");
                    FileFilter filter = cpuDirFilter;
                    File[] cpuDirs = cpuDir.listFiles(filter);
                    return cpuDirs.length;
                }
            }
        } catch (SecurityException e) {
            return -1;
        } catch (NullPointerException e) {
            return -1;
        }
    }

    /**
     * Accepts only a single "0-N" line and returns N+1; for example, "0-7" gives 8. "0" or "0-3,5"
     * returns -1.
     */
    public static int readCpuRangeFile(String path) {
        int count = -1;
        FileInputStream stream = null;
        BufferedReader reader = null;

        try {
            stream = new FileInputStream(path);
            reader = new BufferedReader(new InputStreamReader(stream));
            String line = reader.readLine();
            if (line != null && line.matches("0-[\\d]+$")) {
                count = Integer.parseInt(line.substring(2)) + 1;
            }
        } catch (IOException e) {
            return count;
        } finally {
            closeQuietly(stream);
            closeQuietly(reader);
        }

        return count;
    }

    /**
     * Ignores null and any IOException from close.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }

        }
    }
}
