/*
 * Global switch: a checker, no-op by default, plus a disabled flag.
 */
package app.feed;

public final class DisableState {
    public static DisableChecker checker = new NoopDisableChecker();
    public static boolean disabled = false;
}
