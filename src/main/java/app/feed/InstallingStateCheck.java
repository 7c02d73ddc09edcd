package app.feed;

public final class InstallingStateCheck {

    /**
     * True only for the INSTALLING status.
     */
    public static final boolean isInstalling(ConfirmDialogDelegate state) {
        return state.getStatus() == InstallStatus.INSTALLING;
    }

}
