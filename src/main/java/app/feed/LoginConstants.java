/*
 * Has no fields or behavior; its only constructor takes a byte that it ignores.
 */
package app.feed;

public final class LoginConstants {

    public LoginConstants(byte b) {
    }
}
