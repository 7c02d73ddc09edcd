/*
 * Decides whether the app should enter offline mode. Both entry checks need the offline setting,
 * their own trigger and no network connection. When all hold, they show the error dialog and
 * return true. The object also holds shared offline-mode flags that other code sets.
 */
package app.feed

import com.ss.android.ugc.aweme.offlinemode.business.OfflineModeServiceImpl

object OfflineModeGate {
    val enabledLazy = lazy {
        // The setting is read once on first use, so later changes are not seen; 1 enables it and
        // the default is 0.
        mob.getIntValue(ConstantArrayLookup.getArray(ConstantMap.ALLOW_OFFLINE_VIDEO_PRELOAD.ordinal), 0) == 1
    }

    fun isOfflineEnabled(): Boolean {
        return enabledLazy.value
    }

    var checked: Boolean = false
    var lastState: Int = -1
    @JvmField
    var forceOffline: Boolean = false
    @JvmField
    var offlineNetworkOnly: Boolean = false
    var currentScene: String? = null

    @JvmStatic
    fun shouldEnterOffline(bundle: PageArgs): Boolean {
        if (!isOfflineEnabled()) {
            return false
        }
        if (bundle["enter_from"] == "offline_mode") {
        } else {
            return false
        }
        if (isConnected()) {
            return false
        }
        // The dialog is shown as a side effect each time this returns true.
        OfflineModeDialogs.showErrorDialog()
        return true
    }

    fun shouldAutoEnter(): Boolean {
        if (!isOfflineEnabled()) {
            return false
        }
        if (offlineNetworkOnly) {
        } else {
            return false
        }
        if (isConnected()) {
            return false
        }
        OfflineModeDialogs.showErrorDialog()
        return true
    }

    fun getOfflineStatus(): Int {
        // Returns the offline feed count reported by the service.
        return OfflineModeServiceImpl.getInstance().getOfflineFeedCount()
    }

    fun isConnected(): Boolean {
        // An exception from the availability check counts as not connected.
        return try {
            ErrorPolicy.DEFAULTS.isAvailable()
        } catch (unused: Exception) {
            false
        }
    }
}
