package app.feed;

/**
 * The key under which a zero-rating entrance panel holds the player paused: one key per scene the
 * entrance is shown in, so panels of different scenes do not release each other's pause.
 */
public final class PanelKeys {
    private PanelKeys() {
    }

    public static String keyOf(Object scene) {
        return "zero_rating_panel_" + scene;
    }
}
