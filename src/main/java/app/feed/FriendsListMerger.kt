/*
 * A feed pipeline layer that runs when the load state is 4 and folds each friends-feed response
 * into the stored one. The first response is stored as is, and change listeners are notified.
 * Later responses mutate the stored response in place: unseen items are appended, and the paging
 * fields are overwritten. The last page may also get a placeholder entry. Control always moves on
 * to the next layer.
 */
package app.feed

import com.ss.android.ugc.aweme.feed.model.Aweme

class FriendsListMerger :
    FeedLayer<FeedEvent<FriendsFeedResponse>, FeedLoadModel> {
    override fun shouldIntercept(ctx: PipelineStepContext<FeedEvent<FriendsFeedResponse>, FeedLoadModel>): Boolean {
        return ctx.model().loadState == 4
    }

    override fun intercept(ctx: PipelineStepContext<FeedEvent<FriendsFeedResponse>, FeedLoadModel>) {
        val model = ctx.model()
        val response = ctx.input().payload
        // Only this first-store branch calls notifyChanged. Later merges change the same object
        // without notifying.
        if (model.lastResponse == null) {
            model.lastResponse = response
            model.changeNotifier.notifyChanged()
        } else {
            val prev = model.lastResponse as FriendsFeedResponse?
            if (prev != null && response != null) {
                val items = response.items
                if (items != null) {
                    for (feed in items) {
                        var isExist = false
                        val prevItems = prev.items
                        if (prevItems != null) {
                            for (prevFeed in prevItems) {
                                // Duplicates are found by aid, by scanning the previous list for
                                // each new item. Appended items join that list, so repeats within
                                // one page are dropped too. For example, previous [a, b] plus new
                                // [b, c, c] gives [a, b, c].
                                if (feed.aweme?.aid == prevFeed.aweme?.aid) {
                                    isExist = true
                                    break
                                }
                            }
                        }
                        if (!isExist) {
                            // If the stored list is null, the new items are dropped, but the
                            // paging fields below are still updated.
                            prev.items?.add(feed)
                        }
                    }
                }
                prev.hasMore = response.hasMore
                prev.cursor = response.cursor
                prev.total = response.total
                // Placeholder entry appended once the list has no more pages
                if (prev.hasMore == false) {
                    val isRelationAuthEnabled = RelationAuthCheck.isRelationAuthEnabled()
                    if (isRelationAuthEnabled) {
                        val list = prev.items
                        if (list != null) {
                            val aweme = Aweme()
                            aweme.aid = "friends_aweme"
                            aweme.awemeType = 9996
                            list.add(FriendsFeed(aweme))
                        }
                    }
                }
            }
        }
        // This call runs on every path, including when the stored response or the payload is null.
        ctx.next()
    }
}
