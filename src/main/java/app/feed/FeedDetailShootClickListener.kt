/*
 * On a tap, logs a "shoot" event with page, publish and video details, then opens the recording
 * editor through the tool API. One random creation id goes into both the log and the RecordConfig,
 * which ties the event to that editor session.
 */
package app.feed

import android.view.View
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams
import java.util.UUID

class FeedDetailShootClickListener(
    val fragment: FeedDetailFragment,
    val enterFrom: String
) : View.OnClickListener {

    override fun onClick(v: View) {
        val creationId = UUID.randomUUID().toString()

        val params = linkedMapOf<String, String?>()
        params.put("shoot_way", "right_corner_direct_shoot")
        params.put("enter_from", enterFrom)
        // is_publish is "1" only when the API exists and reports ready; a missing API gives "0".
        val isApiReady = ToolApiHolder.getApi(true)?.isReady() == true
        params.put("is_publish", if (isApiReady) "1" else "0")
        // With no current video, group_id is logged as an empty string.
        val groupId = fragment.getCurrentAweme()?.aid ?: run { "" }
        params.put("group_id", groupId)
        params.put("creation_id", creationId)
        val lastGroupId = GroupIdProvider.lastGroupId
        // last_group_id is added only when a value exists, so the key is otherwise absent.
        if (lastGroupId != null) {
            params.put("last_group_id", lastGroupId)
        }
        AppLogEventTracker.logMap("shoot", params)

        val music = fragment.getCurrentAweme()?.music?.let { m ->
            AVMusicConverter.fromMusic(m, null)
        }

        // The event is already logged at this point; with no API, nothing opens.
        val api = ToolApiHolder.getApi(true) ?: return
        // Throws if the fragment is no longer attached to an activity.
        val activity = fragment.activity!!
        val config = RecordConfig(
            AVBaseMobParams(
                "right_corner_direct_shoot", enterFrom, "", System.currentTimeMillis(), false
            ),
            if (ShootWithSameSoundConfig.isShootWithSameSoundEnabled()) music else null,
            if (enterFrom == "challenge") fragment.getChallenge() else null,
            null, null, true, false, false,
            ShootWithSameSoundConfig.isShootWithSameSoundEnabled(), null,
            creationId, false
        )
        api.openEditorWithOptions(activity, config, false, false)
    }
}
