/*
 * Avoidance rule tagged AVOID_BY_LIVE that returns false for every message.
 */
package app.feed;

public final class LiveAvoidance extends AvoidanceRule {

    public LiveAvoidance() {
        super(AvoidResult.AVOID_BY_LIVE);
    }

    @Override
    public boolean matches(InnerPushMessage message) {
        return false;
    }
}
