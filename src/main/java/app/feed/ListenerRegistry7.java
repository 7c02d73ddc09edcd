package app.feed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app-wide event center: listeners get each dispatched event on the main thread. The shared
 * registry lives in mainLooperHolder; INSTANCE, instance, Companion and the getters all hand it out.
 */
public final class ListenerRegistry7 {
    public static final LazyValue<ListenerRegistry7> mainLooperHolder = LazyFactory.create(ListenerRegistry7::new);
    public static final ListenerRegistry7 INSTANCE = mainLooperHolder.getValue();
    public static final ListenerRegistry7 instance = INSTANCE;
    public static final ListenerRegistry7 Companion = INSTANCE;

    private final CopyOnWriteArrayList<ResultCallback13> listeners = new CopyOnWriteArrayList<>();
    private Handler mainHandler;

    public static ListenerRegistry7 isMainThread() {
        return mainLooperHolder.getValue();
    }

    public static ListenerRegistry7 getInstance() {
        return mainLooperHolder.getValue();
    }

    public static ListenerRegistry7 get() {
        return mainLooperHolder.getValue();
    }

    public static ListenerRegistry7 getBus() {
        return mainLooperHolder.getValue();
    }

    public static ListenerRegistry7 getRegistry() {
        return mainLooperHolder.getValue();
    }

    public static ListenerRegistry7 getHolder() {
        return mainLooperHolder.getValue();
    }

    public static ListenerRegistry7 getEventBus() {
        return mainLooperHolder.getValue();
    }

    public static ListenerRegistry7 getDispatcher() {
        return mainLooperHolder.getValue();
    }

    public final void addListener(ResultCallback13 listener) {
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    public final void removeListener(ResultCallback13 listener) {
        this.listeners.remove(listener);
    }

    /**
     * Delivers the event to every listener, at once when called on the main thread, else posted to it.
     */
    public final void dispatchEvent(KeyValuePair event) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            synchronized (this) {
                if (this.mainHandler == null) {
                    this.mainHandler = new Handler(Looper.getMainLooper());
                }
            }
            this.mainHandler.post(() -> dispatchEvent(event));
            return;
        }
        for (ResultCallback13 listener : this.listeners) {
            listener.onResult(event);
        }
    }

    public final void dispatch(KeyValuePair event) {
        dispatchEvent(event);
    }
}
