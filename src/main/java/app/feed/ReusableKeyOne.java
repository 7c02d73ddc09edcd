/*
 * Reusable CommentStatusBase instance passing a zero flag byte upward.
 */
package app.feed;

public final class ReusableKeyOne extends CommentStatusBase {
    public static final ReusableKeyOne INSTANCE = new ReusableKeyOne();

    public ReusableKeyOne() {
        super((byte) 0);
    }
}
