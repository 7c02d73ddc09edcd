/*
 * Shows the banner's relation loading indicator in place of its relation text on show, and
 * restores the text on dismiss.
 */
package app.feed;

import android.view.View;

public final class ViewStateSwitcher implements PushVisibilityCallback {

    public PushBannerView viewHolder;

    public ViewStateSwitcher(PushBannerView holder) {
        this.viewHolder = holder;
    }

    @Override
    public final void onShow() {
        viewHolder.relationTV.setVisibility(View.GONE);
        viewHolder.relationLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onDismiss() {
        viewHolder.relationTV.setVisibility(View.VISIBLE);
        viewHolder.relationLoading.setVisibility(View.GONE);
    }
}
