/*
 * Treats music_exp_optimize values 2, 3 and 5 as enabled, so the default 2 is enabled while 4 is
 * not.
 */
package app.feed;

public final class MusicExpOptimizeConfig {
    public static final boolean isMusicExpEnabled() {
        // Each comparison calls getMusicExpOptimize again instead of reusing one read.
        return getMusicExpOptimize() == 2
            || getMusicExpOptimize() == 3
            || getMusicExpOptimize() == 5;
    }

    public static int getMusicExpOptimize() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getInt(true,"music_exp_optimize", 2);
    }
}
