/*
 * Returns the ProfileRecommendStore for the current account and replaces it when the account uid
 * changes.
 */
package app.feed

import com.ss.android.ugc.aweme.mini_account_impl.AccountManager

object UserPermissionCacheHolder {

    val cache: ProfileRecommendStore
		get() {
			// A null uid becomes "", so signed-out reads share one store keyed by the empty uid.
			val uid = AccountManager.getInstance().uid ?: ""
			val current = ProfileRecommendStore.instance
			return if (current == null || current.uid != uid) {
				val kevaRepo = ProfileRecommendStore(uid)
				ProfileRecommendStore.instance = kevaRepo
				kevaRepo
			} else {
				current
			}
	}
}
