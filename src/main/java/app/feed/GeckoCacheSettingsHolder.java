/*
 * Holds one shared, mutable CacheSettings instance built with its default values.
 */
package app.feed;

public final class GeckoCacheSettingsHolder {

    public static CacheSettings CONFIG = new CacheSettings((byte) 0);

}
