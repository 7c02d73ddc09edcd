/*
 * Builds a page URL from the lite_lynx_schema_cdn setting by substituting a page name.
 */
package app.feed;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(
   key = "lite_lynx_schema_cdn"
)
public final class LynxSchemaCdn {
    public static String defaultUrl = "https://cdn.example/obj/source/pages/_lite_page_/template.js";

    /**
     * Uses defaultUrl when the setting is null or reading it throws. Then it replaces _lite_page_
     * case-sensitively, so pageName "feed" puts feed wherever _lite_page_ appeared.
     */
    public static String buildPageUrl(String pageName) {
        String baseUrl;
        try {
            baseUrl = (String) SettingsManager.getInstance().getSettingOrDefault("lite_lynx_schema_cdn", String.class, defaultUrl);
            if (baseUrl == null) {
                baseUrl = defaultUrl;
            }
        } catch (Exception e) {
            baseUrl = defaultUrl;
        }
        return StringReplaceKt.replace(baseUrl, "_lite_page_", pageName, false);
    }

}
