/*
 * Lazily created process-wide holder of the application context and a SharedPreferences instance
 * from SettingsFactory, exposing two flags read from it. A shared SignatureProvider is kept in a
 * static field.
 */
package app.feed;

import android.content.Context;
import android.content.SharedPreferences;

public class WsSettings {

    public final Context appContext;
    public final SharedPreferences settings;
    public static WsSettings instance;
    public static SignatureProvider signer;


    public WsSettings(Context context) {
        // The application context is kept rather than the one passed in, so an Activity context is
        // not held for the process lifetime.
        appContext = context.getApplicationContext();
        settings = SettingsFactory.create(appContext);
    }

    public static WsSettings getInstance(Context context) {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // creating two instances; later calls get the first instance whatever context they
            // pass.
            synchronized (WsSettings.class) {
                if (instance == null) {
                    instance = new WsSettings(context);
                }
            }
        }

        return instance;
    }

    public final boolean isFrontierEnabled() {
        // Defaults to true when the key is absent, while the app-state flag below defaults to
        // false.
        return settings.getBoolean("frontier_enabled", true);
    }

    public final boolean isAppStateReportEnabled() {
        return settings.getBoolean("enableAppStateChangeReport", false);
    }
}
