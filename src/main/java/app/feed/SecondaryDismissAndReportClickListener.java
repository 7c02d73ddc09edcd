/*
 * Click handler that reports a no-connect event through its owner, then notifies the home tab with
 * the stored key.
 */
package app.feed;

import android.view.View;

public final class SecondaryDismissAndReportClickListener implements View.OnClickListener {
    public OfflineTipManager owner;
    public String key;

    public SecondaryDismissAndReportClickListener(OfflineTipManager owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final void onClick(View view) {
        owner.reportNoConnect();
        OfflineTipManager.notifyHomeTab(key);
    }
}
