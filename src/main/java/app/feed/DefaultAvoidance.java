/*
 * Avoidance rule whose result is supplied by the caller and whose matches check returns false for
 * every message.
 */
package app.feed;

public final class DefaultAvoidance extends AvoidanceRule {

    public DefaultAvoidance(AvoidResult result) {
        super(result);
    }

    @Override
    public boolean matches(InnerPushMessage message) {
        return false;
    }
}
