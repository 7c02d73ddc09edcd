package app.feed;

/** The action reported when the hot feed author is recommended (sendRecommendEvent). */
public final class RecommendEventType {
    public static final RecActionType INSTANCE = RecActionType.RECOMMEND;
}
