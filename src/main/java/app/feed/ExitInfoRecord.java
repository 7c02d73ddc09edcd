/*
 * Models a record directory under the cache directory and keeps static indexes of records by
 * insertion order and by pid. The constructor reads entries from the directory's info.txt and
 * checks its crash marker files; create rejects directories that are too new and deletes ones
 * whose name is not a number. ExitInfoCollector calls recordDirFor for each newly written exit to
 * find or create the directory for that exit's pid.
 */
package app.feed;

import android.app.ApplicationExitInfo;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;

public final class ExitInfoRecord {
    public static LinkedList<ExitInfoRecord> allRecords;
    public static MultiValueMap<Integer, ExitInfoRecord> recordsByPid;
    public ArrayList<ExitReasonEntry> entries;
    public String crashType;
    public long timestamp;
    public File dir;
    public int pid;
    public long pss;
    public String processName;

    public ExitInfoRecord(File exitInfoDirectory, File file, long recordTime) {
        this.entries = new ArrayList<>();
        this.crashType = null;
        this.timestamp = recordTime;
        this.dir = exitInfoDirectory;
        // An exception while reading ends parsing but keeps the entries and crash type gathered so
        // far, so a bad file still yields a record.
        try {
            JSONArray jsonArray = DisasterFlagUtils.readJsonArray(file);
            for (int i = 0; i < jsonArray.length(); i++) {
                String entryString = jsonArray.optString(i);
                if (!TextUtils.isEmpty(entryString)) {
                    // Empty strings and strings that do not split into exactly four
                    // whitespace-separated parts are skipped without a placeholder entry.
                    String[] parts = entryString.split("\\s+");
                    if (parts.length == 4) {
                        ExitReasonEntry entry = new ExitReasonEntry();
                        this.entries.add(entry);
                        entry.timestamp = parseLong(parts[0]);
                        entry.pid = parseLong(parts[1]);
                        entry.uid = parseLong(parts[2]);
                        entry.processName = parts[3];
                        boolean sameProcess = CrashProcessUtils.isSameProcess(CrashConfig.getInstance().context, entry.processName);
                        // The record's pid, pss and processName come from entry 0 and are
                        // overwritten by each later entry whose process name matches the current
                        // process, so the last matching entry wins.
                        if (i == 0 || sameProcess) {
                            this.pid = (int) entry.timestamp;
                            this.pss = entry.pid;
                            this.processName = entry.processName;
                        }
                    }
                }
            }
            if (exitInfoDirectory != null) {
                if (new File(exitInfoDirectory, "hasJavaCrash").exists()) {
                    this.crashType = "java";
                }
                // With both marker files crashType becomes "javanative"; with neither it stays
                // null.
                if (new File(exitInfoDirectory, "hasNativeCrash").exists()) {
                    this.crashType = (this.crashType != null ? this.crashType : "") + "native";
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Long.decode accepts decimal, 0x or # hex and leading-zero octal, so "0x10" gives 16 and
     * "010" gives 8; anything unparsable, null included, gives -1.
     */
    public static long parseLong(String str) {
        try {
            return Long.decode(str).longValue();
        } catch (Throwable th) {
            return -1;
        }
    }

    public static ExitInfoRecord create(long j, File file, String str) {
        try {
            long parsed = Long.decode(str).longValue();
            // With j at 5000 and a name of "4500" the gap is 500 ms, so null is returned and the
            // directory is kept; a name that does not decode deletes the directory instead.
            if (j - parsed < 1000L) {
                return null;
            }
            try {
                return new ExitInfoRecord(file, new File(file, "info.txt"), parsed);
            } catch (Throwable th) {
                DisasterFlagUtils.delete(file);
                return null;
            }
        } catch (Throwable th2) {
            DisasterFlagUtils.delete(file);
            return null;
        }
    }

    public static File recordDirFor(ApplicationExitInfo exitInfo) {
        List<ExitInfoRecord> records = recordsByPid.get(Integer.valueOf(exitInfo.getPid()));
        // Both static collections must be assigned before this runs. When create returns null
        // because the exit is under a second old, that null is the value added to both indexes.
        if (records == null || records.isEmpty()) {
            File file = new File(AppPaths.cacheDir, String.valueOf(exitInfo.getTimestamp()));
            file.mkdirs();
            try {
                DisasterFlagUtils.writeText(new File(file, "info.txt"), exitInfo.getPid() + " 0 0 " + exitInfo.getProcessName());
            } catch (IOException e) {
            }
            ExitInfoRecord record = create(System.currentTimeMillis(), file, file.getName());
            recordsByPid.addValue(Integer.valueOf(exitInfo.getPid()), record);
            allRecords.add(record);
            return file;
        }
        // Reuses the first directory indexed for this pid, so a later exit of the same pid gets no
        // info.txt of its own.
        return records.get(0).dir;
    }
}
