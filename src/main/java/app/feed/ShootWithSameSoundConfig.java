package app.feed;

public final class ShootWithSameSoundConfig {
    public static final boolean isShootWithSameSoundEnabled() {
        ConfigManager2.getInstance();
        // Defaults to true when the key is unset.
        return ConfigManager2.getBoolean(true, "shoot_with_same_sound_in_detail", true);
    }
}
