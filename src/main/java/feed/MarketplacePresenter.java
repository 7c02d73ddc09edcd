package feed;

import android.view.View;

import com.ss.android.ugc.aweme.main.homepage.viewholder.photomode.PhotoModeViewHolder;
import com.zhiliaoapp.musically.tg.R;

/** The marketplace row of a photo-mode page; it follows the marketplace switch. */
public class MarketplacePresenter extends HolderPresenter {
    public boolean enabled = true;

    public MarketplacePresenter(PhotoModeViewHolder holder) {
        super(holder, R.id.photo_mode_row_extra);
    }

    /** The marketplace was switched on or off: the row shows or hides with it. */
    public void onMarketplaceChanged() {
        enabled = !enabled;
        View row = findView(R.id.photo_mode_row_extra);
        if (row != null) {
            row.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }
}
