package feed;

import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.viewholder.photomode.PhotoModeViewHolder;
import com.zhiliaoapp.musically.tg.R;

/** The caption of a photo-mode page: the post's title, and its description row. */
public class CaptionPresenter extends HolderPresenter {
    public CaptionPresenter(PhotoModeViewHolder holder) {
        super(holder, R.id.photo_mode_caption, R.id.photo_mode_row_description);
    }

    @Override
    public void bind(Aweme aweme) {
        super.bind(aweme);
        View view = findView(R.id.photo_mode_caption);
        if (view instanceof TextView) {
            String title = aweme.photoModeImageInfo != null ? aweme.photoModeImageInfo.title : null;
            ((TextView) view).setText(title != null ? title : aweme.desc);
        }
    }
}
