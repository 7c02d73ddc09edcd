package app.feed;

/**
 * Plain stand-in for the settings server's int values that are read by a ConstantMap key: the keys
 * sit in a hidden table the tree does not show, so each read answers the default its caller passes.
 */
public final class mob {
    private mob() {
    }

    public static int getIntValue(ConstantArrayLookup<Object> key, int defaultValue) {
        return defaultValue;
    }
}
