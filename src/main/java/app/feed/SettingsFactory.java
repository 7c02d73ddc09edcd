package app.feed;

import android.content.Context;
import android.content.SharedPreferences;

/** The private preference file of the websocket (frontier) settings that WsSettings reads. */
public final class SettingsFactory {
    private SettingsFactory() {
    }

    public static SharedPreferences create(Context context) {
        return ConfigPrefs.get(context, "ws_settings", Context.MODE_PRIVATE);
    }
}
