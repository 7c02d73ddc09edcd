/*
 * Keeps the latest value in a volatile field readable from any thread, and forwards each update
 * through setValue on the main looper and postValue elsewhere.
 */
package app.feed

import android.os.Looper

class AnyThreadEventLiveData<T>(value: T) : MutableEventLiveData<T>() {

    @Volatile
    @JvmField
    var value: T = value

    fun setValueSafely(value: T) {
        this.value = value
        when {
            Looper.myLooper() == Looper.getMainLooper() -> setValue(value)
            else -> postValue(value)
        }
    }

}
