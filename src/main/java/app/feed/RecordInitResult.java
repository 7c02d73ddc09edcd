/*
 * Wraps one long value and builds equality, hashing and text from the pair {true, value} that
 * toArgs returns. equals compares those arrays with StringFormatter.arrayEquals, hashCode hashes
 * the same array, and toString formats it after the "RecordInitResult:" prefix.
 */
package app.feed;

import java.util.Objects;

public final class RecordInitResult {

    public final long value;

    public RecordInitResult(long value) {
        this.value = value;
    }

    private Object[] toArgs() {
        return new Object[]{true, value};
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof RecordInitResult))
            return false;
        return StringFormatter.arrayEquals(((RecordInitResult) other).toArgs(), toArgs());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(toArgs());
    }

    @Override
    public final String toString() {
        return StringFormatter.format2("RecordInitResult:%s,%s", toArgs());
    }
}
