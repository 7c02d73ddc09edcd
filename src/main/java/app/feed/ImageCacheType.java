/*
 * Integer codes 1 to 3 for three image cache kinds. Both values() and allValues() return a fresh
 * copy of ALL_VALUES, so callers cannot change the shared array.
 */
package app.feed;

public final class ImageCacheType {
    public static final int[] ALL_VALUES;
    public static final int MUSIC_COVER;
    public static final int USER_AVATAR;
    public static final int VIDEO_COVER;

    static {
        USER_AVATAR = 1;
        MUSIC_COVER = 2;
        VIDEO_COVER = 3;
        ALL_VALUES = new int[]{1, 2, 3};
    }

    public static int[] values() {
        return ALL_VALUES.clone();
    }

    protected ImageCacheType() {}

    public static int[] allValues() {
        return values();
    }
}
