package app.feed

import android.os.Looper
import androidx.lifecycle.MutableLiveData

object MainThreadDispatcher {

    /**
     * 主线程上直接设置值，其他线程则投递到主线程设置。
     */
    @JvmStatic
    fun <T> dispatchOnMainThread(liveData: MutableLiveData<out T>, value: T) {
        // Java callers pass the value as Object (CameraOpenCallback), hence the out-projection.
        @Suppress("UNCHECKED_CAST")
        val target = liveData as MutableLiveData<T>
        // Off the main thread the value is posted, so it is applied later rather than immediately.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            target.setValue(value)
        } else {
            target.postValue(value)
        }
    }
}
