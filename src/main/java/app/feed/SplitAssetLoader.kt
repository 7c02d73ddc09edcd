/*
 * Runs SplitCompat.install once for each distinct AssetManager it is given, keeping only a weak
 * reference to the current one.
 */
package app.feed

import android.content.Context
import android.content.res.AssetManager
import com.google.android.play.core.splitcompat.SplitCompat
import java.lang.ref.WeakReference

// The byte argument is a marker and is not used.
abstract class SplitAssetLoader(@Suppress("UNUSED_PARAMETER") marker: Byte) {
    @Volatile
    var assetManagerRef: WeakReference<AssetManager>? = null
    var installedHashes: MutableSet<Int> = mutableSetOf()

    fun attachAssetManager(context: Context, assets: AssetManager) {
        val current = assetManagerRef?.get()
        // Checked without the lock as a fast path, then again inside it, since another thread may
        // have stored the same manager in between.
        if (current == assets) return
        synchronized(this) {
            val again = assetManagerRef?.get()
            if (again == assets) return
            assetManagerRef = WeakReference(assets)
            val hash = System.identityHashCode(assets)
            if (hash !in installedHashes) {
                SplitCompat.install(context)
                installedHashes.add(hash)
            }
        }
    }
}
