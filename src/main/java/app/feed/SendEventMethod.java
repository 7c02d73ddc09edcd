/*
 * Subscribes the page to an EventBus event under the host token as its session id, and drops that
 * subscription on release. It runs on the main thread.
 */
package app.feed;

import android.webkit.WebView;

public final class SendEventMethod extends SubscribeEventHandler {
    private final String getSessionId() {
        TokenProvider tokenProvider = getService(TokenProvider.class);
        if (tokenProvider != null) {
            String token = tokenProvider.getToken();
            if (token != null) {
                return token;
            }
        }
        // With no provider or no token the id is "", so subscribe and unsubscribe both use "" in
        // that case.
        return "";
    }

    @Override
    public void release() {
        super.release();
        // Recomputes the session id, so it matches the subscribe key only if the token is
        // unchanged since subscribing.
        EventBus.unsubscribe(getSessionId());
    }

    @Override
    public void handleSubscribe(SubscribeEventParams subscribeEventParams, SubscribeCallback callback) {
        String sessionId = getSessionId();
        String eventName = subscribeEventParams.getEventName();
        long timestamp = subscribeEventParams.timestamp;
        ResultListener resultListener = getService(ResultListener.class);
        BridgeWebViewProvider viewProvider = getService(BridgeWebViewProvider.class);
        // The WebView is null when no view provider is registered; the subscriber is still
        // created.
        WebView webView = viewProvider != null ? viewProvider.webView : null;
        EventBus.subscribe(new JsEventSubscriber(sessionId, timestamp, resultListener, webView), eventName);
        callback.onResult("");
    }

    @Override
    public ThreadType getThreadType() {
        return ThreadType.MAIN;
    }
}
