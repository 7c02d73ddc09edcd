package app.feed

import android.os.Looper
import androidx.lifecycle.MutableLiveData

object MainThreadDispatcher {

    /**
     * 主线程上直接设置值，其他线程则投递到主线程设置。
     */
    @JvmStatic
    fun <T> dispatchOnMainThread(liveData: MutableLiveData<T>, value: T) {
        // Off the main thread the value is posted, so it is applied later rather than immediately.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            liveData.setValue(value)
        } else {
            liveData.postValue(value)
        }
    }
}
