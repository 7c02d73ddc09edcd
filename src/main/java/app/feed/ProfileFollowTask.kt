/*
 * Sends a follow request for the viewed profile when called and returns the server's FollowStatus
 * on success. On failure it builds a fallback status from the constructor's userId and
 * followStatus with isFollowSucess false. That fallback is posted to followEvent, and for types
 * other than 1 it is dispatched first.
 */
package app.feed

import android.app.Activity
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import java.util.concurrent.Callable

class ProfileFollowTask(
    val userProfile: OthersProfileViewModel,
    var followType: Int,
    var forceRefresh: Boolean,
    var delayIfSelf: Boolean,
    var userId: String,
    var followStatus: Int
) : Callable<FollowStatus?> {

    override fun call(): FollowStatus? {
        val params: Map<String, String?> = buildMap {
            put("user_id", userProfile.getUser()?.uid)
            put("sec_user_id", userProfile.getUser()?.secUid)
            put("type", followType.toString())
            // "rec_type" and "from" are added only when this gate is on, and "from_page" only when
            // FeatureGateB allows it.
            if (LooperLoggingFeatureGate.isRecTypeEnabled()) {
                val matchedFriend = userProfile.getUser()?.matchedFriendStruct
                put("rec_type", matchedFriend?.recType)
                put("from", "19")
            }
            if (FeatureGateB.isFromPageEnabled()) {
                put("from_page", "others_homepage")
            }
        }
        val result = FollowServiceProxy.instance.follow2(params, forceRefresh)
        result?.await()

        // The main-thread task is posted 1500 ms later when delayIfSelf is set and userId matches
        // the profile's uid, whatever the follow outcome.
        if (delayIfSelf && userId == userProfile.getUser()?.uid) {
            MainThreadTaskUtils.postDelayedOnMain(1500L, IndexedFunction(this, 61))
        }

        val success = result != null && !result.isFailed && result.result != null
        if (success) return result?.result

        val fallback = FollowStatus().apply {
            userId = this@ProfileFollowTask.userId
            followStatus = this@ProfileFollowTask.followStatus
            isFollowSucess = false
        }

        // For type 1, an error toast is shown on the current activity. A FollowException then
        // returns null without posting followEvent, and with no activity only the post happens.
        if (followType == 1) {
            val activity = ActivityTracker.instance.getCurrentActivity()
            if (activity != null) {
                val error = result?.error
                FriendsRequestHelper.showErrorToast(activity, error)
                if (error is FollowException) return null
            }
        } else {
            userProfile.dispatchFollowStatus(fallback)
        }
        userProfile.followEvent.postValue(fallback)
        return null
    }
}
