/*
 * Value type holding a title, a count, a list of Labelled items and a reason string. Equality,
 * hashing and text form all come from one four-field array.
 */
package app.feed;

import java.util.List;
import java.util.Objects;

public final class RecData {
    public final String title;
    public final int count;
    public final List<Labelled> items;
    public final String reason;

    public RecData(String title, int count, List<? extends Labelled> items, String reason) {
        this.title = title;
        this.count = count;
        // The unchecked cast stores the caller's list itself, so later changes to that list show
        // through in equals and hashCode.
        this.items = (List<Labelled>)items;
        this.reason = reason;
    }

    /** The response's impression id, which follow events report as req_id; null with no response. */
    public String getReqId() {
        return reason;
    }

    /**
     * One ordered snapshot shared by equals, hashCode and toString, so adding a field here updates
     * all three at once.
     */
    private Object[] values() {
        return new Object[] { title, count, items, reason };
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RecData)) {
            return false;
        } else {
            return StringFormatter.arrayEquals(((RecData) other).values(), this.values());
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(values());
    }

    @Override
    public final String toString() {
        return StringFormatter.format2("RecData:%s,%s,%s,%s", values());
    }
}
