/*
 * Key built on CommentStatusBase, passing a zero flag byte.
 */
package app.feed;

public final class DefaultEventKey extends CommentStatusBase {
    public DefaultEventKey() {
        super((byte) 0);
    }
}
