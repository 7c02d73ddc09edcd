package app.feed;

public final class FrontFlashAutoConfig {

    /**
     * The same key is read again on every call, so the three checks can see different values.
     */
    public static boolean isFrontFlashAutoEnabled() {
        ConfigManager2.getInstance();
        
        return ConfigManager2.getInt(true, "creative_front_flash_auto", 0) != 0;
    }

    public static boolean isFrontFlashAutoMulti() {
        ConfigManager2.getInstance();
        
        // Levels 2 and 3 count as multi; level 1 is enabled but not multi.
        return ConfigManager2.getInt(true, "creative_front_flash_auto", 0) > 1;
    }

    public static final boolean isFrontFlashAutoThree() {
        ConfigManager2.getInstance();
        
        return ConfigManager2.getInt(true, "creative_front_flash_auto", 0) == 3;
    }
}
