/*
 * Forwards load reports to DecompressReporter after the parent ZoinLogger has handled them, and
 * passes messages on to FeatureSwitch. For the one channel string compared literally, every report
 * is forwarded, with the last-but-one flag true unless key_status is 0. In debug mode a runnable
 * built from the map is also posted to the main thread. For any other channel, only reports whose
 * is_first_load is true are forwarded, and always with that flag false. Failures inside the
 * forwarding are swallowed, so a malformed map does not escape onReport.
 */
package app.feed;

import Y.ARunnableS2S0100000_1;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public final class AppReportListener extends ZoinLogger {
    public Application application;
    public boolean debugMode;

    public AppReportListener(Application application2, boolean debugMode) {
        this.application = application2;
        this.debugMode = debugMode;
    }

    @Override
    public final boolean isReportable() {
        return true;
    }

    @Override
    public final void onReport(int i, Map<String, ?> map, String str) {
        super.onReport(i, map, str);
        if ("tiktok".equals(str)) {
            try {
                // A missing or non-zero status takes the true branch. A non-Integer value throws
                // ClassCastException, which the empty catch absorbs, so no report is sent.
                Integer status = (Integer) map.get("key_status");
                if (status != null && status.intValue() == 0) {
                    DecompressReporter.reportPackageLoad(this.application, str, i, map, false, this.debugMode);
                } else {
                    DecompressReporter.reportPackageLoad(this.application, str, i, map, true, this.debugMode);
                }
            } catch (Exception e) {
            }
            if (this.debugMode) {
                try {
                    Handler handler = new Handler(Looper.getMainLooper());
                    // The Handler is bound to the main looper, so the runnable runs on the UI
                    // thread whatever thread delivered the report, 10000 ms later.
                    handler.postDelayed(new ARunnableS2S0100000_1(map, 180), 10000);
                } catch (Throwable e) {
                }
            }
        } else {
            try {
                Boolean firstLoad = (Boolean) map.get("is_first_load");
                if (firstLoad != null && firstLoad) {
                    Integer status = (Integer) map.get("key_status");
                    if (status != null && status.intValue() == 0) {
                        DecompressReporter.reportPackageLoad(this.application, str, i, map, false, this.debugMode);
                        return;
                    }
                    DecompressReporter.reportPackageLoad(this.application, str, i, map, false, this.debugMode);
                }
            } catch (Throwable e) {
            }
        }
    }

    @Override
    public final void onMessage(String str) {
        FeatureSwitch.handleMessage(str, false, null);
    }
}
