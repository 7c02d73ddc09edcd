package app.feed;

public interface VideoTextureRendererReverseSwitch {
    /**
     * Separate key from VideoTextureRendererSwitch. The two are read independently.
     */
    boolean enabled = initEnabled();

    static boolean initEnabled() {
        ConfigManager2.getInstance();
        return ConfigManager2.getBoolean(true, "player_use_video_texture_renderer_reverse", false);
    }
}
