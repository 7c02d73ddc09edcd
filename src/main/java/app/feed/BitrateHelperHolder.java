package app.feed;

/** The video engine's one bitrate helper (loader, strategy engine, settings), shared by all players. */
public final class BitrateHelperHolder {
    public static final BitrateHelper instance = new BitrateHelper();
    /** The same helper, under the name some callers give it. */
    public static final BitrateHelper INSTANCE = instance;

    private BitrateHelperHolder() {
    }
}
