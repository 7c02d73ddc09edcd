package app.feed

import com.ss.android.ugc.aweme.profile.model.User

/**
 * What a follow / unfollow click reports: the user, where the click came from, and extra event params.
 * The four optional strings between [source] and [eventSource] are passed as null by every caller.
 */
class FollowParams(
    @JvmField val user: User,
    @JvmField val enterFrom: String,
    @JvmField val previousPage: String,
    @JvmField val source: String,
    @JvmField val recType: String? = null,
    @JvmField val relationType: String? = null,
    @JvmField val reqId: String? = null,
    @JvmField val groupId: String? = null,
    @JvmField val eventSource: String? = null,
    @JvmField val extraParamsMap: Map<String, String> = emptyMap(),
) {
    /** Java form of the defaulted constructor; every default is null or the given value, so [defaults] changes nothing. */
    constructor(
        user: User, enterFrom: String, previousPage: String, source: String,
        recType: String?, relationType: String?, reqId: String?, groupId: String?,
        eventSource: String?, extraParamsMap: Map<String, String>, @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) : this(user, enterFrom, previousPage, source, recType, relationType, reqId, groupId, eventSource, extraParamsMap)
}
