/*
 * Holds two lazily created WebSocket channel keys and the shared observers, and attaches or
 * detaches those observers on WsManager. On the main thread, startObservingNetwork and
 * startObserving submit a task to the IM executor. On any other thread, they call
 * observeNetworkChanges or stopObserving directly. The send methods wrap data in a map with code,
 * msg and data keys for a MapListener.
 */
package app.feed

import com.ss.android.ugc.aweme.websockets.WsManager
import android.os.Looper

object NetworkStateHolder {

    var sListener: ImConnectionResultListener? = null

    val sLazyFirst = LazyFactory.create(StringTable.getArray(546))
    val sLazySecond = LazyFactory.create(StringTable.getArray(545))
    val sConnectionObserver = WsMessageForwarder()
    val sStateObserver = WsConnectionStateListener()

    @JvmStatic
    fun getFirstFlow(): ChannelKey {
        return sLazyFirst.value as ChannelKey
    }

    @JvmStatic
    fun getSecondFlow(): ChannelKey {
        return sLazySecond.value as ChannelKey
    }

    @JvmStatic
    fun sendSuccessResult(callback: MapListener, data: Map<String, Any>, message: String?) {
        val result = mutableMapOf<String, Any?>()
        // Success always reports code 1. A null message is stored as null here, while
        // sendResultWithCode never stores a null msg.
        result["code"] = 1
        result["msg"] = message
        result["data"] = data
        callback.onMap(result)
    }

    @JvmStatic
    fun sendResultWithCode(callback: MapListener, code: Int, message: String?, data: Map<String, Any>?) {
        val result = mutableMapOf<String, Any?>()
        result["code"] = code
        result["msg"] = message ?: ""
        result["data"] = data
        callback.onMap(result)
    }

    @JvmStatic
    fun startObserving() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            val executor = IMServiceFacade.executor
            TaskExecutor.submit(ClearTaskCallable.instance, executor, null)
        } else {
            stopObserving()
        }
    }

    @JvmStatic
    fun startObservingNetwork() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            val executor = IMServiceFacade.executor
            TaskExecutor.submit(FetchCallable.instance, executor, null)
        } else {
            observeNetworkChanges()
        }
    }

    /**
     * Both channel keys get the message observer, but only the first gets the state observer. The
     * returned result comes from opening the first channel.
     */
    @JvmStatic
    fun observeNetworkChanges(): ChannelCallResult<Boolean> {
        val scheduler = WsManager.getInstance()
        scheduler.addListener(getFirstFlow(), sConnectionObserver)
        scheduler.addListener(getSecondFlow(), sConnectionObserver)
        scheduler.addCallback(getFirstFlow(), sStateObserver)
        return scheduler.openChannel(getFirstFlow())
    }

    @JvmStatic
    fun stopObserving() {
        val scheduler = WsManager.getInstance()
        scheduler.removeListener(getFirstFlow(), sConnectionObserver)
        scheduler.removeListener(getSecondFlow(), sConnectionObserver)
        scheduler.removeCallback(getFirstFlow(), sStateObserver)
        // Only while the first channel is still subscribed does this report CONNECT_CLOSED and
        // dispatch a fresh network reading.
        if (scheduler.isSubscribed(getFirstFlow())) {
            ConnectStateReporter.reportState(ConnectionState.CONNECT_CLOSED)
            NetworkReceiverManager.dispatchNetworkChange()
        }
    }
}
