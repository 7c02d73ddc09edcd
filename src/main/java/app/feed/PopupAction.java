/*
 * Int constants for popup actions, 1 to 3. values() returns a copy, so callers cannot change the
 * shared VALUES array.
 */
package app.feed;

public final class PopupAction
{
    public static final int POPUP_DISMISS = 1;
    public static final int END_CHAIN = 2;
    public static final int ON_SCENE = 3;
    public static final int[] VALUES = new int[] { PopupAction.POPUP_DISMISS, PopupAction.END_CHAIN, PopupAction.ON_SCENE };
    
    protected PopupAction() {
    }
    
    public static int[] values() {
        return PopupAction.VALUES.clone();
    }
}
