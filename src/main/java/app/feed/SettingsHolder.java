/*
 * Holds one shared LocaleHelper, created when the class loads.
 */
package app.feed;

public final class SettingsHolder {
    public static final LocaleHelper instance = new LocaleHelper();
}
