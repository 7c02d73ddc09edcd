package app.feed;

/**
 * A rule deciding whether an incoming in-app push message may be shown; type names the rule when
 * it rejects a message.
 */
public abstract class PushRule {
    public final PushRuleType type;

    public PushRule(PushRuleType type) {
        this.type = type;
    }

    /** True when the message may be shown; suppressDuplicate asks for the stricter check. */
    public abstract boolean check(InnerPushMessage message, boolean suppressDuplicate);
}
