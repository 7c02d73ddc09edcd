/*
 * Click wrapper that reports an ENTER action for the source's current entrance, when there is one,
 * before passing the click on to the wrapped listener.
 */
package app.feed;

import android.view.View;

public final class EntranceClickListener implements View.OnClickListener {

    public EntranceSource source;
    public View.OnClickListener clickListener;

    public EntranceClickListener(EntranceSource source, View.OnClickListener clickListener) {
        this.source = source;
        this.clickListener = clickListener;
    }

    @Override
    public final void onClick(View v) {
        EntranceInfo entrance = EntranceManager.findEntrance(source);
        if (entrance != null) {
            DataFreeReporter.reportEntranceAction(ClientActionType.ACTION_TYPE_ENTER,entrance);
        }

        // The wrapped listener still runs when no entrance was found, so the click itself is not
        // swallowed.
        clickListener.onClick(v);
    }
}
