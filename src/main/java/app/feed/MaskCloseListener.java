/*
 * When a dialog is cancelled, logs an intro-show event tagged "close_mask" through
 * FriendsIntroBuilder.
 */
package app.feed;

import android.content.DialogInterface;

public final class MaskCloseListener implements DialogInterface.OnCancelListener
{
    @Override
    public final void onCancel(DialogInterface dialog) {
        FriendsIntroBuilder.logIntroShow("close_mask");
    }
}
