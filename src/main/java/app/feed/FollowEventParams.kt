package app.feed

import com.ss.android.ugc.aweme.profile.model.User

/**
 * What a follow or unfollow of a suggested user on a profile page reports: the user, the
 * recommendation scene, where and how the page was entered, the recommendation and relation
 * types, the user's relation to the viewer, the page kind and extra event params.
 */
class FollowEventParams(
    @JvmField val user: User,
    @JvmField val sceneType: String,
    @JvmField val enterFrom: String,
    @JvmField val enterMethod: String,
    @JvmField val recType: String?,
    @JvmField val relationType: String?,
    @JvmField val relationTag: String?,
    @JvmField val pageName: String = "",
    @JvmField val extraParams: Map<String, String> = emptyMap(),
)
