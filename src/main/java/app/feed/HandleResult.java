/*
 * Flags recording how an event was handled, plus a transient result object; all five take part in
 * equality.
 */
package app.feed;

import java.util.Objects;

public final class HandleResult {

    /**
     * When set on a NetworkApiEvent, guarding needs a second random draw before it adds "analyze".
     */
    public boolean sampled = false;

    public boolean completed = false;

    public boolean modified = false;

    /**
     * Checked before modified, so an event with both flags reports action "fuse".
     */
    public boolean fused = false;

    /**
     * Gson skips transient fields by default, but equals and hashCode still use this one.
     */
    public transient Object result = null;

    public HandleResult(byte unused) {
    }

    private final Object[] fieldValues() {
        return new Object[] { sampled, completed, modified, fused, result };
    }

    public final boolean equals(Object other) {
        return this == other || (other instanceof HandleResult) && FormatUtils.arrayEquals(((HandleResult) other).fieldValues(), fieldValues());
    }

    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    public final String toString() {
        return FormatUtils.format("HandleResult:%s,%s,%s,%s,%s", fieldValues());
    }

}
