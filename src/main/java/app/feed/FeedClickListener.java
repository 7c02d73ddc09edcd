package app.feed;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Clicks on a feed item's extra views, chosen by index. 39 and 40 (FollowGuideHolder's follow
 * button and label) send a follow of the aweme's author (type 1) through the holder's
 * FollowUserCallback, which tells the holder of the new status. 41 (DuetHolder's duet entry):
 * what the entry opened is not known, so the click does nothing.
 */
public final class FeedClickListener implements View.OnClickListener {
    public final Object holder;
    public final Aweme aweme;
    public final int index;

    public FeedClickListener(Object holder, Aweme aweme, int index) {
        this.holder = holder;
        this.aweme = aweme;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 39:
            case 40: {
                String uid = this.aweme.getAuthorUid();
                if (uid == null || uid.isEmpty()) {
                    break;
                }
                FollowGuideHolder guide = (FollowGuideHolder) this.holder;
                guide.getAnimatorQueue().sendRequest(uid, this.aweme.getSecAuthorUid(), 1, null, null, null, null);
                break;
            }
            default:
                break;
        }
    }
}
