/*
 * Gives three readings of the "creative_front_flash_auto" integer, with 0 as the fallback:
 * non-zero means auto front flash is on, above 1 means the multi mode, and exactly 3 means a third
 * mode. So 3 passes all three checks, 2 passes the first two, and 1 passes only the first.
 */
package app.feed;

public final class FrontFlashAutoConfig {

    public static boolean isFrontFlashAutoEnabled() {
        LayeredConfigManager.getInstance();
        
        return LayeredConfigManager.getInt(true, "creative_front_flash_auto", 0) != 0;
    }

    public static boolean isFrontFlashAutoMulti() {
        LayeredConfigManager.getInstance();
        
        return LayeredConfigManager.getInt(true, "creative_front_flash_auto", 0) > 1;
    }

    public static final boolean isFrontFlashAutoThree() {
        LayeredConfigManager.getInstance();
        
        return LayeredConfigManager.getInt(true, "creative_front_flash_auto", 0) == 3;
    }
}
