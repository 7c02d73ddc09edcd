package app.feed;

/**
 * The experiment "muted_video_creator_ui" (an int key registered in ConfigSyncer): the tag on the
 * user's own muted videos in the profile grid; 0 hides it.
 */
public final class OwnAwemeTagSetting {
    private OwnAwemeTagSetting() {
    }

    public static int getValue() {
        return ABTestManager.getInt(true, "muted_video_creator_ui", 0);
    }
}
