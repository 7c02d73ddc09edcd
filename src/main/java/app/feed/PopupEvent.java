/*
 * Events a popup reports; PopupItem.onEvent handles each of them.
 */
package app.feed;

public enum PopupEvent
{
    ON_POPUP_SHOW, 
    ON_POPUP_WAIT, 
    ON_POPUP_DISMISS, 
    ON_POPUP_CANCEL, 
    ON_POPUP_FAIL;
}
