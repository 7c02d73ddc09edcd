/*
 * Lists how a notice group shows its unread state on its badge.
 */
package app.feed;

public enum BadgeShowType {

    ShowDefault,

    /**
     * 显示红点。
     */
    ShowDot,

    /**
     * 显示数字。
     */
    ShowNum,
}
