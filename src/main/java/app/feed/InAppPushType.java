package app.feed;

/**
 * Kinds of in-app push banner. {@code value} is the number carried in a push message's type and
 * stored in {@link InAppPushRecord}; {@code typeValue} is the same number.
 */
public enum InAppPushType {
    UNKNOWN(0),
    LIKE_VIDEO(1),
    COMMENT(2),
    COMMENT_REPLY(3),
    MENTION_IN_COMMENT(4),
    MENTION_IN_VIDEO(5),
    DUET_WITH_ME(6),
    FOLLOW_USER(7),
    FOLLOW_REQUEST(8),
    FOLLOW_BACK(9),
    FOLLOW_ACCEPT_REQUEST(10),
    NEARBY_PAIR(11),
    NEARBY_FOLLOW(12);

    public final int value;
    public final int typeValue;

    InAppPushType(int value) {
        this.value = value;
        this.typeValue = value;
    }
}
