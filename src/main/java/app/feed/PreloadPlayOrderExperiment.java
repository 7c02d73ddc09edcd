/*
 * Loads the string list player_startup_preload_play_order_exp once at class load. The field is
 * null when the setting is absent, and the raw cast does not check element types.
 */
package app.feed;

import java.util.List;

public final class PreloadPlayOrderExperiment {
    public static List<String> playOrder;

    static {
        LayeredConfigManager.getInstance();
        playOrder = (List) LayeredConfigManager.getObjectOr(true, "player_startup_preload_play_order_exp",
                List.class, PreloadPlayOrderDefault.DEFAULT);
    }
}
