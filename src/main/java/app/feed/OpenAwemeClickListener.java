/*
 * Click listener for an item card that routes taps through the click debouncer. It then opens the
 * card's item detail.
 */
package app.feed;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class OpenAwemeClickListener implements ClickDebouncerListener {
  public AwemeViewHolder presenter;

  public OpenAwemeClickListener(AwemeViewHolder awemeCardViewHolder) {
    this.presenter = awemeCardViewHolder;
  }

  @Override
  public final void onDebouncedClick(View view) {
    // The holder's bound item is cast to `Aweme`, so the card must be bound to one before it is
    // clicked.
    this.presenter.listener.openAwemeDetail(
        view.getContext(), (Aweme) this.presenter.item);
  }

  @Override
  public final void onClick(View view) {
    ClickDebouncer.dispatchDebouncedClick(
        this, view);
  }
}
