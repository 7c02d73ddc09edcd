package lambda

import app.feed.FeedAvatarPresenter
import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * Runnables that bind an aweme later, chosen by index. 0x42 binds the author's avatar on the feed
 * avatar presenter once the avatar view has run its pending layout.
 */
class AvatarBindRunnable(private val aweme: Any?, private val owner: Any?, private val index: Int) : Runnable {
    override fun run() {
        when (index) {
            0x42 -> (owner as FeedAvatarPresenter).bindAvatar(aweme as Aweme)
            else -> throw IllegalArgumentException("no runnable $index")
        }
    }
}
