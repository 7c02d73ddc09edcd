/*
 * Push rule of type BY_AVOIDANCE. A message passes when the registry finds no avoidance rule for
 * it, or when that rule resolves to AvoidResult.NONE.
 */
package app.feed;

public final class AvoidancePushRule extends PushRule {

    public AvoidancePushRule() {
        super(PushRuleType.BY_AVOIDANCE);
    }

    @Override
    public boolean check(InnerPushMessage message, boolean suppressDuplicate) {
        AvoidanceRule rule = AvoidanceRegistry.find(message);
        return rule != null ? rule.resolve(message) == AvoidResult.NONE : true;
    }
}
