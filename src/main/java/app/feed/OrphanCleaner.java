/*
 * Scans the cache directory once, collecting live process ids from numeric /proc entry names and
 * the names in the crash directory. Cache entries named like a crash entry are kept; others are
 * kept only when their name yields a future time or a live pid.
 */
package app.feed;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Matcher;

// Deletes cache entries that are not crash entries and whose owning process is gone
public final class OrphanCleaner implements Runnable {
    @Override
    public final void run() {
        File cacheDir = CacheDirectory.getDirectory();
        // With no cache directory or no entries there is nothing to clean.
        if (cacheDir == null) {
            return;
        }
        File[] cacheFiles = cacheDir.listFiles();
        if (cacheFiles == null || cacheFiles.length == 0) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();

        // pids of the running processes
        ArrayList<String> livePids = new ArrayList<>();
        File[] procEntries = new File("/proc").listFiles();
        if (procEntries != null && procEntries.length != 0) {
            for (File procEntry : procEntries) {
                String name = procEntry.getName();
                int i = 0;
                // An entry counts as a pid only if every character is a digit. For example, "1234"
                // is kept, while "self" stops at i 0.
                while (i < name.length()) {
                    char c = name.charAt(i);
                    if (c < '0' || c > '9') {
                        break;
                    }
                    i++;
                }
                if (i == name.length()) {
                    livePids.add(procEntry.getName());
                }
            }
        }

        ArrayList<String> crashNames = new ArrayList<>();
        // If the crash directory or its listing is missing, no names are protected by this check.
        File crashDir = CrashMonitor.getCrashDir();
        if (crashDir != null) {
            File[] crashFiles = crashDir.listFiles();
            if (crashFiles != null && crashFiles.length != 0) {
                for (File crashFile : crashFiles) {
                    crashNames.add(crashFile.getName());
                }
            }
        }

        for (File cacheFile : cacheFiles) {
            String name = cacheFile.getName();
            if (crashNames.contains(name)) {
                continue;
            }
            Matcher matcher = CacheDirectory.namePattern.matcher(name);
            // A name that doesn't match, or matches without exactly two groups, is deleted
            // regardless of time or pid.
            if (matcher.find() && matcher.groupCount() == 2) {
                String timeGroup = matcher.group(1);
                long time = 0L;
                if (timeGroup != null) {
                    time = Long.parseLong(timeGroup);
                }
                String pid = matcher.group(2);
                // For example, time 5000 with the clock at 9000 and pid 77 absent from /proc falls
                // through to deletion; with pid 77 alive the entry is kept.
                if (time > currentTimeMillis || livePids.contains(pid)) {
                    continue;
                }
            }
            FileUtils.deleteFile(cacheFile);
        }
    }
}
