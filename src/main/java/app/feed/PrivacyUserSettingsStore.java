package app.feed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.compliance.privacy.data.PrivacyUserSettingsResponse;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;

/**
 * The user's privacy toggles (setting key to int value), kept as one JSON object under the
 * per-user "privacy_user_setting_v2" key.
 */
public final class PrivacyUserSettingsStore {
    public static final JsParamStore storage = LoaderFactory.createLoader(AppEnvironmentHolder.application, "");

    /** The key of the signed-in user: "privacy_user_setting_v2" for uid 42 is "privacy_user_setting_v2_42". */
    public static String appendUserId(String key) {
        return key + "_" + AccountManager.getAccountService().getCurrentUserId();
    }

    public static String getSavedSettingsJson() {
        Object saved = storage.getParam(appendUserId("privacy_user_setting_v2"));
        return saved instanceof String ? (String) saved : null;
    }

    /** A response without settings writes nothing. */
    public static void save(PrivacyUserSettingsResponse response) {
        storage.setParam(appendUserId("privacy_user_setting_v2"), response.privacyUserSettings);
    }

    public static void clear() {
        storage.remove(appendUserId("privacy_user_setting_v2"));
    }

    /** The stored value of one toggle, or null when it (or any stored settings) is missing or not a number. */
    public static Integer getIntSetting(String key) {
        try {
            JsonObject settings = AppGsonConverter.parseObject(getSavedSettingsJson());
            JsonElement value = settings != null ? settings.get(key) : null;
            if (value == null || value.isJsonNull()) {
                return null;
            }
            return value.getAsInt();
        } catch (Exception e) {
            return null;
        }
    }
}
