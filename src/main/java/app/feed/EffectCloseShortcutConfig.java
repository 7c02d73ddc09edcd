/*
 * Returns true when "effect_close_shortcut" equals 1; because 1 is the fallback, it is on unless
 * configured otherwise.
 */
package app.feed;

public final class EffectCloseShortcutConfig {
    public static final boolean isCloseShortcutEnabled() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getInt(true, "effect_close_shortcut", 1) == 1;
    }
}
