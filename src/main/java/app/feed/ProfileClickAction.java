package app.feed;

/** The action reported when a recommended account is clicked to open its profile. */
public final class ProfileClickAction {
    public static final RecActionType value = RecActionType.ENTER_PROFILE;
}
