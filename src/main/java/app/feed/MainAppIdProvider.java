/*
 * Returns the main app id as the String produced by a lazily built value from initializer 168. Two
 * id strings, an empty string and a list of two-letter region codes are kept as public constants.
 */
package app.feed;

import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(key = "main_app_id")
public final class MainAppIdProvider {
    public static final String ID_A = "1233";
    public static final String ID_B = "1180";
    public static final String EMPTY = "";

    public static final LazyValue mainAppIdLazy;

    public static final String[] REGION_CODES = new String[]{
            "jp", "kr", "tw", "th", "vn", "ph", "my", "sg", "mm", "id", "la", "kh", "mo"};

    static {
        mainAppIdLazy = LazyFactory.create(LazyInitializers.get(168));
    }

    public static String getMainAppId() {
        // The value is built on first call and then cast to String.
        return (String) mainAppIdLazy.getValue();
    }

}
