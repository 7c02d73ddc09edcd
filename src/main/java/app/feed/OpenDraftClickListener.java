/*
 * Click listener for the draft entry that routes taps through the click debouncer. It then asks
 * the holder's view model to open drafts.
 */
package app.feed;

import android.view.View;

public final class OpenDraftClickListener implements ClickDebouncerListener {
  public MusicTitleViewHolder presenter;

  public OpenDraftClickListener(MusicTitleViewHolder musicTitleViewHolder) {
    this.presenter = musicTitleViewHolder;
  }

  @Override
  public final void onDebouncedClick(View view) {
    ProfileWorksViewModel awemeListener = this.presenter.listener;
    view.getContext();
    // The view's context is read but not passed on, so `openDraft` gets no arguments.
    awemeListener.openDraft();
  }

  @Override
  public final void onClick(View view) {
    ClickDebouncer.dispatchDebouncedClick(
        this, view);
  }
}
