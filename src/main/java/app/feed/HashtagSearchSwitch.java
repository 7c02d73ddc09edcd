package app.feed;

/**
 * The experiment that opens search from a hashtag. Its value says how far it goes: 0 is off;
 * from 2 a creator who came from a hashtag search is sent back there (from 3 also after posting).
 */
public final class HashtagSearchSwitch {
    public static final String KEY = "hashtag_open_search";

    private HashtagSearchSwitch() {
    }

    public static int getCount() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getInt(true, KEY, 0);
    }

    public static boolean isEnabled() {
        return getCount() > 0;
    }
}
