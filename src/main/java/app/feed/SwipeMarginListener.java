package app.feed;

import android.view.ViewGroup;

/**
 * Moves a draft row's content as its swipe layout opens or closes.
 */
public final class SwipeMarginListener implements ScrollListener {
    public DraftItemViewHolder holder;

    public SwipeMarginListener(DraftItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onScrolled(int delta, boolean swipedLeft) {
        ViewGroup.LayoutParams cip = this.holder.contentLayout.getLayoutParams();
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) cip;
        // Shift the content on the side the swipe opens, mirrored for RTL layouts
        if (RtlUtils.isContextRtl(this.holder.itemView.getContext())) {
            // RTL: opening lowers the left margin by delta and closing raises it back.
            layoutParams.leftMargin = ((swipedLeft ? -1 : 1) * delta) + layoutParams.leftMargin;
        } else {
            // Example: delta 120 opening adds 120 to the right margin, and the matching close
            // subtracts 120, so paired calls cancel out.
            layoutParams.rightMargin = ((swipedLeft ? 1 : -1) * delta) + layoutParams.rightMargin;
        }
        // The params are set again so the margin change is laid out.
        this.holder.contentLayout.setLayoutParams(layoutParams);
    }
}
