/*
 * Mutable event pairing an int status with a JsonResponseCallback. Equality, hashing and the
 * string form all use status and data, in that order.
 */
package app.feed;

import java.util.Objects;

public final class GetStatusEvent {
    public int status;
    public JsonResponseCallback data;

    public GetStatusEvent(int status, JsonResponseCallback data) {
        this.status = status;
        this.data = data;
    }

    private Object[] toValues() {
        // status is boxed so it can sit beside the callback in one Object array.
        return new Object[]{Integer.valueOf(this.status), this.data};
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GetStatusEvent)) {
            return false;
        }
        return FormatUtils.arrayEquals(((GetStatusEvent) o).toValues(), toValues());
    }

    @Override
    public final int hashCode() {
        // Objects.hash gets the array as its varargs, so both fields feed the hash. Both are
        // mutable, so changing them after the event enters a hash-based collection changes its
        // hash.
        return Objects.hash(toValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("GetStatusEvent:%s,%s", toValues());
    }
}
