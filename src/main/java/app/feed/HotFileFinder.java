/*
 * Picks, from a directory, up to two recent non-empty ".hot" files that belong to the current
 * process and returns their absolute paths, older one first.
 */
package app.feed;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class HotFileFinder implements FileFinder
{
    /**
     * Resolved lazily from ProcessName on the first search when no name was given to the
     * constructor.
     */
    public String processName;

    public HotFileFinder() {
    }

    public HotFileFinder(final String processName) {
        this.processName = processName;
    }

    @Override
    public final List<String> findFiles(final String dir, final long timestamp) {
        final ArrayList<String> list = new ArrayList<String>();
        if (!TextUtils.isEmpty(dir)) {
            try {
                final File[] listFiles = new File(dir).listFiles();
                if (listFiles != null) {
                    if (this.processName == null) {
                        this.processName = ProcessName.getProcessName();
                    }
                    // A name containing ':' is treated as a sub-process; it then only accepts file
                    // names containing '-', and matches on the name with ':' replaced by '-'. A
                    // name without ':' rejects any file name containing '-'.
                    final boolean contains = this.processName.contains(":");
                    String processName;
                    if (this.processName.contains(":")) {
                        processName = this.processName.replace(":", "-");
                    }
                    else {
                        processName = this.processName;
                    }
                    long newestTime = 0L;
                    long secondTime = 0L;
                    File second = null;
                    File newest = null;
                    for (final File candidate : listFiles) {
                        final String name = candidate.getName();
                        if (name.endsWith(".hot")) {
                            if (!contains && candidate.getName().contains("-")) {
                                continue;
                            }
                            if (contains && !candidate.getName().contains("-")) {
                                continue;
                            }
                            // This is a substring match, so the process name may appear anywhere
                            // in the file name.
                            if (!name.contains(processName)) {
                                continue;
                            }
                            // With four or more '_' parts, the fourth part is the time
                            // ("a_b_c_500_d.hot" gives 500); with two or three parts, the first
                            // part is used; with a single part the time is -1. A non-numeric part
                            // throws, so the call returns an empty list.
                            final String[] split = name.split("_");
                            long fileTime;
                            if (split.length >= 4) {
                                fileTime = Long.parseLong(split[3]);
                            }
                            else if (split.length > 1) {
                                fileTime = Long.parseLong(split[0]);
                            }
                            else {
                                fileTime = -1L;
                            }
                            // A positive timestamp acts as an upper bound on file times; zero or a
                            // negative value disables the filter.
                            if (timestamp > 0L && fileTime > timestamp) {
                                continue;
                            }
                            // keep the two most recent files
                            if (newestTime < fileTime) {
                                second = newest;
                                secondTime = newestTime;
                                newest = candidate;
                                newestTime = fileTime;
                            }
                            else if (secondTime < fileTime) {
                                second = candidate;
                                secondTime = fileTime;
                            }
                        }
                    }
                    // Adding second before newest keeps the result ordered from older to newer,
                    // and files of length zero are left out.
                    if (second != null && second.length() > 0L) {
                        list.add(second.getAbsolutePath());
                    }
                    if (newest != null && newest.length() > 0L) {
                        list.add(newest.getAbsolutePath());
                    }
                }
            }
            catch (Exception ex) {
                NpthLogger.reportError("NPTH_CATCH_NEW", ex);
            }
        }
        return list;
    }
}
