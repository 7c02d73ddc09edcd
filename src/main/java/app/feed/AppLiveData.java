package app.feed;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * Live value of the app-wide lifecycle events. Observers added with add stay registered for the
 * life of the process.
 */
public class AppLiveData<T> extends MutableLiveData<T> {
    /** Sets the value right away on the main thread, and posts it from any other thread. */
    public final void LB(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }

    public final void add(Observer<? super T> observer) {
        observeForever(observer);
    }

    public final void addObserver(Observer<? super T> observer) {
        observeForever(observer);
    }

    public final void addListener(Observer<? super T> observer) {
        observeForever(observer);
    }

    public final void register(Observer<? super T> observer) {
        observeForever(observer);
    }

    /**
     * Same as add: LiveData dispatches its current value (when it has one) to the observer at once,
     * and each later value after that.
     */
    public final void dispatch(Observer<? super T> observer) {
        observeForever(observer);
    }

    /** Undoes add: the observer stops receiving values. */
    public final void remove(Observer<? super T> observer) {
        removeObserver(observer);
    }
}
