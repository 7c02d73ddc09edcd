/*
 * Keeps buffering and frame-rate counters for the current video and turns them into a string map
 * of playback metrics.
 */
package app.feed

import com.ss.android.ugc.aweme.simkit.SimKitServiceLocator

class PlaybackReporter {

    companion object {
        /**
         * Shared by every reporter instance, not reset per video.
         */
        var playOrder: Int = 0
    }

    var bufferCount: Int = 0
    /** The video whose buffer count and time are being kept. */
    var bufferVideoId: String? = null
    @JvmField
    var playFps: Double = -1.00
    var listener: ProgressBinder = ProgressBinder(this)
    var sourceUrl: String? = null
    var currentVideoId: String? = "empty"
    var sessionId: String = ""
    var playStartTime: Long = 0L
    var isBuffering: Boolean = false
    var bufferDuration: Long = 0L
    var processReported = false
    fun buildPlaybackMetrics(
        videoId: String?,
        player: PlayerEngine,
        fromCache: Boolean,
        force: Boolean
    ): Map<String, String?> {
        // Returns an empty map when the flag is off or when the video is not the one being
        // tracked.
        if (!BoolExpHolderL.isEnabled()) return emptyMap()
        if (currentVideoId != videoId) return emptyMap()
        val result = mutableMapOf<String, String?>()
        result["is_from_cache"] = if (fromCache) "1" else "0"
        result["internet_speed"] = SimKitServiceLocator.getService().networkSpeed.toString()
        result["buffer_count"] = bufferCount.toString()
        result["buffer_time"] = bufferDuration.toString()
        // Left out while playFps still holds its -1 default.
        if (playFps > 0) result["play_fps"] = playFps.toString()
        result["play_order"] = playOrder.toString()
        val stats = player.getPlayerInfo()
        if (stats != null) {
            result["video_bitrate"] = stats.getBitrate().toString()
            // A forced call adds progress and buffering state and clears processReported. With
            // position 1500 and duration 6000 it reports "0.250", but after an earlier unforced
            // call it reports "1.0". Progress is skipped when the duration is zero or the position
            // is past it.
            if (force) {
                if (stats.getDuration() > 0 && stats.getPosition() <= stats.getDuration()) {
                    result["play_process"] = if (processReported) "1.0" else "%.3f".format(
                        (stats.getPosition() / stats.getDuration().toDouble()))
                }
                result["is_buffering"] = if (isBuffering) "1" else "0"
                this.processReported = false
                return result
            }
        } else if (force) {
            result["is_buffering"] = if (isBuffering) "1" else "0"
            this.processReported = false
            return result
        }
        // Unforced calls set the flag, so the next forced call reports full progress.
        this.processReported = true
        return result
    }

}
