package app.feed;

/**
 * Told how the auth request of JsBridge.init ended. The core waits for it from the moment the
 * request is sent. On an answer or a failure, the core's waiting callbacks and then the init's
 * ready callback are told.
 */
public final class AuthResponseCallback implements PostCallback {
    public final BridgeCore core;
    public final ReadyCallback readyCallback;

    public AuthResponseCallback(BridgeCore core, ReadyCallback readyCallback, String requestBody) {
        this.core = core;
        this.readyCallback = readyCallback;
        synchronized (core.pendingReady) {
            core.authPending = true;
        }
    }

    @Override
    public void onSuccess(String body) {
        core.onAuthFinished(body);
        if (readyCallback != null) {
            readyCallback.onReady();
        }
    }

    @Override
    public void onError(Exception error) {
        core.onAuthFinished(null);
        if (readyCallback != null) {
            readyCallback.onReady();
        }
    }
}
