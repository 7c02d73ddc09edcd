/*
 * Forwards follow changes from key-value events to the holder's exposeState, but only for the uid
 * it currently has bound. For follow_author events, the aweme's author is checked before its
 * sharer.
 */
package app.feed

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.profile.model.FollowStatus

class FollowEventListener(
    var viewModelHolder: ExposeOverlayHolder
) : KeyValueEventCallback {

    override fun onResult(event: KeyValuePair) {
        if (event.key == "follow_author") {
            val aweme = event.value as? Aweme ?: return

            aweme.author?.let { author ->
                if (author.uid == viewModelHolder.exposeState.getCurrentUid()) {
                    viewModelHolder.exposeState.updateFollowStatus(FollowStatus(author.uid, author.followStatus))
                    // Returning here keeps a matching sharer from being applied a second time.
                    return
                }
            }

            aweme.sharer?.let { sharer ->
                if (sharer.uid == viewModelHolder.exposeState.getCurrentUid()) {
                    viewModelHolder.exposeState.updateFollowStatus(FollowStatus(sharer.uid, sharer.followStatus))
                }
            }
        }

        if (event.key == "follow_user_lynx") {
            val followStatus = event.value as? FollowStatus ?: return
            // An event without a userId is dropped, as is one for any other uid.
            val userId = followStatus.userId ?: return
            if (userId != viewModelHolder.exposeState.getCurrentUid()) return
            viewModelHolder.exposeState.updateFollowStatus(FollowStatus(userId, followStatus.followStatus))
        }
    }
}
