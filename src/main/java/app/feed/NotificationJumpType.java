/*
 * Modes for clearing notice groups; the shown calls to clearGroups pass Normal.
 */
package app.feed;

public enum NotificationJumpType {

    /**
     * 正常模式
     */
    Normal,

    /**
     * 点击之后模式
     */
    AfterClick,
}
