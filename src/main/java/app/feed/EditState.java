package app.feed;

/**
 * One step of a module install as posted on the session's live data.
 */
public final class EditState {
    /** One of the EditStatus values. */
    public final int state;
    public final String name;
    public final InstallConfig config;
    public final long downloaded;
    public final long total;

    public EditState(int state, String name, InstallConfig config, long downloaded, long total) {
        this.state = state;
        this.name = name;
        this.config = config;
        this.downloaded = downloaded;
        this.total = total;
    }

    public final String bundleName() {
        return this.name;
    }

    /**
     * True for a silent install, which runs without the user waiting on it.
     */
    public final boolean isReady() {
        return this.config != null && this.config.isSilent();
    }
}
