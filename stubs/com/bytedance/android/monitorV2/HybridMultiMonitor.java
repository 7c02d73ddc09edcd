// Stand-in for the outside hybrid (web/Lynx) monitor library. It reports to a monitoring server
// that is not present here: reports and listeners handed over are accepted and dropped.
package com.bytedance.android.monitorV2;

import android.app.Activity;

public class HybridMultiMonitor {
    private static final HybridMultiMonitor INSTANCE = new HybridMultiMonitor();

    public static HybridMultiMonitor getInstance() {
        return INSTANCE;
    }

    public void customReport(Object event) {
    }

    public void setCustomReportMonitor(Object monitor) {
    }

    public void registerHybridEventListener(Object listener) {
    }

    /** Watches the activity's touches to time them; nothing is timed here. */
    public void wrapTouchTraceCallback(Activity activity) {
    }
}
