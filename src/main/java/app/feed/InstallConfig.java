package app.feed;

public final class InstallConfig {

    public boolean forceInstall;
    public String enterFrom;

    public boolean showDialog;
    /** The user waits on the install, as opposed to one run in the background. */
    public boolean foreground;
    /** A toast tells the user the download has started. */
    public boolean showToast;
    public boolean forceShow;
    /**
     * Defaults to SILENT; ModuleTask copies this at construction, so later changes here do not
     * reach it.
     */
    public InstallType installType = InstallType.SILENT;

    public final boolean isSilent() {
        return this.installType == InstallType.SILENT;
    }

    @Override
    public final String toString() {
        return "Install Config = { enterFrom = " + this.enterFrom + ", installType = " + this.installType + " }";
    }
}
