/*
 * Writes a value to an ObservableData directly when the caller is on the main looper and posts it
 * otherwise; setIfChanged first skips the write when the current value already equals the new one.
 */
package app.feed

import android.os.Looper

object ProfileEventSender {
    @JvmStatic
    fun <T> setOnMainThread(liveData: ObservableData<T>, value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.value = value
        } else {
            liveData.postValue(value)
        }
    }

    @JvmStatic
    fun <T> setIfChanged(liveData: ObservableData<T>, value: T) {
        if (liveData.value != value) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                liveData.value = value
            } else {
                liveData.postValue(value)
            }
        }
    }
}
