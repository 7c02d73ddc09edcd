package app.feed;

/** The action reported when the hot card's author profile is entered from the homepage feed. */
public final class HomepageSender {
    public static final RecActionType INSTANCE = RecActionType.ENTER_PROFILE;
}
