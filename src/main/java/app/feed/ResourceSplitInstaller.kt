/*
 * Calls SplitCompat.install once for each AssetManager it has not seen before. A weak reference
 * holds the most recent manager, and a set records the identity hashes of managers already
 * installed.
 */
package app.feed

import android.content.Context
import android.content.res.AssetManager
import com.google.android.play.core.splitcompat.SplitCompat
import java.lang.ref.WeakReference

abstract class ResourceSplitInstaller() {
    val installedManagerIds = mutableSetOf<Int>()
    @Volatile
    var assetManagerRef: WeakReference<AssetManager>? = null

    fun install(context: Context, assetManager: AssetManager?) {
        // Lock-free fast path for a repeat call with the same manager; the check is repeated under
        // the lock, and the volatile field makes the new reference visible.
        if (assetManagerRef?.get() == assetManager) {
            return
        }
        synchronized(this) {
            if (assetManagerRef?.get() == assetManager) {
                return
            }
            assetManagerRef = WeakReference(assetManager)
            // Keyed by identity hash, so the set does not hold the manager itself. For managers A,
            // B, then A again, install runs for A and B; the third call only updates the
            // reference.
            val managerId = System.identityHashCode(assetManager)
            if (!installedManagerIds.contains(managerId)) {
                SplitCompat.install(context)
                installedManagerIds.add(managerId)
            }
        }
    }
}
