/*
 * Static state shared by the native heap monitor thread and the report code: thresholds, the
 * tracking state machine's current state, flags and file paths. NativeHeapMonitorThread reads the
 * thresholds and advances trackState. requestDump and the thread set overLimit, which stops the
 * thread. writeReport posts a native custom report and removes its disaster flag file once sending
 * succeeds.
 */
package app.feed;

import com.bytedance.crash.CrashType;
import com.bytedance.crash.entity.Header;
import com.bytedance.crash.jni.NativeBridge;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

// Shared state between the native heap monitor and its worker thread.
public final class NativeHeapState {
    /**
     * Base sleep, in seconds, between monitor steps.
     */
    public static int pollingSeconds;
    /**
     * MB threshold watched in the track and wait states.
     */
    public static int waterLineMB;
    /**
     * MB threshold that ends the prepare state.
     */
    public static int heapLimitMB;
    public static NativeHeapTrackConfig trackConfig;
    public static String reportTag      = "None";
    public static String threadName     = "None";
    public static String trackTag       = "None";
    /**
     * Set when a native call returns nonzero; once it is true, the monitor loop stops.
     */
    public static boolean overLimit;
    public static boolean dumpPending;
    public static boolean enabled        = true;
    // cleared when the worker thread exits
    public static boolean running;
    public static boolean active;
    /**
     * A value from 0 to 5, named by stateName.
     */
    public static int trackState;
    /**
     * Deleted in state 2 and rewritten with a timestamp when the monitor thread ends.
     */
    public static String trackFilePath;
    public static File trackDir;
    public static File reportDir;
    public static String reportPath;
    public static String soName;
    public static String soPath;
    public static boolean isSoLoaded;

    // Scans entries[startIndex..] for the first string value starting with tagPrefix
    // and returns its index, or -1 when no match is found.
    public static int indexOfPrefix(JSONArray entries, int startIndex, String tagPrefix) {
        // Entries are read with optString, so a non-string value is compared through its string
        // form; for example, ["a","tag=1"] with prefix "tag" from index 0 gives 1.
        for (int i = startIndex; i < entries.length(); i++) {
            String cur = entries.optString(i, null);
            if (cur != null && cur.startsWith(tagPrefix)) {
                return i;
            }
        }
        return -1;
    }

    // Writes a native custom report; the report file is deleted once it has been handed over.
    public static void writeReport(AppSessionInfo crashData, ReportBodyProvider reportBody, File reportDir) {
        // The body is posted as {"data":[body],"header":...} to a URL built from the app id and
        // the header; any failure is swallowed and nothing is deleted.
        int pid = android.os.Process.myPid();
        long currentTime = System.currentTimeMillis();
        try {
            Header header = Header.L(crashData, currentTime, CrashType.NATIVE_CUSTOMIZE, pid);
            JSONObject headerJson = header.L;
            JSONObject dataJson = new JSONObject();
            JSONArray dataArray = new JSONArray();
            dataArray.put(reportBody.build(crashData));
            dataJson.put("data", dataArray);
            dataJson.put("header", headerJson);
            String appIdStr = CrashReportUploadInfo.instance.appId;
            String url = CrashKeyUtils.buildUrl(appIdStr, headerJson);
            String postBody = dataJson.toString();
            // reportDir here is the parameter, not the static field of the same name.
            String flag = DisasterFlagUtils.readFlag(reportDir);
            boolean sent = ReportFileWriter.send(url, postBody, flag);
            // The flag file is deleted only after a successful send; a failed send leaves it in
            // place.
            if (sent) {
                DisasterFlagUtils.delete(reportDir);
            }
        } catch (Exception ignore) {
        }
    }

    // Readable name of the current track state.
    public static String stateName() {
        int s = trackState;
        if (s == 0) return "[STATE_INIT]";
        if (s == 1) return "[STATE_PREPARE]";
        if (s == 2) return "[STATE_OBSERV]";
        if (s == 3) return "[STATE_TRACK]";
        if (s == 4) return "[STATE_WAIT]";
        if (s == 5) return "[STATE_EXIT]";
        // Any value outside 0 to 5 falls through to the unknown tag.
        return "[STATEE_UNKNOWN]";
    }

    public static void requestDump() {
        // A nonzero result sets overLimit, which stops the monitor thread's loop.
        int ret = NativeBridge.LB(1);
        if (ret != 0) {
            overLimit = true;
        }
    }
}
