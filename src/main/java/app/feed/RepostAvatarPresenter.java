/*
 * Shows a row of reposter avatars and a repost count under a feed item, used only in upvote
 * experiment group two. setAweme inflates the row from its ViewStub on first use and calls
 * showRepostAvatars. That method either fills the row from the aweme's repost data, or hides it
 * and, when the aweme signals that upvote data exists, asks the repost data center to fetch it.
 * onPrepare and onHide request the repost count and onShow requests the repost list, each with
 * this presenter as listener; onJobResult moves every result onto the UI executor. The
 * repostHidden flag keeps the row gone while the item is hidden; hideViews and onHiddenChanged set
 * it, and restoreViews and onHiddenChanged clear it.
 */
package app.feed;

import Y.ACallableS0S0300000_1;
import Y.ARunnableS0S0200000_1;

import android.text.BidiFormatter;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.viewholder.BaseViewHolder;
import com.ss.android.ugc.aweme.repost.datacenter.IRepostDataCenter;
import com.ss.android.ugc.aweme.repost.model.AwemeRepostData;
import com.ss.android.ugc.aweme.repost.model.EachRepostStruct;
import com.zhiliaoapp.musically.tg.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public final class RepostAvatarPresenter extends BaseFeedPresenter implements JobResultListener {
    /**
     * Null until the stub is inflated and stays null outside experiment group two, so every use is
     * null-checked.
     */
    public RepostRowView repostView;
    /**
     * While true, showRepostAvatars does not make the row visible.
     */
    public boolean repostHidden;
    /**
     * Last aweme bound in group two; the lifecycle hooks and event logging read it.
     */
    public Aweme aweme;
    /**
     * Holds the inflated row once it exists; getVisibleViews returns it.
     */
    public final List<View> views = new ArrayList<>();
    public final BaseViewHolder holder;
    public ViewStub repostStub;
    public View itemView;

    public RepostAvatarPresenter(BaseViewHolder holder) {
        super(holder);
        this.holder = holder;
        View view = holder.getView();
        this.itemView = view;
        // The stub is null when the holder has no view.
        this.repostStub = view != null ? (ViewStub) view.findViewById(R.id.cl8) : null;
    }

    public static boolean shouldSkipRepost(Aweme aweme) {
        // True when the aweme carries a friend recommendation or the user is outside group two; in
        // either case no repost row is shown.
        return FriendRecommendHelper.hasFriendRecommend(aweme) || !TtUpvoteExperiment.isUpvoteGroupTwo();
    }

    public final void onPageSelected() {
        RepostRowView repostRowView = this.repostView;
        if (repostRowView != null && repostRowView.getVisibility() == View.VISIBLE) {
            // Logs only while the row is visible, so hidden or skipped items produce no show
            // event.
            sendRecommendAvatarEvent("show", "onPageSelected", "onPageSelected");
        }
    }

    @Override
    public final void setAweme(Aweme aweme) {
        if (TtUpvoteExperiment.isUpvoteGroupTwo()) {
            // A ViewStub removes itself from its parent when inflated, so the parent check limits
            // inflation to the first bind.
            if (this.repostStub != null && this.repostStub.getParent() != null) {
                ViewStub viewStub = this.repostStub;
                View viewInflate = viewStub != null ? viewStub.inflate() : null;
                // Inflation must produce a view, and its root must be a RepostRowView for the cast
                // below.
                Objects.requireNonNull(viewInflate, "");
                RepostRowView repostRowView = (RepostRowView) viewInflate;
                this.repostView = repostRowView;
                if (repostRowView != null) {
                    this.views.add(repostRowView);
                }
            }
            this.aweme = aweme;
            // Skipped items hide the row without touching repostHidden, so a later bind of another
            // aweme can still show it.
            if (aweme == null || shouldSkipRepost(aweme)) {
                RepostRowView repostRowView2 = this.repostView;
                if (repostRowView2 != null) {
                    repostRowView2.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            // Binding passes false for shouldReportEvent, so no show event is logged here.
            showRepostAvatars(aweme, "bind", false, "bind");
        } else {
            // Outside group two the aweme is not stored, so the lifecycle hooks keep acting on
            // whatever aweme was stored before.
            RepostRowView repostRowView3 = this.repostView;
            if (repostRowView3 != null) {
                repostRowView3.setVisibility(View.GONE);
            }
        }
    }

    public final void showRepostAvatars(Aweme aweme, String sceneCode, boolean shouldReportEvent, String paramSource) {
        // The data branch runs only when the aweme has a non-empty repost list; otherwise the row
        // is hidden and a fetch may start.
        if (hasRepostStructs(aweme)) {
            if (!this.repostHidden && this.repostView != null) {
                this.repostView.setVisibility(View.VISIBLE);
            }
            if (this.repostView != null) {
                RepostRowView repostRowView = this.repostView;
                // The row keeps a reference to the repost data it is showing.
                repostRowView.repostData = aweme.awemeRepostData;

                AwemeRepostData awemeRepostData = aweme.awemeRepostData;

                if (awemeRepostData != null) {
                    List<? extends EachRepostStruct> list = awemeRepostData.allRepostStructDataList;
                    if (list != null) {
                        RepostRowView repostRowView2 = repostRowView;

                        // All three icons are hidden first, so a row reused for an item with fewer
                        // reposters shows no leftover avatars.
                        if (repostRowView2.firstIconImage != null) {
                            repostRowView2.firstIconImage.setVisibility(View.GONE);
                        }
                        if (repostRowView2.secondIconImage != null) {
                            repostRowView2.secondIconImage.setVisibility(View.GONE);
                        }
                        if (repostRowView2.thirdIconImage != null) {
                            repostRowView2.thirdIconImage.setVisibility(View.GONE);
                        }
                        if (list.isEmpty()) {
                            if (repostRowView2.firstIconImage != null) {
                                repostRowView2.firstIconImage.setVisibility(View.VISIBLE);
                            }
                            ImageLoader.postFallbackResource(repostRowView2.firstIconImage, R.drawable.ah_);
                        } else {
                            int i = 0;
                            // Positions 0, 1 and 2 fill the first, second and third icon, and
                            // later entries are iterated but not shown. Each avatar thumb is
                            // requested at 32dp square. Example: a list of five reposters shows
                            // icons for the first three.
                            for (Object obj : list) {
                                int i2 = i + 1;
                                // The index only goes negative after int overflow, which is
                                // reported through throwCountOverflow.
                                if (i < 0) {
                                    ListFactory.throwCountOverflow();
                                }
                                EachRepostStruct eachRepostStruct = (EachRepostStruct) obj;
                                if (i != 0) {
                                    if (i != 1) {
                                        if (i == 2) {
                                            if (repostRowView2.thirdIconImage != null) {
                                                repostRowView2.thirdIconImage.setVisibility(View.VISIBLE);
                                            }
                                            ImageLoader.loadUrlModelPrefetch(
                                                    repostRowView2.thirdIconImage,
                                                    eachRepostStruct.user != null
                                                            ? eachRepostStruct.user.avatarThumb
                                                            : null,
                                                    (int) DensityUtils.dpToPx(
                                                            repostRowView2.getContext(),
                                                            32.0f),
                                                    (int) DensityUtils.dpToPx(
                                                            repostRowView2.getContext(),
                                                            32.0f));
                                        }
                                    } else {
                                        if (repostRowView2.secondIconImage != null) {
                                            repostRowView2.secondIconImage.setVisibility(View.VISIBLE);
                                        }
                                        ImageLoader.loadUrlModelPrefetch(
                                                repostRowView2.secondIconImage,
                                                eachRepostStruct.user != null
                                                        ? eachRepostStruct.user.avatarThumb
                                                        : null,
                                                (int) DensityUtils.dpToPx(
                                                        repostRowView2.getContext(),
                                                        32.0f),
                                                (int) DensityUtils.dpToPx(
                                                        repostRowView2.getContext(),
                                                        32.0f));
                                    }
                                } else {
                                    if (repostRowView2.firstIconImage != null) {
                                        repostRowView2.firstIconImage.setVisibility(View.VISIBLE);
                                    }
                                    ImageLoader.loadUrlModelPrefetch(
                                            repostRowView2.firstIconImage,
                                            eachRepostStruct.user != null
                                                    ? eachRepostStruct.user.avatarThumb
                                                    : null,
                                            (int) DensityUtils.dpToPx(
                                                    repostRowView2.getContext(),
                                                    32.0f),
                                            (int) DensityUtils.dpToPx(
                                                    repostRowView2.getContext(),
                                                    32.0f));
                                }
                                i = i2;
                            }
                        }
                        TextView repostText = repostRowView2.repostText;
                        if (repostText != null) {
                            List<? extends EachRepostStruct> structs = awemeRepostData.allRepostStructDataList;
                            EachRepostStruct firstStruct;
                            String firstUid;
                            // The label depends on whether the first reposter is the current user;
                            // the uid falls back to null when the list, its first entry or that
                            // entry's user is missing.
                            if (structs != null
                                    && (firstStruct = (EachRepostStruct) CollectionReadUtils.firstOrNull(structs)) != null
                                    && firstStruct.user != null) {
                                firstUid = firstStruct.user.getUid();
                            } else {
                                firstUid = null;
                            }
                            String text;
                            // A single repost uses R.string.efm when the reposter is the current
                            // user and R.string.efn otherwise, and larger totals are formatted
                            // into R.string.efl. Example: a total of 5 formats 5 into that string,
                            // 150 formats the wrapped 99+, 0 reuses R.string.efn, and a negative
                            // total leaves the label empty.
                            if (UserIdHelper.isCurrentUser(firstUid) && (int) awemeRepostData.total == 1) {
                                text = repostRowView2.getResources().getString(R.string.efm);
                            } else if (!UserIdHelper.isCurrentUser(firstUid) && (int) awemeRepostData.total == 1) {
                                text = repostRowView2.getResources().getString(R.string.efn);
                            } else {
                                long total = awemeRepostData.total;
                                // Counts above 99 are shown as "99+"
                                if (1L <= total && 99L >= total) {
                                    text = String.format(
                                            repostRowView2.getResources().getString(R.string.efl), total);
                                } else if (total > 99L) {
                                    text = String.format(
                                            repostRowView2.getResources().getString(R.string.efl),
                                            BidiFormatter.getInstance().unicodeWrap("99+"));
                                } else if (total == 0L) {
                                    text = repostRowView2.getResources().getString(R.string.efn);
                                } else {
                                    text = "";
                                }
                            }
                            repostText.setText(text);
                        }
                    }
                }
            }
            if (this.repostView != null) {
                // A new click listener is set on each call, carrying this call's scene code and
                // param source.
                this.repostView.setOnClickListener(new ClickTrackListener(this, sceneCode, paramSource));
            }
            if (shouldReportEvent) {
                sendRecommendAvatarEvent("show", "bind-isNeedUploadShowEvent:true", paramSource);
            }
        } else {
            if (this.repostView != null) {
                this.repostView.setVisibility(View.GONE);
            }
            // A fetch starts only when no repost data is attached and the aweme has an upvote
            // reason or a preload flag asking for upvote info. It also starts only if the data
            // center has not already loaded that aid.
            if (aweme.awemeRepostData == null
                    && (aweme.upvoteReason != null
                    || (aweme.upvotePreloadStruct != null && aweme.upvotePreloadStruct.needPullUpvoteInfo))) {
                IRepostDataCenter repostDataCenterDelegate = RepostDataCenterDelegate.INSTANCE;
                if (!repostDataCenterDelegate.isRepostLoaded(aweme.aid)) {
                    // The source page and tab types come from enter_from. Each special case needs
                    // both its hashCode comparison and its equals check to pass, for
                    // homepage_follow, homepage_friends or homepage_hot, and every other value
                    // maps to VideoCardDefault.
                    repostDataCenterDelegate.fetchRepostData(
                            aweme,
                            getParam("enter_from").hashCode() != -1271119582
                                    || !"homepage_follow".equals(getParam("enter_from"))
                                    ? (getParam("enter_from").hashCode() == 1691937916
                                    && "homepage_hot".equals(getParam("enter_from")))
                                    ? RepostSourcePageType.ForYouFeed
                                    : RepostSourcePageType.VideoCardDefault
                                    : RepostSourcePageType.Default,
                            getParam("enter_from").hashCode() != -1271119582
                                    ? getParam("enter_from").hashCode() != -667094460
                                    || !"homepage_friends".equals(getParam("enter_from"))
                                    ? (getParam("enter_from").hashCode() == 1691937916
                                    && "homepage_hot".equals(getParam("enter_from")))
                                    ? TabType.ForYouFeed
                                    : TabType.VideoCardDefault
                                    : TabType.FriendFeed
                                    : "homepage_follow".equals(getParam("enter_from"))
                                    ? TabType.FollowingFeed
                                    : TabType.VideoCardDefault,
                            null);
                }
            }
        }
    }

    public static boolean hasRepostStructs(Aweme aweme) {
        // False for null repost data, a null list or an empty list.
        return (aweme.awemeRepostData == null
                || aweme.awemeRepostData.allRepostStructDataList == null
                || aweme.awemeRepostData.allRepostStructDataList.size() <= 0) ? false : true;
    }

    @Override
    public final void onJobResult(Object result, JobParams jobParams) {
        // The result and job params are wrapped in a task that runs on TaskExecutor's UI executor,
        // so they are handled there rather than on the caller's thread.
        TaskExecutor.execute(
                new ACallableS0S0300000_1(this, result, jobParams, 10),
                TaskExecutor.uiExecutor,
                null);
    }

    public final void sendRecommendAvatarEvent(
            String eventName, String triggerSource, String pageSource) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("enter_from", getParam("enter_from"));
        linkedHashMap.put("action_type", eventName);
        Aweme aweme = this.aweme;
        List<? extends EachRepostStruct> list;
        EachRepostStruct eachRepostStruct;
        // is_recommend is evaluated against whether the first reposter is the current user. With
        // no aweme bound, it and recommend_cnt are logged as the string null.
        linkedHashMap.put(
                "is_recommend",
                String.valueOf(
                        aweme != null
                                ? AwemeChecks.isRecommend(
                                aweme,
                                UserIdHelper.isCurrentUser(
                                        (aweme.awemeRepostData == null || (list = aweme.awemeRepostData.allRepostStructDataList) == null || (eachRepostStruct = (EachRepostStruct) CollectionReadUtils.firstOrNull(list)) == null || eachRepostStruct.user == null)
                                                ? null
                                                : eachRepostStruct.user.getUid()))
                                : null));
        Aweme aweme2 = this.aweme;
        linkedHashMap.put(
                "recommend_cnt", String.valueOf(aweme2 != null ? AwemeChecks.getRecommendCount(aweme2) : null));
        Aweme aweme3 = this.aweme;
        String uid = null;
        if (!(aweme3 == null || aweme3.author == null)) {
            uid = aweme3.author.getUid();
        }
        // A missing author uid or aid is logged as empty rather than left out.
        if (uid == null) {
            uid = "empty";
        }
        linkedHashMap.put("author_id", uid);
        linkedHashMap.put(
                "group_id",
                this.aweme != null && this.aweme.aid != null ? this.aweme.aid : "empty");
        // triggerSource and pageSource are passed through from the caller unchanged.
        linkedHashMap.put("code_inner_source", triggerSource);
        linkedHashMap.put("params_inner_source", pageSource);
        AppLogEventTracker.logMap("recommend_avatar", linkedHashMap);
    }

    @Override
    public final List<View> getVisibleViews() {
        return this.views;
    }

    @Override
    public final void hideViews(boolean isHidden) {
        // Setting the hidden flag keeps the row gone through later showRepostAvatars calls until
        // restoreViews or onHiddenChanged(false) clears it.
        this.repostHidden = true;
        if (this.repostView != null) {
            this.repostView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onPrepare() {
        if (this.aweme != null && this.aweme.aid != null) {
            // Requests the repost count for the current aid, with this presenter as listener,
            // before the superclass prepares.
            RepostDataCenterDelegate.INSTANCE.fetchRepostCount(this.aweme.aid, this);
        }
        super.onPrepare();
    }

    @Override
    public final void onShow() {
        super.onShow();
        // Skipped items fetch nothing on show. Other items request the repost list and post a task
        // for the current aweme that runs later on the item view's thread.
        if (this.aweme != null && !shouldSkipRepost(this.aweme)) {
            if (this.aweme.aid != null) {
                RepostDataCenterDelegate.INSTANCE.fetchRepostList(this.aweme.aid, this);
            }
            if (this.itemView != null) {
                this.itemView.post(new ARunnableS0S0200000_1(this, this.aweme, 67));
            }
        }
    }

    @Override
    public final void onHide() {
        super.onHide();
        if (this.aweme != null && this.aweme.aid != null) {
            // Hiding requests the repost count again, after the superclass has handled the hide.
            RepostDataCenterDelegate.INSTANCE.fetchRepostCount(this.aweme.aid, this);
        }
    }

    @Override
    public final void restoreViews() {
        this.repostHidden = false;
        // The row becomes visible again only if the current aweme has repost entries.
        if (this.aweme != null && hasRepostStructs(this.aweme) && this.repostView != null) {
            this.repostView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onHiddenChanged(boolean isHidden) {
        // Follows the same rules as hideViews and restoreViews, chosen by the flag.
        if (isHidden) {
            this.repostHidden = true;
            if (this.repostView != null) {
                this.repostView.setVisibility(View.GONE);
                return;
            }
            return;
        }
        this.repostHidden = false;
        if (this.aweme != null && hasRepostStructs(this.aweme) && this.repostView != null) {
            this.repostView.setVisibility(View.VISIBLE);
        }
    }
}
