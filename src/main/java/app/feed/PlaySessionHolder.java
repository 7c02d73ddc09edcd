package app.feed;

/** The play session in front: the key of the source it plays. */
public final class PlaySessionHolder {
    public static final PlaySessionHolder INS = new PlaySessionHolder();

    public volatile String currentKey;

    private PlaySessionHolder() {
    }
}
