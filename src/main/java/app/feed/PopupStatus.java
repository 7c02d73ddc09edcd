/*
 * States a popup can end in, carried by PopupException.
 */
package app.feed;

public enum PopupStatus
{
    SHOW, 
    WAIT, 
    DISMISS, 
    CANCEL, 
    FAIL;
}
