package app.feed;

/**
 * The preset scenes a boost request can name. Each id is its class times 100000 plus its 1-based
 * number within the class; classN is that class's base plus its scene count, so
 * classN % 100000 is the highest valid number in class N, and MAX_CLASS is the highest class.
 */
public enum ClassCounts {
    COMMON_APP_START(1, 1),
    COMMON_WINDOW_SWITCH(1, 2),
    COMMON_TAB_SWITCH(1, 3),
    COMMON_CAMERA_START(1, 4),
    DY_GO_DUET(2, 1),
    DY_GO_REACTION(2, 2),
    DY_TAB_LIVING_LOAD(2, 3),
    DY_TAB_NEARBY_LOAD(2, 4),
    DY_TAB_FOLLOW_LOAD(2, 5),
    DY_TAB_SEARCH_LOAD(2, 6),
    DY_TAB_HOME_LOAD(2, 7),
    DY_TAB_FAMILIAR_LOAD(2, 8),
    DY_TAB_PUBLISH_LOAD(2, 9),
    DY_TAB_NOTIFICATION_LOAD(2, 10),
    DY_TAB_USER_LOAD(2, 11),
    DY_CONCURRENT_UPLOAD_COMPILE(2, 12),
    DY_FEED_SCROLL(2, 13),
    DY_COMMENT_LOAD(2, 14),
    DY_TAB_MUSIC(2, 15),
    DY_15S_CAPTURE_START(2, 16),
    DY_LIVING_SCROLL(2, 17),
    DY_LIVING_ENTER_GIFT_PANEL(2, 18),
    DY_LIVING_ENTER_GOODS_LIST(2, 19),
    TO_FIRST_FRAME_DRAW(3, 1),
    TO_TAB_SWITCH(3, 2),
    TO_CLICK_NEWS(3, 3),
    TO_SCROLL_NEWS(3, 4),
    TO_VIDEO_FIRST_FRAME(3, 5),
    TL_FIRST_FRAME_DRAW(4, 1),
    TL_TAB_SWITCH(4, 2),
    TL_CLICK_NEWS(4, 3),
    TL_SCROLL_NEWS(4, 4),
    DC_SCROLL_HOME(5, 1),
    DC_TAB_SWITCH(5, 2),
    DC_SCROLL_MOMENTS(5, 3),
    DC_VIDEO_FIRST_DRAW(5, 4),
    TT_GO_DUET(6, 1),
    TT_GO_REACTION(6, 2),
    TT_TAB_LIVING_LOAD(6, 3),
    TT_TAB_NEARBY_LOAD(6, 4),
    TT_TAB_FOLLOW_LOAD(6, 5),
    TT_TAB_SEARCH_LOAD(6, 6),
    TT_TAB_HOME_LOAD(6, 7),
    TT_TAB_FAMILIAR_LOAD(6, 8),
    TT_TAB_PUBLISH_LOAD(6, 9),
    TT_TAB_NOTIFICATION_LOAD(6, 10),
    TT_TAB_USER_LOAD(6, 11),
    TT_CONCURRENT_UPLOAD_COMPILE(6, 12),
    TT_FEED_SCROLL(6, 13),
    TT_COMMENT_LOAD(6, 14),
    TT_TAB_MUSIC(6, 15),
    TT_15S_CAPTURE_START(6, 16),
    TT_LIVING_SCROLL(6, 17),
    TT_LIVING_ENTER_GIFT_PANEL(6, 18),
    TT_LIVING_ENTER_GOODS_LIST(6, 19);

    public static final int MAX_CLASS = 6;
    public static final int class1 = 100000 + 4;
    public static final int class2 = 200000 + 19;
    public static final int class3 = 300000 + 5;
    public static final int class4 = 400000 + 4;
    public static final int class5 = 500000 + 4;
    public static final int class6 = 600000 + 19;

    public final int id;

    ClassCounts(int sceneClass, int number) {
        this.id = sceneClass * 100000 + number;
    }
}
