package app.feed;

/**
 * Experiment for the tag on the user's own videos in the profile grid: 0 hides it.
 */
public final class OwnAwemeTagSetting {
    private OwnAwemeTagSetting() {
    }

    public static int getValue() {
        return ABTestManager.getInt(true, "profile_own_aweme_tag", 0);
    }
}
