/*
 * Holds process-wide battery level and charging state. The initializer reads both from
 * BatteryManager; afterwards onBatteryChanged() updates them from BATTERY_CHANGED intents and
 * tells registered callbacks when charging flips.
 */
package app.feed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer
import java.util.ArrayList
import java.util.Collections

object BatteryMonitor {
    val contextHolder = LazyFactory.create(StringTable.getArray(780))
    val monitorHolder = LazyFactory.create(StringTable.getArray(779))
    @JvmField
    var batteryLevel = if (Build.VERSION.SDK_INT > 21) readBatteryLevel() else 0f
    @JvmField
    var isCharging: Boolean
    /**
     * A synchronized list, so add() calls from different threads do not corrupt it.
     */
    val listeners: MutableList<BooleanCallback> = Collections.synchronizedList(ArrayList<BooleanCallback>())

    @JvmStatic
    fun getMonitor(): BatteryChangeReceiver {
        return monitorHolder.value as BatteryChangeReceiver
    }

    /**
     * If normal registration throws, the fallback registration is used only when
     * ReceiverRegisterCrashOptimizer.fixedOpen() allows it; otherwise the original exception
     * propagates.
     */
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

    fun addListener(callback: BooleanCallback) {
        listeners.add(callback)
    }

    @JvmStatic
    fun onBatteryChanged(intent: Intent) {
        val raw = intent.getIntExtra("level", -1)
        val scale = intent.getIntExtra("scale", -1)
        // Percentage from the raw level and scale, for example level 30 of scale 50 gives 60.0.
        batteryLevel = (raw.toFloat() / scale) * 100f

        val status = intent.getIntExtra("status", -1)
        // 2 = charging, 5 = full
        val charging = status == 2 || status == 5
        // Callbacks fire only on a change, and before isCharging is updated, so a callback that
        // reads the field still sees the old value.
        if (isCharging != charging) {
            for (listener in listeners) {
                listener.onChanged(charging)
            }
        }
        isCharging = charging
    }

    @JvmStatic
    fun getAppContext(): Context {
        return contextHolder.value as Context
    }

    init {
        val context = AppEnvironmentHolder.application
        val batteryManager = context.getSystemService("batterymanager") as? BatteryManager
        // Property 6 is the battery status
        val value = if (Build.VERSION.SDK_INT >= 26) {
            batteryManager?.getIntProperty(6)
        } else {
            false
        }
        isCharging = value == 2 || value == 5
    }

    fun readBatteryLevel(): Float {
        try {
            val context = AppEnvironmentHolder.application
            val manager = context.getSystemService("batterymanager")
                ?: throw NullPointerException("")
            val bm = manager as BatteryManager
            // Property 4 is the remaining capacity in percent
            return bm.getIntProperty(4).toFloat()
        } catch (e: Exception) {
            // Any failure, including a missing service, yields 0.
            return 0f
        }
    }
}
