package app.feed;

public final class ShareTypeSwitchMapA {
    /**
     * ShareType ordinal to switch label; unlisted constants read 0.
     */
    public static final int[] shareTypeMap = new int[ShareType.values().length];

    static {
        shareTypeMap[ShareType.Shared.ordinal()] = 1;
        shareTypeMap[ShareType.Privacy.ordinal()] = 2;
        shareTypeMap[ShareType.Page.ordinal()] = 3;
    }
}
