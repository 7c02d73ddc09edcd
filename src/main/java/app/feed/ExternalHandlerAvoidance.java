/*
 * Avoidance rule tagged AVOID_BY_EXTERNAL_HANDLER. It matches when a handler is registered for the
 * message type and reports itself external.
 */
package app.feed;

public final class ExternalHandlerAvoidance extends AvoidanceRule {

    public ExternalHandlerAvoidance() {
        super(AvoidResult.AVOID_BY_EXTERNAL_HANDLER);
    }

    @Override
    public boolean matches(InnerPushMessage message) {
        ExternalHandler handler = ExternalHandlerRegistry.find(message.type);
        return handler != null && handler.isExternal();
    }
}
