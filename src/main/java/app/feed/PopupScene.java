/*
 * Popup scenes with numeric codes. The codes skip 5, 9, 11 and 12, so use code rather than ordinal
 * for the number.
 */
package app.feed;

import java.io.Serializable;

public enum PopupScene implements Serializable {
    INVALID(0),
    SHARE_PANEL(1),
    AFTER_PERMISSION_POP_UP(2),
    VERSION_UPDATE(3),
    LOGIN_POPUP(4),
    FYP_POPUP(6),
    INBOX_PROFILE_POPUP(7),
    FIND_FRIENDS(8),
    OTHERS_PROFILE_PAGE(10),
    SUGGESTED_TAB_PAGE(13),
    HOMEPAGE_RECOMMEND(14),
    FEED_REC_USER_BIG_CARD(15);
    
    public final int code;

    private PopupScene(int c) {
        code = c;
    }

}
