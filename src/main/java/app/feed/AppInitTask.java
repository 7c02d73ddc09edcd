/*
 * Runs the SDK's one-time startup while holding the SdkManager.instance lock. It installs a
 * DefaultAppInfo, builds a Handler on that info's looper, opens LocalStorage for SettingsStore and
 * applies any saved settings. It then adds regional hosts for a few app keys and schedules the
 * first update. The initialized flag makes later runs skip all of this, but every run still hands
 * the ReporterHolder reporter to SdkManager.
 */
package app.feed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AppInitTask implements Runnable {

    public AppHost host;

    public AppInitTask(AppHost host) {
        this.host = host;
    }

    @Override
    public final void run() {
        try {
            Context context = host.context;
            SdkManager lock = SdkManager.instance;
            DefaultAppInfo appInfo = new DefaultAppInfo();
            // The flag is checked and set inside the same lock, so two concurrent runs cannot both
            // initialize; it is set only after every step has succeeded.
            synchronized (lock) {
                if (!SdkManager.initialized) {
                    SdkManager.appInfo = appInfo;
                    Looper looper = SdkManager.appInfo.getLooper();
                    SdkManager.handler = new Handler(looper);
                    synchronized (SettingsStore.instance) {
                        SettingsStore.storage = new LocalStorage(context);
                    }
                    // A null read means nothing was saved, so parsing is skipped.
                    String settings = SettingsStore.instance.get("settings");
                    if (settings != null) {
                        SdkManager.parseSettings(settings);
                    }
                    String appKey = SdkManager.appInfo.getAppKey();
                    if (appKey != null) {
                        // regional hosts for specific apps
                        switch (appKey) {
                            case "1233":
                                HostRegistry.setHost("va", "https://verification-va.service.example");
                                DefaultSettings.json.optJSONObject("common").optJSONObject("host")
                                        .put("va", "https://vcs-va.service.example");
                                break;
                            case "8660":
                                HostRegistry.setHost("sg", "https://verify-sg.service.example");
                                DefaultSettings.json.optJSONObject("common").optJSONObject("host")
                                        .put("sg", "https://vcs-sg.service.example");
                                break;
                            case "1180":
                                HostRegistry.setHost("sg", "https://verify-sg.service.example");
                                DefaultSettings.json.optJSONObject("common").optJSONObject("host")
                                        .put("sg", "https://vcs-sg.service.example");
                                break;
                            default:
                                break;
                        }
                    }
                    // A skip_launch of 1 delays the first update by getUpdateDelay(true); a
                    // missing value counts as 0, and any value other than 1 schedules the update
                    // at once.
                    if (SdkManager.getSettings("common").optInt("skip_launch", 0) == 1) {
                        SdkManager.scheduleUpdate(SdkManager.getUpdateDelay(true));
                    } else {
                        SdkManager.scheduleUpdate(0L);
                    }
                    SdkManager.initialized = true;
                }
            }
            // This sits outside the lock and the flag check, so it runs on every call.
            SdkManager.setReporter(ReporterHolder.reporter);
        } catch (Throwable t) {
            // Any failure, checked or unchecked, leaves run as it was thrown.
            throw sneakyThrow(t);
        }
    }

    // rethrows any throwable, checked ones included, without wrapping
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
