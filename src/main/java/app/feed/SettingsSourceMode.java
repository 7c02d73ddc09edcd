package app.feed;

/**
 * Where SettingsCache reads player settings from when SettingsCacheSourceFeatureFlags is on: 1 is the settings
 * JSON snapshot, anything else LeftoverSettingsStore. The setting has no source in the tree, so it takes
 * the plain default 0.
 */
public final class SettingsSourceMode {
    public static final LazyValue<Integer> lazyValue = LazyFactory.create(() -> 0);

    private SettingsSourceMode() {
    }
}
