package feed;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.viewholder.photomode.PhotoModeViewHolder;
import com.zhiliaoapp.musically.tg.R;

/** The anchor row of a photo-mode page: the link the post carries (a place, an effect...). */
public class AnchorPresenter extends HolderPresenter {
    public AnchorCommonStruct anchor;

    public AnchorPresenter(PhotoModeViewHolder holder) {
        super(holder, R.id.photo_mode_row_anchor);
    }

    @Override
    public void bind(Aweme aweme) {
        super.bind(aweme);
        applyAnchor(aweme.anchors != null && !aweme.anchors.isEmpty() ? aweme.anchors.get(0) : null);
    }

    /** The bound item's anchor of the given id, or null. */
    public AnchorCommonStruct findAnchor(String id) {
        if (aweme == null || aweme.anchors == null) {
            return null;
        }
        for (AnchorCommonStruct candidate : aweme.anchors) {
            if (candidate != null && id.equals(candidate.id)) {
                return candidate;
            }
        }
        return null;
    }

    /** Shows the given anchor; null hides the row. */
    public void applyAnchor(AnchorCommonStruct anchor) {
        this.anchor = anchor;
        View row = findView(R.id.photo_mode_row_anchor);
        if (row != null) {
            row.setVisibility(anchor != null ? View.VISIBLE : View.GONE);
        }
    }

    public void hideAnchor() {
        applyAnchor(null);
    }
}
