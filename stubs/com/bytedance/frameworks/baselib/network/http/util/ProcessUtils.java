// Stand-in for the outside network library's process helper: whether this is the app's main
// process (the process named after the package).
package com.bytedance.frameworks.baselib.network.http.util;

import android.app.Application;
import android.content.Context;

public class ProcessUtils {
    public static boolean isMainProcess(Context context) {
        if (context == null) {
            return false;
        }
        String name = Application.getProcessName();
        return name == null || name.equals(context.getPackageName());
    }

    public static boolean isMainProcessByProcessFlag(Context context) {
        return isMainProcess(context);
    }
}
