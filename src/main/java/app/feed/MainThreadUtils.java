package app.feed;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import java.util.Objects;

/**
 * Sets live data from any thread: directly on the main thread, posted from others.
 */
public final class MainThreadUtils {
    private MainThreadUtils() {
    }

    public static <T> void setOnMainThread(MutableLiveData<T> liveData, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.setValue(value);
        } else {
            liveData.postValue(value);
        }
    }

    /** As setOnMainThread, but only when the value differs from the current one. */
    public static <T> void setIfChanged(MutableLiveData<T> liveData, T value) {
        if (!Objects.equals(liveData.getValue(), value)) {
            setOnMainThread(liveData, value);
        }
    }
}
