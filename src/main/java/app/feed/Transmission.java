/*
 * Represents an open transfer session with a peer. It keeps the remote TransferInfo, builds a
 * local TransferInfo from the request params, and holds listeners that onStatus notifies. resume,
 * pause and reset update the running flag where needed and post their work to the main thread.
 * stop clears the listeners before onCancel runs.
 */
package app.feed;

import lambdas.RunnableWrapper;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class Transmission {
    public final String id;
    public final List<TransmissionConnectionCallback> listeners;
    public final TransferInfo info;
    public final Endpoint endpoint;
    public final TransferInfo localInfo;
    public final boolean secure;

    /**
     * Volatile, so a change made on one thread is seen by readers on others.
     */
    public volatile boolean running;

    public Transmission(TransferParams params, TransferInfo info, Endpoint endpoint, boolean secure) {
        this.info = info;
        this.endpoint = endpoint;
        this.secure = secure;
        this.id = UUID.randomUUID().toString();

        TransferInfo local = new TransferInfo();
        local.uid = params.peerName;
        local.deviceId = params.deviceId;
        local.sdkVersion = params.sdkVersion;
        local.appVersion = params.appVersion;
        local.channel = params.channel;

        this.localInfo = local;
        // A copy-on-write list lets onStatus iterate while listeners are added or removed
        // elsewhere, without a ConcurrentModificationException.
        this.listeners = new CopyOnWriteArrayList<>();
    }

    public void onStart() {
        System.currentTimeMillis();
    }

    public abstract void onMessage(String message);

    /** Hands a status text the peer sent (a type 5 control message) to the listeners. */
    public void onStatus(String message) {
        for (TransmissionConnectionCallback listener : listeners) {
            listener.onMessage(message);
        }
    }

    public void onCancel() {
    }

    public void stop() {
        running = false;
        listeners.clear();
        // Listeners are already cleared when onCancel runs, so no status sent during cancellation
        // reaches them.
        onCancel();
    }

    public final void resume() {
        running = true;
        postOnMain(new RunnableWrapper(this, 271));
    }

    public final void pause() {
        running = false;
        postOnMain(new RunnableWrapper(this, 273));
    }

    public final void reset() {
        postOnMain(new RunnableWrapper(this, 272));
    }

    public static void postOnMain(Runnable task) {
        Looper looper = Looper.getMainLooper();
        // Each post makes a new Handler on the main looper, so the task runs on the UI thread
        // after the messages already queued.
        Handler handler = new Handler(looper);
        handler.post(new RunnableWrapper(task, 274));
    }
}
