package app.feed;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The account's privacy setting restrictions, kept as the server's JSON under the per-user
 * "privacy_data" key: category ("account", "video") to setting key to restriction item.
 */
public final class PrivacySettingsStore {
    public static final JsParamStore storage = LoaderFactory.createLoader(AppEnvironmentHolder.application, "");

    /** The key of the signed-in user: "privacy_data" for uid 42 is "privacy_data_42". */
    public static String appendUserId(String key) {
        return key + "_" + AccountManager.getAccountService().getCurrentUserId();
    }

    /** The stored restriction JSON, or null when nothing (or no string) is stored. */
    public static String getSavedSettingsJson() {
        Object saved = storage.getParam(appendUserId("privacy_data"));
        return saved instanceof String ? (String) saved : null;
    }

    /** Never null: missing or unreadable JSON gives an empty map. */
    public static Map<String, Map<String, PrivacySettingsRestrictionItem>> parseSettings(String json) {
        Map<String, Map<String, PrivacySettingsRestrictionItem>> settings = null;
        if (json != null && json.length() > 0) {
            try {
                settings = AppGsonConverter.getInstance().fromJson(json,
                        new TypeToken<Map<String, Map<String, PrivacySettingsRestrictionItem>>>() {}.getType());
            } catch (Exception e) {
                settings = null;
            }
        }
        return settings != null ? settings : new LinkedHashMap<>();
    }
}
