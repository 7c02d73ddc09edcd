/*
 * The enabled constant is computed once, when the interface initializes, from
 * player_use_video_texture_renderer_reverse with default false.
 */
package app.feed;

public interface VideoTextureRendererReverseSwitch {
    boolean enabled = initEnabled();

    static boolean initEnabled() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getBoolean(true, "player_use_video_texture_renderer_reverse", false);
    }
}
