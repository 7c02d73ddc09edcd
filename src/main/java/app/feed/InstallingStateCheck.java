/*
 * An EditSession counts as installing only when its status is exactly InstallStatus.INSTALLING.
 */
package app.feed;

public final class InstallingStateCheck {

    public static final boolean isInstalling(EditSession state) {
        return state.getStatus() == InstallStatus.INSTALLING;
    }

}
