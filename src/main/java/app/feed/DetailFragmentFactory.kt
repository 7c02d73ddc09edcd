/*
 * Builds the fragment for a detail activity. A chat page gets a ChatDetailFragment keyed by ids
 * read from the intent's "extra" JSON. Any other page gets a FeedDetailFragment filled mostly from
 * copied intent extras. Both branches store the new fragment in activity.presenter.detailRef
 * before returning it, and both take the item id from getAwemeId.
 */
package app.feed

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.main.homepage.DetailActivity
import org.json.JSONObject

class DetailFragmentFactory(var activity: DetailActivity) : FragmentProvider {
    override fun getFragment(): Fragment? {
        return if (activity.pageType == "chat") {
            var enterMethod: String? = null
            var messageId = "unknownId"
            var conversationId = "unknownId"
            // runCatching swallows bad JSON and missing fields, and fields read before a failure
            // keep their values. For example, without enter_method the two ids are set,
            // enterMethod stays null, and "" is stored.
            runCatching {
                val extra = activity.intent?.getStringExtra("extra")
                if (extra != null) {
                    val json = JSONObject(extra)
                    messageId = json.getString("message_id")
                    conversationId = json.getString("conversation_id")
                    enterMethod = json.getString("enter_method")
                }
            }
            val awemeId = getAwemeId() ?: "unknownId"
            val fragment = ChatDetailFragment()
            val bundle = Bundle()
            bundle.putString("conversionId", conversationId)
            bundle.putString("messageId", messageId)
            bundle.putString("awemeId", awemeId)
            bundle.putString("feed_type", FeedType.DETAIL_FEED.key)
            bundle.putString("enter_method", enterMethod ?: "")
            fragment.arguments = bundle
            activity.presenter.detailRef = fragment
            fragment
        } else {
            val fragment = FeedDetailFragment()
            val bundle = Bundle()
            bundle.putString("type", activity.intent.getStringExtra("type"))
            bundle.putString("extra", activity.intent.getStringExtra("extra"))
            bundle.putString("id", getAwemeId())
            bundle.putString("ids", activity.intent.getStringExtra("ids"))
            bundle.putString("cid", activity.intent.getStringExtra("cid"))
            bundle.putString("key", Uri.encode(activity.intent.getStringExtra("key")))
            val position = activity.intent.getStringExtra("position")
            // A missing or non-numeric position becomes 0: "3" gives 3 and "abc" gives 0.
            // use_memory is true when the extra is 1 or absent.
            bundle.putInt("position", if (position == null) 0 else position.toIntOrNull() ?: 0)
            bundle.putBoolean("use_memory", activity.intent.getIntExtra("use_memory", 1) == 1)
            bundle.putString("feed_type", FeedType.DETAIL_FEED.key)
            bundle.putString("enter_method", activity.intent.getStringExtra("enter_method"))
            fragment.arguments = bundle
            activity.presenter.detailRef = fragment
            fragment
        }
    }

    private fun getAwemeId(): String? {
        var awemeId = activity.intent.getStringExtra("id")
        // Falls back to the last path segment of origin_url only when "id" is null or empty and
        // the URL contains "aweme/detail/". For example, ".../aweme/detail/123?x=1" gives "123".
        // If parsing throws, the original value is kept.
        if (TextUtils.isEmpty(awemeId)) {
            val url = activity.intent.getStringExtra("origin_url")
            if (!TextUtils.isEmpty(url) && url!!.contains("aweme/detail/", false)) {
                awemeId = try {
                    Uri.parse(url).lastPathSegment
                } catch (e: Exception) {
                    awemeId
                }
            }
        }
        return awemeId
    }
}
