/*
 * Runs the friends feed page. A lazily created FeedListPresenterImpl, wired in onViewCreated to a
 * new FeedLoadModel with this fragment as listener and list view, fetches pages that return
 * through onRefreshResult, onInsertResult and onLoadMoreResult. Those results switch the load-more
 * layout and the pager's placeholder flag. Paging follows scrolling: onPositionChanged records a
 * target page, onPageScrolled checks it once the page settles, and maybeLoadMore requests more
 * near the end. Play and finish events use the request ids that the model's mLogIdProvider keeps
 * per item id.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.profile.model.MatchedFriendStruct;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.repost.model.AwemeRepostData;
import com.ss.android.ugc.aweme.repost.model.EachRepostStruct;
import com.ss.android.ugc.aweme.specact.SpecActServiceImpl;
import com.ss.android.ugc.aweme.tab.bottom.BottomTabManager;
import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FriendsFeedFragment extends AbsFeedFragment {

    /**
     * Page index requested through onPositionChanged. -1 means nothing is pending. onPageScrolled
     * consumes it once that page settles, and showEmptyState clears it.
     */
    public int scrollPosition = -1;
    /**
     * Created on first use by findCachedView and emptied by clearViewCache, which onDestroyView
     * calls so views from a destroyed hierarchy are not handed out again.
     */
    public HashMap viewCache63;
    /**
     * getFeedViewModel reads this value and casts it to FeedListPresenterImpl on every call.
     */
    public final LazyFactoryValue viewModelLazy = LazyFactory.create(InitializerPool.get(477));
    /**
     * Registered for "relation_auth_update" at the end of onViewCreated and unregistered in
     * onDestroyView; the two calls must stay paired.
     */
    public final TypeSwitchedJsEventHandler relationAuthReceiver = new TypeSwitchedJsEventHandler(this, 12);
    /**
     * Published through getAbilities under UnitCallback.class; refreshFeed invokes its onRefresh
     * after each refresh request.
     */
    public final RefreshHolder refreshHolder = new RefreshHolder();

    /**
     * Static, so shared by every instance; onViewCreated sends "login" instead of "click" as the
     * first refresh reason while it is true, and nothing here resets it.
     */
    public static boolean fromLogin;

    @Override
    public final String getRequestIdForAid(String str) {
        String value;
        // With no model, or when the provider has no id for this item, the result is "", so
        // callers never get null.
        if (getFeedViewModel().viewModel == null) {
            return "";
        }
        FeedLoadModel model = getFeedViewModel().viewModel;
        if (model != null && (value = model.mLogIdProvider.getRequestId(str)) != null) {
            return value;
        }
        return "";
    }

    public final FeedListPresenterImpl getFeedViewModel() {
        return (FeedListPresenterImpl) this.viewModelLazy.getValue();
    }

    @Override
    public final void onViewShown() {
        // onResume and setUserVisibleHint set the same global scene, so whichever runs last leaves
        // FRIENDS in place.
        FeedLaunchState.defaultScene = FeedScene.FRIENDS;
    }

    @Override
    public final String getEnterFrom() {
        return getFeedType().key;
    }

    @Override
    public final String getPageName() {
        return getFeedType().key;
    }

    @Override
    public final void reportVideoPlay(Aweme awe) {
        Aweme awe2 = awe;
        String str = "";
        Map<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("group_id", awe2.aid);
        linkedHashMap.put("author_id", awe2.getAuthorUid());
        linkedHashMap.put("enter_from", getParam("enter_from"));
        // The request id is looked up three times: log_pb wraps it in JSON, impr_id and request_id
        // carry it raw, and all three fall back to "" when there is no model.
        linkedHashMap.put("log_pb", ImprIdJson.buildImprIdJson(getRequestIdForAid(awe2.aid)));
        linkedHashMap.put("impr_id", getRequestIdForAid(awe2.aid));
        linkedHashMap.put("request_id", getRequestIdForAid(awe2.aid));
        linkedHashMap.put("is_ad", AwemeOwnerChecker.isAdAweme(awe2) ? "1" : "0");
        // Only the first repost entry's user counts; with no repost data the user stays null and
        // isCurrentUser receives null.
        AwemeRepostData d = awe2.awemeRepostData;
        EachRepostStruct eachRepostStruct = null;
        if (d != null) {
            List<EachRepostStruct> list = d.allRepostStructDataList;
            if (list != null) {
                eachRepostStruct = CollectionReadUtils.firstOrNull(list);
            }
        }
        User user = null;
        if (!(eachRepostStruct == null)) {
            user = eachRepostStruct.user;
        }
        boolean isSelfRepost = UserIdHelper.isCurrentUser(user != null ? user.getUid() : null);
        linkedHashMap.put("is_recommend", String.valueOf(AwemeChecks.isRecommend(awe2, isSelfRepost)));
        linkedHashMap.put("with_recommendation", String.valueOf(AwemeChecks.withRecommendation(awe2, isSelfRepost)));
        linkedHashMap.put("recommend_cnt", String.valueOf(AwemeChecks.recommendCount(awe2)));
        linkedHashMap.put("is_ad", AwemeOwnerChecker.isAdAweme(awe2).booleanValue() ? "1" : "0");
        for (Map.Entry next : awe2.logInfo.entrySet()) {
            linkedHashMap.put(next.getKey().toString(), next.getValue().toString());
        }
        linkedHashMap.putAll(CommonReportParams.get());
        // GroupIdProvider keeps these for other readers; request_id is read back from the map, so
        // a logInfo or common entry named request_id replaces the looked-up id here too.
        GroupIdProvider.groupId = awe2.aid;
        GroupIdProvider.awemeId = awe2.aid;
        GroupIdProvider.requestId = linkedHashMap.get("request_id");
        GroupIdProvider.enterFrom = getParam("enter_from");
        // relation_type stays "" unless the author, its matchedFriendStruct and relationType are
        // all present.
        User user2 = awe2.author;
        if (!(user2 == null)) {
            MatchedFriendStruct matchedFriendStruct = user2.matchedFriendStruct;
            String str2 = matchedFriendStruct != null ? matchedFriendStruct.relationType : null;
            if (!(str2 == null)) {
                str = str2;
            }
        }
        linkedHashMap.put("relation_type", str);
        Music music = awe2.music;
        // music_id is "" when the item has no music, otherwise the numeric id as text.
        linkedHashMap.put("music_id", music != null ? String.valueOf(music.id) : "");
        AwemeEventUtils.addAwemeParams(linkedHashMap, awe2);
        AppLogEventTracker.logMap("video_play", linkedHashMap);
        // Hands the same event name and item id, with the current bitrate from SpeedMonitorHolder,
        // to NearbyTaskDispatcher.
        NearbyTaskDispatcher.dispatchTask("video_play", SpeedMonitorHolder.getBitrateKbps(), awe2.aid);
    }

    @Override
    public final void reportVideoPlayFinish(Aweme awe, String str) {
        Aweme aweme = awe;
        Map<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("group_id", aweme.aid);
        linkedHashMap.put("author_id", aweme.getAuthorUid());
        linkedHashMap.put("enter_from", getParam("enter_from"));
        linkedHashMap.put("log_pb", ImprIdJson.buildImprIdJson(getRequestIdForAid(aweme.aid)));
        linkedHashMap.put("impr_id", getRequestIdForAid(aweme.aid));
        linkedHashMap.put("request_id", getRequestIdForAid(aweme.aid));
        AwemeRepostData d = aweme.awemeRepostData;
        EachRepostStruct eachRepostStruct = null;
        if (d != null) {
            List<EachRepostStruct> list = d.allRepostStructDataList;
            if (list != null) {
                eachRepostStruct = CollectionReadUtils.firstOrNull(list);
            }
        }
        User user = null;
        if (!(eachRepostStruct == null)) {
            user = eachRepostStruct.user;
        }
        boolean isSelfRepost = UserIdHelper.isCurrentUser(user != null ? user.getUid() : null);
        linkedHashMap.put("is_recommend", String.valueOf(AwemeChecks.isRecommend(aweme, isSelfRepost)));
        linkedHashMap.put("with_recommendation", String.valueOf(AwemeChecks.withRecommendation(aweme, isSelfRepost)));
        linkedHashMap.put("recommend_cnt", String.valueOf(AwemeChecks.recommendCount(aweme)));
        linkedHashMap.put("is_ad", AwemeOwnerChecker.isAdAweme(aweme).booleanValue() ? "1" : "0");
        for (Map.Entry next : aweme.logInfo.entrySet()) {
            linkedHashMap.put(next.getKey().toString(), next.getValue().toString());
        }
        linkedHashMap.putAll(getEndStatusReporter().buildParams(aweme.aid, getPlayerEngine(), AbsFeedFragment.isFromFeedCache(aweme), false));
        AwemeEventUtils.addAwemeParams(linkedHashMap, aweme);
        AppLogEventTracker.logMap("video_play_finish", linkedHashMap);
    }

    @Override
    public final boolean isPreloadEnabled() {
        return false;
    }

    @Override
    public final void clearViewCache() {
        HashMap hashMap = this.viewCache63;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public final void loadMore(int type) {
        requestLoadMore();
    }

    @Override
    public final int getInitialPosition() {
        return 0;
    }

    /**
     * Flags z comes from the caller's result. A list of exactly one item with awemeType 9996 sets
     * the pager's placeholder flag, disables load more and pauses play, then returns before z is
     * read. Otherwise z true clears the flag and enables load more; z false leaves the flag alone
     * and enables load more only while RelationAuthCheck is off. Example: one ordinary item, z
     * false, relation auth on gives loadMoreEnabled false.
     */
    private final void handleFeedLoaded(List<Aweme> list, boolean z) {
        List<Aweme> list2 = list;
        if (list2 != null && list2.size() == 1) {
            Aweme aweme = CollectionReadUtils.firstOrNull(list2);
            if (aweme != null && aweme.awemeType == 9996) {
                feedPager.showingPlaceholder = true;
                loadMoreLayout.loadMoreEnabled = false;
                pausePlay();
                return;
            }
        }
        if (z) {
            feedPager.showingPlaceholder = false;
            loadMoreLayout.loadMoreEnabled = true;
        } else if (!RelationAuthCheck.isRelationAuthEnabled()) {
            loadMoreLayout.loadMoreEnabled = true;
        } else {
            loadMoreLayout.loadMoreEnabled = false;
        }
    }

    private final void requestLoadMore() {
        // Load-more uses request type 4 with an empty reason, while refreshFeed uses type 1 with
        // its reason string.
        getFeedViewModel().onFetchStart(new FriendsRequestParams(4, ""));
    }

    @Override
    public final FeedType getFeedType() {
        return FeedType.FRIENDS_FEED;
    }

    private final void maybeLoadMore() {
        // Fires at exactly three from the end, or anywhere from two from the end when the list
        // holds three or fewer items. With 10 items only position 7 qualifies, not 8 or 9; with 3
        // or fewer every position does. No request is made while the presenter is loading.
        if ((this.currentPosition == this.feedAdapter.getCount() - 3 || (this.currentPosition >= this.feedAdapter.getCount() - 2 && this.feedAdapter.getCount() <= 3)) && !getFeedViewModel().isLoading()) {
            // The model is cast to ListDataSource, so FeedLoadModel must implement it; a null
            // model or one that cannot load more stops here.
            ListDataSource dataSource = (ListDataSource) getFeedViewModel().viewModel;
            if (dataSource != null && dataSource.canLoadMore()) {
                // The retry flag is reset before each request issued from here.
                NetworkRetryHelper.sIsLoaded = false;
                requestLoadMore();
            }
        }
    }

    @Override
    public final void loadMoreIfNeeded() {
        maybeLoadMore();
    }

    @Override
    public final boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public final void onPositionChanged(int i) {
        this.scrollPosition = i;
    }

    @Override
    public final void onPageScrolled(int i, float f) {
        // The offset is a float, so it is compared against a tiny threshold rather than exact
        // zero; the target is cleared before loading so later scroll callbacks for the same page
        // do nothing.
        if (this.scrollPosition == i && f < 1e-10F) {
            this.scrollPosition = -1;
            maybeLoadMore();
        }
    }

    @Override
    public final void onLoadMoreError(Exception e) {
        super.onLoadMoreError(e);
        // The toast needs an attached context, isLoggingEnabled returning false, and a first
        // adapter item that is absent or not of awemeType 9996.
        if (getContext() != null && !AbsFeedFragment.isLoggingEnabled()) {
            Aweme aweme = this.feedAdapter.getAweme(0);
            if (aweme == null || aweme.awemeType != 9996) {
                ToastBuilder toast = new ToastBuilder(this);
                toast.setTextRes(R.string.dq6);
                toast.setDuration(3000L);
                toast.show();
            }
        }
    }

    @Override
    public final void onResult(Aweme awe, int i) {
        Aweme aweme = awe;
        super.onResult(aweme, i);
        // After the base class handles the result, a data source reporting no items switches the
        // page to its empty state.
        ListDataSource dataSource = (ListDataSource) getFeedViewModel().viewModel;
        if (dataSource != null && dataSource.hasNoItems()) {
            showEmptyState();
        }
    }

    @Override
    public final void showEmptyState() {
        super.showEmptyState();
        this.scrollPosition = -1;
        // Passing null clears the adapter's items.
        this.feedAdapter.setAwemes(null);
    }

    @Override
    public final void resumeIfNeeded() {
        FeedListView listView = getAbility(FeedListView.class);
        // Resumes only with an empty list view, a ready feed, and HOME as the current bottom tab.
        // pauseIfNeeded pauses under the same condition.
        if (listView != null && listView.isEmpty() && isViewShown() && BottomTabManager.isCurrentTab("HOME")) {
            resumePlay();
        }
    }

    @Override
    public final void pauseIfNeeded() {
        FeedListView listView = getAbility(FeedListView.class);
        if (listView != null && listView.isEmpty() && isViewShown() && BottomTabManager.isCurrentTab("HOME")) {
            pausePlay();
        }
    }

    @Override
    public final int getFeedSeqIndex(String str) {
        String str2 = str;
        FeedLoadModel model = getFeedViewModel().viewModel;
        // Returns -1 when no model is set.
        return model != null ? model.mLogIdProvider.getPosition(str2) : -1;
    }

    @Override
    public final boolean shouldAutoPlay() {
        return true;
    }

    @Override
    public final Map<Class<? extends BaseApi>, BaseApi> getAbilities() {
        // Base abilities are copied into a new map first, so the UnitCallback entry added next
        // replaces any base entry under that key.
        Map linkedHashMap = new LinkedHashMap();
        Map apis2 = super.getAbilities();
        if (apis2 != null) {
            linkedHashMap.putAll(apis2);
        }
        linkedHashMap.put(UnitCallback.class, this.refreshHolder);
        return linkedHashMap;
    }

    /**
     * Clears the PollingManager restart flag, so onShow will not start a second refresh
     * for the same request. onRefresh may be null.
     */
    private final void refreshFeed(String str) {
        // Type 1 marks a refresh; str carries the reason, "click" or "login" in this class.
        getFeedViewModel().onFetchStart(new FriendsRequestParams(1, str));
        ForYouTabGuide.currentAid = null;
        PollingManager.pendingRestart = false;
        Function0<Unit> function = this.refreshHolder.onRefresh;
        if (function != null) {
            function.invoke();
        }
    }

    @Override
    public final void onShow() {
        super.onShow();
        // The pending toast and the dialog for the current item come before the refresh, so both
        // see the item shown before any reload.
        DataSaverManager.flushPendingToast();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            SpecActServiceImpl.getInstance().showAwemeDialog(activity, getCurrentAweme());
        }
        Aweme awe = getCurrentAweme();
        // An absent current item counts as not an ad.
        ClearModeTracker.isAd = awe != null ? awe.isAd() : false;
        if (PollingManager.pendingRestart) {
            refreshFeed("click");
        }
    }

    @Override
    public final void removeAweme(Aweme awe) {
        getFeedViewModel().removeItem(awe);
    }

    @Override
    public final void refresh(int i) {
        // The argument is ignored; every refresh from here carries the reason "click".
        refreshFeed("click");
    }

    @Override
    public final void onHideInvisible() {
        super.onHideInvisible();
        FeedListMerger.syncPendingItems();
    }

    @Override
    public final View findCachedView(int i) {
        if (this.viewCache63 == null) {
            this.viewCache63 = new HashMap();
        }
        View view = (View) this.viewCache63.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache63.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public final void onFeedItemSelected(int i, Aweme awe) {
        int index = i;
        Aweme aweme = awe;
        // The base class handles the selection before the presenter inserts the item at the same
        // index.
        super.onFeedItemSelected(index, aweme);
        getFeedViewModel().addItem(aweme, index);
    }

    @Override
    public final void onRefreshResult(List<Aweme> list, boolean z) {
        List<Aweme> list2 = list;
        if (list2 != null) {
            list2.size();
            CollectionReadUtils.joinToString(list2, ",", null, null, 0, null, TransformPool.get(121), 30);
        }
        super.onRefreshResult(list, z);
        // Runs after the base class has applied the list, so the current item it passes comes from
        // the new list.
        SpecActServiceImpl.getInstance().updatePendantScene("Friends", getCurrentAweme());
        handleFeedLoaded(list, z);
    }

    @Override
    public final void addAwemeToTop(Aweme awe) {
        // Emptiness is measured before the base class adds the item, so only the first item put
        // into an empty adapter triggers onAwemeChanged and the loading state.
        boolean isEmpty = this.feedAdapter.getCount() == 0;
        super.addAwemeToTop(awe);
        getFeedViewModel().addItem(awe, 0);
        if (isEmpty) {
            onAwemeChanged(awe);
            FeedListView listView = getAbility(FeedListView.class);
            if (listView != null) {
                listView.setLoading(true);
            }
        }
    }

    @Override
    public final void onInsertResult(List<Aweme> list, boolean z) {
        super.onInsertResult(list, z);
        handleFeedLoaded(list, z);
    }

    @Override
    public final void onLoadMoreResult(List<Aweme> list, boolean z) {
        super.onLoadMoreResult(list, z);
        // A page with z false turns load more off; only handleFeedLoaded, through a refresh or
        // insert result, turns it back on.
        if (!z) {
            loadMoreLayout.loadMoreEnabled = false;
        }
    }

    @Override
    public final void onVisibilityChanged(boolean z) {
        super.onVisibilityChanged(z);
        // The flag is set on both show and hide; the replay runs only on show when the current
        // item's feed key differs from the last recorded data key.
        this.visibilityChanged = true;
        Aweme awe = getCurrentAweme();
        if (z && awe != null && !TextUtils.equals(AbsFeedFragment.getLastDataKey(), getFeedKey(awe.aid))) {
            AbsFeedFragment.closeClearMode(this, false);
            replayCurrent();
        }
    }

    @Override
    public final void onDestroyView() {
        // Unregistering here matches the registration in onViewCreated; the view cache is then
        // emptied because its views belong to the destroyed hierarchy.
        super.onDestroyView();
        EventBus.unregister("relation_auth_update", this.relationAuthReceiver);
        clearViewCache();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The aweme_changed event is sent with the current item even when that item is null.
        if (this.pendingRefresh) {
            EventBusPoster.setCurrentPage(getFeedType().key);
            onCurrentAwemeSelected();
            EventBusHolder center = EventBusHolder.get();
            Aweme awe = getCurrentAweme();
            center.dispatchEvent(new KeyValuePair("aweme_changed", awe));
        }
        FeedLaunchState.defaultScene = FeedScene.FRIENDS;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        View view2 = view;
        super.onViewCreated(view2, bundle);
        // The presenter must have its model, listener and list view before refreshFeed below calls
        // onFetchStart on it.
        FeedListPresenterImpl feedViewModel2 = getFeedViewModel();
        feedViewModel2.setModel(new FeedLoadModel());
        feedViewModel2.listener = this;
        feedViewModel2.listView = this;
        Map linkedHashMap2 = new LinkedHashMap();
        linkedHashMap2.put("monitor_scene", "scene_feed_ui");
        linkedHashMap2.put("vv_code", 300);
        linkedHashMap2.put("ui_page_type", "rec_follow");
        linkedHashMap2.put("ui_page", "friends");
        linkedHashMap2.put("ui_enter_from", getFeedType().key);
        // One DataCacheReporter report goes before the first refresh and one after it, each with
        // its own vv_code.
        DataCacheReporter.report(linkedHashMap2);
        refreshFeed(fromLogin ? "login" : "click");
        Map linkedHashMap3 = new LinkedHashMap();
        linkedHashMap3.put("monitor_scene", "scene_feed_ui");
        linkedHashMap3.put("vv_code", 310);
        DataCacheReporter.report(linkedHashMap3);
        EventBus.register("relation_auth_update", this.relationAuthReceiver);
    }

    @Override
    public final void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        // Only a fragment that is both visible to the user and resumed claims the FRIENDS scene.
        if (getUserVisibleHint() && isResumed()) {
            FeedLaunchState.defaultScene = FeedScene.FRIENDS;
        }
    }

    @Override
    public final void onAwemeChanged(Aweme awe) {
        Aweme aweme = awe;
        super.onAwemeChanged(aweme);
        if (aweme == null) {
            return;
        }
    }
}
