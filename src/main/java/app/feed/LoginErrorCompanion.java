/*
 * Empty type whose single instance PlatformLoginException exposes as Companion.
 */
package app.feed;

public final class LoginErrorCompanion {
    public LoginErrorCompanion(byte b) {
    }
}
