package app.feed;

/**
 * Plain stand-in for the settings-server int that turns the music cover on (value 1, read by
 * MusicCoverViewHolder.isMusicCoverEnabled): its key appears nowhere in the tree, so it answers 0
 * and the music cover stays off.
 */
public final class MusicCoverFlag {
    public static final LazyValue<Integer> flag = LazyFactory.create(() -> 0);

    private MusicCoverFlag() {
    }
}
