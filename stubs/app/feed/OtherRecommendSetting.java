package app.feed;

/**
 * Plain stand-in for the settings-server value of whether a reply video recommended by others shows
 * the recommended toast (0 shows it): its key appears nowhere in the tree, so it answers its absent
 * state (0).
 */
public final class OtherRecommendSetting {
    public static int getValue() {
        return 0;
    }

    private OtherRecommendSetting() {
    }
}
