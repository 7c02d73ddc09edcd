/*
 * Reads the boolean player_mtk_bytevc1_block_list_remove_6765_exp once at class load, defaulting
 * to false.
 */
package app.feed;

public final class Bytevc1BlockListExperiment {
    public static Boolean enabled;

    static {
        LayeredConfigManager.getInstance();
        enabled = LayeredConfigManager.getBoolean(true, "player_mtk_bytevc1_block_list_remove_6765_exp", false);
    }
}
