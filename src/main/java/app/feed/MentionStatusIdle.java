package app.feed;

/** Paging state: no search is running and nothing has been loaded yet. */
public final class MentionStatusIdle extends BaseTag {
    public static final MentionStatusIdle instance = new MentionStatusIdle();

    private MentionStatusIdle() {
        super((byte) 0);
    }
}
