/*
 * Keeps a list of aweme id strings for likes by signed-out users in memory, backed by one Keva
 * string array key. It is loaded once on first use and written back only by saveAwemeIds.
 */
package app.feed

import android.os.Looper
import com.bytedance.keva.Keva
import com.bytedance.keva.KevaImpl

object UnloginDiggLocalStore {
	val store: Keva = KevaImpl.getRepo("unlogin_digg_local", 0)
	@JvmField val lock = Any()
	@JvmField var awemeIds: MutableList<String> = mutableListOf()

	@Volatile
	var loaded = false

	@JvmStatic
	fun ensureLoaded() {
		// Loading reads storage, so callers are expected to be off the main thread; the assert
		// states this.
		val ok = Looper.getMainLooper() != Looper.myLooper()

		assert(ok)

		// Double-checked: the volatile flag skips the lock once loaded, and the check inside the
		// lock stops two threads loading twice.
		if (loaded) {
            return
        }
		synchronized(lock) {
			if (!loaded) {
				awemeIds = loadAwemeIds()
				loaded = true
			}
		}
	}

	@JvmStatic
	fun getAwemeIds(): List<String> {
		ensureLoaded()
		return synchronized(lock) {
            awemeIds
        }
    }


	/**
	 * Clears both the list in memory and the stored key, so a later load also comes back empty.
	 */
	fun clearAwemeIds() {
		synchronized(lock) {
			awemeIds.clear()
		}
		synchronized(lock) {
			store.erase("unlogin_digg_local_aweme_id_array")
		}
	}

	@JvmStatic
	fun saveAwemeIds() {
		synchronized(lock) {
			store.storeStringArray("unlogin_digg_local_aweme_id_array", awemeIds.toTypedArray())
		}
	}

    fun loadAwemeIds(): MutableList<String> {
        synchronized(lock) {
            // A missing key yields an empty array, so a first run loads an empty list.
            val array = store.getStringArray("unlogin_digg_local_aweme_id_array", arrayOf<String>())
            return ArrayUtils.asList(array)
        }
    }
}
