package app.feed;

public final class PopupTypeMap {
    // Maps page type ordinals to switch case indices
    public static final int[] pageTypeSwitchMap = new int[PageType2.values().length];

    static {
        pageTypeSwitchMap[PageType2.AFTER_PERMISSION_POP_UP.ordinal()] = 1;
    }
}
