package app.feed;

/** A short text naming an object: its class's simple name and its identity hash in hex. */
public final class DebugStrings {
    private DebugStrings() {
    }

    public static String toDebugString(Object value) {
        if (value == null) {
            return "null";
        }
        return value.getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(value));
    }
}
