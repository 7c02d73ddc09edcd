package app.feed;

/**
 * Where the in-app push popup stands: "STATE_INIT" until one is shown, "STATE_SHOW" while the
 * popup held here is up (PopupShowCallback sets both).
 */
public final class PopupStateHolder {
    public static volatile String state = "STATE_INIT";
    public static InAppPushPopupWindow popup;

    private PopupStateHolder() {
    }
}
