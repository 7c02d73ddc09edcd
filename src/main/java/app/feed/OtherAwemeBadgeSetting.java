package app.feed;

/**
 * Experiment for the badge on other authors' videos in the profile grid: 1 shows it.
 */
public final class OtherAwemeBadgeSetting {
    private OtherAwemeBadgeSetting() {
    }

    public static int getValue() {
        return ABTestManager.getInt(true, "profile_other_aweme_badge", 0);
    }
}
