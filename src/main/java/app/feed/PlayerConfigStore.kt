/*
 * Decides whether a copy of player settings kept in a Keva store is recent enough to use, and
 * serves its strings through a memory cache. isEnabled calls scan until checked is set, and scan,
 * under syncLock, reads the stored update time and update count and sets enabled. valueCache is
 * shared with SettingsCache.getSetting, and syncKey copies current values from
 * SettingsCache.loadSetting into the store.
 */
package app.feed

import com.bytedance.keva.Keva
import java.util.concurrent.ConcurrentHashMap

object PlayerConfigStore {
    @Volatile
    var initialized = false
    @Volatile
    var enabled = false
    @Volatile
    var checked = false
    // Set once the home activity has registered the A/B change observer.
    var registered = false
    /**
     * Maps a key to its loaded value or to the "__object_is_null" marker, because
     * ConcurrentHashMap cannot hold null values; a marked key is not read from Keva again.
     */
    val valueCache = ConcurrentHashMap<String?, Any?>()
    val boolCache = ConcurrentHashMap<String?, Boolean?>()
    @Volatile
    var requested = false
    var syncLock = Any()

    @JvmStatic
    fun getKeva(): Keva? {
        return kevaLazy.value
    }

    val kevaLazy = LazyFactory.create<Keva?>(IndexedLazyValueTable.getString(186))

    fun isEnabled(): Boolean {
        if (!checked) {
            scan()
            checked = true
        }
        return enabled
    }

    fun scan() {
        synchronized(syncLock) {
            if (checked) {
                return
            } else if (!PlayerStartupSettings.isEnabled()) {
                enabled = false
                return
            } else {
                // getUpdateTime returns 0 when the key was never written, and that case leaves
                // enabled false.
                if (getUpdateTime() > 0) {
                    val staleDuration = System.currentTimeMillis() - getUpdateTime()
                    val count = getUpdateCount()
                    // The more often the config was updated, the longer the stored copy stays valid.
                    val hours = if (count <= 1) {
                        0
                    } else if (count in 2..3) {
                        1
                    } else if (count in 4..10) {
                        12
                    } else {
                        if (count in 11..20) 24 else 48
                    }

                    // Example: count 5 gives 12 hours, and an update 3 hours ago gives 10800000 <
                    // 43200000, so enabled is set. A count of 0 or 1 gives a zero window, which no
                    // non-negative age passes.
                    if (staleDuration < (hours * 3600000L)) {
                        enabled = true
                        return
                    }
                }

                enabled = false
            }
        }
    }

    @JvmStatic
    fun requestUpdate() {
        // requested is not cleared in this object, so only the first call schedules the work.
        if (requested) {
            return
        }
        requested = true
        runDelayed(IndexedLazyValueTable.getString(187))
    }

    fun getUpdateTime(): Long {
        // Requires getKeva to return non-null; a missing key reads as 0.
        return getKeva()!!.getLong("key_player_config_update_time", 0)
    }

    fun getUpdateCount(): Int {
        return getKeva()!!.getInt("key_player_config_update_count", 0)
    }

    fun runDelayed(func: () -> Unit) {
        TaskExecutor.delayed(0L)
            .then(SharedTaskContinuation(func, 19), ThreadPools.io(), null)
    }

    fun getCachedString(func: String?): String? {
        if (func == null || func.length == 0) {
            return null
        }
        val cached = valueCache.get(func)
        if (cached == null) {
            // If the read throws, loaded stays "", which the checks below count as absent.
            val loader: () -> Any? = { getKeva()!!.getString(func, "") }
            var loaded: Any? = ""
            try {
                loaded = loader.invoke()
            } catch (_: Throwable) {
            }
            val loadedString = loaded as String?
            var result: String? = null
            if (!loadedString.isNullOrEmpty() && loadedString != "__object_is_null" &&
                loadedString != "__object_is_not_exist") {
                result = loadedString
            }
            // Absent values are cached as the marker, so later calls return null without touching
            // Keva.
            valueCache[func] = result ?: "__object_is_null"
            return result
        }

        if (cached.toString().length != 0 && cached.toString() != "__object_is_null" &&
            cached.toString() != "__object_is_not_exist") {
            return cached.toString()
        }
        return null
    }

    fun syncKey(func: String?) {
        if (func == null || func.length == 0) {
            return
        }
        if (boolCache.containsKey(func)) {
            return
        }
        // Runs once per key: later calls return early even if the setting has changed, and
        // valueCache is not refreshed here.
        val valueObject = SettingsCache.loadSetting(func, true)
        val cached = valueObject?.toString()
        if (cached == null) {
            // A null setting erases the stored key instead of storing a marker.
            getKeva()!!.erase(func)
        } else {
            getKeva()!!.storeString(func, cached)
        }
        boolCache.put(func, true)
    }
}
