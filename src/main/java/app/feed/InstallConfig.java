package app.feed;

public final class InstallConfig {

    public boolean forceInstall;
    public String enterFrom;

    public boolean showDialog;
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
