/*
 * Keeps per-user state for permission dialogs in a Keva repo: sync times per platform, reask
 * counts and last show times, plus a flag for the friends tab. Values not yet stored read as 0 or
 * false.
 */
package app.feed

import com.bytedance.keva.Keva
import com.bytedance.keva.KevaImpl
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager
import kotlin.math.max

class PermissionDialogStore(cachedUserId: String?) {
	var userId: String? = cachedUserId
	/**
	 * With a null user id the template puts "null" in the repo name, so all null-uid users share
	 * one repo.
	 */
	@JvmField val kevaRepo: Keva = KevaImpl.getRepo("permission_dialog$userId", 0)
	fun getKevaRepo(): Keva = kevaRepo

	private fun getSyncTime(recommendSource: RecommendSource): Long {
		// Only the contact and Facebook platforms have a sync key; any other source throws
		// IllegalFeedTypeException.
		val key: String = when (recommendSource) {
			ContactPlatform.INSTANCE -> {
				"sync_on_contact_last_time"
			}
			FacebookPlatform.INSTANCE -> {
				"sync_on_facebook_last_time"
			}
			else -> throw IllegalFeedTypeException()
		}
		return kevaRepo.getLong(key, 0)
	}

	fun getReaskCount(dialogSource: BaseRecommendSource): Int {
        // An enabled dialog source counts under its own main_ key, apart from the plain count.
        val key = if (dialogSource.enabled) "main_reask_count" else "reask_count"
        return kevaRepo.getInt(key, 0)
    }

	/**
	 * Reads both platforms, so it returns 0 only when neither has a sync time stored.
	 */
	fun getLatestSyncTime(): Long {
		return max(
			getSyncTime(ContactPlatform.INSTANCE),
			getSyncTime(FacebookPlatform.INSTANCE)
		)
	}

	fun getLastShowTime(source: RecommendSource, dialogSource: BaseRecommendSource): Long {
        // Must pick the same key as setLastShowTime. The main_ key applies only to an enabled
        // source on Facebook; contacts ignore the enabled flag.
        val key = when {
            source is ContactPlatform -> "last_show_contact_time"
            source is FacebookPlatform && dialogSource.enabled -> "main_last_show_facebook_time"
            else -> "last_show_facebook_time"
        }
        return kevaRepo.getLong(key, 0)
    }

	fun setLastShowTime(source: RecommendSource, dialogSource: BaseRecommendSource) {
        val key = when {
            source is ContactPlatform -> "last_show_contact_time"
            source is FacebookPlatform && dialogSource.enabled -> "main_last_show_facebook_time"
            else -> "last_show_facebook_time"
        }
        // Stores the current time plus TimeOffset.timestamp, so readers compare against an
        // adjusted clock, not the raw one.
        kevaRepo.storeLong(key, System.currentTimeMillis() + TimeOffset.timestamp)
    }

	/**
	 * Records one more ask of the dialog source for the platform: its reask count goes up by one and
	 * the show time is stored, as RecommendPopupHelper records the contacts ask.
	 */
	fun recordAuthorization(source: RecommendSource, dialogSource: BaseRecommendSource) {
		val key = if (dialogSource.enabled) "main_reask_count" else "reask_count"
		kevaRepo.storeInt(key, getReaskCount(dialogSource) + 1)
		setLastShowTime(source, dialogSource)
	}

	fun hasShownOnFriendsTab(): Boolean {
		return kevaRepo.getBoolean("has_shown_on_friends_tab", false)
	}

	fun markShownOnFriendsTab() {
		kevaRepo.storeBoolean("has_shown_on_friends_tab", true)
	}

	companion object {
		var instance: PermissionDialogStore? = null
		@Volatile
		var cachedUserId: String? = AccountManager.getInstance().uid
	}
}
