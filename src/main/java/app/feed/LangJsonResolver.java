/*
 * Resolves a string key to its localized text from the lang.json resource for the current app
 * language. It builds the channel from the Gecko access key, the language cache key and the file
 * name. It then fetches the resource from the settings client and reads the key from a JSON object
 * stored per resource request, parsing and storing the file on first use. Empty input, a missing
 * client or resource, or an unreadable or unparseable file yield null.
 */
package app.feed;

import org.json.JSONObject;

public final class LangJsonResolver implements LangResolver {
    @Override
    public final String resolve(String str) {
        boolean hasKey = false;
        if (str != null && str.length() != 0) {
            hasKey = true;
        }
        if (!hasKey) {
            return null;
        }
        // The channel string differs per app language, so each language reads its own lang.json.
        String geckoAccessKey = GeckoManager.getGeckoAccessKey();
        String buildCacheKey = LanguageStorage.buildCacheKey(LanguageStorage.getAppLanguage());
        String channel = new ChannelInfo(geckoAccessKey, buildCacheKey, "lang.json").toString();
        GeckoClient client = LanguageStorage.getSettings();
        GeckoResource resource = null;
        if (client != null) {
            new GeckoChannel("");
            resource = client.getResource(channel);
        }
        if (resource == null) {
            return null;
        }
        JSONObject languageJsonObject = LanguageStorage.getLanguageJsonObject(resource.request);
        // Parsed JSON is cached per locale. If parsing fails, the null handed on caches nothing.
        if (languageJsonObject == null) {
            String loadLanguageString = LanguageStorage.loadLanguageString(resource);
            if (loadLanguageString != null) {
                try {
                    languageJsonObject = new JSONObject(loadLanguageString);
                } catch (Throwable th) {
                }
                LanguageStorage.setLanguageJsonObject(languageJsonObject, resource.request);
            } else {
                languageJsonObject = null;
            }
        }
        if (languageJsonObject != null) {
            // optString returns an empty string, not null, for a key that is absent from the file.
            return languageJsonObject.optString(str);
        }
        return null;
    }
}
