/*
 * Value object pairing a numeric id with a comment panel state; equality, hashing and toString all
 * read the same two values, so two statuses with the same id and an equal state are
 * interchangeable.
 */
package app.feed;

import java.util.Objects;

public final class CommentListPanelStatus {
    /**
     * DEFAULT pairs id 0 with the stateless CommentStateNone.
     */
    public static final CommentListPanelStatus DEFAULT = new CommentListPanelStatus(0L, CommentStateNone.instance);

    public final long id;
    public final CommentPanelState state;

    public CommentListPanelStatus(long id, CommentPanelState state) {
        this.id = id;
        this.state = state;
    }

    /**
     * Keeping id and state in one array makes equals, hashCode and toString agree; a new field
     * must be added here to take part in all three.
     */
    private Object[] values() {
        return new Object[]{Long.valueOf(this.id), this.state};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof CommentListPanelStatus) ? false : FormatUtils.arrayEquals(((CommentListPanelStatus) obj).values(), values());
    }

    @Override
    public final int hashCode() {
        // Objects.hash receives the array as its varargs, so the result depends on id and state.
        return Objects.hash(values());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("CommentListPanelStatus:%s,%s", values());
    }
}
