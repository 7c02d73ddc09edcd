/*
 * Returns true unless "creative_front_flash" equals disabledValue (0). The fallback 1 keeps it on
 * when the value is unset.
 */
package app.feed;

public final class FrontFlashConfig {
    public static final int disabledValue = 0;

    public static final boolean isFrontFlashEnabled() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getInt(true, "creative_front_flash", 1) != disabledValue;
    }
}
