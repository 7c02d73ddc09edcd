/*
 * Handles a long press on a BigCardView. It calls
 * RecCardNegativeStore.recordNegativeAction(false), reports CLICK_LONG_PRESS, and shows the
 * holder's dialog under the tag long_press_sheet.
 */
package app.feed;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.view.View;

public final class CardLongClickListener implements android.view.View.OnLongClickListener {
    public BigCardView view;

    public CardLongClickListener(BigCardView bigCardView) {
        this.view = bigCardView;
    }

    @Override
    public final boolean onLongClick(View view) {
        BigCardView bigCardView = this.view;
        // While hasBound is set, the press is consumed with no action; FollowAnimEndListener
        // clears this flag.
        if (bigCardView.hasBound) {
            return true;
        }
        RecCardNegativeStore.recordNegativeAction(false);
        bigCardView.addItemListener(CardClickType.CLICK_LONG_PRESS);
        RecCardViewHolder recCardViewHolder = (RecCardViewHolder) bigCardView.presenter.getValue();
        Context context = recCardViewHolder.context;
        // The sheet appears only when the holder's context is a FragmentActivity.
        FragmentActivity hostActivity = (FragmentActivity) (!(context instanceof FragmentActivity) ? null : context);
        if (hostActivity != null) {
            ((DialogFragment) recCardViewHolder.titleLazy.getValue()).show(hostActivity.getSupportFragmentManager(), "long_press_sheet");
        }
        // Returning true on every path consumes the long press, so no click is delivered after it.
        return true;
    }
}
