package app.feed;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/** A MutableLiveData that can be set from any thread: at once on the main thread, posted from others. */
public class SettableLiveData<T> extends ObservableData<T> {
    public SettableLiveData() {
    }

    public void post(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }

    public void postUpdate(T value) {
        post(value);
    }

    public void updateValue(T value) {
        post(value);
    }

    public void update(T value) {
        post(value);
    }
}
