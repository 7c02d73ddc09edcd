/*
 * Returns the cached MarketplaceConfig when its userId matches the current uid, a missing uid
 * counting as ""; otherwise it builds and caches a new one.
 */
package app.feed

import com.ss.android.ugc.aweme.mini_account_impl.AccountManager

object UserSessionProvider {

    @JvmStatic
    fun getUserSession(): MarketplaceConfig {
        val uid = AccountManager.getInstance().getUid() ?: ""
        val existing = MarketplaceConfig.instance
        if (existing != null && existing.userId == uid) {
            return existing
        }
        val session = MarketplaceConfig(uid)
        MarketplaceConfig.instance = session
        return session
    }
}
