package app.feed;

/** The action reported for the hot feed author's card on the homepage (sendCardEvent). */
public final class CardEventType {
    public static final RecActionType INSTANCE = RecActionType.CARD;
}
