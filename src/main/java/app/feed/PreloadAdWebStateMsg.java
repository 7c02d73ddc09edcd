/*
 * Message carrying one timestamp. Equality, hash and the string form use a two-slot array whose
 * first slot is always null, so only timestamp tells two messages apart.
 */
package app.feed;

import java.util.Objects;

public final class PreloadAdWebStateMsg {
    public long timestamp;

    private Object[] toArray() {
        return new Object[]{null, timestamp};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreloadAdWebStateMsg)) {
            return false;
        }
        return FormatUtils.arrayEquals(((PreloadAdWebStateMsg) obj).toArray(), toArray());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(toArray());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("PreloadAdWebStateMsg:%s,%s", toArray());
    }
}
