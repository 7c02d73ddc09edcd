package app.feed;

/**
 * Where a zero-rating entrance shows; code is the entrance_type the server sends.
 */
public enum EntranceType {
    ENTRANCE_TYPE_IN_APP_PUSH(1),
    ENTRANCE_TYPE_PENDANT(2),
    ENTRANCE_TYPE_BOTTOM_TOAST(3),
    ENTRANCE_TYPE_ME_TAB_ICON(4),
    ENTRANCE_TYPE_SHARE_PANEL(5),
    ENTRANCE_TYPE_LONG_PRESS_PANEL(6);

    public final int code;

    EntranceType(int code) {
        this.code = code;
    }
}
