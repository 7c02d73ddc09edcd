/*
 * Builds the user-agent string from the build channel, the app and business version names, the
 * region and two locale tags.
 */
package app.feed;

public final class UserAgentBuilder {
    public static String getUserAgent() {
        String versionName;
        String channel;
        // The channel is "local_test" when LocalTestFeatureFlags.isRealApi returns true, and
        // "release" otherwise.
        boolean isTest = LocalTestFeatureFlags.isRealApi();
        if (isTest) {
            channel = "local_test";
        } else {
            channel = "release";
        }
        versionName = PlayerKitAppContext.versionInfo.versionName;
        // The locale goes through toLanguageTag, so a US English locale appears as
        // "ByteLocale/en-US".
        String localeTag = "ByteLocale/" + LocaleProvider.getLocale(null, null, PlayerKitAppContext.application).toLanguageTag();
        String fullLocaleTag = "ByteFullLocale/" + LocaleProvider.getFullLocale();
        // Fields are space-separated Name/value pairs, and the result ends with a trailing space.
        // For example, a release build starts with "Channel/release AppName/ultralite
        // app_version/" followed by the version name.
        return "Channel/" + channel + " AppName/ultralite app_version/" + versionName + " Region/" + RegionProvider.getRegion() + " " + localeTag + " " + fullLocaleTag + " Spark/1.6.3.7-alpha.21-arch AppVersion/" + PlayerKitAppContext.businessVersionInfo.versionName + " ";
    }
}
