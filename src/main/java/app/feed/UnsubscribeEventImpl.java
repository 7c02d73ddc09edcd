/*
 * Removes an event subscription from EventBus. It builds a JsEventSubscriber from the current
 * token, the current time, the ResultListener service and, when there is no token, the provider's
 * web view. It then unsubscribes that subscriber from the named event and reports an empty string
 * to the callback.
 */
package app.feed;

import android.webkit.WebView;

public class UnsubscribeEventImpl extends UnsubscribeEventHandler {
    @Override
    public final void handleUnsubscribe(UnsubscribeEventParams params, UnsubscribeCallback callback) {
        String eventName = params.eventName;
        WebView view = null;
        if (eventName == null) {
            eventName = null;
        }
        TokenProvider tokenProvider = getService(TokenProvider.class);
        String str;
        // A missing TokenProvider and a null token both count as the empty token.
        if (tokenProvider == null || (str = tokenProvider.getToken()) == null) {
            str = "";
        }
        long currentTimeMillis = System.currentTimeMillis();
        ResultListener container2 = getService(ResultListener.class);
        // Without a token the web view is passed along instead.
        if (str.length() == 0) {
            BridgeWebViewProvider viewProvider = getService(BridgeWebViewProvider.class);
            if (viewProvider != null) {
                view = viewProvider.view;
            }
        }
        EventBus.unsubscribe(new JsEventSubscriber(str, currentTimeMillis, container2, view), eventName);
        callback.onResult("");
    }
}
