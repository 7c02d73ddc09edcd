/*
 * Publishes a bridge event as a non-local AdEvent on EventBus, tagged with the host token as its
 * session id, then reports an empty result.
 */
package app.feed;

public final class PublishEventMethod extends PublishEventHandler {
    @Override
    public <T> T getService(Class<T> service) {
        ServiceContainer serviceContainer = bridgeHost;
        if (serviceContainer != null) {
            return serviceContainer.getValue(service);
        }
        return null;
    }

    @Override
    public void handlePublish(PublishEventParams publishEventParams, PublishEventResultCallback resultCallback) {
        TokenProvider tokenProvider = getService(TokenProvider.class);
        String sessionId;
        // Without a provider or a token the session id is "", never null.
        if (tokenProvider == null || (sessionId = tokenProvider.getToken()) == null) {
            sessionId = "";
        }
        AdEvent event = new AdEvent(publishEventParams.getEventName(), publishEventParams.timestamp, publishEventParams.params);
        // false marks the event as non-local; the local-event method sets true and is otherwise
        // the same.
        event.local = false;
        event.sessionId = sessionId;
        EventBus.publish(event);
        resultCallback.onResult("");
    }

    @Override
    public ThreadType getThreadType() {
        return ThreadType.MAIN;
    }
}
