/*
 * Empty base for comment status values; the constructor's byte marker is ignored.
 */
package app.feed;

public abstract class CommentStatusBase {
    public CommentStatusBase(byte defaultMarker) {}
}
