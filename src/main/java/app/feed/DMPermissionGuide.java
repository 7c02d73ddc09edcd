/*
 * Value type holding a DM-permission source string. Equality, hash and text all derive from the
 * one-element array that fieldValues returns, so two guides with equal sources are equal.
 */
package app.feed;

import java.util.Objects;

public final class DMPermissionGuide {
    public final String source;

    public DMPermissionGuide(String source) {
        this.source = source;
    }

    private Object[] fieldValues() {
        return new Object[]{this.source};
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DMPermissionGuide)) {
            return false;
        }
        return FormatUtils.arrayEquals(((DMPermissionGuide) obj).fieldValues(), fieldValues());
    }

    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    public final String toString() {
        return FormatUtils.format("DMPermissionGuide:%s", fieldValues());
    }
}
