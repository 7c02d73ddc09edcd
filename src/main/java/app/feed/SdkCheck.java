package app.feed;

/**
 * The "rigger_enable_end_view_transition_on_remove_scene" switch: when on, a removed fragment's
 * exit animation runs wrapped so its view stays in the container's transition until it ends.
 */
public final class SdkCheck {
    private SdkCheck() {
    }

    public static boolean check() {
        return LayeredConfigManager.getBoolean(true, "rigger_enable_end_view_transition_on_remove_scene", false);
    }
}
