package app.feed

import app.feed.GroupIdProvider as GroupIdHolder
import com.ss.android.ugc.aweme.creativetool.common.model.CreativeInfo
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams

object CommonParamsFiller {

    fun Boolean?.toInt(): Int {
        // Both null and false map to 0.
        return if (this == true) 1 else 0
    }

    fun EventParams2.addGroupParams() {
        // A missing last group id or source is sent as an empty string, while group_id and
        // request_id are passed as they are.
        put("last_group_id", GroupIdHolder.lastGroupId ?: "")
        put("last_gid_from", GroupIdHolder.lastGidFrom ?: "")
        put("group_id", GroupIdHolder.getGroupId())
        put("request_id", GroupIdHolder.requestId)
    }

    fun EventParams2.addCreativeParams(creativeInfo: CreativeInfo) {
        put("content_type", CreativeInfoUtils.getCreativeType(creativeInfo))
        put("content_source", CreativeInfoUtils.getSourceType(creativeInfo))
        put("creation_id", creativeInfo.creationId)
        // draft_id repeats creationId and is added only for drafts.
        put("is_draft", if (creativeInfo.isFromDraft) 1 else 0)
        if (creativeInfo.isFromDraft) {
            put("draft_id", creativeInfo.creationId)
        }
    }

    fun EventParams2.addShootParams(mobParams: AVBaseMobParams) {
        put("shoot_way", mobParams.shootWay)
        put("enter_from", mobParams.enterFrom)
    }

    fun EventParams2.addEditParams(
        creationId: String?,
        shootWay: String?,
        enterFrom: String?,
        effectId: String?,
        hasBeauty: Boolean?,
        filterId: String?,
        musicId: String?,
        speed: Double?
    ) {
        put("creation_id", creationId)
        put("shoot_way", shootWay)
        put("enter_from", enterFrom)
        put("effect_id", effectId)
        put("has_beauty", hasBeauty.toInt())
        put("filter_id", filterId)
        put("music_id", musicId)
        put("speed", speed)
    }

    fun reportStayTime(eventName: String, creativeInfo: CreativeInfo, duration: Long) {
        sendEvent("stay_time", DurationEnterFromParams(creativeInfo, duration, eventName))
    }

    fun sendEvent(eventName: String, builder: EventParams2.() -> Unit) {
        // user_id is put first and only when it is non-null. The builder runs afterwards on the
        // same params.
        val params = EventParams2().apply {
            JsonUtils.instance.getAccountService().userId?.let { put("user_id", it) }
            builder()
        }

        EventLogger3.sendEvent(eventName, params.params)
    }

    fun EventParams2.addFromGroupParams() {
        put("from_group_id", GroupIdHolder.getGroupId() ?: "")
    }

    fun sendEventAsync(eventName: String, builder: EventParams2.() -> Unit) {
        // Unlike sendEvent, no user_id is added here; the params start empty and go to the
        // builder.
        ThreadPoster.postWithCallback(
            EventParams2(),
            DbActionLambda(
                builder,
                eventName,
                7
            )
        )
    }
}
