/*
 * Enumerates three dialog actions, CONFIRM, CANCEL and MASK, in that order.
 */
package app.feed;

public enum DialogAction {
    CONFIRM,
    CANCEL,
    MASK
}
