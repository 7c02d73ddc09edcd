/*
 * Holds one shared instance of the class, created when the class loads.
 */
package app.feed;

public final class SharedInstanceHolder {
    public static final SharedInstanceHolder instance = new SharedInstanceHolder();
}
