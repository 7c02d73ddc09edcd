/*
 * A feed pipeline layer for load state 1. It replaces the stored friends response with the new
 * one, adding the placeholder entry on the last page when relation auth is enabled. It then logs a
 * load event. When the response carries an enter method, the event includes that method and a
 * result. The result compares the new item ids with those of the response being replaced.
 */
package app.feed

import com.ss.android.ugc.aweme.feed.model.Aweme

class FriendsPageStatsReporter :
    FeedLayer<FeedEvent<FriendsFeedResponse>, FeedLoadModel> {
    override fun shouldIntercept(ctx: PipelineStepContext<FeedEvent<FriendsFeedResponse>, FeedLoadModel>): Boolean {
        return ctx.model().loadState == 1
    }

    override fun intercept(ctx: PipelineStepContext<FeedEvent<FriendsFeedResponse>, FeedLoadModel>) {
        // The old response is read before the stored response is overwritten below, because the
        // comparison needs it.
        val old = ctx.model().lastResponse as FriendsFeedResponse?
        val new = ctx.input().payload
        val model = ctx.model()
        val isRelationAuthEnabled = RelationAuthCheck.isRelationAuthEnabled()
        // Placeholder entry appended once the list has no more pages
        if (isRelationAuthEnabled && new != null && new.hasMore == false) {
            val list = new.items
            if (list != null) {
                val aweme = Aweme()
                aweme.aid = "friends_aweme"
                aweme.awemeType = 9996
                list.add(FriendsFeed(aweme))
            }
        }
        // The stored response is replaced even when the new payload is null.
        model.lastResponse = new
        val params = EventParams()
        params.put("enter_from", "homepage_friends")
        val type = new?.enterMethod
        if (new != null && type != null) {
            params.put("enter_method", type)
            // The placeholder is left out, so a last page holding only the placeholder counts as
            // empty.
            val newIds = new.items?.filter { it.aweme?.aid != "friends_aweme" }?.map { it.aweme?.aid }
            var result = "no_video"
            // For example, old ids [a, b] with new [b] give "no_update", and new [b, c] give
            // "with_update". If there is no old response, or its items are null, any non-empty new
            // ids give "with_update".
            if ("authorize" == type) {
                if (!newIds.isNullOrEmpty()) {
                    if (old == null) {
                        result = "with_update"
                    } else {
                        val oldIds = old.items?.map { it.aweme?.aid }
                        result = if (oldIds.orEmpty().containsAll(newIds)) "no_update" else "with_update"
                    }
                }
                params.put("result", result)
            } else {
                if (!newIds.isNullOrEmpty()) {
                    result = "with_video"
                }
                params.put("result", result)
            }
        }
        // Without a payload or an enter method, the event is still logged, with only enter_from.
        AppLogEventTracker.logMap("load_homepage_friends", params.params)
        ctx.next()
    }
}
