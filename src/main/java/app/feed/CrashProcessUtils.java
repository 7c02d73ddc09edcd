package app.feed;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.util.List;

/** Process-name comparison for records that name the process they came from. */
public final class CrashProcessUtils {
    private CrashProcessUtils() {
    }

    /** The name of the process this code runs in, e.g. "a.b:c". */
    public static String getCurrentProcessName() {
        return ProcessName.getProcessName();
    }

    /** Whether work meant for the process named target may run here: any process when null. */
    public static boolean isAllowed(String target) {
        return target == null || TextUtils.equals(target, getCurrentProcessName());
    }

    /** The name of the process this code runs in, as getCurrentProcessName gives it. */
    public static String getProcessName() {
        return getCurrentProcessName();
    }

    /** Whether a process of this app named processName is running now. */
    public static boolean isRunning(String processName) {
        Context context = CrashConfig.getInstance().context;
        if (context == null || processName == null) {
            return false;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager != null ? manager.getRunningAppProcesses() : null;
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (processName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /** Whether processName is the name of the process this code runs in. */
    public static boolean isSameProcess(Context context, String processName) {
        return TextUtils.equals(processName, FeatureGate.getProcessName(context));
    }

    /** Debug trace point of the ANR poller (AnrInfoPoller); it is given no message, so it logs nothing. */
    public static void log() {
    }

    /** Whether processName names the main process: other processes carry a ":suffix". */
    public static boolean isMainProcess(String processName) {
        return processName != null && !processName.contains(":");
    }

    /** Whether this code runs in the main process, the one named like the package. */
    public static boolean isMainProcess(Context context) {
        return context != null && TextUtils.equals(getCurrentProcessName(), context.getPackageName());
    }
}
