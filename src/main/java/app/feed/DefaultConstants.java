/*
 * Exposes the constant 0, which the static initializer assigns once.
 */
package app.feed;

public final class DefaultConstants {
    public static final int zero;

    static {
        zero = 0;
    }
}
