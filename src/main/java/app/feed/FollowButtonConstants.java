package app.feed;

/** The enter_method a follow started from the profile's follow button reports. */
public final class FollowButtonConstants {
    public static final String followButtonType = "follow_button";

    private FollowButtonConstants() {
    }
}
