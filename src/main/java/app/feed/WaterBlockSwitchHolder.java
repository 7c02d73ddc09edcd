/*
 * The enabled constant is computed once, when the interface initializes, from
 * player_start_play_water_block_enable with default false.
 */
package app.feed;

public interface WaterBlockSwitchHolder {
    boolean enabled = initEnabled();

    static boolean initEnabled() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getBoolean(true, "player_start_play_water_block_enable", false);
    }
}
