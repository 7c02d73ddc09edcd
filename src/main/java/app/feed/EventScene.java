package app.feed;

/**
 * The action the recommended big card's follow button reports and sends: a follow, the action that
 * goes with NullStrategyB (RecommendViewModel sends a follow with NullStrategyB, an unfollow with
 * NullStrategyA).
 */
public final class EventScene {
    public static final RecActionType HOMEPAGE = RecActionType.FOLLOW;

    private EventScene() {
    }
}
