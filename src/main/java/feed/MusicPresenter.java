package feed;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.viewholder.photomode.PhotoModeViewHolder;
import com.zhiliaoapp.musically.tg.R;

/** The music row of a photo-mode page; it shows only for a post with music. */
public class MusicPresenter extends HolderPresenter {
    public MusicPresenter(PhotoModeViewHolder holder) {
        super(holder, R.id.photo_mode_row_music);
    }

    @Override
    public void bind(Aweme aweme) {
        super.bind(aweme);
        View row = findView(R.id.photo_mode_row_music);
        if (row != null) {
            row.setVisibility(aweme.getMusic() != null ? View.VISIBLE : View.GONE);
        }
    }
}
