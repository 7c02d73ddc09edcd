package app.feed;

public interface WaterBlockSwitchHolder {
    /**
     * Interface constant, evaluated once when the interface initializes.
     */
    boolean enabled = initEnabled();

    static boolean initEnabled() {
        ConfigManager2.getInstance();
        return ConfigManager2.getBoolean(true, "player_start_play_water_block_enable", false);
    }
}
