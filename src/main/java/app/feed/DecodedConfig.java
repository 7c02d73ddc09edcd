package app.feed;

/**
 * The startup config's lazy value, set once the launcher has registered its tasks.
 */
public final class DecodedConfig {
    public static LazyValue<?> value;

    private DecodedConfig() {
    }
}
