package feed;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.viewholder.photomode.PhotoModeViewHolder;
import com.zhiliaoapp.musically.tg.R;

/** The tag row of a photo-mode page (hashtags and mentions of the caption). */
public class TagPresenter extends HolderPresenter {
    public TagPresenter(PhotoModeViewHolder holder) {
        super(holder, R.id.photo_mode_row_tag);
    }

    @Override
    public void bind(Aweme aweme) {
        super.bind(aweme);
        View row = findView(R.id.photo_mode_row_tag);
        if (row != null) {
            row.setVisibility(aweme.textExtra != null && !aweme.textExtra.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
