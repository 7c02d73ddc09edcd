/*
 * Forwards a repost data result to RepostServiceImpl.sendRepostEvent, with the repost status and
 * reposted flag of the service's current aweme, only when the result's item id matches that aweme;
 * otherwise, or when no aweme is current, nothing is sent.
 */
package app.feed

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.repost.RepostServiceImpl
import com.ss.android.ugc.aweme.repost.model.AwemeRepostData

class RepostEventListener(impl: RepostServiceImpl) : AwemeRepostCallback() {
    var repostService: RepostServiceImpl
    init {
        repostService = impl
    }

    override fun onRepostDataResult(data: AwemeRepostData) {
        val awemeFeed: Aweme = repostService.currentAweme ?: return
        if (data.itemId != awemeFeed.aid) return

        RepostServiceImpl.sendRepostEvent(
            awemeFeed,
            repostService.getRepostStatus(awemeFeed.aid, "sendUpdateRepostEvent"),
            repostService.isReposted(awemeFeed),
            )
    }
}
