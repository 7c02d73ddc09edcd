/*
 * Frame layout that holds the thumbnail panel's views and its config; the constructor reads the
 * title and subtitle strings from resources into a new MediaThumbnailConfig. CheckChangeListener
 * reads the config's callback and toggles overlayStyle, and scrollToEnd asks the thumbnail list to
 * scroll to its last item. The view fields start null and are assigned from outside: contentView
 * must be set before scrollToEnd is called, and thumbnailList before the posted scroll runs.
 */
package app.feed;


import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.zhiliaoapp.musically.tg.R;

public final class MediaThumbnailPanel extends FrameLayout {

    public final MediaThumbnailConfig config;

    public boolean isExpanded;

    public View contentView;
    public ActionButton overlayStyle;
    public MediaThumbnailList thumbnailList;
    public TuxTextView leftSlot;
    public MusicSwitchView rightSlot;
    public TuxTextView hintView;
    public View headerView;
    public View emptyView;
    public View footerView;

    public MediaThumbnailPanel(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        String leftSlotTitle = StringResolver.getStringOrDefault(R.string.dpm, context);
        String subtitleText = StringResolver.getStringOrDefault(R.string.dpo, context);
        this.config = new MediaThumbnailConfig(leftSlotTitle, subtitleText, (byte) 0);
    }

    /**
     * With force, the scroll is posted with a 250 ms delay; otherwise it runs as soon as
     * contentView's queue reaches it. Either way it runs later on the UI thread, not during this
     * call.
     */
    public final void scrollToEnd(final boolean force) {
        if (force) {
            this.contentView.postDelayed(this::scrollListToEnd, 250L);
            return;
        }
        this.contentView.post(this::scrollListToEnd);
    }

    // Scrolls the thumbnail strip so that its last item shows.
    private void scrollListToEnd() {
        int size = this.thumbnailList.size();
        // Only the MediaThumbnailStrip implementation can scroll, so other lists and empty lists
        // are left alone; with 5 items it scrolls to position 4.
        if (size > 0 && this.thumbnailList instanceof MediaThumbnailStrip) {
            ((MediaThumbnailStrip) this.thumbnailList).getRecyclerView().smoothScrollToPosition(size - 1);
        }
    }

    public final void setContentView(final View contentView) {
        this.contentView = contentView;
    }

    public final void setCustomBackgroundColor(int color) {
        this.setBackgroundColor(color);
    }

}
