/*
 * Pauses the current feed player, then starts a login on the account service with a
 * CompositeListener joining this holder and the given listener. On first launch with no account
 * service, AccountServiceDelegate is notified with state 21. It is enabled only while the feed is
 * ready.
 */
package app.feed

import com.ss.android.ugc.aweme.account_api.IAccountService
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager

class AppLaunchListener(val sessionManager: AbsFeedFragment) : ActionHolder {

    override fun setListener(listener: ActionListener) {
        sessionManager.pauseCurrentPlayer()

        if (EnterFromConstants.ENTER_METHOD == "first_launch"
            && AccountManager.getAccountService() == null) {
            AccountServiceDelegate.instance.notifyState(21)
        }

        // The service is read again after the notify, so the login runs only if a service exists
        // by then.
        val accountService: IAccountService? = AccountManager.getAccountService()
        if (accountService != null) {
            val delegate = CompositeListener(this, listener)
            accountService.login(delegate, false, null, null)
        }
    }

    override fun isEnabled(): Boolean {
        return sessionManager.isFeedReady()
    }
}
