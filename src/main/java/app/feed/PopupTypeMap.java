package app.feed;

public final class PopupTypeMap {
    // Maps page type ordinals to switch case indices
    public static final int[] pageTypeSwitchMap = new int[PopupScene.values().length];

    static {
        pageTypeSwitchMap[PopupScene.AFTER_PERMISSION_POP_UP.ordinal()] = 1;
    }
}
