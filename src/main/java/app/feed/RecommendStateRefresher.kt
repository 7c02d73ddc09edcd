/*
 * Replaces FriendGuideManager.INSTANCE with a manager for the logged-in uid when it is absent or
 * tagged with another uid; does nothing without a uid.
 */
package app.feed

import com.ss.android.ugc.aweme.mini_account_impl.AccountManager

object RecommendStateRefresher {

    @JvmStatic
    fun refreshRecommendState() {
        val uid = AccountManager.getInstance().uid ?: return
        val guide = FriendGuideManager.INSTANCE
        if (guide == null || guide.tag != uid) {
            FriendGuideManager.INSTANCE = FriendGuideManager(uid)
        }
    }
}
