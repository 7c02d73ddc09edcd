package app.feed;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * Runs p2p events on a dedicated handler thread and hands that handler to the P2pAdapter.
 */
public final class P2pController {

    public final P2pBwdlTransport listener;
    public HandlerThread handlerThread;

    /**
     * Static: each new controller overwrites the handler that all instances share.
     */
    public static P2pHandler handler;
    public P2pAdapter p2pCore;

    /**
     * Starts a dedicated handler thread and hands its handler to the shared P2pAdapter.
     */
    public P2pController(Context context, P2pBwdlTransport listener, int deviceType) {
        this.listener = listener;
        handlerThread = new HandlerThread("p2p event hander");
        handlerThread.start();
        // getLooper() waits for the started thread's looper, so start() must come first.
        Looper looper = handlerThread.getLooper();
        handler = new P2pHandler(this, looper);
        p2pCore = P2pAdapter.getInstance(context,deviceType);
        p2pCore.handler = handler;
    }
}
