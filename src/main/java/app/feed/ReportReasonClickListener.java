/*
 * Handles a tap on a report reason. It maps the item index back to its reason key, confirms with a
 * toast anchored to the host view, closes the host, and hands the key to a background task.
 */
package app.feed;

import Y.ACallableS0S1100000_1;

import android.content.DialogInterface;
import android.view.View;

import com.zhiliaoapp.musically.tg.R;

public final class ReportReasonClickListener implements DialogInterface.OnClickListener {

    public ReportDialogPresenter owner;

    public ReportReasonClickListener(ReportDialogPresenter outer) {
        this.owner = outer;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int n) {
        // n is the position in reasonLabels, which has the same order as reasons.
        final String reason = owner.reasons.get(n).getFirst();
        final View view = owner.view.getView();
        final AnchoredPopupToastBuilder toast = new AnchoredPopupToastBuilder(view);
        toast.setText(owner.context.getString(R.string.cal));
        toast.show();
        // The host closes right away, before the background task has run.
        owner.view.dismiss();
        final SearchEventParams callback = owner.callback;
        // Submits the chosen reason in the background.
        TaskExecutor.execute(new ACallableS0S1100000_1(callback, reason, 46), AppLogEventTracker.getExecutor(), null);
    }
}
