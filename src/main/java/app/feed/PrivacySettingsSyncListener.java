package app.feed;

public final class PrivacySettingsSyncListener implements ForegroundListener {
    @Override
    public final void onForeground() {
        EventManager.fetchSettings(EventManager.complianceListener);
    }

    /**
     * Unlike onForeground, going to background clears the stored value before fetching settings
     * again.
     */
    @Override
    public final void onBackground() {
        SettingsUpdateNotifier listener = EventManager.complianceListener;
        SharedPrefStore headerStore = EventManager.complianceStore;
        headerStore.set(null);
        EventManager.fetchSettings(listener);
    }
}
