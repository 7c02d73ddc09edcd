/*
 * Routes clicks on the owning PlaybackControls' views to the EditToolPanelListener held in the
 * owner's config field extraOptions, choosing the callback by view id. Every branch except the bs4
 * one does nothing when that listener is null. The bs4 branch goes back through the owner, and the
 * bs3 branch changes the owner's rotation field before reporting it.
 */
package app.feed;

import android.view.View;

import com.zhiliaoapp.musically.tg.R;

public final class ControlClickHandler extends IntervalDebouncedClickListener {
    public PlaybackControls owner;

    public ControlClickHandler(PlaybackControls controls) {
        this.owner = controls;
    }

    @Override
    public final void onSingleClick(View view) {
        // A null view is ignored, so no branch can dereference it.
        if (view == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.bs5) {
            EditToolPanelListener onItemClickListener = this.owner.state.extraOptions;
            if (onItemClickListener != null) {
                onItemClickListener.onConfirm();
            }
        } else if (id == R.id.bs4) {
            PlaybackControls controls = this.owner;
            // Going through onStateChange rather than writing muted directly keeps the icon, the
            // flag and the listener's onToggle call in step.
            controls.onStateChange(!controls.muted);
        } else if (id == R.id.bs3) {
            // Rotation advances by quarter turns and wraps, so 270 becomes (270 + 90) % 360 = 0,
            // and an angle set elsewhere such as 45 becomes 135.
            this.owner.rotation = (this.owner.rotation + 90) % 360;
            EditToolPanelListener onItemClickListener2 = this.owner.state.extraOptions;
            if (onItemClickListener2 != null) {
                onItemClickListener2.onItemClick(this.owner.rotation);
            }
        } else if (id == R.id.bs2) {
            EditToolPanelListener onItemClickListener3 = this.owner.state.extraOptions;
            if (onItemClickListener3 != null) {
                onItemClickListener3.onCancel();
            }
        } else if (id == R.id.cuz) {
            // The cuz and cuy views are looked up inside the owner's separate anchor view, not in
            // the inflated layout.
            EditToolPanelListener onItemClickListener4 = this.owner.state.extraOptions;
            if (onItemClickListener4 != null) {
                onItemClickListener4.onCheckedChange(false);
            }
        } else if (id == R.id.cuy) {
            EditToolPanelListener onItemClickListener5 = this.owner.state.extraOptions;
            if (onItemClickListener5 != null) {
                onItemClickListener5.onDismiss();
            }
        }
    }
}
