/*
 * Builds an in-app redirect URL whose query carries the app's region, its language and the given
 * project key.
 */
package app.feed;

import com.ss.android.ugc.aweme.service.impl.I18nManagerServiceImpl;

public final class RedirectUrlBuilder {
    public static String buildRedirectUrl(String projectKey) {
        // Language and region come from two separately created service instances, both created
        // with the flag false.
        I18nManagerServiceImpl impl = I18nManagerServiceImpl.createI18nManagerServicebyMonsterPlugin(false);
        String language = impl.getAppLanguage();

        StringBuilder url = new StringBuilder();
        url.append("https://www.app.example/in_app/redirect?");

        I18nManagerServiceImpl region = I18nManagerServiceImpl.createI18nManagerServicebyMonsterPlugin(false);
        String regionStr = region.getRegion();

        // With region US, language en and key abc, the query becomes
        // region=US&language=en&projectKey=abc.
        url.append("region=");
        url.append(regionStr);
        url.append("&language=");
        url.append(language);
        url.append("&projectKey=");
        url.append(projectKey);
        return url.toString();
    }
}
