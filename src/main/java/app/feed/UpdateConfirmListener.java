/*
 * Dialog click handler shared as one instance: reports the install event through
 * InAppUpdateManager, then calls L on the update manager when one exists.
 */
package app.feed;

import android.content.DialogInterface;

public final class UpdateConfirmListener implements DialogInterface.OnClickListener {
    public static final UpdateConfirmListener INSTANCE = new UpdateConfirmListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        InAppUpdateManager.reportEvent(AppUpdateEvents.installEvent);
        com.google.android.play.core.a.b updateManager = InAppUpdateManager.appUpdateManager;
        if (updateManager != null) {
            updateManager.L();
        }
    }
}
