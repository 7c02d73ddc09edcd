/*
 * Mutable download settings with value equality over mode, count, offset, limit and a constant
 * zero slot.
 */
package app.feed;

import java.util.Objects;

public final class MultiDownloadConfig {
    public int mode = 1;
    public int count = 0;
    public int offset = 0;
    public int limit = 0;

    /**
     * The byte argument is ignored; fields start at mode 1 with count, offset and limit at 0.
     */
    public MultiDownloadConfig(byte unused) {
    }

    // The fourth slot is always 0
    private Object[] properties() {
        return new Object[]{mode, count, offset, 0, limit};
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MultiDownloadConfig)) {
            return false;
        }
        // Two configs are compared by their slot arrays, not by identity, so separate objects with
        // the same four fields match.
        return FormatUtils.arrayEquals(((MultiDownloadConfig) o).properties(), properties());
    }

    @Override
    public final int hashCode() {
        // The hash follows the mutable fields, so changing a config while it is a key in a hash
        // set or map hides it from lookups.
        return Objects.hash(properties());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("MultiDownloadConfig:%s,%s,%s,%s,%s", properties());
    }
}
