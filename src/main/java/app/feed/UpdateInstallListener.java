/*
 * Listens for in-app update install states and, on status 11, records the download in
 * DefaultConfigHolder, sends the download-finished event, then either calls the update manager
 * directly in the background or offers a dialog in the foreground. The dialogShown flag is static
 * on InAppUpdateManager, so every listener shares it.
 */
package app.feed;

import android.app.Activity;
import android.app.Dialog;

import com.google.android.play.core.install.InstallState;

public final class UpdateInstallListener implements com.google.android.play.core.install.b {
    public Activity activity;

    public UpdateInstallListener(Activity activity) {
        this.activity = activity;
    }

    @Override public void b_(Object obj) {
        // obj instanceof InstallState
        if (((InstallState) obj).installStatus() == 11) {

            // Marks the update as downloaded and no longer in progress before any event or dialog.
            DefaultConfigHolder.getInstance().put(PlayerKitAppContext.application, "KEY_DOWNLOADED_FOR_UPDATE", true);
            DefaultConfigHolder.getInstance().put(PlayerKitAppContext.application, "KEY_UPDATE_IN_PROGRESS", false);

            InAppUpdateManager.sendEvent(AppUpdateEvents.downloadFinishEvent);

            // In the background the manager is called directly. In the foreground a dialog is
            // offered once.
            if (ActivityTracker.background) {
                com.google.android.play.core.a.b manager = InAppUpdateManager.appUpdateManager;
                // Nothing happens in the background when no manager has been set.
                if (manager != null) { manager.L(); }
            } else if (!InAppUpdateManager.dialogShown) {
                // The flag is set before the activity check, so a finishing activity also uses up
                // the single dialog chance: the update is cancelled and later callbacks show no
                // dialog.
                InAppUpdateManager.dialogShown = true;
                if (this.activity.isFinishing()) {
                    InAppUpdateManager.cancelUpdate();
                } else {
                    Dialog dialog = InAppUpdateManager.createDialog(activity);
                    // Shown only if not already showing.
                    if (!dialog.isShowing()) { dialog.show(); }
                }
            }
        }
    }
}
