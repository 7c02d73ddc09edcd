/*
 * Forms a chain of rules that maps a push message to an AvoidResult: the first rule whose matches
 * accepts the message supplies its result, and if none does, the chain yields NONE.
 */
package app.feed;

public abstract class AvoidanceRule {
    public AvoidResult result;
    public AvoidanceRule next;

    public AvoidanceRule(AvoidResult r) {
        this.result = r;
    }

    public final AvoidResult resolve(InnerPushMessage msg) {
        if (matches(msg)) {
            return this.result;
        } else {
            AvoidanceRule nextRule = this.next;

            if (nextRule != null) {
                AvoidResult resolved = nextRule.resolve(msg);
                if (resolved != null) {
                    return resolved;
                }
            }
            return AvoidResult.NONE;
        }
    }

    public abstract boolean matches(InnerPushMessage msg);
}
