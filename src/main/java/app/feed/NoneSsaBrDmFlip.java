/*
 * Gates an integer layered config read behind the mutable static switch enabled.
 */
package app.feed;

public final class NoneSsaBrDmFlip {
    public static boolean isNoneSsaBrDmFlipNotTwo() {
        // With enabled false the value is 0, so this returns true.
        return getNoneSsaBrDmFlip() != 2;
    }

    public static int getNoneSsaBrDmFlip() {
        if (!enabled) return 0;
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getInt(true, "none_ssa_br_dm_flip_round2", 0);
    }

    public static boolean enabled = false;
}
