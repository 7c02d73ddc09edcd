package app.feed;

/**
 * Plain stand-in for the sign-in library's shared manager of API connections, which is told after
 * a sign-out to drop its signed-in state: this build holds no managed connections (sign-in is not
 * available), so there is nothing for reset to drop.
 */
public final class SignInCleanup {
    public static void reset() {
    }
}
