/*
 * Stores each update in the volatile latestValue for immediate reads on any thread, then delivers
 * it to LiveData observers with setValue on the main thread and postValue on any other thread.
 */
package app.feed

import android.os.Looper
import androidx.lifecycle.MutableLiveData

public class MainThreadValue<T> constructor(value: T) : MutableLiveData<T>() {

    @Volatile
    public var latestValue: T = value

    public fun updateValue(t: T) {
        this.latestValue = t
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.setValue(t)
        } else {
            super.postValue(t)
        }
    }
}
