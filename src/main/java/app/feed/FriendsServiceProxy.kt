package app.feed

import com.ss.android.ugc.aweme.friends.service.IFriendsService

/**
 * The friends service as callers reach it: every call forwards to ExperimentHost. The recommend
 * flow is what the service hands out as its MAF state.
 */
object FriendsServiceProxy : IFriendsService by ExperimentHost.INSTANCE {
    fun getRecommendFlow(): RecommendFlow = getMafState()
}
