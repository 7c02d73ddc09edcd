/*
 * Base for comment sources carrying an id; the byte constructor ignores its marker.
 */
package app.feed;

public abstract class CommentSource {
    public final String id;

    public CommentSource(String id) {
        this.id = id;
    }

    public CommentSource(String id, byte defaultMarker) {
        this(id);
    }
}
