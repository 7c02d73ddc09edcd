package app.feed;

/**
 * Plain stand-in for the settings-server experiment of the badge on other authors' videos in the
 * profile grid (1 shows it): its key appears nowhere in the tree, so it answers its absent state (0).
 */
public final class OtherAwemeBadgeSetting {
    private OtherAwemeBadgeSetting() {
    }

    public static int getValue() {
        return 0;
    }
}
