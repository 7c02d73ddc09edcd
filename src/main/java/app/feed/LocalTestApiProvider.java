package app.feed;

/**
 * Whether a real local test API is registered (test channels only).
 */
public final class LocalTestApiProvider {
    private LocalTestApiProvider() {
    }

    public static boolean isRealApi() {
        return LocalTestFeatureFlags.isRealApi();
    }
}
