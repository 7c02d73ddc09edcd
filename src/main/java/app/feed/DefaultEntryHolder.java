/*
 * Holds one DefaultEntry instance, created at class initialization and shared by all callers.
 */
package app.feed;

public final class DefaultEntryHolder {
    public static final PageContext DEFAULT = new DefaultEntry();
}
