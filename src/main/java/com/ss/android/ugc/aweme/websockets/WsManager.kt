/*
 * Manages websocket channels keyed by channel id for subscribers identified by ChannelKey.
 * openChannel records a subscription and calls connect, which builds a ChannelConfig under
 * connectLock from stored headers and AppLog ids, then updates the existing channel or registers a
 * new one with this object as listener. State events come back through onStateChanged, which logs
 * metrics on the pending WsConnectCycleRecord, stores the state and notifies status listeners.
 * Messages reach matching listeners through dispatchMessage. Foreground changes re-run
 * setChannelEnabled for every channel, and isChannelOpen disconnects once no subscriber key for
 * the channel remains.
 */
package com.ss.android.ugc.aweme.websockets

import app.feed.AccountServiceDelegate
import app.feed.AppEnvironmentHolder
import app.feed.ChannelConfig
import app.feed.ChannelKey
import app.feed.ChannelListener
import app.feed.ChannelResult
import app.feed.ChannelCallResult
import app.feed.ConnectRequest
import app.feed.ConnectTask
import app.feed.ConnectionEvent
import app.feed.ConnectionHolder
import app.feed.ConnectionInfo
import app.feed.ConnectionState
import app.feed.ForegroundListener
import app.feed.IMServiceFacade
import app.feed.LazyFactory
import app.feed.LazyFactoryValue
import app.feed.WsChannelMessageListener
import app.feed.WsConnectCycleRecord
import app.feed.RequestTracker
import app.feed.ResultFactory
import app.feed.ProviderFallbackServiceLocator
import app.feed.WsChannelStatusListener
import app.feed.IndexedLazyValueTable
import app.feed.TaskExecutor
import app.feed.ThreadPools
import app.feed.WsChannelRegistry

import com.bytedance.common.wschannel.model.WsChannelMsg
import com.ss.android.common.applog.AppLog
import com.ss.android.ugc.aweme.websockets_api.service.IWsService

import org.json.JSONObject

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

class WsManager : ChannelListener, ForegroundListener, IWsService {

    @JvmField
    var connectLock: Any = Any()
    @JvmField
    val connectionMap: LazyFactoryValue<*> = LazyFactory.create(IndexedLazyValueTable.getArr(218))
    @JvmField
    val channelSet: LazyFactoryValue<*> = LazyFactory.create(IndexedLazyValueTable.getArr(217))
    @JvmField
    val msgListeners: LazyFactoryValue<*> = LazyFactory.create(IndexedLazyValueTable.getArr(219))
    @JvmField
    val statusListeners: LazyFactoryValue<*> = LazyFactory.create(IndexedLazyValueTable.getArr(220))
    @JvmField
    var pendingRequestId = -1

    private fun getConnectionMap(): ConcurrentHashMap<Int, ConnectionHolder> = connectionMap.value as ConcurrentHashMap<Int, ConnectionHolder>
    private fun getChannelSet(): CopyOnWriteArraySet<ChannelKey> = channelSet.value as CopyOnWriteArraySet<ChannelKey>
    private fun getMsgListeners(): ConcurrentHashMap<ChannelKey, WsChannelMessageListener> = msgListeners.value as ConcurrentHashMap<ChannelKey, WsChannelMessageListener>
    private fun getStatusListeners() = statusListeners.value as ConcurrentHashMap<ChannelKey, WsChannelStatusListener>

    init {
        // Registered in the constructor, so every WsManager receives foreground and background
        // callbacks from creation on.
        AccountServiceDelegate.instance.addForegroundListener(this)
    }

    companion object {
        @JvmStatic
        fun getInstance(): IWsService {
            // A service registered with ProviderFallbackServiceLocator wins. Otherwise a single WsManager is
            // created lazily, with a double check under the IWsService class lock.
            val existingService = ProviderFallbackServiceLocator.getService(IWsService::class.java, false)
            if (existingService != null) return existingService as IWsService
            if (ProviderFallbackServiceLocator.wsManager == null) {
                synchronized(IWsService::class.java) {
                    if (ProviderFallbackServiceLocator.wsManager == null) {
                        ProviderFallbackServiceLocator.wsManager = WsManager()
                    }
                }
            }
            return ProviderFallbackServiceLocator.wsManager as WsManager
        }
    }

    fun connect(channelId: Int): ChannelCallResult<Boolean> {
        val currentConnection = getConnectionMap()[channelId]
        var shouldReturn = false
        if (currentConnection != null) {
            // By precedence this returns early for an alive CONNECTED channel, or for a CONNECTING
            // state even without a channel object.
            if (currentConnection.channel != null && currentConnection.channel!!.isAlive && currentConnection.state == ConnectionState.CONNECTED || currentConnection.state == ConnectionState.CONNECTING) {
                shouldReturn = true
            }
        }
        if (shouldReturn) return ResultFactory.of(java.lang.Boolean.valueOf(true))

        // Each attempt gets a new id and metrics record; the record is removed below only when an
        // existing channel's config was updated.
        val requestId = RequestTracker.idCounter.incrementAndGet()
        RequestTracker.requests[requestId] = WsConnectCycleRecord(channelId)
        var result: ChannelCallResult<Boolean> = ResultFactory.of(java.lang.Boolean.valueOf(true))
        // Stays true only when an existing channel was updated; then the request record is discarded
        var dropRecord = true

        synchronized<Unit>(connectLock) {
            IMServiceFacade.INSTANCE.refreshConnection()

            // A reused holder keeps its ConnectionInfo but has params, ids and reset state
            // cleared; a missing holder, or one whose info is null as after disconnect, is
            // replaced by a new holder around a fresh ConnectionInfo.
            var connectionHolder = getConnectionMap()[channelId]
            val connectionInfo = connectionHolder?.info?.apply {
                this.params.clear()
                this.reset()
                this.clearIds()
            } ?: ConnectionInfo().also { connectionHolder = ConnectionHolder(it); getConnectionMap()[channelId] = connectionHolder!! }

            // Checks stop at the first failure: an x-tt-token or Cookie header, then the server
            // device id, then the install id; e.g. a Cookie header with an empty install id yields
            // "null installId".
            val configResult: ChannelCallResult<ChannelConfig> = if (!(connectionInfo.headers.containsKey("x-tt-token") || connectionInfo.headers.containsKey("Cookie"))) {
                connectionInfo.headers.containsKey("x-tt-token")
                connectionInfo.headers.containsKey("Cookie")
                ResultFactory.error("token or cookie null")
            } else {
                val deviceId = AppLog.getServerDeviceId()
                if (deviceId == null || deviceId.isEmpty()) {
                    ResultFactory.error("null deviceId")
                } else {
                    connectionInfo.deviceId = deviceId
                    val installId = AppLog.getInstallId()
                    if (installId == null || installId.isEmpty()) {
                        ResultFactory.error("null installId")
                    } else {
                        connectionInfo.installId = installId
                        connectionInfo.headers["Sec-WebSocket-Protocol"] = "pbbp"
                        val request = ConnectRequest(channelId).apply {
                            appId = 1340
                            accessKey = "YOUR_ACCESS_KEY"
                            sdkVersion = AppEnvironmentHolder.businessVersionInfo.versionCode.toInt()
                            platform = 9
                            this.deviceId = deviceId
                            this.installId = installId
                            addParams(connectionInfo.params)
                            this.deviceId = connectionInfo.deviceId
                            this.installId = connectionInfo.installId
                            addParams(connectionInfo.extra)
                            addHeaders(connectionInfo.headers)
                        }
                        ResultFactory.of(request.build())
                    }
                }
            }

            if (configResult.hasError()) {
                result = ChannelCallResult(null, configResult.error)
                dropRecord = false
            } else {
                val channelConfig = configResult.value as ChannelConfig
                val holder = getConnectionMap()[channelId]
                if (holder != null) {
                    // With a channel present its config is replaced in place and the record is
                    // dropped even if updateConfig throws; otherwise a new channel is registered
                    // with this object as its ChannelListener.
                    if (holder.channel != null) {
                        try {
                            holder.channel?.updateConfig(channelConfig)
                            result = ResultFactory.of(java.lang.Boolean.valueOf(true))
                        } catch (e: Exception) {
                            result = ResultFactory.error(e.message)
                        }
                    } else {
                        try {
                            holder.channel = WsChannelRegistry.registerChannel(AppEnvironmentHolder.application, channelConfig, this)
                            // Only a successful registration redirects later state events to this
                            // attempt's record; if registerChannel throws, pendingRequestId keeps
                            // the previous id and the error is reported below.
                            pendingRequestId = requestId
                            result = ResultFactory.of(java.lang.Boolean.valueOf(true))
                        } catch (e2: Exception) {
                            result = ResultFactory.error(e2.message)
                        }
                        dropRecord = false
                    }
                } else {
                    dropRecord = false
                }
            }

            val error = result.error
            if (dropRecord) {
                RequestTracker.requests.remove(requestId)
            } else {
                val record = RequestTracker.requests[requestId]
                if (record != null) {
                    // The record keeps the ConnectionInfo this attempt used.
                    record.connectionInfo = connectionInfo
                    if (error != null) {
                        // -3 marks a failure before any channel event; it is reported once under
                        // requestKey with the time elapsed since the record's startTime.
                        record.errorCode = -3
                        record.errorMessage = error
                        record.report(
                            record.requestKey,
                            java.lang.Boolean.FALSE,
                            java.lang.Integer.valueOf(record.errorCode),
                            record.errorMessage,
                            record.failCount,
                            System.currentTimeMillis() - record.startTime
                        )
                    }
                } else {
                    RequestTracker.requests.size
                }
            }
        }
        return result
    }

    override fun openChannel(key: ChannelKey): ChannelCallResult<Boolean> {
        // Re-adding a present key changes nothing, yet connect runs on every call.
        if (!getChannelSet().contains(key)) getChannelSet().add(key)
        return connect(key.channelId)
    }

    override fun sendMessage(msg: WsChannelMsg?, channelId: Int): ChannelCallResult<Boolean> {
        try {
            // No holder or no channel means nothing is sent, yet the result is still true; only an
            // exception from send becomes an error result.
            getConnectionMap()[channelId]?.channel?.send(msg)
        } catch (e: Exception) {
            return ResultFactory.error(e.message)
        }
        return ResultFactory.of(java.lang.Boolean.valueOf(true))
    }

    override fun setChannelEnabled(channelId: Int, force: Boolean) {
        val connection = getConnectionMap()[channelId]
        if (connection != null) {
            // Without force, a live channel that is CONNECTED or CONNECTING is left alone; with
            // force a ConnectTask is always queued. Channels without a holder are ignored either
            // way.
            if (!force) {
                if (connection.channel != null && connection.channel!!.isAlive && (connection.state == ConnectionState.CONNECTED || connection.state == ConnectionState.CONNECTING)) {
                    return
                }
            }
            TaskExecutor.submitOn(
                ConnectTask(this, force, channelId),
                ThreadPools.getExecutor(),
                null
            )
        }
    }

    override fun onStateChanged(event: ConnectionEvent?, params: JSONObject?) {
        // Events without a state, or with null params, cause no flag, metrics or listener updates.
        if (event != null && params != null) {
            val state = event.state
            if (state != null) {
                // Every state other than CONNECTED, including CONNECTING, sets the flag false.
                IMServiceFacade.INSTANCE.setConnected(event.state == ConnectionState.CONNECTED)

                // The record is chosen by pendingRequestId, not by event.channelId.
                val record = RequestTracker.requests[pendingRequestId]
                if (record != null) {
                    val url = params.optString("url") ?: ""
                    if (url.length > 0) {
                        record.url = url
                    }
                    when (event.state) {
                        ConnectionState.CONNECTED -> {
                            record.successCount++
                            record.errorMessage = null
                            record.errorCode = 0
                            // Only the first success of a cycle is reported: after e.g. two
                            // failures it goes under successRetryKey with failCount 2, with no
                            // prior failure under successFirstKey. Later successes only raise the
                            // count.
                            if (record.successCount == 1) {
                                val failCount = record.failCount
                                record.report(
                                    if (record.failCount == 0) record.successFirstKey else record.successRetryKey,
                                    java.lang.Boolean.TRUE,
                                    java.lang.Integer.valueOf(record.errorCode),
                                    record.errorMessage,
                                    failCount,
                                    System.currentTimeMillis() - record.startTime
                                )
                            }
                        }
                        ConnectionState.CONNECT_FAILED -> {
                            record.failCount++
                            record.errorCode = params.optInt("error_code")
                            record.errorMessage = params.optString("error", "")
                            // Only the first failure of a cycle that has not yet succeeded is
                            // reported; failures after a success are counted but not reported.
                            if (record.successCount == 0 && record.failCount == 1) {
                                record.report(
                                    record.failKey,
                                    java.lang.Boolean.FALSE,
                                    java.lang.Integer.valueOf(record.errorCode),
                                    record.errorMessage,
                                    record.failCount,
                                    System.currentTimeMillis() - record.startTime
                                )
                            }
                        }
                        ConnectionState.CONNECT_CLOSED -> {
                            // A close before any success is reported with the last failure's code
                            // and message, so a cycle can report both its first failure and this
                            // close.
                            if (record.successCount == 0) {
                                record.report(
                                    record.closeKey,
                                    java.lang.Boolean.FALSE,
                                    java.lang.Integer.valueOf(record.errorCode),
                                    record.errorMessage,
                                    record.failCount,
                                    System.currentTimeMillis() - record.startTime
                                )
                            }
                            // Resetting counters and startTime begins a new cycle, so the next
                            // first success or failure is reported again, timed from this close.
                            record.failCount = 0
                            record.successCount = 0
                            record.startTime = System.currentTimeMillis()
                        }
                        else -> {}
                    }
                } else {
                    RequestTracker.requests.size
                }

                event.state.name
                val channelId = event.channelId
                // Events for a channel without a holder stop here, after metrics were already
                // recorded.
                val holder = getConnectionMap()[channelId] ?: return
                state.name
                // The state is stored before listeners run, so getStatus inside a listener already
                // sees it.
                holder.state = state
                for ((key, value) in getStatusListeners()) {
                    if (key.channelId == channelId) {
                        value.onStatus(event)
                    }
                }
            }
        }
    }

    override fun addListener(key: ChannelKey, callback: WsChannelMessageListener) {
        if (getMsgListeners().containsKey(key)) return
        getMsgListeners()[key] = callback
    }

    override fun addCallback(key: ChannelKey, callback: WsChannelStatusListener) {
        if (getStatusListeners().containsKey(key)) return
        getStatusListeners()[key] = callback
    }

    override fun dispatchMessage(msg: WsChannelMsg?) {
        if (msg == null) return
        for ((key, value) in getMsgListeners()) {
            // A key matches when its method equals msg.LC and its service equals msg.LCC, with
            // -10000 in either field matching any value; every matching listener gets the message.
            if (!(key.method != msg.LC && key.method != -10000) && (!(key.service != msg.LCC && key.service != -10000))) {
                value.onMessage(msg)
            }
        }
    }

    /**
     * Foreground passes force true and queues a ConnectTask for every known channel; background
     * queues one only for channels that are not alive and CONNECTED or CONNECTING.
     */
    override fun setForeground(force: Boolean) {
        for (key in getConnectionMap().keys) {
            setChannelEnabled(key, force)
        }
    }

    fun disconnect(channelId: Int) {
        val connection = getConnectionMap()[channelId]
        if (connection != null) {
            // Because the holder stays in the map with a null channel, setChannelEnabled still
            // queues a ConnectTask for it, and a later connect replaces it with a new holder.
            connection.channel?.close()
            connection.channel = null
            connection.state = ConnectionState.CONNECT_CLOSED
            connection.info = null

            // This event goes straight to status listeners, not through onStateChanged, so no
            // metrics or IM flag change here.
            val disconnectEvent = ConnectionEvent(
                ConnectionState.CONNECT_CLOSED,
                ChannelResult.CHANNEL_OK,
                channelId
            )
            ConnectionState.CONNECT_CLOSED.name
            for ((key, value) in getStatusListeners()) {
                if (key.channelId == channelId) {
                    value.onStatus(disconnectEvent)
                }
            }
        }
    }

    override fun removeListener(key: ChannelKey, callback: WsChannelMessageListener) {
        // Removal is by key only; the callback argument is not compared.
        if (getMsgListeners().containsKey(key)) {
            getMsgListeners().remove(key)
            return
        }
    }

    override fun removeCallback(key: ChannelKey, callback: WsChannelStatusListener) {
        // As with removeListener, the passed callback is not compared.
        if (getStatusListeners().containsKey(key)) {
            getStatusListeners().remove(key)
            return
        }
    }

    override fun isSubscribed(key: ChannelKey): Boolean {
        // Linear equals scan; true as soon as an equal key is found.
        for (other in getChannelSet()) {
            if (other == key) return other != null
        }
        return false
    }

    override fun getStatus(channelId: Int): ConnectionState {
        val connection = getConnectionMap()[channelId]
        return if (connection != null) {
            // Unknown channels and holders without a state both read as CONNECTION_UNKNOWN.
            connection.state ?: ConnectionState.CONNECTION_UNKNOWN
        } else ConnectionState.CONNECTION_UNKNOWN
    }

    /**
     * Unsubscribes key, then returns false without touching the connection if its channel is still
     * in use, or disconnects it and returns true; an unsubscribed key still disconnects when
     * nothing else uses the channel.
     */
    override fun isChannelOpen(key: ChannelKey): Boolean {
        if (getChannelSet().contains(key)) {
            getChannelSet().remove(key)
        }
        // Keep the connection while another subscriber still uses the same channel
        for (channelKey in getChannelSet()) {
            if (channelKey.channelId == key.channelId) {
                return false
            }
        }
        disconnect(key.channelId)
        return true
    }

    override fun isConnected(key: ChannelKey): Boolean {
        val connection = getConnectionMap()[key.channelId]
        // Stricter than connect's early-return check: CONNECTING does not count, and the channel
        // must be alive.
        if (connection != null && connection.channel != null && connection.channel!!.isAlive && connection.state == ConnectionState.CONNECTED) {
            return true
        }
        return false
    }

    override fun onForeground() {
        setForeground(true)
    }

    override fun onBackground() {
        setForeground(false)
    }
}
