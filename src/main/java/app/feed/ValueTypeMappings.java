package app.feed;

/**
 * The value types SettingsValueProvider.get reads, by the one-based type its callers pass:
 * switchMapping[type - 1] picks the coercion (1 int, 2 boolean, 3 float, 4 string).
 */
public final class ValueTypeMappings {
    public static final int[] switchMapping = {1, 2, 3, 4};

    private ValueTypeMappings() {
    }
}
