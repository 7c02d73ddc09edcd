/*
 * Returns the RecommendDialogStore for the current account uid, creating and caching a new one
 * under a lock on RecommendDialogStore.helper when none is cached or the cached store belongs to
 * another uid.
 */
package app.feed

import com.ss.android.ugc.aweme.mini_account_impl.AccountManager

object AccountSessionHolder {
    fun getAccountInfo(): RecommendDialogStore {
        val helper = RecommendDialogStore.helper
        val accountInfo = synchronized(helper) {
            val current = RecommendDialogStore.instance
            // A new store is created whenever the logged-in user changes
            if (current == null || current.userId != AccountManager.instance().getUid()) {
                val newSession2 = RecommendDialogStore(AccountManager.instance().getUid())
                RecommendDialogStore.instance = newSession2
                newSession2
            } else current
        }

        return accountInfo
    }
}
