package app.feed;

/** The action reported when a recommended account is shown. */
public final class ShowAction {
    public static final RecActionType value = RecActionType.SHOW;
}
