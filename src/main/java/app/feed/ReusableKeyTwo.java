/*
 * Shared instance of a CommentStatusBase key with zero flags.
 */
package app.feed;

public final class ReusableKeyTwo extends CommentStatusBase {
    public static final ReusableKeyTwo INSTANCE = new ReusableKeyTwo();

    public ReusableKeyTwo() {
        super((byte) 0);
    }
}
