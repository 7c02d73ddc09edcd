package app.feed;

/** The action reported when the hot feed author, a recommended account, is shown (sendShowEvent). */
public final class ShowEventType {
    public static final RecActionType INSTANCE = RecActionType.SHOW;
}
