/*
 * Value holder pairing a touch callback with spanned text and an offset; equals, hashCode and
 * toString all go through a three-slot snapshot in the order callback, text, offset.
 */
package app.feed;

import android.text.Spanned;

import java.util.Objects;

public final class TouchDownState {
    public final TouchCallback callback;
    public int offset;
    public Spanned text;

    public TouchDownState(TouchCallback touchCallback, Spanned spanned, int i) {
        this.callback = touchCallback;
        this.text = spanned;
        this.offset = i;
    }

    private final Object[] toArray() {
        return new Object[]{this.callback, this.text, Integer.valueOf(this.offset)};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TouchDownState)) {
            return false;
        }
        return FormatUtils.arrayEquals(((TouchDownState) obj).toArray(), toArray());
    }

    @Override
    public final int hashCode() {
        // Passing the array as the varargs hashes its contents, so equal slots give equal hashes;
        // text and offset are mutable, so that hash can change.
        return Objects.hash(toArray());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("TuxTextLayoutView$DownState:%s,%s,%s", toArray());
    }
}
