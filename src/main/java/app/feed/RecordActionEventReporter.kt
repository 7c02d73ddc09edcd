/*
 * Adds recording, camera and lag context to an event parameter map. It also adds the chosen next
 * action, the session speed as fps, and the effect, beauty, filter and prop settings.
 */
package app.feed

import com.ss.android.ugc.aweme.creativetool.record.RecordContext

class RecordActionEventReporter(
    private val recordContext: RecordContext,
    private val nextAction: String,
    private val mediaSession: MediaSession,
    private val effectId: String?,
    private val beautyEnabled: Boolean?,
    private val filterId: String?,
    private val propId: String?,
) : (EventParams) -> Unit {
    override fun invoke(data: EventParams) {
        RecordContextFiller.putRecordInfo(data, recordContext)
        RecordContextFiller.putCameraInfo(data)
        data["next_action"] = nextAction
        RecordContextFiller.putLagInfo(data, mediaSession)
        data["fps"] = mediaSession.speed
        data["effect_id"] = effectId
        // Both beauty keys are 1 only for true; false and null both give 0.
        data["beauty_status"] = if (beautyEnabled == true) 1 else 0
        data["has_beauty"] = if (beautyEnabled == true) 1 else 0
        // Null filter and prop ids are stored as null values rather than left out.
        data["filter_id"] = filterId
        data["prop_resource_id"] = propId
    }
}
