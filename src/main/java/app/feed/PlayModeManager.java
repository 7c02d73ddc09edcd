package app.feed;

/** The feed's play mode, as reported with events. */
public final class PlayModeManager {
    private PlayModeManager() {
    }

    /** The name of the current auto-scroll mode. */
    public static String getCurrentModeName() {
        return AutoScrollManager.currentModeName();
    }
}
