package feed;

import android.view.View;

import com.ss.android.ugc.aweme.main.homepage.viewholder.photomode.PhotoModeViewHolder;

/** Click listeners of a photo-mode page, by number. */
public final class HolderClickListener implements View.OnClickListener {
    public final PhotoModeViewHolder holder;
    public final int index;

    public HolderClickListener(PhotoModeViewHolder holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 175:
                // The close button of the share banner.
                holder.hideShareBanner();
                break;
            default:
                break;
        }
    }
}
