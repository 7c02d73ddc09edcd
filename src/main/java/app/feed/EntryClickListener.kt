package app.feed

import android.net.Uri
import android.view.View
import com.ss.android.ugc.aweme.creativetool.model.AVChallenge
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.music.model.Music

/**
 * The click area of the detail page's bottom bar. The index says what the bar shows: 32 a
 * challenge, 33 an effect anchor, 34 a track. Each opens that item's aggregation page, stamped
 * with the click time. An index without a case, or a target of another type, does nothing.
 */
class EntryClickListener(
    val fragment: FeedDetailFragment,
    val target: Any?,
    val index: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // group_id is the item on screen, or "" when there is none.
        val groupId = fragment.getCurrentAweme()?.aid ?: ""
        when (index) {
            32 -> {
                val challenge = target as? AVChallenge ?: return
                val url = ShareUrlBuilder.buildChallengeUrl(
                    UrlParamUtils.appendClickStartTime(LynxUrlResolver.resolveUrl(UrlKey.AGGREGATION_CHALLENGE), now),
                    challenge.cid, groupId, fragment.getEnterFrom(), challenge.chaName, false, "0"
                )
                SchemeRouter.open(url)
            }
            33 -> {
                // Same page and parameters as an effect anchor opened from the feed.
                val anchor = target as? AnchorCommonStruct ?: return
                val builder = Uri.parse(
                    UrlParamUtils.appendClickStartTime(LynxUrlResolver.resolveUrl(UrlKey.AGGREGATION_EFFECT), now)
                ).buildUpon()
                if (groupId.isNotEmpty()) {
                    builder.appendQueryParameter("group_id", groupId)
                }
                builder.appendQueryParameter("effect_id", anchor.id ?: "")
                SchemeRouter.open(builder.build().toString())
            }
            // The track does what a tap on the bar's title does.
            34 -> MusicClickListener(fragment, target as? Music ?: return, fragment.getEnterFrom()).onClick(v)
            else -> {}
        }
    }
}
