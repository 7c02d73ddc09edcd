/*
 * Controls the recommend avatar view of a feed item. Two things call scheduleAvatarShow: binding
 * an aweme, and an update for the same aid arriving through the AwemeChangeListener returned by
 * getExtraComponents. That method builds a task from the enter_from param and the aweme. It runs
 * the task at once, except for recommend-feed items with mutual friends, where it hides the avatar
 * and defers the task.
 */
package app.feed;

import Y.ARunnableS2S1200000_1;

import android.text.TextUtils;
import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.viewholder.BaseViewHolder;
import com.ss.android.ugc.aweme.main.homepage.viewholder.VideoViewHolder;
import com.zhiliaoapp.musically.tg.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RecommendAvatarPresenter extends BaseFeedPresenter {
    public final View itemView;
    public final BaseViewHolder holder;
    public final TagLayout avatarView;

    static {
        new DelegatedPropertyRef(RecommendAvatarPresenter.class, "visibility", "getVisibility()I");
    }

    public RecommendAvatarPresenter(BaseViewHolder holder) {
        super(holder);
        this.holder = holder;
        this.itemView = holder.getView();

        View view = this.itemView;

        // The avatar view is looked up once, from the holder's item view, at construction.
        this.avatarView = (TagLayout) view.findViewById(R.id.d1j);
    }

    public final void setAvatarVisibility(int visibility) {
        Number number = visibility;
        // A boxed int is always an Integer, so this check always passes.
        if (number instanceof Integer) {
            this.avatarView.setVisibility(number.intValue());
        }
    }

    @Override
    public final void setAweme(Aweme aweme) {
        super.setAweme(aweme);
        scheduleAvatarShow(aweme);
    }

    public final void scheduleAvatarShow(Aweme aweme) {
        String source = getParam("enter_from");
        ARunnableS2S1200000_1 task = new ARunnableS2S1200000_1(this, source, aweme, 4);
        // In the recommend feed with mutual friends, delay the avatar until the friend tag is laid out
        if (TextUtils.equals(source, FeedType.RECOMMEND_FEED.key)
                && FriendRecommendHelper.hasFriendRecommend(aweme)
                && FriendRecommendHelper.hasMutualFriends(
                FriendRecommendHelper.getMatchedFriendStruct(aweme))) {
            this.avatarView.setVisibility(View.GONE);
            BaseViewHolder h = this.holder;
            // Only a VideoViewHolder gets the deferred task, and other holders leave the avatar
            // gone. The task is added to pendingTasks when that list exists and is posted on the
            // root view after 100 ms.
            if (h instanceof VideoViewHolder) {
                ArrayList<Runnable> pending = ((VideoViewHolder) h).pendingTasks;
                if (pending != null) {
                    pending.add(task);
                }
                ((VideoViewHolder) this.holder).rootView.postDelayed(task, 100L);
                return;
            }
            return;
        }
        task.run();
    }

    @Override
    public final List<View> getVisibleViews() {
        return Collections.singletonList((View) this.avatarView);
    }

    @Override
    public final Map<Class<? extends BaseApi>, BaseApi> getExtraComponents() {
        // A new map is built on each call, registering the listener under the AwemeCallback key.
        Map<Class<? extends BaseApi>, BaseApi> map = new LinkedHashMap();
        map.put(AwemeCallback.class, new AwemeChangeListener(this));
        return map;
    }
}
