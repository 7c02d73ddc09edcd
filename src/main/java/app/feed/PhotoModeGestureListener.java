/*
 * Forwards gestures on a photo-mode item to ClearModeTracker, reporting each one as a
 * gesture-sourced status change for the holder's item.
 */
package app.feed;

import com.ss.android.ugc.aweme.main.homepage.viewholder.photomode.PhotoModeViewHolder;

public final class PhotoModeGestureListener implements ZoomGestureCallback {
    public PhotoModeViewHolder holder;

    public PhotoModeGestureListener(PhotoModeViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override
    public final void onAction() {
        // The tracker key is updated from the item and context before the zoom state is reported.
        ClearModeTracker.updateKey(this.holder.aweme, this.holder.statusHolder.getContext());
        ClearModeTracker.onStatusChanged(ClearModeState.ZOOM, "gesture", false, this.holder.aweme);
    }

    @Override
    public final void onActionResult(boolean open) {
        ClearModeState state;
        if (open) {
            ClearModeTracker.updateKey(this.holder.aweme, this.holder.statusHolder.getContext());
            state = ClearModeState.OPEN;
        } else {
            state = ClearModeState.CLOSE;
        }
        // A close result is always reported, but an open result only when the tracker's current
        // mode is ZOOM. For example, an open result while the mode is CLOSE reports nothing,
        // though the key has already been updated.
        if (state != ClearModeState.OPEN || ClearModeTracker.currentMode == ClearModeState.ZOOM) {
            ClearModeTracker.onStatusChanged(state, "gesture", false, this.holder.aweme);
        }
    }
}
