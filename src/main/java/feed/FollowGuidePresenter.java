package feed;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.viewholder.photomode.PhotoModeViewHolder;
import com.zhiliaoapp.musically.tg.R;

/**
 * The footer row that invites the viewer to follow the author. It shows once per item, after the
 * viewer has engaged with it (liked, shared, commented, watched to the end), and only while the
 * author is not followed.
 */
public class FollowGuidePresenter extends HolderPresenter {
    public int followStatus;
    public boolean shown;

    public FollowGuidePresenter(PhotoModeViewHolder holder) {
        super(holder, R.id.photo_mode_row_footer);
    }

    @Override
    public void bind(Aweme aweme) {
        super.bind(aweme);
        shown = false;
        followStatus = aweme.author != null ? aweme.author.followStatus : 0;
        setGuideVisible(false);
    }

    public void tryShowGuide() {
        if (aweme == null || shown || followStatus != 0 || aweme.isAd()) {
            return;
        }
        shown = true;
        setGuideVisible(true);
    }

    public void updateFollowStatus(int followStatus) {
        this.followStatus = followStatus;
        if (followStatus != 0) {
            setGuideVisible(false);
        }
    }

    private void setGuideVisible(boolean visible) {
        View row = findView(R.id.photo_mode_row_footer);
        if (row != null) {
            row.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
