package app.feed;

/**
 * A rule deciding whether a cached in-app push message may still be shown; decision names the
 * rule in the push decision log when it drops a message.
 */
public abstract class BaseCacheRule {
    public final PushDecision decision;

    public BaseCacheRule(PushDecision decision) {
        this.decision = decision;
    }

    public abstract boolean shouldKeep(InnerPushMessage data, boolean forceMarkRead);
}
