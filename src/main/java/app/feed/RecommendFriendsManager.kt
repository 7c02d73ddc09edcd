/*
 * Keeps one DMPermissionState per account uid and clears recommend-friends popup state.
 * getCurrentState reuses the stored instance while its tag equals the uid, treating a null uid as
 * empty, and otherwise replaces it.
 */
package app.feed

import com.ss.android.ugc.aweme.mini_account_impl.AccountManager

object RecommendFriendsManager {

    @JvmStatic
    fun getCurrentState(): DMPermissionState {
        val currentUid = AccountManager.getInstance().uid ?: ""
        val existing = DMPermissionState.instance
        if (existing != null && existing.tag == currentUid) {
            return existing
        }

        val newInstance = DMPermissionState(currentUid)
        DMPermissionState.instance = newInstance
        return newInstance
    }

    @JvmStatic
    fun clearRecommendState(source: PopupTriggerScene?) {
        // The stored setting is cleared only when it is the very same object as source. The chain
        // state is cleared on every call, and a non-null source is also passed to onClickAction.
        if (DMPermissionState.dmPermissionSetting === source) {
            DMPermissionState.dmPermissionSetting = null
        }
        PopupManager.clearChainState(PopupType.RECOMMEND_FRIENDS)
        if (source != null) {
            ExperimentHost.INSTANCE.onClickAction(source)
        }
    }
}
