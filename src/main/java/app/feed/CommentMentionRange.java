/*
 * Mutable start and end offsets of a mention inside the comment text, compared by value;
 * MentionInputConnection uses it for the mention to select or delete.
 */
package app.feed;

import java.util.Objects;

public final class CommentMentionRange {

    /**
     * start and end stay public and mutable, so changing either one alters equals and hashCode;
     * don't change one that is held as a hash key.
     */
    public int start;

    public int end;

    public CommentMentionRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    private Object[] values() {
        return new Object[]{Integer.valueOf(this.start), Integer.valueOf(this.end)};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof CommentMentionRange) ? false : FormatUtils.arrayEquals(((CommentMentionRange) obj).values(), values());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(values());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("CommentMentionRange:%s,%s", values());
    }
}
