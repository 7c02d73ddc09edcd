/*
 * Registers a broadcast receiver for connectivity, Wi-Fi and airplane-mode changes, and turns
 * network readings into network_status_update events on the EventBus. registerNetworkReceiver is
 * guarded by sReceiverRegistered, so only its first call registers, and that call then submits
 * ImFlushTask on the IM executor. dispatchNetworkChange reads a fresh snapshot and keeps it as the
 * previous state. It posts an event only when the snapshot differs from the last one.
 */
package app.feed

import com.ss.android.ugc.aweme.websockets.WsManager
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer
import java.util.concurrent.atomic.AtomicBoolean

object NetworkReceiverManager {

    @Volatile var sNetworkStateLive: NetworkStateSnapshot? = null
    var sPreviousNetworkState: NetworkStateSnapshot? = null
    var sReceiverRegistered = AtomicBoolean(false)
    val sMainHandler: Handler = ImDelayHandler(Looper.getMainLooper())

    @JvmStatic
    fun registerReceiverSafely(context: Context, receiver: BroadcastReceiver, filter: IntentFilter): Intent? {
        return try {
            context.registerReceiver(receiver, filter)
        } catch (e: Exception) {
            if (ReceiverRegisterCrashOptimizer.fixedOpen()) {
                ReceiverRegisterCrashOptimizer.registerReceiver(receiver, filter)
            } else {
                throw e
            }
        }
    }

    @JvmStatic
    fun stopNetworkListening() {
        TaskExecutor.submit(ImFlushTask.instance, IMServiceFacade.executor, null)
    }

    @JvmStatic
    fun registerNetworkReceiver() {
        // getAndSet checks and marks in one atomic step, so two threads cannot both register. The
        // flag stays set even if registration below fails.
        if (sReceiverRegistered.getAndSet(true)) return

        val networkIntentFilter = IntentFilter().apply {
            addAction("android.net.conn.CONNECTIVITY_CHANGE")
            addAction("android.net.wifi.WIFI_STATE_CHANGED")
            addAction("android.net.wifi.STATE_CHANGE")
            addAction("android.intent.action.AIRPLANE_MODE_CHANGED")
        }

        // A failure to register is swallowed, and the flush task below is still submitted.
        try {
            val app: Application = PlayerKitAppContext.application
            val context: Context = app
            val receiver = ActionNetworkReceiver(StringTable.getArray(564))
            registerReceiverSafely(context, receiver, networkIntentFilter)
        } catch (e: Exception) {
            // Swallowed
        }

        stopNetworkListening()
    }

    // ImFlushTask's body, submitted once the receiver is registered: takes the first network
    // reading and posts it, as a later change does.
    @JvmStatic
    fun flush() = dispatchNetworkChange()

    @JvmStatic
    fun dispatchNetworkChange() {
        // The previous snapshot is replaced before the comparison, so each reading is compared
        // with the one just before it.
        val oldInfo = sPreviousNetworkState
        val newInfo = readNetworkState()
        sPreviousNetworkState = newInfo

        // The first reading has no previous state and is always posted.
        if (oldInfo == newInfo) return

        // Only a change from a known disconnected state to connected calls setForeground(false) on
        // the WebSocket manager; the first reading never does.
        if (newInfo.connected && oldInfo != null && !oldInfo.connected) {
            val scheduler = WsManager.getInstance()
            scheduler.setForeground(false)
        }

        val event = EventFactory.newEvent("network_status_update", NetworkParamsBuilder.buildNetworkParams(newInfo))
        EventBus.post(event)
    }

    @JvmStatic
    fun readNetworkState(): NetworkStateSnapshot {
        val app: Application = PlayerKitAppContext.application
        var enabled = false
        try {
            // The enabled flag falls back to false when reading it throws.
            enabled = ConstantsHolder.DEFAULTS.isEnabled()
        } catch (e: Exception) {
        }
        return NetworkStateSnapshot(
            enabled,
            NetworkTypeResolver.getAccessName(NetworkTypeResolver.resolveType(NetworkTypeResolver.getActiveNetwork(app))),
            WsManager.getInstance().isConnected(NetworkStateHolder.getFirstFlow()),
            FeedNetworkChecks.isAirplaneModeOn(app)
        )
    }
}
