/*
 * Click handler that reports a no-connect event through its owner, then passes the stored key to
 * the tip manager's home-tab notification.
 */
package app.feed;

import android.view.View;

public final class DismissAndReportClickListener implements View.OnClickListener {
    public OfflineTipManager owner;
    public String key;

    public DismissAndReportClickListener(OfflineTipManager owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final void onClick(View view) {
        owner.reportNoConnect();
        OfflineTipManager.INSTANCE.notifyHomeTab(key);
    }
}
