/*
 * Holds one DefaultSettings instance, created when the class is initialised.
 */
package app.feed;

public final class DefaultSettingsHolder {
    public static DefaultSettings defaults = new DefaultSettings((byte) 0);
}
