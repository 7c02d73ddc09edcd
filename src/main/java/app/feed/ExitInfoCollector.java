/*
 * Copies the system's records of why this app's processes recently exited into property files
 * under the cache directory, one file per exit, then caps that directory at 50 files.
 * collectExitInfo needs Android R or later: it reads the time of the previous pass from
 * lastReasonTime, walks up to 30 exits newest first, writes each unseen one to a file named
 * timestamp_pid, and has ExitInfoRecord.recordDirFor find or create a record directory for its
 * pid. Parsed fields pass through ExitInfoState's static strings, which are cleared before each
 * exit, and the pass ends by saving the current time as the next cut-off.
 */
package app.feed;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.util.Pair;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ExitInfoCollector {
    public static MultiValueMap<Integer, Pair<Long, String>> exitInfoCache;
    /**
     * Set on the first call, before any work, so later calls return at once even if that first
     * pass failed or found nothing.
     */
    public static boolean collected;

    public static void collectExitInfo() {
        if (collected) {
            return;
        }
        collected = true;
        // getHistoricalProcessExitReasons only exists from API 30, so older devices return here
        // with no file work and no trimming.
        if (!ExitInfoState.isAndroidROrLater()) {
            return;
        }
        try {
            if (ExitInfoState.isAndroidROrLater()) {
                Context context = CrashConfig.getInstance().context;
                if (context != null) {
                    ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
                    if (activityManager != null) {
                        // The package name selects this app, pid 0 asks for exits of all its
                        // processes, and at most 30 records come back.
                        List<ApplicationExitInfo> exitInfoList = activityManager.getHistoricalProcessExitReasons(context.getPackageName(), 0, 30);
                        // A null or empty list skips the whole block, including the lastReasonTime
                        // update, so the old cut-off stays in place.
                        if (exitInfoList != null && exitInfoList.size() > 0) {
                            long lastCollectionTimestamp;
                            // A missing or unreadable file leaves the cut-off at -1, which every
                            // real timestamp passes, so on a first run all returned exits are
                            // handled.
                            File stateFile = new File(AppPaths.cacheDir, "lastReasonTime");
                            if (stateFile.exists()) {
                                try {
                                    lastCollectionTimestamp = AppPaths.parseLong(DisasterFlagUtils.readText(stateFile, "\n"));
                                } catch (IOException e2) {
                                    lastCollectionTimestamp = -1;
                                }
                            } else {
                                lastCollectionTimestamp = -1;
                            }
                            // Newest first is required by the early break below; in any other
                            // order older exits could be skipped or stale ones written.
                            exitInfoList.sort(new TimestampComparator());
                            File outputDir = new File(AppPaths.cacheDir, "exit_info");
                            outputDir.mkdirs();

                            for (ApplicationExitInfo exitInfo : exitInfoList) {
                                // Because the list is sorted newest first, once one exit is older
                                // than the cut-off all later ones are too. Example: cut-off 1000
                                // and timestamps 1500, 1200, 900 handle 1500 and 1200 and stop at
                                // 900. An exit exactly at the cut-off is still handled, and the
                                // existence check below keeps it from being written twice.
                                if (exitInfo.getTimestamp() < lastCollectionTimestamp) {
                                    break;
                                }

                                // Timestamp 1700 and pid 4321 give 1700_4321, so each exit maps to
                                // its own file and an existing file means that exit was already
                                // written.
                                String fileName = exitInfo.getTimestamp() + "_" + exitInfo.getPid();
                                File outputFile = new File(outputDir, fileName);
                                if (!outputFile.exists()) {
                                    Properties props = new Properties();
                                    // Cleared for each exit so values parsed for an earlier exit
                                    // cannot fill this one's properties when the pattern does not
                                    // match.
                                    ExitInfoState.processName = null;
                                    ExitInfoState.reasonCode = null;
                                    ExitInfoState.subReasonCode = null;
                                    ExitInfoState.status = null;
                                    ExitInfoState.importance = null;
                                    ExitInfoState.pss = null;
                                    ExitInfoState.rss = null;
                                    ExitInfoState.description = null;
                                    try {
                                        String exitInfoStr = exitInfo.toString();
                                        try {
                                            // Matched against ApplicationExitInfo.toString(); only
                                            // groups 7, 8, 10 and 12 to 16 are kept in
                                            // ExitInfoState. A non-matching string or any error
                                            // here leaves those fields null.
                                            Pattern pattern = Pattern.compile("timestamp=(.*?) pid=(.*?) realUid=(.*?) packageUid=(.*?) definingUid=(.*?) user=(.*?) process=(.*?) reason=(.*?) \\((.*?)\\) subreason=(.*?) \\((.*?)\\) status=(.*?) importance=(.*?) pss=(.*?) rss=(.*?) description=(.*?) state=(.*?) trace=(.*)");
                                            Matcher matcher = pattern.matcher(exitInfoStr);
                                            if (matcher.find()) {
                                                matcher.group(1);
                                                matcher.group(2);
                                                matcher.group(3);
                                                matcher.group(4);
                                                matcher.group(5);
                                                matcher.group(6);
                                                ExitInfoState.processName = matcher.group(7);
                                                ExitInfoState.reasonCode = matcher.group(8);
                                                matcher.group(9);
                                                ExitInfoState.subReasonCode = matcher.group(10);
                                                matcher.group(11);
                                                ExitInfoState.status = matcher.group(12);
                                                ExitInfoState.importance = matcher.group(13);
                                                ExitInfoState.pss = matcher.group(14);
                                                ExitInfoState.rss = matcher.group(15);
                                                ExitInfoState.description = matcher.group(16);
                                                matcher.group(17);
                                                matcher.group(18);
                                            }
                                        } catch (Throwable e3) {
                                        }

                                        try {
                                            // Each property prefers the parsed string and falls
                                            // back to the matching getter, so a toString that does
                                            // not match still yields values.
                                            props.setProperty("process", ExitInfoState.processName != null ? ExitInfoState.processName : String.valueOf(exitInfo.getProcessName()));

                                            String reasonName = "UNKNOWN";
                                            // A parsed reason code that is not an integer throws
                                            // here; the catch then leaves reason and every later
                                            // property unset, while process has already been
                                            // stored.
                                            int reasonCode = ExitInfoState.reasonCode != null ? Integer.parseInt(ExitInfoState.reasonCode) : exitInfo.getReason();
                                            // Any code without a case keeps the name UNKNOWN.
                                            switch (reasonCode) {
                                                case ApplicationExitInfo.REASON_ANR: reasonName = "ANR"; break;
                                                case ApplicationExitInfo.REASON_CRASH: reasonName = "APP CRASH(EXCEPTION)"; break;
                                                case ApplicationExitInfo.REASON_CRASH_NATIVE: reasonName = "APP CRASH(NATIVE)"; break;
                                                case ApplicationExitInfo.REASON_DEPENDENCY_DIED: reasonName = "DEPENDENCY DIED"; break;
                                                case ApplicationExitInfo.REASON_EXCESSIVE_RESOURCE_USAGE: reasonName = "EXCESSIVE RESOURCE USAGE"; break;
                                                case ApplicationExitInfo.REASON_EXIT_SELF: reasonName = "EXIT_SELF"; break;
                                                case ApplicationExitInfo.REASON_FREEZER: reasonName = "FREEZER"; break;
                                                case ApplicationExitInfo.REASON_INITIALIZATION_FAILURE: reasonName = "INITIALIZATION FAILURE"; break;
                                                case ApplicationExitInfo.REASON_LOW_MEMORY: reasonName = "LOW_MEMORY"; break;
                                                case ApplicationExitInfo.REASON_OTHER: reasonName = "OTHER KILLS BY SYSTEM"; break;
                                                case ApplicationExitInfo.REASON_PERMISSION_CHANGE: reasonName = "PERMISSION CHANGE"; break;
                                                case ApplicationExitInfo.REASON_SIGNALED: reasonName = "SIGNALED"; break;
                                                case ApplicationExitInfo.REASON_USER_REQUESTED: reasonName = "USER REQUESTED"; break;
                                                case ApplicationExitInfo.REASON_USER_STOPPED: reasonName = "USER STOPPED"; break;
                                            }
                                            props.setProperty("reason", reasonName);
                                            props.setProperty("description", ExitInfoState.description != null ? ExitInfoState.description : String.valueOf(exitInfo.getDescription()));
                                            props.setProperty("status", ExitInfoState.status != null ? ExitInfoState.status : String.valueOf(exitInfo.getStatus()));
                                            props.setProperty("importance", ExitInfoState.importance != null ? ExitInfoState.importance : String.valueOf(exitInfo.getImportance()));
                                            props.setProperty("pss", ExitInfoState.pss != null ? ExitInfoState.pss : String.valueOf(exitInfo.getPss()));
                                            props.setProperty("rss", ExitInfoState.rss != null ? ExitInfoState.rss : String.valueOf(exitInfo.getRss()));

                                            String subReasonName = "UNKNOWN";
                                            // Sub-reason comes only from the parsed string, so
                                            // without a match it stays UNKNOWN; codes outside 1 to
                                            // 25 also stay UNKNOWN.
                                            if (ExitInfoState.subReasonCode != null) {
                                                int subReasonCode = Integer.parseInt(ExitInfoState.subReasonCode);
                                                switch (subReasonCode) {
                                                    case 1: subReasonName = "WAIT FOR DEBUGGER"; break;
                                                    case 2: subReasonName = "TOO MANY CACHED PROCS"; break;
                                                    case 3: subReasonName = "TOO MANY EMPTY PROCS"; break;
                                                    case 4: subReasonName = "TRIM EMPTY"; break;
                                                    case 5: subReasonName = "LARGE CACHED"; break;
                                                    case 6: subReasonName = "MEMORY PRESSURE"; break;
                                                    case 7: subReasonName = "EXCESSIVE CPU USAGE"; break;
                                                    case 8: subReasonName = "SYSTEM UPDATE_DONE"; break;
                                                    case 9: subReasonName = "KILL ALL FG"; break;
                                                    case 10: subReasonName = "KILL ALL BG EXCEPT"; break;
                                                    case 11: subReasonName = "KILL UID"; break;
                                                    case 12: subReasonName = "KILL PID"; break;
                                                    case 13: subReasonName = "INVALID START"; break;
                                                    case 14: subReasonName = "INVALID STATE"; break;
                                                    case 15: subReasonName = "IMPERCEPTIBLE"; break;
                                                    case 16: subReasonName = "REMOVE LRU"; break;
                                                    case 17: subReasonName = "ISOLATED NOT NEEDED"; break;
                                                    case 18: subReasonName = "CACHED IDLE FORCED APP STANDBY"; break;
                                                    case 19: subReasonName = "FREEZER BINDER IOCTL"; break;
                                                    case 20: subReasonName = "FREEZER BINDER TRANSACTION"; break;
                                                    case 21: subReasonName = "FORCE STOP"; break;
                                                    case 22: subReasonName = "REMOVE TASK"; break;
                                                    case 23: subReasonName = "STOP APP"; break;
                                                    case 24: subReasonName = "KILL BACKGROUND"; break;
                                                    case 25: subReasonName = "PACKAGE UPDATE"; break;
                                                }
                                            }
                                            props.setProperty("sub_reason", subReasonName);
                                        } catch (Throwable e3) {
                                        }
                                    } catch (Throwable th) {
                                    }
                                    // Written even when parsing failed part-way, so a partial or
                                    // empty property set still marks this exit as seen and it is
                                    // not parsed again on a later pass.
                                    try (FileOutputStream out = new FileOutputStream(outputFile)) {
                                        props.store(out, "exitInfo");
                                    } catch (IOException e4) {
                                    }
                                    // Ensures ExitInfoRecord has a record directory for this
                                    // exit's pid, creating one named by the exit timestamp when
                                    // none is indexed yet.
                                    ExitInfoRecord.recordDirFor(exitInfo);
                                }
                            }

                            // Saves the wall-clock time of this pass rather than the newest exit's
                            // timestamp, so the next pass stops at exits older than now. A failed
                            // write is ignored and the next pass keeps the old cut-off.
                            File outputFile2 = new File(AppPaths.cacheDir, "lastReasonTime");
                            try {
                                DisasterFlagUtils.writeText(outputFile2, String.valueOf(System.currentTimeMillis()));
                            } catch (Throwable th) {
                            }
                        }
                    }
                }
            }
        } catch (Throwable th2) {
            // Any unexpected error is reported through ServiceLocator, and the finally block still
            // trims the directory if reporting itself throws.
            try {
                ServiceLocator.getInstance().record(th2);
            } finally {
                trimExitInfoFiles();
            }
            return;
        }
        // Reached on the normal path too, including when the context, ActivityManager or exit list
        // was missing.
        trimExitInfoFiles();
    }

    /**
     * Caps exit_info at 50 files. Names are sorted and every name before the last 50 is deleted;
     * with 53 files the first 3 in sort order go.
     */
    public static void trimExitInfoFiles() {
        File exitInfoDir = new File(AppPaths.cacheDir, "exit_info");
        if (!exitInfoDir.exists()) {
            return;
        }
        String[] fileNames = exitInfoDir.list();
        // File.list returns null on an I/O error or when the path is not a directory.
        if (fileNames == null) {
            return;
        }
        if (fileNames.length > 50) {
            // Names begin with the exit timestamp, so when timestamps have the same number of
            // digits lexical order is time order and the oldest files are the ones removed.
            Arrays.sort(fileNames);
            for (int i = 0; i < fileNames.length - 50; i++) {
                File fileToDelete = new File(exitInfoDir, fileNames[i]);
                DisasterFlagUtils.delete(fileToDelete);
            }
        }
    }
}
