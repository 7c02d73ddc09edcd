/*
 * Decides login state from the shared volatile sessionToken, which counts only when it is
 * non-empty and not blank. With the real API, a local test API that reports mock3PNickname forces
 * the logged-out answer. isLoggedOut is the exact negation.
 */
package app.feed;

public final class LoginChecker {
    public static volatile String sessionToken = "";

    public static boolean isLoggedIn() {
        if (LocalTestApiProvider.isRealApi() && LocalTestApiHolder.instance.localTestApi.mock3PNickname()) {
            return false;
        }
        return sessionToken.length() > 0 && !StringReplaceKt.isBlank((CharSequence) sessionToken);
    }

    /** The add-effect feature setting is 3 (AddEffectFeatureConfig). */
    public static boolean isFeatureThree() {
        return AddEffectFeatureConfig.isFeatureThree();
    }

    public static boolean isLoggedOut() {
        return !isLoggedIn();
    }
}
