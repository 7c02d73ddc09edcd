/*
 * Immutable outcome of loading a draft. Equality, hash code and string form are all built from one
 * array of success, code, message and exception, in that order.
 */
package app.feed;

import java.util.Objects;

public final class DraftLoadResult {
    public final int code;
    public final Exception exception;
    public final String message;
    public final boolean success;

    // Bit 2 of defaults selects the default code of -1.
    public DraftLoadResult(boolean success, int code, int defaults) {
        // For example, (true, 5, 2) stores code -1, while (true, 5, 0) keeps 5. Message and
        // exception are always null here.
        this(success, (defaults & 2) != 0 ? -1 : code, null, null);
    }

    public DraftLoadResult(boolean success, int code, String message, Exception exception) {
        this.success = success;
        this.code = code;
        this.message = message;
        this.exception = exception;
    }

    private final Object[] toValueArray() {
        return new Object[]{Boolean.valueOf(this.success), Integer.valueOf(this.code), this.message, this.exception};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof DraftLoadResult) && StringFormatter.arrayEquals(((DraftLoadResult) other).toValueArray(), toValueArray());
    }

    @Override
    public final int hashCode() {
        // The array is passed as the varargs of Objects.hash, so the result equals Arrays.hashCode
        // over the four values.
        return Objects.hash(toValueArray());
    }

    @Override
    public final String toString() {
        return StringFormatter.format2("DraftLoadResult:%s,%s,%s,%s", toValueArray());
    }
}
