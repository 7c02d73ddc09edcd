/*
 * Singleton CommentStatusBase subclass, constructed with a zero flag byte.
 */
package app.feed;

public final class ReusableKeyFour extends CommentStatusBase {
    public static final ReusableKeyFour INSTANCE = new ReusableKeyFour();

    public ReusableKeyFour() {
        super((byte) 0);
    }
}
