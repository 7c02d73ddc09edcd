package app.feed;

public final class Bytevc1BlockListExperiment {
    public static Boolean enabled;

    static {
        ConfigManager2.getInstance();
        // Boxed Boolean read once at class load, with false as the fallback.
        enabled = ConfigManager2.getBoolean(true, "player_mtk_bytevc1_block_list_remove_6765_exp", false);
    }
}
