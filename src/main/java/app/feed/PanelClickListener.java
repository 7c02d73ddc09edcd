package app.feed;

import android.view.View;

/**
 * Click listener of a record page's panels; the page that sets it decides the act. On the music
 * panel, a tap on the entry or swap panel opens the music selector.
 */
public final class PanelClickListener implements View.OnClickListener, ClickHandler {
    public final Object owner;

    public PanelClickListener(Object owner) {
        this.owner = owner;
    }

    /**
     * A tap on a share panel (SharePanelView's click dispatcher) dismisses its window, as a tap on
     * the same panel of PushPopupWindow hides that window (ClickDispatcher).
     */
    @Override
    public final void onClick() {
        if (this.owner instanceof android.widget.PopupWindow) {
            ((android.widget.PopupWindow) this.owner).dismiss();
            return;
        }
        throw new IllegalArgumentException("no click handler for " + this.owner.getClass().getName());
    }

    @Override
    public final void onClick(View view) {
        if (this.owner instanceof RecordMusicFragment) {
            ((RecordMusicFragment) this.owner).openMusicSelector();
            return;
        }
        // BaseRecordFragment's bottom bar: what its tap does is not known yet.
        throw new IllegalArgumentException("no click listener for " + this.owner.getClass().getName());
    }
}
