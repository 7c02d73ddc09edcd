/*
 * Static holder and switchboard for the xasan native module. applyConfig stores the config,
 * honours an xasan_close kill switch, writes the rule string to xasan.config under configPath,
 * registers the feature switch and then loads the native library with the session id and an output
 * directory. writeConfigFile depends on applyConfig having set configPath first. xasanLoaded makes
 * the load happen at most once per process.
 */
package app.feed;

import android.os.Build;

import com.bytedance.crash.CrashType;
import com.bytedance.crash.entity.Header;
import com.bytedance.crash.jni.NativeBridge;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

public final class XasanController {
    public static String processName = "None";
    public static String appVersion = "None";
    public static String appId = "None";
    public static String logTag = "None";
    public static String deviceModel = "None";
    public static String sdkVersionName = "None";

    public static int pid;
    public static String crashId;
    public static String buildNumber;

    public static boolean xasanLoaded;
    public static boolean xasanRegistered;
    public static File xasanDir;
    public static File configFile;
    public static String configPath;
    public static XasanConfig config;
    public static long startTimeMillis;
    public static long lastDumpMillis;
    public static int maxRetries;

    /**
     * Same prefix scan as NativeHeapState.indexOfPrefix: returns the first matching index at or
     * after start, or -1.
     */
    public static int indexOfPrefix(JSONArray array, int start, String str) {
        while (start < array.length()) {
            String next = array.optString(start, null);
            if (next != null && next.startsWith(str)) {
                return start;
            }
            start++;
        }
        return -1;
    }

    /**
     * Returns the text between the first startMarker and the first endMarker; for example, "a[x]b"
     * with "[" and "]" gives "x". A missing marker gives the literal string "null". The end
     * marker's first occurrence must come after the whole start marker, or substring throws.
     */
    public static String extractBetween(String str, String startMarker, String endMarker) {
        int start = str.indexOf(startMarker);
        int end = str.indexOf(endMarker);
        if (start < 0) {
            return "null";
        }
        if (end < 0) {
            return "null";
        }
        return str.substring(start, end).substring(startMarker.length());
    }

    public static void applyConfig(XasanConfig config) {
        if (config == null)
            return;
        // The config is stored even when the kill switch below stops everything else.
        XasanController.config = config;
        final File path = CrashConfig.getInstance().crashDir;
        File configDir = new File(path, "configs");
        if (!configDir.exists() || !configDir.isDirectory())
            configDir = null;
        if (configDir != null) {
            // A file named xasan_close under crashDir/configs returns before anything is written
            // or loaded.
            for (File file : configDir.listFiles()) {
                try {
                    // a file named "xasan_close" in the configs directory disables xasan
                    if (!file.getName().isEmpty()) {
                        if (file.getName().equals("xasan_close"))
                            return;
                    }
                } catch (Throwable ignore) {
                }
            }
        }
        if (!xasanLoaded) {
            try {
                // A load is attempted only when NativeBridge.L() returns true and the API level is
                // below 33.
                if (NativeBridge.L() && Build.VERSION.SDK_INT < 33) {
                    configPath = CrashConfig.getDirPath();
                    // Test crash mode writes a fixed rule string and ignores whether the config is
                    // enabled.
                    if (NpthGlobalConfig.isTestCrashMode()) {
                        writeConfigFile("1#1#40960#2000#0#all#all#0#");
                    } else {
                        // Outside test mode, a disabled config stops here, before registration or
                        // load.
                        if (XasanController.config == null || !XasanController.config.enabled)
                            return;
                        writeConfigFile(XasanController.config.ruleString);
                    }
                    // Registration is retried on each call until it succeeds; while it fails, the
                    // load below is skipped.
                    if (!xasanRegistered) {
                        try {
                            FeatureSwitch.enable("npth_xasan", true, CrashConfig.getInstance().context);
                            xasanRegistered = true;
                        } catch (Throwable ignore) {
                        }
                    }
                    if (xasanRegistered) {
                        xasanDir = CrashPaths.instance.xasanDir;
                        if (!xasanDir.exists())
                            xasanDir.mkdirs();
                        String sessionId = String.valueOf(SessionManager.appSessionInfo.getSessionId());
                        // The output directory is a subdirectory of xasanDir named by
                        // CrashMonitor.getProcessDirName().
                        String singlePackageDir = xasanDir.getAbsolutePath() + "/" + CrashMonitor.getProcessDirName();
                        if (sessionId != null && singlePackageDir != null && configPath != null) {
                            // Set before the native call, so even if that call throws, later
                            // applyConfig calls do not try again.
                            xasanLoaded = true;
                            NativeBridge.L(Build.VERSION.SDK_INT, NativeModule.XASAN.ordinal(), "libnpth_xasan.so", sessionId, singlePackageDir, configPath);
                        }
                    }
                }
            } catch (Throwable ignore) {
            }
        }
    }

    /**
     * Same report as NativeHeapState.writeReport, except that the send result is ignored and the
     * flag file in reportDir is never deleted here.
     */
    public static void writeNativeReport(AppSessionInfo crashData, ReportBodyProvider reportBody, File reportDir) {
        int pid = android.os.Process.myPid();
        long now = System.currentTimeMillis();
        try {
            Header header = Header.L(crashData, now, CrashType.NATIVE_CUSTOMIZE, pid);
            JSONObject headerJson = header.L;
            JSONObject dataJson = new JSONObject();
            JSONArray dataArray = new JSONArray();
            JSONObject reportBodyJson = reportBody.build(crashData);
            dataArray.put(reportBodyJson);
            dataJson.put("data", dataArray);
            dataJson.put("header", headerJson);
            String appIdStr = CrashReportUploadInfo.instance.appId;
            String url = CrashKeyUtils.buildUrl(appIdStr, headerJson);
            String postBody = dataJson.toString();
            String flag = DisasterFlagUtils.readFlag(reportDir);
            ReportFileWriter.send(url, postBody, flag);
        } catch (Exception ignore) {
        }
    }

    public static void writeConfigFile(String content) {
        // Null content writes nothing.
        if (content == null)
            return;
        try {
            // configPath must already be set, as applyConfig does before calling this.
            String dirPath = configPath;
            configFile = new File(dirPath, "xasan.config");
            if (!configFile.exists())
                configFile.createNewFile();
            // The content is written through DisasterFlagUtils.writeFlag, and any failure is
            // swallowed.
            DisasterFlagUtils.writeFlag(configFile, content);
        } catch (Throwable ignore) {
        }
    }
}
