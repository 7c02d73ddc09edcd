/*
 * Reasons a popup is ended; PopupHandler passes TIMEOUT.
 */
package app.feed;

public enum PopupDismissReason
{
    ACTIVITY_DESTROYED, 
    WAIT_STRATEGY, 
    TIMEOUT, 
    USER_INVOKE;
}
