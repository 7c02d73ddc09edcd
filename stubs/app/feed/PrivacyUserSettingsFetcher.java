package app.feed;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

/**
 * Plain stand-in for the server client of the privacy user settings: its endpoints appear nowhere
 * in the tree, so a fetch brings nothing back and an update answers a failed task (its caller then
 * neither saves nor refetches).
 */
public final class PrivacyUserSettingsFetcher {
    public static final PrivacyUserSettingsApi apiService = new PrivacyUserSettingsApi();

    private PrivacyUserSettingsFetcher() {
    }

    public static void fetchUserSettings() {
    }

    public static final class PrivacyUserSettingsApi {
        public TaskExecutor<BaseResponse> updatePrivacyUserSettings(String key, Integer value) {
            return TaskExecutor.forError(new IllegalStateException("no privacy settings server"));
        }
    }
}
