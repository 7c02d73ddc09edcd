package app.feed;

/** Maps the number carried in a push message's type to its {@link InAppPushType}. */
public final class PushTypeResolver {
    private PushTypeResolver() {
    }

    /** A number no kind carries gives UNKNOWN. */
    public static InAppPushType resolve(int type) {
        for (InAppPushType pushType : InAppPushType.values()) {
            if (pushType.value == type) {
                return pushType;
            }
        }
        return InAppPushType.UNKNOWN;
    }

    /** Same as resolve. */
    public static InAppPushType fromType(int type) {
        return resolve(type);
    }
}
