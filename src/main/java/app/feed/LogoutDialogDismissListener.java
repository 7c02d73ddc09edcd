/*
 * On dismissal, resets the force-logout guard and sends the dialog event with false; the show
 * listener sends it with true.
 */
package app.feed;

import android.content.DialogInterface;

import com.ss.android.ugc.account.LogoutDialogActivity;

public final class LogoutDialogDismissListener implements DialogInterface.OnDismissListener {
 	@Override
 	public final void onDismiss(DialogInterface dialog) {
 		ForceLogoutLogger.getGuard();
 		ForceLogoutLogger.getGuard().reset();
 		LogoutDialogActivity.sendDialogSpecEvent(false);
 	}
 }
