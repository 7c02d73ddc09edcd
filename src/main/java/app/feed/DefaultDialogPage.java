package app.feed;

/**
 * Player delegate fixed to DecodeOptions.TT. The no-argument form passes a null session config.
 */
public final class DefaultDialogPage extends PlaySessionPlayerDelegate {
    public DefaultDialogPage() {
        super(DecodeOptions.TT, (PlaySessionConfig)null);
    }

    public DefaultDialogPage(PlaySessionConfig playSessionConfig) {
        super(DecodeOptions.TT, playSessionConfig);
    }
}
