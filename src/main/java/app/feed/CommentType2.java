package app.feed;

/**
 * Use INSTANCE: UserCache2.putUser matches configs by reference, so a copy is ignored.
 */
public final class CommentType2 extends UserCacheConfig {
    public final static CommentType2 INSTANCE = new CommentType2();

    public CommentType2() {
        super("comment", 1, (byte) 0);
    }
}
