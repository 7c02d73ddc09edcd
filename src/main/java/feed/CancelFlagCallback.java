package feed;

import app.feed.Call;
import app.feed.CallEventListener;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Callback handed to a QUIC request: the call's event listener and connection, and a flag set once
 * the response has been read.
 */
public final class CancelFlagCallback {
    public final CallEventListener eventListener;
    public final Call connection;
    public final AtomicBoolean completed = new AtomicBoolean(false);

    public CancelFlagCallback(CallEventListener eventListener, Call connection) {
        this.eventListener = eventListener;
        this.connection = connection;
    }
}
