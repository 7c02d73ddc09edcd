/*
 * Kinds of click on a card, passed to BigCardView.addItemListener.
 */
package app.feed;

public enum CardClickType {
    CLICK_CARD,
    CLICK_CLOSE,
    CLICK_COVER,
    CLICK_LONG_PRESS,
    CLICK_LONG_PRESS_DISLIKE,
    CLICK_DISLIKE,
    CLICK_FOLLOW;
}
