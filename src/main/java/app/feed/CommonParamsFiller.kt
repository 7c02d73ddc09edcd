/*
 * Builds analytics parameter maps for creation events and sends them as named events. The add and
 * fill helpers only write keys into an EventParams the caller supplies. sendEvent creates a fresh
 * EventParams, adds user_id when the account service returns one, and then runs the caller's
 * builder, which may add keys or overwrite them. It then passes the map to EventRecordLogger.
 * sendEventAsync does not log on the calling path: it hands a fresh EventParams and a
 * DbActionLambda wrapping the builder to ThreadPoster.
 */
package app.feed

import com.ss.android.ugc.aweme.creativetool.common.model.CreativeInfo
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager

object CommonParamsFiller {

    /**
     * Only true gives 1; false and null both give 0, so a null hasBeauty is logged as has_beauty
     * 0.
     */
    fun Boolean?.toInt(): Int {
        return if (this == true) 1 else 0
    }

    @JvmStatic
    fun addGroupParams(params: EventParams) {
        // A missing last group id or source becomes an empty string, so these keys always have a
        // value; group_id and request_id are put exactly as returned.
        params.put("last_group_id", GroupIdProvider.lastGroupId ?: "")
        params.put("last_gid_from", GroupIdProvider.lastGidFrom ?: "")
        params.put("group_id", GroupIdProvider.getGroupId())
        params.put("request_id", GroupIdProvider.requestId)
    }

    @JvmStatic
    fun addCreativeParams(params: EventParams, creativeInfo: CreativeInfo) {
        params.put("content_type", CreativeInfoUtils.getCreativeType(creativeInfo))
        params.put("content_source", CreativeInfoUtils.getSourceType(creativeInfo))
        params.put("creation_id", creativeInfo.creationId)
        // For drafts, draft_id reuses creationId, so a draft event carries the same value under
        // both creation_id and draft_id.
        params.put("is_draft", if (creativeInfo.isFromDraft) 1 else 0)
        if (creativeInfo.isFromDraft) {
            params.put("draft_id", creativeInfo.creationId)
        }
    }

    @JvmStatic
    fun addShootParams(params: EventParams, mobParams: AVBaseMobParams) {
        params.put("shoot_way", mobParams.shootWay)
        params.put("enter_from", mobParams.enterFrom)
    }

    /** The edit page's params: creation, shoot way, entry, effect, beauty, filter, music and speed. */
    @JvmStatic
    fun fill(
        params: EventParams,
        creationId: String?,
        shootWay: String?,
        enterFrom: String?,
        effectId: String?,
        hasBeauty: Boolean?,
        filterId: String?,
        musicId: String?,
        speed: Double?
    ) {
        // Each argument is written as given, nulls included; only hasBeauty is converted, to 0 or
        // 1.
        params.put("creation_id", creationId)
        params.put("shoot_way", shootWay)
        params.put("enter_from", enterFrom)
        params.put("effect_id", effectId)
        params.put("has_beauty", hasBeauty.toInt())
        params.put("filter_id", filterId)
        params.put("music_id", musicId)
        params.put("speed", speed)
    }

    @JvmStatic
    fun reportStayTime(eventName: String, creativeInfo: CreativeInfo, duration: Long) {
        // The logged event name is always stay_time. The caller's eventName goes into
        // DurationEnterFromParams, which acts as the builder along with the creative info and
        // duration.
        sendEvent("stay_time", DurationEnterFromParams(creativeInfo, duration, eventName))
    }

    @JvmStatic
    fun sendEvent(eventName: String, builder: (EventParams) -> Any?) {
        val params = EventParams().apply {
            // user_id is put before the builder runs, so a builder can overwrite it. It is skipped
            // when the account service or the user id is null.
            AccountManager.getAccountService()?.getUserId()?.let { put("user_id", it) }
            builder(this)
        }

        // Only the underlying params map is handed to the logger.
        EventRecordLogger.sendEvent(eventName, params.params)
    }

    @JvmStatic
    fun addFromGroupParams(params: EventParams) {
        // A null group id is logged as an empty string.
        params.put("from_group_id", GroupIdProvider.getGroupId() ?: "")
    }

    @JvmStatic
    fun sendEventAsync(eventName: String, builder: (EventParams) -> Any?) {
        // The cast lets DbActionLambda, which wraps the builder and the event name, be passed as
        // the callback that receives the new EventParams.
        ThreadPoster.postWithCallback(
            EventParams(),
            DbActionLambda(
                builder,
                eventName,
                7
            ) as (EventParams) -> Unit
        )
    }
}
