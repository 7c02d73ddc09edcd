package app.feed;

/** The action reported when the hot card's author is followed from the detail page. */
public final class DetailPageSender {
    public static final RecActionType INSTANCE = RecActionType.FOLLOW;
}
