/*
 * Holds the elapsedRealtime of the last click ClickDebouncer dispatched, shared by all callers.
 */
package app.feed;

public final class ClickTimeHolder {

    public static long lastClickTime = 0L;
}
