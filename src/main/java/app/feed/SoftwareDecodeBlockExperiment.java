/*
 * Set at class load when player_software_decode_block_opt_enable_exp equals 1; the default 0 means
 * off.
 */
package app.feed;

public final class SoftwareDecodeBlockExperiment {
    public static boolean enabled;

    static {
        LayeredConfigManager.getInstance();
        enabled = LayeredConfigManager.getInt(true, "player_software_decode_block_opt_enable_exp", 0) == 1;
    }
}
