/*
 * Supplies a lifecycle that begins in STARTED and lets any thread move it to CREATED, STARTED or
 * DESTROYED. Each mark call sets the state at once when on the main thread, or otherwise posts it
 * to the main looper.
 */
package app.feed

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

class MainThreadLifecycleOwner : LifecycleOwner {

    var registry: LifecycleRegistry? = null
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The registry is created lazily. createUnsafe skips the registry's main-thread checks, and
     * mark updates that find the registry still null are dropped.
     */
    override fun getLifecycle(): Lifecycle {
        if (registry == null) {
            registry = LifecycleRegistry.createUnsafe(this).apply {
                currentState = Lifecycle.State.STARTED
            }
        }
        return registry!!
    }

    @Synchronized
    fun markCreated() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            registry?.currentState = Lifecycle.State.CREATED
        } else {
            // The posted block reads registry when it runs, not when it is posted.
            mainHandler.post { registry?.currentState = Lifecycle.State.CREATED }
        }
    }

    @Synchronized
    fun markStarted() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            registry?.currentState = Lifecycle.State.STARTED
        } else {
            mainHandler.post { registry?.currentState = Lifecycle.State.STARTED }
        }
    }

    @Synchronized
    fun markDestroyed() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            registry?.currentState = Lifecycle.State.DESTROYED
        } else {
            mainHandler.post { registry?.currentState = Lifecycle.State.DESTROYED }
        }
    }
}
