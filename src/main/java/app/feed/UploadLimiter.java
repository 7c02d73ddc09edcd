/*
 * Counts uploads per string key over a one-day period and keeps the counts in a per-process file
 * in an uploadLimits folder under the crash root directory. The one shared instance from
 * getInstance loads that file once: a period start a day old or more, or any read failure, drops
 * the stored counts and starts a new period. Callers increment a key, ask reachedLimit whether it
 * hit a limit, and call save to write the start time and then one "key count" line per entry; all
 * three synchronize on the instance.
 */
package app.feed;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class UploadLimiter {
    public static int defaultAllLimit = 100;
    public static int defaultMsgLimit = 5;
    public static int defaultStackLimit = 2;
    public static boolean enabled = false;
    public static UploadLimiter instance = null;
    public static volatile boolean ready = false;
    public final HashMap<String, Long> counts;
    public final File timesFile;
    public long startTime;

    public UploadLimiter() {
        String fileName;
        HashMap<String, Long> map = new HashMap<>();
        // Dots become underscores and colons become dashes, so a process named a.b:c uses the file
        // a_b-c.times.
        fileName = CrashProcessUtils.getCurrentProcessName().replace(".", "_").replace(":", "-") + ".times";
        File file = new File(CrashConfig.getInstance().rootDir, "uploadLimits");
        FileUtils.ensureDir(file);
        this.timesFile = new File(file, fileName);
        if (!this.timesFile.exists()) {
            this.startTime = System.currentTimeMillis();
        } else {
            try {
                JSONArray array = DisasterFlagUtils.readJsonArray(this.timesFile);
                if (!CrashJsonUtils.isEmpty(array)) {
                    // first line holds the start of the current counting period
                    String first = array.optString(0, null);
                    long time = 0;
                    if (first != null) {
                        try {
                            // An unparsable first value leaves time at 0, so the check below
                            // treats the period as expired.
                            time = Long.decode(first).longValue();
                        } catch (Exception e) {
                        }
                    }
                    // 86400000 ms is 24 hours; an older period start resets counting and deletes
                    // the file.
                    if (System.currentTimeMillis() - time >= 86400000) {
                        this.startTime = System.currentTimeMillis();
                        DisasterFlagUtils.deleteFile(this.timesFile);
                    } else {
                        this.startTime = time;
                        for (int i = 1; i < array.length(); i++) {
                            String line = array.optString(i, "");
                            String[] parts = line.split(" ");
                            // Lines that do not split into exactly a key and a count are skipped;
                            // a count that fails to decode throws to the handler below, which
                            // discards every count.
                            if (parts.length == 2) {
                                map.put(parts[0], Long.decode(parts[1]));
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                map.clear();
                this.startTime = System.currentTimeMillis();
                DisasterFlagUtils.deleteFile(this.timesFile);
            }
        }
        this.counts = map;
        ready = true;
    }

    public static UploadLimiter getInstance() {
        if (instance == null) {
            synchronized (UploadLimiter.class) {
                if (instance == null) {
                    instance = new UploadLimiter();
                }
            }
        }
        return instance;
    }

    public final synchronized void increment(String key) {
        if (key != null) {
            Long l = this.counts.get(key);
            this.counts.put(key, Long.valueOf(l != null ? l.longValue() + 1 : 1));
        }
    }

    /**
     * A missing key counts as 0, so with a limit of 0 every non-null key has reached it, while a
     * null key never has.
     */
    public final synchronized boolean reachedLimit(String key, long limit) {
        boolean reached = false;
        if (key == null) {
            return false;
        }
        Long l = this.counts.get(key);
        if (l == null) {
            l = (long) 0;
        }
        if (l.longValue() >= limit) {
            reached = true;
        }
        return reached;
    }

    public final synchronized void save() {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(this.startTime);
            sb.append('\n');
            for (Map.Entry<String, Long> entry : this.counts.entrySet()) {
                sb.append(entry.getKey());
                sb.append(' ');
                sb.append(entry.getValue());
                sb.append('\n');
            }
            DisasterFlagUtils.writeFile(this.timesFile, sb.toString());
        } catch (Exception e) {
            NpthLogger.logError("NPTH_ANR_ERROR_AppMonitor", e);
        }
    }
}
