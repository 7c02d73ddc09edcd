/*
 * Singleton CustomReportSink that forwards each event to SDKMonitorUtils. The first report also
 * enables custom reporting in HybridMonitorSettings and installs this instance as the custom
 * report monitor of HybridMultiMonitor, guarded by hookInstalled.
 */
package app.feed;

import com.bytedance.android.monitorV2.HybridMultiMonitor;
import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils;

import org.json.JSONObject;

public final class SdkMonitorReporter implements CustomReportSink {
    public static volatile boolean reportEnabled;
    public static volatile boolean hookInstalled;
    public static final SdkMonitorReporter INSTANCE = new SdkMonitorReporter();

    @Override
    public final void report(String str, JSONObject jSONObject) {
        // The check and the set of hookInstalled happen under one lock, so two concurrent first
        // reports cannot both install the hook.
        synchronized (this) {
            if (!hookInstalled) {
                HybridMonitorSettings.customReportEnabled = true;
                HybridMultiMonitor.getInstance().setCustomReportMonitor(INSTANCE);
                hookInstalled = true;
            }
        }
        // The SDK monitor is chosen by the current AppEnvironmentHolder.status converted to a string.
        SDKMonitorUtils.L(String.valueOf(AppEnvironmentHolder.status)).L(str, 0, null, jSONObject);
    }
}
