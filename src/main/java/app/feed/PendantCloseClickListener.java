/*
 * Click handler for a pendant's close control. It dismisses the pendant view, asks the pendant
 * manager to show a bubble, queues a background task for the action URL, and reports a close
 * click.
 */
package app.feed;

import Y.ACallableS0S1000000_1;

import android.view.View;

public final class PendantCloseClickListener implements View.OnClickListener {
    public SpecActPendantView pendantView;
    public BubbleInfo item;
    public String actionUrl;

    public PendantCloseClickListener(SpecActPendantView specActPendantView, BubbleInfo pendantConfig, String str) {
        this.pendantView = specActPendantView;
        this.item = pendantConfig;
        this.actionUrl = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // While the swipe_up_guide dialog is showing, the click is ignored and none of the steps
        // below run.
        if (DialogStateChecker.of(this.pendantView.getContext()).isShowing("swipe_up_guide")) {
            return;
        }
        PendantViewController pendantViewController = this.pendantView.stateCallback;
        // stateCallback may be null; in that case dismissal is skipped, but the bubble, task and
        // report steps still run.
        if (pendantViewController != null) {
            pendantViewController.dismiss();
        }
        PendantHolder.getManager();
        PendantManager.showBubble(this.item, "2", "2");
        String str = this.actionUrl;
        TaskExecutor.execute(new ACallableS0S1000000_1(str, 29), ThreadPools.getExecutor(), null);
        PendantRegistry.tryReportPendant(this.item, "close");
    }
}
