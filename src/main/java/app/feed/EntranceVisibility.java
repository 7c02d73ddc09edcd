/*
 * Two entrance states; their ordinals travel in Message.arg2 to VisibilityHandler.
 */
package app.feed;

/**
 * 入口显隐状态
 */
public enum EntranceVisibility {

    SHOW,

    HIDE
}
