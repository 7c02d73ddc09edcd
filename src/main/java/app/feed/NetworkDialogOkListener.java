/*
 * OK button handler for a network dialog: it closes the dialog and starts config loading for the
 * page, tagged "ok".
 */
package app.feed;

import android.app.Activity;
import android.content.DialogInterface;

public final class NetworkDialogOkListener implements android.content.DialogInterface.OnClickListener {
    public Activity activity;
    public AbsFeedFragment page;

    public NetworkDialogOkListener(Activity activity, AbsFeedFragment page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before loading starts, so an attached DialogHolderClearListener
        // has already cleared the holder by then.
        dialog.dismiss();
        FeedConfigHolder.loadConfig(activity, page, "ok");
    }
}
