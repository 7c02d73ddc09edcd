/*
 * Mutable value holding a relation view's text, type, count and extra text. equals, hashCode and
 * toString all derive from one four-element array. Because every field can be reassigned, the hash
 * changes whenever a field does.
 */
package app.feed;

import java.util.Objects;

public final class RelationViewStatus {

    public String text;

    public int type;

    public int count;

    public String extraText;

    public RelationViewStatus(String text, int type, int count, String extraText) {

        this.text = text;
        this.type = type;
        this.count = count;
        this.extraText = extraText;
    }

    /**
     * Bit 1 of mask replaces text with an empty string, and bit 8 sets extraText to null; other
     * bits are ignored. Example: mask 9 gives "" and null.
     */
    public RelationViewStatus(String text, int type, int count, String extraText, int mask) {
        this(
                (mask & 1) != 0 ? "" : text,
                type,
                count,
                (mask & 8) != 0 ?  null : extraText
        );
    }

    private Object[] toValues() {
        // type and count are boxed to Integer here, so equality compares their values.
        return new Object[]{this.text, this.type, this.count, this.extraText};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof RelationViewStatus) {
            return FormatUtils.arrayEquals(((RelationViewStatus) other).toValues(), toValues());
        }
        return false;
    }


    @Override
    public final int hashCode() {
        return Objects.hash(toValues());
    }

    @Override
    public final String toString() {

        return FormatUtils.format2("RelationViewStatus:%s,%s,%s,%s", toValues());
    }
}
