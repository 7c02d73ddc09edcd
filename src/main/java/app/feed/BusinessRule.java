/*
 * Push rule of type BY_BUSINESS that defers to the external handler registered for the message
 * type. A type with no handler always passes.
 */
package app.feed;

public final class BusinessRule extends PushRule {

    public BusinessRule() {
        super(PushRuleType.BY_BUSINESS);
    }

    @Override
    public boolean check(InnerPushMessage message, boolean suppressDuplicate) {
        // With suppressDuplicate set, the handler's strict business check decides instead of the
        // regular one.
        if (suppressDuplicate) {
            ExternalHandler handler = ExternalHandlerRegistry.find(message.type);
            return handler == null || handler.isBusinessAllowedStrict();
        }
        ExternalHandler handler = ExternalHandlerRegistry.find(message.type);
        return handler == null || handler.isBusinessAllowed();
    }
}
