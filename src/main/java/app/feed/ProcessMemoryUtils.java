/*
 * Reads memory figures for a process: VmSize from the Linux /proc status file, Java heap figures
 * from Runtime, and PSS and graphics figures from ActivityManager's Debug.MemoryInfo. When
 * FlagSettings allows, that info can be served from MemoryInfoCache for five minutes.
 * getMemorySnapshot combines all of them into a MemorySnapshot. readVmSizeKb, getMemorySnapshot
 * and getProcessMemoryInfo catch their own failures and return -1, null or a partly filled
 * snapshot instead of throwing.
 */
package app.feed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Debug;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ProcessMemoryUtils {

    /**
     * Returns this process's virtual memory size in kB, as the status file reports it, or -1 when
     * the file cannot be read or no number is found.
     */
    public static final long readVmSizeKb() {
        final String path = String.format("/proc/%s/status", Integer.valueOf(android.os.Process.myPid()));

        try {
            final String text = readFileText(path);
            String trimmed;
            // An empty text gives one empty line, no match and a result of -1.
            if (text == null || (trimmed = text.trim()) == null) {
                trimmed = "";
            }

            final String[] lines = trimmed.split("\n");
            for (String line : lines) {
                // Takes the first run of digits on the VmSize line; e.g. "VmSize:  1843200 kB"
                // gives 1843200.
                if (line.startsWith("VmSize")) {
                    final Matcher matcher = Pattern.compile("\\d+").matcher(line);
                    if (matcher.find()) {
                        return Long.parseLong(matcher.group());
                    }
                }
            }

            // Fall back to the line where VmSize usually appears.
            if (lines.length > 12) {
                // Index 12 is the 13th line; a file with 12 or fewer lines skips this fallback.
                final Matcher matcher = Pattern.compile("\\d+").matcher(lines[12]);
                if (matcher.find()) {
                    return Long.parseLong(matcher.group());
                }
            }
        } catch (Exception ex) {
        }

        return -1L;

    }
    /**
     * Heap figures are always set. PSS and graphics stay 0 when memory info is unavailable, and
     * graphics also stays 0 below API 23 or on a parse failure.
     */
    public static final  MemorySnapshot  getMemorySnapshot(final Context context) {
        MemorySnapshot mi = new MemorySnapshot((byte) 0);
        try {
            long totalMemory = Runtime.getRuntime().totalMemory();
            long freeMemory = Runtime.getRuntime().freeMemory();
            mi.totalHeap = totalMemory;
            mi.freeHeap = freeMemory;
            // Used heap is what is allocated minus what is free in the current heap, not a share
            // of the maximum heap size.
            mi.usedHeap = totalMemory - freeMemory;
            final Debug.MemoryInfo info = getProcessMemoryInfo(android.os.Process.myPid(), context);
            if (info != null) {
                final int dalvikPss = info.dalvikPss;
                final int nativePss = info.nativePss;
                final int totalPss = info.getTotalPss();
                mi.dalvikPss = dalvikPss * 1024L;
                mi.nativePss = nativePss * 1024L;
                mi.totalPss = totalPss * 1024L;
                if (Build.VERSION.SDK_INT >= 23) {
                    try {
                        final String memoryStat = info.getMemoryStat("summary.graphics");
                        mi.graphicsMemory = Integer.parseInt(memoryStat) * 1024L;
                    } catch (Exception ex) {
                    }
                }
            }
            // kB times 1024 gives bytes, matching the other fields.
            mi.vmSize = readVmSizeKb() * 1024L;
        } catch (Exception ex2) {
            ex2.printStackTrace();
        }
        return mi;
    }

    /**
     * Returns the memory info for pid, or null for a null context or any failure. The cache holds
     * one array whatever the pid, and MemoryMonitor.getMemoryInfo shares it, so within five
     * minutes any caller gets the last stored array.
     */
    public static final Debug.MemoryInfo getProcessMemoryInfo(final int pid, final Context context) {
        if (context == null) {
            return null;
        }
        try {
            final Object systemService = context.getSystemService("activity");
            if (systemService == null) {
                // Caught below, which makes the result null.
                throw new NullPointerException("");
            }
            final ActivityManager manager = (ActivityManager) systemService;
            if (manager == null) {
                return null;
            }
            final int[] pids = new int[] { pid };
            System.currentTimeMillis();
            Debug.MemoryInfo[] infos;
            // When enabled, results are reused for up to five minutes.
            if (FlagSettings.hasSecondFlag()) {
                final long currentTime = System.currentTimeMillis();
                if (currentTime - MemoryInfoCache.cachedAt <= 300000L && MemoryInfoCache.cachedInfos != null) {
                    infos = MemoryInfoCache.cachedInfos;
                } else {
                    MemoryInfoCache.cachedAt = currentTime;
                    infos = manager.getProcessMemoryInfo(pids);
                    MemoryInfoCache.cachedInfos = infos;
                }
            } else {
                infos = manager.getProcessMemoryInfo(pids);
            }
            return infos[0];
        } catch (Exception ex) {
            return null;
        }
    }


    /**
     * Returns the whole file with a '\n' after every line, including the last; a missing or
     * unreadable file throws IOException to the caller.
     */
    public static final String readFileText(String path) throws IOException {
        File file = new File(path);
        final FileInputStream stream = new FileInputStream(file);
        try {
            StringBuilder builder = new StringBuilder();
            final BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
            try {
                String line;
                while((line = reader.readLine()) != null) {
                    builder.append(line);
                    builder.append('\n');
                }
            } finally {
                reader.close();
            }

            return builder.toString();
        } finally {
            stream.close();
        }
    }

}
