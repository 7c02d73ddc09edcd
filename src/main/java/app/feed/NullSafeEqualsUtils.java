package app.feed;

public final class NullSafeEqualsUtils {
    public static boolean equal(Object a, Object b) {
        return (a == b) || (a != null && a.equals(b));
    }
}
