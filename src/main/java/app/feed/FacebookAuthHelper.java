package app.feed;

/** Whether Facebook friends can be offered as a source for the current account. */
public final class FacebookAuthHelper {
    private FacebookAuthHelper() {
    }

    /** True when the account's relation snapshot allows showing Facebook friends. */
    public static boolean isAvailable() {
        UserFeatureSnapshot snapshot = RelationAuthHelper.state;
        return snapshot != null && snapshot.canShowFacebook;
    }
}
