package app.feed;

/**
 * Plain stand-in for the settings-server switch that routes the feed pager's page events through
 * the scene host instead of the fragment's own page event listener: no experiment is served to
 * this build and its key appears nowhere, so it answers the absent state (off).
 */
public final class SceneEventsSwitch {
    private SceneEventsSwitch() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
