/*
 * Immutable title and subtitle pair with value semantics. Equality, hash and text form all come
 * from the same two-element array, title first, so the three stay consistent.
 */
package app.feed;

import java.util.Objects;

public final class PropPublishTitle {
    public final String subtitle;
    public final String title;
    public PropPublishTitle(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }
    private Object[] fieldValues() {
        return new Object[]{this.title, this.subtitle};
    }
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PropPublishTitle) {
            return FormatUtils.arrayEquals(((PropPublishTitle) obj).fieldValues(), fieldValues());
        }
        return false;
    }
    @Override
    public final int hashCode() {
        // Objects.hash spreads the array as varargs, so the hash depends on both strings,
        // including nulls.
        return Objects.hash(fieldValues());
    }
    @Override
    public final String toString() {
        return FormatUtils.format2("PropPublishTitle:%s,%s", fieldValues());
    }
}
