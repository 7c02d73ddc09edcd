/*
 * Single shared CommentStatusBase key built with a zero flag.
 */
package app.feed;

public final class ReusableKeyThree extends CommentStatusBase {
    public static final ReusableKeyThree INSTANCE = new ReusableKeyThree();

    public ReusableKeyThree() {
        super((byte) 0);
    }
}
