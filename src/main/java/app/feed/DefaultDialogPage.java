package app.feed;

/**
 * Player delegate fixed to PageType4.TT. The no-argument form passes a null session config.
 */
public final class DefaultDialogPage extends PlayerDelegate2 {
    public DefaultDialogPage() {
        super(PageType4.TT, (PlaySessionConfig)null);
    }

    public DefaultDialogPage(PlaySessionConfig playSessionConfig) {
        super(PageType4.TT, playSessionConfig);
    }
}
