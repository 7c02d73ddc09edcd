/*
 * Reads the login config through a Lazy once, at class init, and copies its fields into static
 * finals. Fixed defaults apply when the config is null. Each field calls getConfig again, and that
 * call returns the Lazy's value.
 */
package app.feed;

import com.bytedance.ies.abmock.settings.SettingsKey;

import kotlin.Lazy;

@SettingsKey(key = "dual_user_one_tap_login")
public final class DualLoginSettings {

    public static final Lazy configExp$delegate = LazyFactory.create(
        StringTable.getArray(687)
    );

    public static final boolean enabled;
    public static final int maxCount;
    public static final int levelCount;
    public static final int mode;
    public static final boolean useNewFlow;
    public static final boolean useLegacyFlow;

    /**
     * Fallback day levels, used when the config or its frequencyControl is null. This field is
     * declared before the static block, so it is already set when that block reads it.
     */
    public static final int[] defaultLevels = new int[]{0, 1, 2, 2, 2};
    public static final int[] levels;

    public static final OneTapLoginConfig defaultConfig = null;

    public static final OneTapLoginConfig getConfig() {
        return (OneTapLoginConfig) configExp$delegate.getValue();
    }

    static {
        int[] fallbackLevels = defaultLevels;

        OneTapLoginConfig cfg = getConfig();
        boolean hasGuidance = (cfg != null) ? cfg.hasGuidance : false;
        enabled = hasGuidance;

        cfg = getConfig();
        int count = (cfg != null) ? cfg.consumedFeedCount : 10;
        maxCount = count;

        cfg = getConfig();
        int[] freqLevels = fallbackLevels;
        if (cfg != null && cfg.frequencyControl != null) {
            freqLevels = cfg.frequencyControl;
        }
        levels = freqLevels;

        cfg = getConfig();
        // levelCount follows the array actually used: frequencyControl's length, or 5 for the five
        // defaults. This keeps every index below levelCount valid for levels.
        int levelsLength = (cfg != null && cfg.frequencyControl != null) ? cfg.frequencyControl.length : 5;
        levelCount = levelsLength;

        cfg = getConfig();
        int uiMode = 0;
        if (cfg != null) {
            uiMode = cfg.uiStyle;
        }
        mode = uiMode;

        cfg = getConfig();
        boolean useNew = (cfg != null) ? cfg.supportGp : false;
        useNewFlow = useNew;

        cfg = getConfig();
        boolean useLegacy;
        if (cfg != null) {
            useLegacy = cfg.supportRotation;
        } else {
            useLegacy = false;
        }
        useLegacyFlow = useLegacy;
    }
}
