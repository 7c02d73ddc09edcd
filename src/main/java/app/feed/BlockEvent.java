/*
 * Immutable value carrying a user id, block type, duration and notify flag. toString, hashCode and
 * equals all work from the same ordered array built by getValues, so a field added there changes
 * all three at once.
 */
package app.feed;

import java.util.Objects;

public final class BlockEvent {
    public final int blockType;
    public final int duration;
    public final boolean notify;
    public final String userId;

    public BlockEvent(String str, int i, int i2, boolean z) {

        this.userId = str;
        this.blockType = i;
        this.duration = i2;
        this.notify = z;
    }

    @Override
    public final String toString() {
        return StringFormatter.format2("UserBlockParams:%s,%s,%s,%s", getValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(getValues());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof BlockEvent))
            return false;
        BlockEvent blockEvent = (BlockEvent)obj;
        return StringFormatter.arrayEquals(blockEvent.getValues(), getValues());
    }

    private Object[] getValues() {
        // Builds a new array on each call in the fixed order userId, blockType, duration, notify,
        // boxing the ints and the boolean.
        return new Object[]{ this.userId, this.blockType, this.duration, this.notify };
    }
}
