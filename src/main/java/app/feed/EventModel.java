/*
 * Value object for a tracked event whose equality, hash and text form all come from one six-slot
 * array.
 */
package app.feed;

import java.util.Objects;

public final class EventModel {
    public String name;
    public String category;
    public String label;
    public long timestamp;
    public String payload;

    public EventModel(String name, String category, String label, long timestamp, String payload) {
        this.name = name;
        this.category = category;
        this.label = label;
        this.timestamp = timestamp;
        this.payload = payload;
    }

    /**
     * The fifth slot is a constant 0L, so it never tells two models apart. equals, hashCode and
     * toString all depend on this slot order.
     */
    private Object[] toValues() {
        return new Object[]{this.name, this.category, this.label, this.timestamp, 0L, this.payload};
    }

    @Override
    public final boolean equals(Object otherObject) {
        if (this == otherObject) {
            return true;
        } else if (otherObject instanceof EventModel) {
            return FormatUtils.arrayEquals(((EventModel) otherObject).toValues(), this.toValues());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The array is passed as the varargs array itself, so the hash combines the six elements
        // rather than the array's identity.
        return Objects.hash(this.toValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("EventModel:%s,%s,%s,%s,%s,%s", this.toValues());
    }
}
