/*
 * Shared CommentStatusBase instance created with a zero flag byte.
 */
package app.feed;

public final class ReusableKeyFive extends CommentStatusBase {
    public static final ReusableKeyFive INSTANCE = new ReusableKeyFive();

    public ReusableKeyFive() {
        super((byte) 0);
    }
}
