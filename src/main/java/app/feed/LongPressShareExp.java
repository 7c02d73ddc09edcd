/*
 * Reads the long_press_share int on every call, without caching, defaulting to 2.
 */
package app.feed;

public final class LongPressShareExp {

    public static final int getLongPressShareType() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getInt(true, "long_press_share", 2);
    }
}
