/*
 * Wraps a CommentStruct for list diffing. Two items count as the same when their wrapped structs
 * are equal, but as having the same content only when they are the same instance. equals, hashCode
 * and toString all use the single-element values array, so they stay consistent.
 */
package app.feed;

import com.ss.android.ugc.aweme.commercialize.model.CommentStruct;

import java.util.Objects;

public final class AdCommentItem implements ItemComparable {

    public final CommentStruct commentStruct;

    public AdCommentItem(CommentStruct commentStruct) {
        this.commentStruct = commentStruct;
    }

    @Override
    public boolean isSameItem(ItemComparable other) {
        return equals(other);
    }

    @Override
    public boolean isContentSame(ItemComparable other) {
        // Identity, not equals, so even two equal wrappers are reported as changed content.
        return this == other;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AdCommentItem)) {
            return false;
        }
        AdCommentItem that = (AdCommentItem) o;
        return FormatUtils.arrayEquals(that.values(), values());
    }

    @Override
    public int hashCode() {
        return Objects.hash(values());
    }

    private Object[] values() {
        return new Object[]{commentStruct};
    }

    @Override
    public String toString() {
        return FormatUtils.format2("AdCommentItem:%s", values());
    }
}
