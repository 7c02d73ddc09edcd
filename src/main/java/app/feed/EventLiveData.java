package app.feed;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/**
 * Live data that carries events: emit hands a value to the observers, at once on the main thread
 * and posted to it from any other.
 */
public class EventLiveData<T> extends MutableLiveData<T> {
    public void emit(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }
}
