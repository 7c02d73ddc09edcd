/*
 * Shared state and native-bridge helpers for a VM size monitor. Static thresholds and two VmState
 * slots, mainState for index 0 and secondaryState for every other index, are read and changed both
 * by MonitorThread and by the helpers here. setParams builds the string parameters for a monitor
 * index from the config and marks that state enabled when the native call returns 0. isMonitoring
 * and dumpIfNeeded gate native calls on a state's flags and errorCode, setting -1 on a nonzero
 * native result. writeReport turns one session into a JSON report file.
 */
package app.feed;

import com.bytedance.crash.CrashType;
import com.bytedance.crash.entity.Header;
import com.bytedance.crash.jni.NativeBridge;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

public class VmMonitor {
    public static long lastVmSize = 0;
    public static long softLimit = 512000;
    public static long hardLimit = 819200;
    public static long collectLimit = 512000;
    public static VmState mainState;
    public static VmState secondaryState;
    public static VmMonitor instance;
    public String sessionId;
    public VmMonitorConfig config;
    public File dumpDir;
    public String dumpFilePath;
    public int failCount = 0;
    public boolean started;

    /**
     * Linear scan from position i: with ["a=1", "b=2"], i = 0 and prefix "b", the result is 1; an
     * i at or past the end gives -1 at once.
     */
    public static int indexOfPrefix(JSONArray jSONArray, int i, String str) {
        while (i < jSONArray.length()) {
            String optString = jSONArray.optString(i, null);
            if (optString != null && optString.startsWith(str)) {
                return i;
            }
            i++;
        }
        return -1;
    }

    public static VmState getState(int i) {
        // Every index other than 0, not just 1, maps to secondaryState.
        return i == 0 ? mainState : secondaryState;
    }

    /**
     * Creates the single instance lazily; the lock is taken only while instance is still null.
     */
    public static VmMonitor getInstance() {
        if (instance == null) {
            synchronized (VmMonitor.class) {
                if (instance == null) {
                    instance = new VmMonitor();
                }
            }
        }
        return instance;
    }

    public static void writeReport(AppSessionInfo crashData, ReportBodyProvider crashReportProvider, File file) {
        int myPid = android.os.Process.myPid();
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // The header is built for a NATIVE_CUSTOMIZE crash type with the current pid and time,
            // and the "data" array holds exactly one body.
            JSONObject jsonObject = Header.L(crashData, currentTimeMillis, CrashType.NATIVE_CUSTOMIZE, myPid).L;
            JSONObject jsonObject2 = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(crashReportProvider.buildBody(crashData));
            jsonObject2.put("data", jsonArray);
            jsonObject2.put("header", jsonObject);
            // The file is deleted only when the write reports success; any exception is swallowed
            // and leaves the file in place.
            if (ReportFileWriter.write(CrashKeyUtils.buildKey(CrashReportUploadInfo.instance.endpoint, jsonObject), jsonObject2.toString(), file)) {
                DisasterFlagUtils.deleteFile(file);
            }
        } catch (Exception unused) {
        }
    }

    public final int setParams(int i) {
        String[] strArr;
        if (i == 0) {
            strArr = new String[5];
            JSONArray jSONArray = this.config.paramArray;
            // Unless paramArray has exactly five entries, all five strings stay null and are
            // passed on that way.
            if (jSONArray != null && jSONArray.length() == 5) {
                for (int i3 = 0; i3 < this.config.paramArray.length(); i3++) {
                    String optString = this.config.paramArray.optString(i3);
                    if (i3 == 1) {
                        // The second entry is a size with a K, M or G suffix; it is passed on in bytes.
                        String bytes = null;
                        try {
                            // Example: "64M" gives 67108864, "2G" gives 2147483648 and "512K"
                            // gives 524288; no suffix, another suffix or a non-numeric prefix
                            // gives null.
                            Long valueOf = optString == null ? null : optString.endsWith("M") ? Long.valueOf(Long.parseLong(optString.substring(0, optString.indexOf("M"))) * 1024 * 1024) : optString.endsWith("G") ? Long.valueOf(Long.parseLong(optString.substring(0, optString.indexOf("G"))) * 1024 * 1024 * 1024) : optString.endsWith("K") ? Long.valueOf(Long.parseLong(optString.substring(0, optString.indexOf("K"))) * 1024) : null;
                            if (valueOf != null) {
                                bytes = valueOf.toString();
                            }
                        } catch (Throwable unused) {
                        }
                        optString = bytes;
                    }
                    strArr[i3] = optString;
                }
            }
        } else if (i != 1) {
            strArr = null;
        } else {
            // Index 1 passes the protection mask as one decimal string; any other index passes a
            // null array.
            strArr = new String[]{String.valueOf(this.config.mprotectProts)};
        }
        // Returns -1 without a native call when the library is not loaded.
        int result = !NativeBridge.isSoLoaded ? -1 : NativeBridge.nVmMonitorSetParams(i, strArr);
        if (result == 0) {
            // The state is marked enabled only on a zero result; a failed call leaves its flags
            // unchanged.
            getState(i).enabled = true;
        }
        return result;
    }

    public static boolean isMonitoring(int i) {
        VmState state = getState(i);
        // A missing or disabled state, or errorCode 4, -1 or 5, never reaches a native call.
        if (state == null || !state.enabled || state.errorCode == 4 || state.errorCode == -1 || state.errorCode == 5) {
            return false;
        }
        // A pending, inactive state is activated on first use through a native call with this
        // index; success makes it active, failure sets errorCode to -1, and pending is cleared
        // either way.
        if (!state.active && state.pending) {
            VmState state2 = getState(i);
            if (!state2.active) {
                int result = NativeBridge.L(1, i);
                if (result != 0) {
                    state2.errorCode = -1;
                }
                state2.active = result == 0;
                state2.pending = false;
            }
        }
        // Reads active after the activation above, so a successful activation counts at once.
        return state.active;
    }

    public static long getVmSize() {
        // Negative native results are clamped to 0.
        return Math.max(0, NativeBridge.L(7, 0));
    }

    public static void dumpIfNeeded(int i) {
        if (isMonitoring(i)) {
            // A nonzero result marks the state for this index as failed, which stops further
            // monitoring of it.
            if (NativeBridge.L(3, i) != 0) {
                (i == 0 ? mainState : secondaryState).errorCode = -1;
            }
        }
    }

    public static long getVmCount() {
        int count = NativeBridge.L(6, 0);
        // A negative count marks mainState as failed whatever the caller's index, and 0 is
        // returned.
        if (count < 0 && mainState != null) {
            mainState.errorCode = -1;
        }
        return Math.max(0, count);
    }
}
