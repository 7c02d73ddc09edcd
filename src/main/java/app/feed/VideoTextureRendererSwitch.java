package app.feed;

public interface VideoTextureRendererSwitch {
    /**
     * Interface constant read once, with false passed as the fallback.
     */
    boolean enabled = initEnabled();

    static boolean initEnabled() {
        ConfigManager2.getInstance();
        return ConfigManager2.getBoolean(true, "player_use_video_texture_renderer", false);
    }
}
