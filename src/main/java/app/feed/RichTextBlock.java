/*
 * One piece of rich text: its string, span objects, a RichTextType and an optional extra object.
 * equals, hashCode and toString all work from the same four-value array built by fieldValues.
 */
package app.feed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class RichTextBlock {
    public final String text;

    public final List<Object> spans;

    public final RichTextType type;

    public final Object extra;

    public RichTextBlock(String text, RichTextType type) {
        // This short form starts with a new empty span list and a null extra.
        this(text, new ArrayList<>(), type, null);
    }

    public RichTextBlock(String text,
                         List<Object> spans,
                         RichTextType type,
                         Object challenge) {
        this.text = text;
        this.spans = spans;
        this.type = type;
        this.extra = challenge;
    }

    private Object[] fieldValues() {
        return new Object[]{this.text, this.spans, this.type, this.extra};
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RichTextBlock)) return false;
        return StringFormatter.arrayEquals(
                ((RichTextBlock) o).fieldValues(),
                this.fieldValues());
    }

    @Override
    public final int hashCode() {
        // The array is passed as Objects.hash's varargs, so the hash combines the four values in
        // field order.
        return Objects.hash(this.fieldValues());
    }

    @Override
    public final String toString() {
        return StringFormatter.format2(
                "RichTextBlock:%s,%s,%s,%s",
                this.fieldValues());
    }
}
