/*
 * Returns the "shoot_with_same_sound_in_detail" boolean, with true as the fallback.
 */
package app.feed;

public final class ShootWithSameSoundConfig {
    public static final boolean isShootWithSameSoundEnabled() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getBoolean(true, "shoot_with_same_sound_in_detail", true);
    }
}
