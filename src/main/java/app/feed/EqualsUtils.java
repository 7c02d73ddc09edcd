package app.feed;

/** Null-safe equality: two nulls are equal, a null never equals a non-null. */
public final class EqualsUtils {
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
