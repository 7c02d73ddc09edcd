/*
 * Immutable value holding three permission flags for comments, duets and stitches. Equality,
 * hashing and the text form all read the same three-element array, so the three always agree.
 */
package app.feed;

import java.util.Objects;

public final class PrivacySettingsData {
    public final boolean allowComment;
    public final boolean allowDuet;
    public final boolean allowStitch;

    public PrivacySettingsData(boolean allowComment, boolean allowDuet, boolean allowStitch) {
        this.allowComment = allowComment;
        this.allowDuet = allowDuet;
        this.allowStitch = allowStitch;
    }

    /**
     * The field order here is shared by equals, hashCode and the "%s,%s,%s" format, so a new field
     * must be added here and to the format string.
     */
    private final Object[] toArray() {
        return new Object[]{
                allowComment,
                allowDuet,
                allowStitch
        };
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrivacySettingsData)) {
            return false;
        }
        return StringFormatter.arrayEquals(
                ((PrivacySettingsData) obj).toArray(),
                this.toArray()
        );
    }

    @Override
    public final int hashCode() {
        return Objects.hash(toArray());
    }

    @Override
    public final String toString() {
        return StringFormatter.format2("PrivacySettingsData:%s,%s,%s", toArray());
    }
}
