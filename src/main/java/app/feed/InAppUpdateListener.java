package app.feed;

import com.google.android.play.core.install.InstallState;

/** Listener for in-app update install state changes. */
public final class InAppUpdateListener implements com.google.android.play.core.install.b {
    /**
     * Shared instance; the listener keeps no state of its own.
     */
    public static final InAppUpdateListener INSTANCE = new InAppUpdateListener();

    @Override
    public final void b_(final Object state) {
        final InstallState installState = (InstallState) state;

        // 11: the update has been downloaded.
        if (installState.installStatus() == 11) {
            UpdateScene currentScene = InAppUpdateManager.lastTrigger;
            UpdateEventLogger.logDialogEvent("inapp_update_download_finish", currentScene != null ? currentScene.scene : null, null);
            // In the background, with the install dialog on, the check runs again (to show the dialog)
            // instead of finishing the install here.
            if (ActivityTracker.background && InAppUpdateManager.config.enableShowInstallDialog) {
                InAppUpdateManager.dispatchCheck(false);
            } else {
                // lastTrigger is re-read for the finish report.
                currentScene = InAppUpdateManager.lastTrigger;
                UpdateEventLogger.reportInstallFinish(currentScene != null ? currentScene.scene : null, true);
                UpgradeStorage.clearUserConfirm();
                final com.google.android.play.core.a.b appUpdateManager = InAppUpdateManager.appUpdateManager;
                if (appUpdateManager != null) {
                    appUpdateManager.L();
                }
            }
        }
    }
}
