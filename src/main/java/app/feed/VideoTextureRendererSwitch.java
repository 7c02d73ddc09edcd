/*
 * The enabled constant is computed once, when the interface initializes, from
 * player_use_video_texture_renderer with default false.
 */
package app.feed;

public interface VideoTextureRendererSwitch {
    boolean enabled = initEnabled();

    static boolean initEnabled() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getBoolean(true, "player_use_video_texture_renderer", false);
    }
}
