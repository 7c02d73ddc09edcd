package app.feed;

/** Kinds of MusicModel. */
public final class MusicModelType {
    /** The sound reuses a video's own audio, so it has no download url of its own. */
    public static final int REUSE_AUDIO = 1;

    private MusicModelType() {
    }
}
