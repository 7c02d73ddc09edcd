/*
 * Queues analytics events for the find-friends page on the app-log executor. One event records an
 * interaction with the page. The other records a follow-card click: it is always reported, and for
 * the two known card types it is also sent as a follow or follow-cancel event.
 */
package app.feed

import com.ss.android.ugc.aweme.profile.model.User
import java.util.ArrayList

object FindFriendsReporter {
    val reportedPositions = ArrayList<Int>()

    fun postInteractionEvent(platformName: String, isFollowedBackShow: Boolean, isInviteShow: Boolean, enterFrom: String) {
        val postTask = EnterFindFriendsEvent<Unit>(enterFrom, platformName, isFollowedBackShow, isInviteShow)
        TaskExecutor.submit(postTask, AppLogEventTracker.getExecutor(), null)
    }

    @JvmStatic
    fun reportFollowClick(user: User, action: RecActionType) {
        val request = FollowParams(user, "card", "find_friends_second_page", "click")
        FollowSender.report(action, request)

        // Card type A is sent as "follow" and type B as "follow_cancel". Any other action is only
        // reported.
        if (action == FollowCardTypeA.instance) {
            FollowActionSender.send(NullStrategyB.instance, action, request)
        } else if (action == FollowCardTypeB.instance) {
            FollowActionSender.send(NullStrategyA.instance, action, request)
        }
    }
}
