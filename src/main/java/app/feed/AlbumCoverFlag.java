package app.feed;

/**
 * Config switch for the new cover of placeholder music: 1 turns it on, read on first use.
 */
public final class AlbumCoverFlag {
    public static final LazyValue<Integer> flag = LazyFactory.create(() -> LayeredConfigManager.getInt(false, "music_cover_new_placeholder_2", 0));

    private AlbumCoverFlag() {
    }
}
