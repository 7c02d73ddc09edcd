/*
 * Provides one shared DefaultHolder instance, created when the class loads.
 */
package app.feed;

public final class DefaultHolder {
    public static final DefaultHolder INSTANCE = new DefaultHolder();
}
