/*
 * Immutable value that pairs a music id with a start time. equals, hashCode and toString all work
 * from the array that getValues builds, so two instances with equal musicId and startTime compare
 * equal and hash alike.
 */
package app.feed;

import java.util.Objects;

public final class CcTemplateMusicInfo {
    public final String musicId;
    public final int startTime;

    public CcTemplateMusicInfo(String musicId, int startTime) {
        this.musicId = musicId;
        this.startTime = startTime;
    }

    /**
     * A new field must be added to this array to count in equality, hashing and the string form.
     */
    private Object[] getValues() {
        return new Object[]{musicId, startTime};
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CcTemplateMusicInfo)) {
            return false;
        }
        return FormatUtils.arrayEquals(((CcTemplateMusicInfo) obj).getValues(), getValues());
    }

    public final int hashCode() {
        return Objects.hash(getValues());
    }

    public final String toString() {
        return FormatUtils.format2("CCTemplateMusicInfo:%s,%s", getValues());
    }
}
