/*
 * Dismiss handler for the DM-permission popup. It marks the popup as no longer showing, clears the
 * recommendation state for the stored scene and closes the linked dialog.
 */
package app.feed;

import android.content.DialogInterface;

import java.lang.ref.Reference;

public final class DMPermissionDismissListener implements DialogInterface.OnDismissListener {
    public static final DMPermissionDismissListener instance = new DMPermissionDismissListener();

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        DMPermissionDialog dMPermissionDialog;
        RecommendFriendsManager.getCurrentState().popupShowing = false;
        RecommendFriendsManager.clearRecommendState(DMPermissionState.dmPermissionSetting);
        Reference reference = DMPermissionState.popupDialogRef;
        // The dialog is held by a weak reference, so the reference or its target may be gone, and
        // then nothing is dismissed.
        if (reference != null && (dMPermissionDialog = (DMPermissionDialog) reference.get()) != null) {
            dMPermissionDialog.dismiss();
        }
    }
}
