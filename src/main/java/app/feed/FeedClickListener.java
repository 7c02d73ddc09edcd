package app.feed;

import android.app.Activity;
import android.view.View;

import com.ss.android.ugc.aweme.creativetool.api.CreativeToolApi;
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Clicks on a feed item's extra views, chosen by index. 39 and 40 (FollowGuideHolder's follow
 * button and label) send a follow of the aweme's author (type 1) through the holder's
 * FollowUserCallback, which tells the holder of the new status. 41 (DuetHolder's duet entry):
 * opens the recorder with the item as the duet.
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
            case 41: {
                // DuetHolder's "duet this" entry (shown only on the duet page): the recorder opens
                // with this item as the duet, the way the tree opens the recorder elsewhere
                // (OpenRecordMethod, ChallengeShootTask).
                Activity activity = ActivityUtils.getActivity(view.getContext());
                CreativeToolApi api = ToolApiHolder.getApi(true);
                if (activity == null || api == null || this.aweme.video == null) {
                    break;
                }
                String enterFrom = ((BaseFeedPresenter) this.holder).getParam("enter_from");
                AVBaseMobParams params = new AVBaseMobParams("duet", enterFrom != null ? enterFrom : "duet", "",
                        System.currentTimeMillis(), false);
                api.openEditor(activity, new RecordConfig(params, null, null, null, AVDuetItemConverter.fromAweme(this.aweme),
                        true, false, false, false, null, null, false));
                break;
            }
            default:
                break;
        }
    }
}
