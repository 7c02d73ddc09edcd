/*
 * Reports clear-mode status for the zoom gesture through ClearModeTracker. It refreshes the
 * tracker's key from the holder's aweme and context before reporting a zoom start or an open
 * result.
 */
package app.feed;

import com.ss.android.ugc.aweme.main.homepage.viewholder.VideoViewHolder;

/**
 * Zoom gesture handler: reports clear-mode status changes caused by the zoom gesture.
 */
public final class ZoomGestureHandler implements ZoomGestureCallback {

  public VideoViewHolder holder;

  public ZoomGestureHandler(VideoViewHolder videoViewHolder) {
    this.holder = videoViewHolder;
  }

  @Override
  public final void onAction() {
    ClearModeTracker.updateKey(holder.aweme, holder.context.getContext());
    ClearModeTracker.onStatusChanged(ClearModeState.ZOOM, "gesture", false, holder.aweme);
  }

  @Override
  public final void onActionResult(boolean opened) {
    ClearModeState state;
    if (opened) {
      ClearModeTracker.updateKey(holder.aweme, holder.context.getContext());
      state = ClearModeState.OPEN;
    } else {
      state = ClearModeState.CLOSE;
    }
    // An open result is reported only while the tracker's current mode is ZOOM, even though the
    // key was already refreshed above. A close result is always reported.
    if (state == ClearModeState.OPEN && ClearModeTracker.currentMode != ClearModeState.ZOOM) {
      return;
    }
    ClearModeTracker.onStatusChanged(state, "gesture", false, holder.aweme);
  }
}
