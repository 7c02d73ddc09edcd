/*
 * Immutable pair of a block message and a block code; toString, hashCode and equals all draw on
 * the one array from getValues.
 */
package app.feed;

import java.util.Objects;

public final class BlockStatus {
    public final int blockCode;
    public final String blockMessage;

    public BlockStatus(String str, int i) {

        this.blockMessage = str;
        this.blockCode = i;
    }

    @Override
    public final String toString() {
        return StringFormatter.format2("BlockStatus:%s,%s", getValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(getValues());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof BlockStatus))
            return false;
        BlockStatus blockStatus = (BlockStatus)obj;
        return StringFormatter.arrayEquals(blockStatus.getValues(), getValues());
    }

    private Object[] getValues() {
        // Order is message then code, and toString prints them in that order after the BlockStatus
        // prefix.
        return new Object[]{ this.blockMessage, this.blockCode };
    }
}
