package app.feed;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/**
 * Sets live data from any thread: at once on the main thread, else posted to it.
 */
public final class LiveDataUtils {
    private LiveDataUtils() {
    }

    public static <T> void dispatchOnMainThread(MutableLiveData<T> liveData, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.setValue(value);
        } else {
            liveData.postValue(value);
        }
    }

    public static <T> void post(MutableLiveData<T> liveData, T value) {
        dispatchOnMainThread(liveData, value);
    }

    public static <T> void setValue(MutableLiveData<T> liveData, T value) {
        dispatchOnMainThread(liveData, value);
    }

    public static <T> void update(MutableLiveData<T> liveData, T value) {
        dispatchOnMainThread(liveData, value);
    }

    /** Sets the value only when it differs from the current one, so observers hear of changes only. */
    public static <T> void setIfChanged(MutableLiveData<T> liveData, T value) {
        T current = liveData.getValue();
        if (current == null ? value != null : !current.equals(value)) {
            dispatchOnMainThread(liveData, value);
        }
    }
}
