package app.feed;

import java.util.LinkedHashMap;

/**
 * Follows a half dialog opened by x.openLynxAsync: while it is open, its page can answer the caller
 * through the "resolve" action under callbackKey; closing it unanswered tells the caller so.
 */
public final class OpenLynxHalfDialogCallback implements PanelLifecycleCallback {
    public final String callbackKey;
    public final MapListener resultCallback;

    public OpenLynxHalfDialogCallback(String callbackKey, MapListener resultCallback) {
        this.callbackKey = callbackKey;
        this.resultCallback = resultCallback;
    }

    @Override
    public void onReady(MediaPlayerHandle panel) {
        OpenLynxAsyncMethod.callbacks.put(callbackKey, resultCallback);
    }

    @Override
    public void onEnd(MediaPlayerHandle panel) {
        // Removed only if "resolve" has not answered and removed it already.
        if (OpenLynxAsyncMethod.callbacks.remove(callbackKey, resultCallback)) {
            BaseBridgeMethod2.sendResponse(resultCallback, 0, "half dialog closed", new LinkedHashMap<>());
        }
    }
}
