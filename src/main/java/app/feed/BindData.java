/*
 * Immutable value tying a pager position to one photo URL model and its Aweme post; equals,
 * hashCode and toString all read the same three-element array, so they agree on which fields
 * count.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Objects;

public final class BindData {
    public final int position;
    public final PhotoModeImageUrlModel photo;
    public final Aweme aweme;

    public BindData(int position, PhotoModeImageUrlModel photo, Aweme aweme) {
        this.position = position;
        this.photo = photo;
        this.aweme = aweme;
    }

    /**
     * Field order here drives all three overrides; a new field left out of this array is ignored
     * by equality, hashing and text.
     */
    private Object[] getFields() {
        return new Object[]{this.position, this.photo, this.aweme};
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof BindData)) {
            return false;
        }

        BindData that = (BindData) other;
        return FormatUtils.arrayEquals(that.getFields(), this.getFields());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.getFields());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("BindData:%s,%s,%s", this.getFields());
    }
}
