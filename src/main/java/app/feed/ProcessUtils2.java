package app.feed;

import android.content.Context;
import android.text.TextUtils;

/** Process-name comparison for records that name the process they came from. */
public final class ProcessUtils2 {
    private ProcessUtils2() {
    }

    /** The name of the process this code runs in, e.g. "a.b:c". */
    public static String getCurrentProcessName() {
        return ProcessName.getProcessName();
    }

    /** Whether processName is the name of the process this code runs in. */
    public static boolean isSameProcess(Context context, String processName) {
        return TextUtils.equals(processName, FeatureGate.getProcessName(context));
    }
}
