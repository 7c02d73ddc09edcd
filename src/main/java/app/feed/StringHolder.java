package app.feed;

/**
 * Holds the initializer of a single string, null until set.
 */
public final class StringHolder {
    public static kotlin.jvm.functions.Function0<?> value;
}
