/*
 * Sends the dialog event with true when the logout dialog appears, pairing with the false sent on
 * dismissal.
 */
package app.feed;

import android.content.DialogInterface;

import com.ss.android.ugc.account.LogoutDialogActivity;

public final class LogoutDialogShowListener implements DialogInterface.OnShowListener {
 	@Override
 	public final void onShow(DialogInterface dialog) {
 		LogoutDialogActivity.sendDialogSpecEvent(true);
 	}
 }
