package feed;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.viewholder.photomode.PhotoModeViewHolder;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;
import com.zhiliaoapp.musically.tg.R;

/**
 * The follow button of a photo-mode page. It shows only while the viewer does not follow the
 * author; recommendFeed tells whether the page is the recommend feed.
 */
public class FollowPresenter extends HolderPresenter {
    public final boolean recommendFeed;
    public int followStatus;

    public FollowPresenter(PhotoModeViewHolder holder, boolean recommendFeed) {
        super(holder, R.id.photo_mode_follow);
        this.recommendFeed = recommendFeed;
    }

    @Override
    public void bind(Aweme aweme) {
        super.bind(aweme);
        updateFollowStatus(aweme.author != null ? aweme.author.followStatus : 0);
    }

    public void updateFollow(FollowStatus status) {
        updateFollowStatus(status.followStatus);
    }

    /** 0 is "not followed": the button shows; any other status hides it. */
    public void updateFollowStatus(int followStatus) {
        this.followStatus = followStatus;
        View button = findView(R.id.photo_mode_follow);
        if (button != null) {
            button.setVisibility(followStatus == 0 ? View.VISIBLE : View.GONE);
        }
    }
}
