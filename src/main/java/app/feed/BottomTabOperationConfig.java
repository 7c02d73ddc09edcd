/*
 * Holds whether a tab operation is enabled. Both convenience constructors can produce false.
 */
package app.feed;

public final class BottomTabOperationConfig {
    public boolean enabled;
    public BottomTabOperationConfig(boolean enabled) {
        this.enabled = enabled;
    }

    public BottomTabOperationConfig() {
        this(false);
    }

    // Bit 1 of defaultsMask replaces enabled with its default value.
    public BottomTabOperationConfig(boolean enabled, int defaultsMask) {
        // Only bit 1 is read, so both (true, 1) and (true, 3) give false, while (true, 2) keeps
        // true.
        this((defaultsMask & 1) != 0 ? false : enabled);
    }

    private Object[] fields() {
        // The constant false slot means equality and hashing depend only on enabled.
        return new Object[]{enabled, false};
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof BottomTabOperationConfig && FormatUtils.arraysEqual(((BottomTabOperationConfig) obj).fields(), fields()));
    }

    @Override
    public final int hashCode() {
        return java.util.Objects.hash(fields());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("BottomTabOperationConfig:%s,%s", fields());
    }
}
