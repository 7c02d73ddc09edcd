/*
 * Dialog click handler shared as one instance. If InAppUpdateManager holds both an install-state
 * listener and an update manager, it passes the listener to the manager's LB; it then dismisses
 * the dialog in every case.
 */
package app.feed;

import android.content.DialogInterface;

public final class UpdateCancelListener implements DialogInterface.OnClickListener {
    public static final UpdateCancelListener INSTANCE = new UpdateCancelListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (InAppUpdateManager.installStateListener != null) {
            com.google.android.play.core.a.b updateManager = InAppUpdateManager.appUpdateManager;
            if (updateManager != null) {
                updateManager.LB(InAppUpdateManager.installStateListener);
            }
        }
        dialogInterface.dismiss();
    }
}
