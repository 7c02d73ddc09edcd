package app.feed;

/**
 * Plain stand-in for the settings-server value of whether recommending one's own reply video shows
 * the recommended toast (0 shows it): its key appears nowhere in the tree, so it answers its absent
 * state (0).
 */
public final class SelfRecommendSetting {
    public static int getValue() {
        return 0;
    }

    private SelfRecommendSetting() {
    }
}
