package app.feed;

// Enum values kept as plain int constants.
public final class VeConfigValueType {
    public static final int BOOLEAN = 1;
    public static final int FLOAT = 3;
    public static final int INTEGER = 2;
    public static final int STRING = 4;
    public static final int[] VALUES = {1, 2, 3, 4};

    public static int[] intValues() {
        // Returns a copy, so callers can't modify VALUES; its length sizes TypedValueKindSwitchMap.
        return VALUES.clone();
    }

    protected VeConfigValueType() {
    }
}
