/*
 * Binds a video engine's render task to a Surface and tracks whether that surface has a native
 * render holder registered in SurfaceRegistry. bindSurface stores the surface and caches its
 * readiness, and setMuted and isMuted both drop it. isPrepared checks readiness again, either
 * through the registry or through the cached flag depending on an experiment, and may post a
 * fallback runnable to the main thread.
 */
package app.feed

import Y.ARunnableS1S1100000_1
import android.view.Surface
import app.feed.MainHandlerHolder.mainHandler
import com.ss.android.ugc.aweme.player.sdk.util.SurfaceWrapper

class VideoSurfaceHolder(videoContext: VideoContext) : RenderStage(videoContext) {


    companion object {
        @JvmStatic
        fun hasNativeRender(surface: Surface?): Boolean {
            // A null surface, or one without a registered holder, counts as having no native
            // render.
            return surface?.let { SurfaceRegistry.getSurfaceHolder(it) } != null
        }
    }

    @JvmField
    var surface: Surface? = null
    @JvmField
    var surfaceReady: Boolean = false

    override fun prepare() {
        // Nothing is bound when the player context has no engine yet.
        playerContext.engine?.let {
            it.bindTask(SurfaceRenderTask(it, this))
        }
    }

    override fun setMuted(muted: Boolean) {
        // Clears the bound surface; surfaceReady keeps its last value until the next non-null
        // bind.
        surface = null
    }

    override fun bindSurface(surface: Surface?) {
        this.surface = surface
        // Binding null leaves surfaceReady unchanged, so the flag can still describe an earlier
        // surface.
        surface?.let { this.surfaceReady = hasNativeRender(it) }
    }

    override fun isPrepared() {
        playerContext.engine?.let { engine ->
            val target = when {
                // When the device config is muted, the check goes ahead only if the engine call
                // returns 2; otherwise it always goes ahead.
                playerContext.deviceConfig.mute -> engine.LC(43) == 2
                else -> true
            }
            if (target) {
                var renderReady: Boolean
                var curSurface = surface
                val surfaceCurrent: Surface?
                if (RenderExperiments.nativeRenderCheck.value as Boolean) {
                    renderReady = hasNativeRender(curSurface)
                    surfaceCurrent = curSurface
                } else {
                    renderReady = surfaceReady
                    surfaceCurrent = surface
                }
                // Falls back only for a non-null surface still bound whose bind is flagged not
                // done, with the fallback experiment on and the surface a SurfaceWrapper.
                if (!renderReady && curSurface != null && surfaceCurrent == curSurface && surfaceCurrent != null) {
                    val videoBindSurfaceNotDone = SurfaceRegistry.getSurfaceFlag(surfaceCurrent)
                    if (videoBindSurfaceNotDone == true && RenderExperiments.fallbackEnabled.value as Boolean && curSurface is SurfaceWrapper) {
                        // The runnable goes to the main handler instead of running inline, so it
                        // executes on the main thread.
                        mainHandler.post(ARunnableS1S1100000_1(curSurface, "StartWithoutNativeRender", 14))
                    }
                }
            }
        }
    }

    override fun isMuted() {
        // Like setMuted, this clears the bound surface, so a later isPrepared skips the fallback
        // until a new surface is bound.
        surface = null
    }
}
