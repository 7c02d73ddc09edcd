/*
 * Builds the summary event for a finished recording. It adds record, camera and lag context,
 * session timing and frame fields, and a bitrate computed from the first recorded file. The write
 * frame rate is added only when it is a real number. The chosen effect, beauty, filter, music,
 * speed and prop settings follow, plus the duet item id for duets.
 */
package app.feed

import com.ss.android.ugc.aweme.creativetool.record.RecordContext
import java.io.File

class RecordSummaryEventReporter(
    private val recordContext: RecordContext,
    private val mediaSession: MediaSession,
    private val effectId: String,
    private val beautyEnabled: Boolean?,
    private val filterId: String,
    private val musicId: String,
    private val speed: Double?,
    private val propId: String,
) : (EventParams) -> Unit {
    override fun invoke(data: EventParams) {
        RecordContextFiller.putRecordInfo(data, recordContext)
        RecordContextFiller.putCameraInfo(data)
        RecordContextFiller.putLagInfo(data, mediaSession)
        data["fps"] = mediaSession.volume
        data["frame_total"] = mediaSession.rotation
        // A null session timestamp is reported as 0.
        val duration = mediaSession.timestamp ?: 0L
        data["duration"] = duration
        data["record_written_duration"] = mediaSession.lastTimestamp
        val mediaInfo = mediaSession.mediaInfos.getOrNull(0)
        // Bitrate is bytes*8/1000 divided by duration/1000, so a 1,000,000-byte file with duration
        // 10000 gives 8000/10 = 800. It is -1 when there is no media info. It is 0 when the file
        // does not exist or when its length or the duration is not positive, which also avoids
        // dividing by zero.
        val fileBitrate = if (mediaInfo != null) {
            val recordDuration = mediaSession.duration
            val file = File(mediaInfo.mMediaPath)
            if (UriFileUtils.isExistingFile(file)) {
                val length = file.length()
                if (length > 0L && recordDuration > 0L) {
                    length * 8f / 1000f / (recordDuration / 1000f)
                } else {
                    0f
                }
            } else {
                0f
            }
        } else {
            -1f
        }
        data["file_bitrate"] = fileBitrate
        val frameRate = mediaSession.frameRate
        // NaN or infinite rates leave write_fps out entirely.
        if (!frameRate.isNaN() && frameRate.isFinite()) {
            data["write_fps"] = mediaSession.frameRate
        }
        data["effect_id"] = effectId
        data["beauty_status"] = if (beautyEnabled == true) 1 else 0
        data["filter_id"] = filterId
        data["music_id"] = musicId
        data["speed"] = speed
        data["prop_resource_id"] = propId
        // duet_id is added only when both the duet context and its item are present.
        recordContext.externalContext.duet?.let { duetContext ->
            duetContext.duetItem?.let { item ->
                data["duet_id"] = item.awemeId
            }
        }
    }
}
