package app.feed;

import com.bytedance.ies.abmock.SettingsManager;
import com.google.gson.JsonObject;

/**
 * Stores the settings that the data-free service fetched again, so the zero-rating setting and
 * the rest are read from them from now on.
 */
public final class FetchConfigCallback implements ConfigCallback {
    @Override
    public void onConfigLoaded(JsonObject config) {
        SettingsManager.getInstance().fillSettings(config);
    }
}
