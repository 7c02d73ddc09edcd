/*
 * Process-wide mutable slot for a LegoTask; it is null until some caller assigns it.
 */
package app.feed;

public final class SharedConfigHolder {
    public static LegoTask sharedConfig;
}
