/*
 * Lazily creates one PowerMonitor with async reporting and foreground monitoring turned on.
 */
package app.feed;

import android.app.Application;

public final class PowerMonitorHolder {
    public static PowerMonitor instance;

    /* Lazily creates and caches the PowerMonitor instance. */
    public static PowerMonitor getInstance() {
        PowerMonitor cached = instance;
        if (cached != null) {
            return cached;
        }

        PowerMonitorConfig config = new PowerMonitorConfig();
        config.asyncReport = true;
        config.monitorForeground = true;

        Application appContext = AppEnvironmentHolder.application;

        // Without an Application the result stays null.
        PowerMonitor result = null;
        // With no Application, null is stored. Because the cache check only accepts a non-null
        // value, later calls retry and can create the monitor once the Application is set.
        if (appContext != null) {
            result = new PowerMonitorImpl(appContext, config);
        }

        instance = result;
        return result;
    }
}
