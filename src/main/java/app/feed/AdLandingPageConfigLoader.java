/*
 * Parses the ad service's raw config text into an AdLandingPageConfig with Gson. Returns null when
 * no config provider exists.
 */
package app.feed;

import com.google.gson.Gson;

public final class AdLandingPageConfigLoader {
    public static final AdLandingPageConfig getConfig() {
        AdConfigProvider config = AdServiceAccessor.getConfig();
        if (config != null) {
            // Gson also returns null for null or empty text, so a present provider can still yield
            // null.
            return new Gson().fromJson(config.getRawConfig(), AdLandingPageConfig.class);
        }
        return null;
    }
}
