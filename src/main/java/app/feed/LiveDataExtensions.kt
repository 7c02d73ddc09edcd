package app.feed

import androidx.lifecycle.MutableLiveData

/** Sets the value at once on the main thread, else posts it there (LiveDataUtils.dispatchOnMainThread). */
fun <T> MutableLiveData<T>.dispatchOnMainThread(value: T) {
    LiveDataUtils.dispatchOnMainThread(this, value)
}
