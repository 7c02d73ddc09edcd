package app.feed;

import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * One named channel of KeyedCache: a live value that observers follow, set from any thread.
 */
public final class CacheEntry<T> extends MutableLiveData<T> {
    /** Sets the value right away on the main thread, and posts it from any other thread. */
    public final void post(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }

    /** A result handed back to the channel, delivered like any posted value. */
    public final void handleResult(T value) {
        post(value);
    }

    public final void register(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    /** Follows the channel for the life of the process, until removeObserver. */
    public final void observe(Observer<? super T> observer) {
        observeForever(observer);
    }
}
