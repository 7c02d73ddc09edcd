package app.feed;

/** Tells which push message types the in-app banner can show. */
public final class PushFilter {
    private PushFilter() {
    }

    /** True for a type that names a known {@link InAppPushType} other than UNKNOWN. */
    public static boolean isSupported(int type) {
        return PushTypeResolver.resolve(type) != InAppPushType.UNKNOWN;
    }

    /** Same as isSupported. */
    public static boolean isSupportedType(int type) {
        return isSupported(type);
    }
}
