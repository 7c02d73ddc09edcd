package app.feed

import android.util.SparseIntArray

/**
 * The hardware-decode stage of a player (TTVideoPlayer's configChecker): it keeps whether the
 * player was made to decode in hardware, which the player's native-seek and pending-start checks
 * read, and takes part in no observer hook of its own.
 */
class HardwareDecodeStage(videoContext: VideoContext, @JvmField val flag: Boolean) : RenderStage(videoContext) {

    companion object {
        /**
         * Whether a play that asks for texture render (use_texture_render) may have it, from the
         * player's int options and the play's options. Nothing in this build turns texture render
         * on for a player, so the answer is the absent state: no.
         */
        @JvmStatic
        fun check(intConfig: SparseIntArray?, options: Map<String, Any?>?): Boolean {
            return false
        }
    }
}
