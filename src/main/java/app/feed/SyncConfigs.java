package app.feed;

import com.google.gson.annotations.SerializedName;

/**
 * The one-tap login sync settings, synced from the server as the JSON of
 * "tt_one_login_sync_task_settings" (ConfigSyncer stores it in ABTestLocalStore). Missing or
 * unreadable settings give the defaults.
 */
public final class SyncConfigs {
    /** How many unanswered one-tap offers the login status sync task still retries after. */
    @SerializedName("max_un_login_times")
    public int maxUnLoginTimes = 3;

    public static SyncConfigs get() {
        String json = ABTestLocalStore.instance.getString("tt_one_login_sync_task_settings", null);
        if (json != null) {
            try {
                SyncConfigs configs = ABTestLocalStore.instance.getGson().fromJson(json, SyncConfigs.class);
                if (configs != null) {
                    return configs;
                }
            } catch (RuntimeException ignored) {
            }
        }
        return new SyncConfigs();
    }
}
