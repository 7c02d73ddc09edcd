/*
 * On foreground it refetches privacy restrictions, clears the cached user settings and refetches
 * them; on background it only clears that cache.
 */
package app.feed;

public final class PrivacyRestoreListener implements ForegroundListener {
    @Override
    public final void onForeground() {
        PrivacyRestrictionFetcher.fetchRestrictions();
        PrivacyUserSettingsStore.clear();
        PrivacyUserSettingsFetcher.fetchUserSettings();
    }

    @Override
    public final void onBackground() {
        PrivacyUserSettingsStore.clear();
    }
}
