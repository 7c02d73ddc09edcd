package app.feed;

public final class LongPressShareExp {

    /**
     * Read from config on every call, defaulting to 2.
     */
    public static final int getLongPressShareType() {
        ConfigManager2.getInstance();
        return ConfigManager2.getInt(true, "long_press_share", 2);
    }
}
