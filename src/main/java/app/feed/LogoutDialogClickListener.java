/*
 * On a click, notifies the account service of a logout with code 201 when a service exists,
 * dismisses the dialog, resets the force-logout guard, then finishes the activity.
 */
package app.feed;

import android.content.DialogInterface;

import com.ss.android.ugc.account.LogoutDialogActivity;
import com.ss.android.ugc.aweme.account_api.IAccountService;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;

public final class LogoutDialogClickListener implements DialogInterface.OnClickListener {
 	public LogoutDialogActivity activity;
 
 	public LogoutDialogClickListener(LogoutDialogActivity activity) {
 		this.activity = activity;
 	}
 
 	@Override
 	public final void onClick(DialogInterface dialog, int which) {
 		IAccountService service = AccountManager.getAccountService();
 		if (service != null) {
 			service.notifyLogout(201);
 		}
 		dialog.dismiss();
 		ForceLogoutLogger.getGuard().reset();
 		activity.finish();
 		// Called right after finish with zero resources so the activity closes without a
 		// transition animation.
 		activity.overridePendingTransition(0, 0);
 	}
 }
