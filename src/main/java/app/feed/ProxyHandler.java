package app.feed;

import android.os.Handler;
import android.os.Message;

/**
 * Stands in for the handler a SurfaceTexture posts its frame callbacks to: each message goes to
 * the wrapped handler on the same looper, and a callback that throws is dropped instead of
 * crashing the thread.
 */
public final class ProxyHandler extends Handler {
    public final Handler delegate;

    public ProxyHandler(Handler delegate) {
        super(delegate.getLooper());
        this.delegate = delegate;
    }

    @Override
    public void dispatchMessage(Message msg) {
        try {
            this.delegate.dispatchMessage(msg);
        } catch (Throwable ignored) {
        }
    }
}
