/*
 * Logs the user out through the account service, passing 301, when one is available, and completes
 * the callback even when there is none.
 */
package app.feed;

import com.ss.android.ugc.aweme.account_api.IAccountService;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;

public final class LoginRequiredAction extends LogoutMethod {
   @Override
   public final void logout(LogoutCallback callback) {
      IAccountService service = AccountManager.getAccountService();
      if(service != null) {
         service.logout(301);
      }

      callback.onComplete();
   }
}
