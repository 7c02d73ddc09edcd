package app.feed;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The KeyedObservers of one source. A published value reaches every registered observer on the
 * main thread, in registration order, with the key it was published under.
 */
public final class KeyedObserverRegistry<T> {
    private final List<KeyedObserver<? super T>> observers = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Registering the same observer twice keeps one entry. */
    public void register(KeyedObserver<? super T> observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void unregister(KeyedObserver<? super T> observer) {
        observers.remove(observer);
    }

    /** Off the main thread the delivery is posted, so it lands after the call returns. */
    public void publish(T data, String key) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> publish(data, key));
            return;
        }
        for (KeyedObserver<? super T> observer : observers) {
            observer.onReceive(data, key);
        }
    }
}
