/*
 * Builds the ordered list of profile tab ids for a user, plus whether the favorites list shows.
 * getTabs derives the list from music count, tab settings, an experiment group and whether the
 * user is the signed-in account, and stores it in a 10-entry LRU cache keyed by uid.
 * getDefaultTabs reads that cache or falls back to tabs 0 and 2.
 */
package app.feed

import android.util.LruCache
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager
import com.ss.android.ugc.aweme.profile.model.User

object ProfileTabsHelper {
    val tabCache: LruCache<String, ProfileTabs> = LruCache(10)

    fun getTabs(user: User, shouldUseCached: Boolean): ProfileTabs {
        if (shouldUseCached) {
            // Users without a uid all share one cache key.
            val cached = tabCache.get(user.uid ?: "")
            if (cached != null) {
                return cached
            }
        }

        val musicCount = user.originalMusician?.musicCount ?: 0
        val hasMusicTab = musicCount > 0
        val isSelf = AccountManager.getInstance().getUid() == user.uid
        val canShowPrivateTab = if (isSelf) {
            // For your own profile, the private tab shows unless the setting is explicitly false;
            // missing settings count as shown.
            user.tabSetting?.privateTab?.showPrivateTab != false
        } else {
            false
        }

        val hasRepostTab = if (TtUpvoteExperiment.isUpvoteGroupTwo()) {
            if (isSelf) {
                user.tabSetting?.repostTab?.showRepostSelf == 1
            } else {
                (user.tabSetting?.repostTab?.showRepostOther == 1) && (user.isAcquaintance || user.followStatus == 2)
            }
        } else {
            false
        }

        // Order is 3 (music), 0, 15 (repost), 2, 10 (private). Example: your own profile with
        // music and the private tab gives [3, 0, 2, 10].
        val tabList = mutableListOf<Int>()
        if (hasMusicTab) tabList.add(3)
        tabList.add(0)
        if (hasRepostTab) tabList.add(15)
        tabList.add(2)
        if (canShowPrivateTab) tabList.add(10)

        val showFavoriteList = if (isSelf) {
            ProfileRepository.hasFavoritePermission()
        } else {
            user.showFavoriteList
        }

        val result = ProfileTabs(tabList, showFavoriteList)
        // The result is stored even when shouldUseCached is false, so a forced rebuild refreshes
        // the cache.
        tabCache.put(user.uid ?: "", result)
        return result
    }

    fun getDefaultTabs(uid: String): ProfileTabs {
        val cached = tabCache.get(uid)
        if (cached != null) {
            return cached
        }
        val tabList = MutableListUtils.fromArray(*arrayOf(0, 2))
        // The fallback is not cached.
        return ProfileTabs(tabList, true)
    }

    fun canShowPrivateTab(uid: String?): Boolean {
        val currentUid = AccountManager.getInstance().getUid()
        // Any uid other than the signed-in one returns true. For the signed-in uid, only an
        // explicit false in the stored profile's settings hides the tab.
        if (uid != currentUid) {
            return true
        }
        val user = ProfileRepository.state.user
        if (user != null && (user.tabSetting?.privateTab?.showPrivateTab == false)) {
            return false
        }
        return true
    }
}
