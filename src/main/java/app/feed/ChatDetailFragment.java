/*
 * Shows a pager of awemes for one conversation message and keeps its overlay controls in step with
 * the current item. onViewCreated reads the conversation, message and aweme ids from the
 * arguments, builds a FeedLoadMoreCallback over a DmChatFeedList and then calls refresh. Results
 * come back through onInsertResult, onRefreshResult and the error callbacks, which fill the
 * adapter and move the pager. The overlay views (content container, shoot entry, corner image,
 * quick comment view) are found in onViewCreated and are then shown or hidden by onAwemeChanged,
 * refreshShootEntry and the clear-mode and comment-panel events in onResult. reportVideoPlay and
 * reportVideoPlayFinish build event maps from the aweme and from the request id that the
 * presenter's source gives for its aid.
 */
package app.feed;

import Y.ACallableS4S0100000_1;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.profile.model.MatchedFriendStruct;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.repost.model.AwemeRepostData;
import com.ss.android.ugc.aweme.repost.model.EachRepostStruct;
import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Chat detail pager. The presenter is only built in onViewCreated, so methods that use presenter
 * (getInitialPosition, getRequestIdForAid, getFeedSeqIndex, loadMore, refresh, removeAweme) must not
 * run before the view exists.
 */
public final class ChatDetailFragment extends AbsFeedFragment {
    /**
     * Read only through getValue in ensureAwemeLoaded, and only while the fragment is attached to
     * an activity.
     */
    public final LazyFactoryValue lazyTask;
    /**
     * Maps a view id to the view found for it under getView(). findCachedView fills it lazily and
     * clearViewCache empties it when the view is destroyed. A null lookup result is stored too,
     * but it reads back as null, so a missing id is searched again on every call.
     */
    public HashMap viewCache64;
    /**
     * Set in onViewCreated and used without null checks in onAwemeChanged and onRefreshResult, so
     * those callbacks need the view to exist first.
     */
    public FrameLayout contentContainer;
    /**
     * Looked up in onViewCreated. showEmptyState calls findViewById on it directly, so it must be
     * set before that call.
     */
    public View headerView;
    /**
     * onAwemeChanged sets this when it hides a visible container for an unavailable aweme, and
     * reads it to decide whether an available aweme gets the container back.
     */
    public boolean shouldShowCommentPanel;
    /**
     * Its source is the DmChatFeedList bound in onViewCreated, and both its callback and its
     * listener point back at this fragment.
     */
    public FeedLoadMoreCallback<Aweme, DMFeedData> presenter;

    /**
     * Found in onViewCreated. onDestroyView and onPositionChanged use it without a null check,
     * while refreshShootEntry checks it first.
     */
    public QuickCommentView quickCommentView;
    /**
     * Looked up only when CameraEntranceFlag is enabled and stays null otherwise, which is why
     * every use checks it for null.
     */
    public View shootEntry;
    /**
     * Assigned only when SearchEntranceHelper.isDefault is false; every use checks it for null.
     */
    public ImageView cornerImage;

    /**
     * Set when enter_method is click_quoted_message. It turns off paging, pull-to-refresh and
     * load-more, and it picks BatchDataSourceImpl over a ConversationMessageCache as the list
     * service.
     */
    public boolean isQuotedMessageEntry;

    /**
     * Set only in onViewCreated, when the message or conversation id falls back to unknownId;
     * nothing in this class clears it.
     */
    private boolean refreshLocked;

    /** While set, resume work goes to TaskExecutor rather than the main looper. */
    public static boolean sFirstResumePending = true;

    /**
     * Gives one visibility to the back button, corner image and content container. The shoot
     * entry follows newVal only when attachSeekBar is false; otherwise it is forced to 4
     * (INVISIBLE) even when newVal is 0.
     */
    private void setControlsVisibility(int newVal) {
        backView.setVisibility(newVal);
        if (attachSeekBar()) {
            View view = shootEntry;
            if (view != null) {
                view.setVisibility(View.INVISIBLE);
            }
        } else {
            View view = shootEntry;
            if (view != null) {
                view.setVisibility(newVal);
            }
        }
        ImageView imageView = cornerImage;
        if (imageView != null) {
            imageView.setVisibility(newVal);
        }
        if (contentContainer != null) {
            contentContainer.setVisibility(newVal);
        }
    }

    // Whether the shoot entry has to stay hidden for the current aweme.
    private boolean attachSeekBar() {
        Aweme checkedAweme;
        Aweme checkedAweme2 = getCurrentAweme();
        // A direct shoot aweme gives true straight away. Otherwise the result is whatever
        // AwemeFilter.isEligible says, and a null current aweme gives false.
        if (checkedAweme2 != null && AwemeChecks.isDirectShootAweme(checkedAweme2)) {
            return true;
        }
        Aweme checkedAweme3 = getCurrentAweme();
        if (checkedAweme3 == null || (checkedAweme = checkedAweme3) == null || !AwemeFilter.isEligible(checkedAweme)) {
            return false;
        }
        return true;
    }

    @Override
    public final void postResumeTask() {
        // A new Handler on the main looper is made on each call, so ShareStatusRunnable runs on
        // the main thread after the message in progress.
        if (sFirstResumePending) {
            TaskExecutor.execute(new ACallableS4S0100000_1(this, 118));
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(ShareStatusRunnable.INSTANCE);
        }
    }

    @Override
    public final View findCachedView(int id) {
        // The map is created on first use. Without a root view the method returns null and caches
        // nothing, so a later call after the view exists still finds the real view.
        if (viewCache64 == null) {
            viewCache64 = new HashMap<>();
        }
        View view = (View) viewCache64.get(id);
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View view3 = view2.findViewById(id);
        viewCache64.put(id, view3);
        return view3;
    }

    @Override
    public final String getEnterFrom() {
        return "chat";
    }

    @Override
    public final int getInitialPosition() {
        // Throws NullPointerException when the presenter has no source. Without loaded data the
        // position is 0, and onInsertResult scrolls there.
        FeedRequestBase basicApi = (FeedRequestBase<Aweme, DMFeedData>) presenter.source;
        Objects.requireNonNull(basicApi, "");
        DMFeedData dMFeedData = (DMFeedData) basicApi.data;
        if (dMFeedData != null) {
            // The loaded data's type field is used as the pager index that onInsertResult moves
            // to.
            return dMFeedData.type;
        }
        return 0;
    }

    @Override
    public final String getRequestIdForAid(String str) {
        // reportVideoPlay and reportVideoPlayFinish use this value as impr_id and request_id, and
        // pass it to ImprIdJson to build log_pb.
        return presenter.source.buildUrl(str);
    }

    @Override
    public final int getFeedSeqIndex(String str) {
        // The source computes the offset for the given aid; this uses presenter, so it needs
        // onViewCreated to have run.
        return presenter.source.getOffset(str);
    }

    @Override
    public final String getPageName() {
        return "detail_page";
    }

    @Override
    public final void showEmptyState() {
        hideStatusView();
        // A ViewStub can be found only until it is inflated, so a second call finds no stub and
        // does nothing. After inflating, view d0b is made visible if it exists; otherwise a toast
        // is shown.
        ViewStub viewStub = (ViewStub) headerView.findViewById(R.id.c1s);
        if (viewStub != null) {
            viewStub.inflate();
            View findViewById = headerView.findViewById(R.id.d0b);
            if (findViewById != null) {
                findViewById.setVisibility(View.VISIBLE);
            } else {
                ToastBuilder.makeText(getContext(), R.string.eik).show();
            }
        }
    }

    @Override
    public final void resumeIfNeeded() {
        FeedListView feedListView = getAbility(FeedListView.class);
        // Unlike pauseIfNeeded, this also requires the page to be shown.
        if (feedListView != null && feedListView.isEmpty() && isViewShown()) {
            resumePlay();
        }
    }

    @Override
    public final void pauseIfNeeded() {
        FeedListView feedListView = getAbility(FeedListView.class);
        if (feedListView != null && feedListView.isEmpty()) {
            pausePlay();
        }
    }

    @Override
    public final void loadMore(int type) {
        // Each call sends the presenter the arguments 4 and 2, whatever the value of type.
        presenter.sendRequest(new Object[]{Integer.valueOf(4), Integer.valueOf(2)});
    }

    @Override
    public final void refresh(int i) {
        // The request arguments depend on whether the source holds items, as ListUtils.isEmpty
        // judges it. An empty list sends 1 and 1, which is the branch that the first call from
        // onViewCreated takes; a list with items sends 2 and 3.
        boolean z = ListUtils.isEmpty(((DataAdapter<Aweme, DMFeedData>) presenter.source).getItems());
        Integer num = 1;
        if (z) {
            presenter.sendRequest(new Object[]{num, num});
        } else {
            presenter.sendRequest(new Object[]{Integer.valueOf(2), Integer.valueOf(3)});
        }
    }

    @Override
    public final void onAwemeChanged(Aweme aweme) {
        super.onAwemeChanged(aweme);
        if (aweme == null) {
            return;
        }
        FrameLayout frameLayout;
        // An unavailable aweme hides the container (4), and if the container was visible the flag
        // is set so it can come back later. An available aweme shows the container (0) only when
        // the flag is set, and hides it otherwise. Example: with the container visible, an
        // unavailable aweme and then an available one leave it hidden and then visible again.
        boolean isUnAvailable = AwemeStatusChecker.isUnavailable(aweme);
        int i = 4;
        if (isUnAvailable) {
            if (contentContainer.getVisibility() == View.VISIBLE) {
                shouldShowCommentPanel = true;
            }
            frameLayout = contentContainer;
        } else {
            frameLayout = contentContainer;
            if (shouldShowCommentPanel) {
                i = 0;
            }
        }
        frameLayout.setVisibility(i);
        // The shoot entry is reset on every change, independent of the container: it is invisible
        // while attachSeekBar holds and visible otherwise.
        if (attachSeekBar()) {
            View view = shootEntry;
            if (view != null) {
                view.setVisibility(View.INVISIBLE);
            }
        } else {
            View view = shootEntry;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void removeAweme(Aweme aweme) {
        presenter.source.removeItem(aweme);
    }

    @Override
    public final void onPageScrolled(int i, float f) {
    }

    @Override
    public final void refreshShootEntry() {
        super.refreshShootEntry();
        // The quick comment bar is GONE for an unavailable aweme; otherwise it is preloaded with
        // that aweme and shown. With no current aweme its visibility stays as it was.
        if (quickCommentView != null) {
            Aweme currentAweme = getCurrentAweme();
            if (currentAweme != null) {
                if (AwemeStatusChecker.isUnavailable(currentAweme)) {
                    quickCommentView.setVisibility(View.GONE);
                } else {
                    quickCommentView.preloadAweme(currentAweme);
                    quickCommentView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public final void ensureAwemeLoaded() {
        // Nothing happens without a current aweme. The lazy value is forced only while an activity
        // exists. Then, if the aweme equals AwemePlayUtils.INVALID_AWEME and a context exists, a
        // toast is shown.
        Aweme currentAweme = getCurrentAweme();
        if (currentAweme != null) {
            if (getActivity() != null) {
                lazyTask.getValue();
            }
            if (currentAweme.equals(AwemePlayUtils.INVALID_AWEME)) {
                Context context = getContext();
                if (context != null) {
                    new ToastBuilder(context, context.getString(R.string.ej8)).show();
                }
            }
        }
    }

    @Override
    public final void onFeedItemSelected(int i, final Aweme aweme) {
        super.onFeedItemSelected(i, aweme);
        // If the adapter holds no items after the base handling, the hosting activity is finished,
        // provided there is one.
        if (feedAdapter.getCount() == 0) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    public final void onRefreshResult(List<Aweme> list, boolean z) {
        super.onRefreshResult(list, z);
        if (quickCommentView != null && list != null) {
            list.isEmpty();
        }
        // Set on every load so that onAwemeChanged can bring the container back after an
        // unavailable aweme.
        shouldShowCommentPanel = true;
        Aweme currentAweme = getCurrentAweme();
        if (currentAweme != null && !AwemeStatusChecker.isUnavailable(currentAweme)) {
            contentContainer.setVisibility(View.VISIBLE);
        }
        // The container is visible after this line whatever the current aweme's status.
        contentContainer.setVisibility(View.VISIBLE);
        Aweme currentAweme2 = getCurrentAweme();
        if (currentAweme2 != null) {
            // The detail_fragment_created event is dispatched, with the current aweme as its
            // value, only when there is a current aweme.
            AppEventCenter.INSTANCE.isMainThread().dispatchEvent(new KeyValuePair("detail_fragment_created", currentAweme2));
        }
    }

    @Override
    public final void onDestroyView() {
        // After the base teardown, pending items are synced, the quick comment view model is
        // released and the cached views are dropped, so findCachedView looks them up again under
        // the next root view.
        super.onDestroyView();
        FeedListMerger.syncPendingItems();
        quickCommentView.viewModel.release();
        clearViewCache();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The page is marked as chat before the quick comment bar is refreshed and the current
        // aweme is checked against the invalid one.
        EventBusPoster.setCurrentPage("chat");
        refreshShootEntry();
        ensureAwemeLoaded();
    }

    @Override
    public final void onPositionChanged(int i) {
        Aweme currentAweme = getCurrentAweme();
        if (currentAweme != null) {
            // Preloads the newly current aweme into the quick comment view, which must already
            // have been set by onViewCreated.
            quickCommentView.preloadAweme(currentAweme);
        }
    }

    @Override
    public final boolean shouldAutoPlay() {
        return true;
    }

    @Override
    public final void onInsertResult(List<Aweme> list, boolean z) {
        refreshLayout.setRefreshing(false);
        // Pull-to-refresh stays enabled only when z is true and onViewCreated did not turn it off.
        // The adapter gets the new list before the pager jumps, without animation, to
        // getInitialPosition.
        refreshLayout.setEnabled(z && !refreshLocked && !isQuotedMessageEntry);
        preparePlayList(list);
        feedAdapter.setAwemes(list);
        feedPager.setCurrentItem(getInitialPosition(), false);
    }

    @Override
    public final void onLoadMoreError(Exception exc) {
        refreshLayout.setRefreshing(false);
        if (exc instanceof FeedFetchException) {
            feedAdapter.setAutoPlayEnabled(false);
            loadMoreLayout.onLoadError();
            return;
        }
        loadMoreLayout.onLoadFinished();
    }

    @Override
    public final void onRefreshError(Exception exc) {
        // Every refresh error stops the spinner, and only a FeedParseException also shows a toast.
        super.onRefreshError(exc);
        refreshLayout.setRefreshing(false);
        if (exc instanceof FeedParseException) {
            ToastBuilder.makeText(getContext(), R.string.egj, 0).show();
        }
    }

    @Override
    public final void reportVideoPlay(Aweme aweme) {
        // The video_play map is filled in a fixed order: ids and enter_from, the request-id
        // fields, is_ad, the recommendation fields, then logInfo entries and the common params,
        // then relation_type and music_id. In a LinkedHashMap a later put with an existing key
        // replaces the value but keeps the key's first position.
        Map<String, String> linkedHashMap = new LinkedHashMap<>();
        String str = getRequestIdForAid(aweme.aid);
        linkedHashMap.put("group_id", aweme.aid);
        linkedHashMap.put("author_id", aweme.getAuthorUid());
        linkedHashMap.put("enter_from", getParam("enter_from"));
        linkedHashMap.put("log_pb", ImprIdJson.buildImprIdJson(str));
        linkedHashMap.put("impr_id", str);
        linkedHashMap.put("request_id", str);
        boolean z = false;
        linkedHashMap.put("is_ad", AwemeOwnerChecker.isAdAweme(aweme).booleanValue() ? "1" : "0");
        AwemeRepostData awemeRepostData = aweme.awemeRepostData;
        String str2 = null;
        EachRepostStruct eachRepostStruct = null;
        if (awemeRepostData != null) {
            List<EachRepostStruct> list = awemeRepostData.allRepostStructDataList;
            if (list != null) {
                eachRepostStruct = CollectionReadUtils.getFirstItem(list);
            }
        }
        User user;
        // The repost flag is true only when the first repost entry has a user whose uid
        // UserIdHelper.isCurrentUser accepts. Without repost data the uid checked is null. The
        // flag feeds both is_recommend and with_recommendation.
        if (!(eachRepostStruct == null || (user = eachRepostStruct.user) == null)) {
            str2 = user.getUid();
        }
        if (UserIdHelper.isCurrentUser(str2)) {
            z = true;
        }
        linkedHashMap.put("is_recommend", String.valueOf(AwemeChecks.isRecommend(aweme, z)));
        linkedHashMap.put("with_recommendation", String.valueOf(AwemeChecks.withRecommendation(aweme, z)));
        linkedHashMap.put("recommend_cnt", String.valueOf(AwemeChecks.getRecommendCount(aweme)));
        // Each logInfo key and value is stored through toString, so the map, its keys and its
        // values must all be non-null here.
        for (Map.Entry entry : aweme.logInfo.entrySet()) {
            linkedHashMap.put(entry.getKey().toString(), entry.getValue().toString());
        }
        linkedHashMap.putAll(CommonReportParams.getParams());
        User author = aweme.author;
        String str3 = "";
        MatchedFriendStruct matchedFriendStruct;
        String relationType;
        // relation_type falls back to an empty string when the author, the match struct or its
        // relation type is missing; music_id below also stays empty when there is no music.
        if (author == null || (matchedFriendStruct = author.matchedFriendStruct) == null || (relationType = matchedFriendStruct.relationType) == null) {
            relationType = str3;
        }
        linkedHashMap.put("relation_type", relationType);
        Music music = aweme.music;
        if (music != null) {
            String valueOf = String.valueOf(music.id);
            if (valueOf != null) {
                str3 = valueOf;
            }
        }
        linkedHashMap.put("music_id", str3);
        // The aid, the stored request id and enter_from are copied into static GroupIdProvider
        // fields before the event is logged, so they reflect the most recent play.
        GroupIdProvider.groupId = aweme.aid;
        GroupIdProvider.requestId = linkedHashMap.get("request_id");
        GroupIdProvider.enterFrom = getParam("enter_from");
        AwemeEventUtils.addAwemeParams(linkedHashMap, aweme);
        AppLogEventTracker.logMap("video_play", linkedHashMap);
        Context context = getContext();
        if (context != null) {
            // After logging, a chat page load start is marked, but only if a context exists.
            PageLoadTracker.markLoadStart(context, "chat");
        }
    }

    @Override
    public final void clearViewCache() {
        HashMap hashMap = viewCache64;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public final void reportVideoPlayFinish(Aweme aweme, String str) {
        // Builds a smaller video_play_finish map. It has the same id, recommendation and
        // request-id fields as reportVideoPlay, but no is_ad, logInfo, common params or
        // relation_type. music_id is added only when enter_from is single_song.
        Map<String, String> linkedHashMap = new LinkedHashMap<>();
        String str2 = getRequestIdForAid(aweme.aid);
        linkedHashMap.put("group_id", aweme.aid);
        linkedHashMap.put("author_id", aweme.getAuthorUid());
        linkedHashMap.put("enter_from", getParam("enter_from"));
        AwemeRepostData awemeRepostData = aweme.awemeRepostData;
        String str3 = null;
        EachRepostStruct eachRepostStruct = null;
        if (awemeRepostData != null) {
            List<EachRepostStruct> list = awemeRepostData.allRepostStructDataList;
            if (list != null) {
                eachRepostStruct = CollectionReadUtils.getFirstItem(list);
            }
        }
        User user;
        if (!(eachRepostStruct == null || (user = eachRepostStruct.user) == null)) {
            str3 = user.getUid();
        }
        boolean isCurrentUser = UserIdHelper.isCurrentUser(str3);
        linkedHashMap.put("is_recommend", String.valueOf(AwemeChecks.isRecommend(aweme, isCurrentUser)));
        linkedHashMap.put("with_recommendation", String.valueOf(AwemeChecks.withRecommendation(aweme, isCurrentUser)));
        linkedHashMap.put("recommend_cnt", String.valueOf(AwemeChecks.getRecommendCount(aweme)));
        linkedHashMap.put("log_pb", ImprIdJson.buildImprIdJson(str2));
        linkedHashMap.put("impr_id", str2);
        linkedHashMap.put("request_id", str2);
        if (TextUtils.equals(getParam("enter_from"), "single_song")) {
            Music music = aweme.music;
            String str4 = "";
            if (music != null) {
                String valueOf = String.valueOf(music.id);
                if (valueOf != null) {
                    str4 = valueOf;
                }
            }
            linkedHashMap.put("music_id", str4);
        }
        AwemeEventUtils.addAwemeParams(linkedHashMap, aweme);
        AppLogEventTracker.logMap("video_play_finish", linkedHashMap);
    }

    @Override
    public final FeedPagerAdapter createAdapter() {
        PageArgs source = getFeedContext();
        return new ViewHolderPositionFinder(source);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        ViewGroup.MarginLayoutParams layoutParams;
        super.onViewCreated(view, bundle);
        Bundle bundle2 = getArguments();
        // Each of the three argument ids falls back to unknownId when the arguments bundle or the
        // key is missing.
        String conversionId;
        if (bundle2 == null || (conversionId = bundle2.getString("conversionId")) == null) {
            conversionId = "unknownId";
        }
        Bundle bundle3 = getArguments();
        String messageId;
        if (bundle3 == null || (messageId = bundle3.getString("messageId")) == null) {
            messageId = "unknownId";
        }
        Bundle bundle4 = getArguments();
        String awemeId;
        if (bundle4 == null || (awemeId = bundle4.getString("awemeId")) == null) {
            awemeId = "unknownId";
        }
        Bundle bundle5 = getArguments();
        // A non-empty enter_method is stored as a string ability; only the value
        // click_quoted_message marks the quoted entry.
        if (bundle5 != null) {
            String enterString = bundle5.getString("enter_method");
            if (enterString != null && enterString.length() > 0) {
                putStringAbility("enter_method", enterString);
                if (enterString.equals("click_quoted_message")) {
                    isQuotedMessageEntry = true;
                }
            }
        }
        // If either id is missing, pull-to-refresh is turned off now and, through refreshLocked,
        // in every later onInsertResult.
        if (messageId.equals("unknownId") || conversionId.equals("unknownId")) {
            refreshLocked = true;
            refreshLayout.setEnabled(false);
        }
        // In a quoted entry the pager cannot scroll, refresh is disabled and its scroll mode is
        // set to NONE, and loadMoreEnabled ends up false because the flag is true inside this
        // branch.
        if (isQuotedMessageEntry) {
            feedPager.setScrollEnabled(false);
            refreshLayout.setEnabled(false);
            refreshLayout.scrollMode = BaseRefreshLayout.ScrollMode.NONE;
            loadMoreLayout.loadMoreEnabled = !isQuotedMessageEntry;
        }

        FeedLoadMoreCallback<Aweme, DMFeedData> dmFeedDataFeedDataPresenter = new FeedLoadMoreCallback<>();
        boolean isQuoted = isQuotedMessageEntry;
        FeedListService dmChatFeedList;
        // The chosen list service is passed, together with the three ids and the quoted flag, into
        // the DmChatFeedList that the presenter binds as its model.
        if (isQuoted) {
            dmChatFeedList = new BatchDataSourceImpl();
        } else {
            IMBridge imBridge = new IMBridge();
            dmChatFeedList = new ConversationMessageCache(imBridge, conversionId);
        }
        dmFeedDataFeedDataPresenter.bindModel(new DmChatFeedList(conversionId, messageId, awemeId, isQuoted, dmChatFeedList));
        dmFeedDataFeedDataPresenter.callback = this;
        dmFeedDataFeedDataPresenter.listener = this;
        // presenter must be set before refresh(2) at the end of this method.
        presenter = dmFeedDataFeedDataPresenter;
        // View cw6 gets a top margin equal to the status bar height, but only if it exists and its
        // layout params carry margins.
        View findViewById = view.findViewById(R.id.cw6);
        ViewGroup.LayoutParams layoutParams2 = findViewById != null ? findViewById.getLayoutParams() : null;
        if (!(layoutParams2 instanceof ViewGroup.MarginLayoutParams)) {
            layoutParams2 = null;
        }
        layoutParams = (ViewGroup.MarginLayoutParams) layoutParams2;
        if (layoutParams != null) {
            layoutParams.topMargin = StatusBarUtils.getStatusBarHeight();
            findViewById.setLayoutParams(layoutParams);
        }
        // With the camera flag on, the shoot entry is found and given the same visibility rule as
        // in onAwemeChanged. A show event with enter_from chat is then logged, and the entry gets
        // a ShootClickListener.
        if (CameraEntranceFlag.isEnabled()) {
            shootEntry = view.findViewById(R.id.c8d);
            if (attachSeekBar()) {
                View view3 = shootEntry;
                if (view3 != null) {
                    view3.setVisibility(View.INVISIBLE);
                }
            } else {
                View view4 = shootEntry;
                if (view4 != null) {
                    view4.setVisibility(View.VISIBLE);
                }
            }
            Map<String, String> linkedHashMap = new LinkedHashMap<>();
            linkedHashMap.put("enter_from", "chat");
            AppLogEventTracker.logMap("direct_shoot_right_corner_show", linkedHashMap);
            View view11 = shootEntry;
            if (view11 != null) {
                view11.setOnClickListener(new ShootClickListener(this, "chat"));
            }
            // Both views get a width of 48 dp converted to pixels. The shoot entry gets 8 dp in
            // the third setMargins slot and the corner image gets 8 dp in the first slot.
            if (!SearchEntranceHelper.isDefault) {
                View imageView = cornerImage;
                if (imageView != null) {
                    ViewGroup.LayoutParams layoutParams10 = imageView.getLayoutParams();
                    if (layoutParams10 != null) {
                        layoutParams10.width = (int) DensityUtils.dpToPx(getContext(), 48.0f);
                    } else {
                        layoutParams10 = null;
                    }
                    imageView.setLayoutParams(layoutParams10);
                }
                View button = shootEntry;
                if (button != null) {
                    ViewGroup.LayoutParams layoutParams11 = button.getLayoutParams();
                    if (layoutParams11 != null) {
                        layoutParams11.width = (int) DensityUtils.dpToPx(getContext(), 48.0f);
                    } else {
                        layoutParams11 = null;
                    }
                    button.setLayoutParams(layoutParams11);
                }
                View button3 = shootEntry;
                if (button3 != null) {
                    DeviceUtil.setMargins(button3, null, null, Integer.valueOf((int) DensityUtils.dpToPx(getContext(), 8.0f)), null, true);
                }
                ImageView imageView2 = cornerImage;
                if (imageView2 != null) {
                    DeviceUtil.setMargins(imageView2, Integer.valueOf((int) DensityUtils.dpToPx(getContext(), 8.0f)), null, null, null, true);
                }
            }
        }
        // Here the corner image is looked up, shown and given a click dispatcher. If the camera
        // flag is also on, both views get the 48 dp widths and 8 dp margins again, this time
        // converted with each view's own context.
        if (!SearchEntranceHelper.isDefault) {
            ImageView imageView3 = (ImageView) view.findViewById(R.id.c7n);
            cornerImage = imageView3;

            if (imageView3 != null) {
                imageView3.setVisibility(View.VISIBLE);

                imageView3.setOnClickListener(new SharedViewClickDispatcher(this, 155));
            }
            if (CameraEntranceFlag.isEnabled()) {
                View imageView4 = cornerImage;

                if (imageView4 != null) {
                    ViewGroup.LayoutParams layoutParams17 = imageView4.getLayoutParams();

                    if (layoutParams17 != null) {
                        Context context1 = null;
                        ImageView imageView5 = cornerImage;

                        if (imageView5 != null) {
                            context1 = imageView5.getContext();
                        }
                        layoutParams17.width = (int) DensityUtils.dpToPx(context1, 48.0f);
                    } else {
                        layoutParams17 = null;
                    }
                    imageView4.setLayoutParams(layoutParams17);
                }
                View button4 = shootEntry;
                if (button4 != null) {
                    ViewGroup.LayoutParams layoutParams18 = button4.getLayoutParams();
                    if (layoutParams18 != null) {
                        Context context1 = null;
                        View view5 = shootEntry;
                        if (view5 != null) {
                            context1 = view5.getContext();
                        }
                        layoutParams18.width = (int) DensityUtils.dpToPx(context1, 48.0f);
                    } else {
                        layoutParams18 = null;
                    }
                    button4.setLayoutParams(layoutParams18);
                }
                View button5 = shootEntry;
                if (button5 != null) {
                    Context context = button5.getContext();
                    float topMarginDp = 8.0f;
                    DeviceUtil.setMargins(button5, null, null, Integer.valueOf((int) DensityUtils.dpToPx(context, topMarginDp)), null, true);
                }
                View imageView6 = cornerImage;
                if (imageView6 != null) {
                    Context context2 = imageView6.getContext();
                    float dp = 8.0f;
                    DeviceUtil.setMargins(imageView6, Integer.valueOf((int) DensityUtils.dpToPx(context2, dp)), null, null, null, true);
                }
            }
        }
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.bzj);
        contentContainer = frameLayout;
        // Stays invisible (4) until onRefreshResult shows it. A missing view here throws
        // NullPointerException.
        frameLayout.setVisibility(View.INVISIBLE);
        // quickCommentView is used without a null check, so the layout must contain bt6. It
        // receives the feed context before it preloads the current aweme and starts observing its
        // live data.
        quickCommentView = (QuickCommentView) view.findViewById(R.id.bt6);
        quickCommentView.liteContext = getFeedContext();
        quickCommentView.preloadAweme(getCurrentAweme());
        quickCommentView.observeLiveData();
        String enterFrom = getParam("enter_from");
        // The click source is set through a static call, from this fragment's enter_from
        // parameter.
        QuickCommentView.setClickSource(enterFrom);
        quickCommentView.setVisibility(View.VISIBLE);
        View findViewById2 = view.findViewById(R.id.cme);
        headerView = findViewById2;
        backView.setVisibility(View.VISIBLE);
        // The back button is always shown here; setControlsVisibility can later hide it together
        // with the other overlay controls.
        backView.setOnClickListener(new SharedViewClickDispatcher(this, 154));
        // Two DataCacheReporter reports surround the first load: code 300 with the page details
        // before it, and code 310 after it.
        Map<String, Object> dataCacheReportParams = new LinkedHashMap<>();
        dataCacheReportParams.put("monitor_scene", "scene_feed_ui");
        dataCacheReportParams.put("vv_code", Integer.valueOf(300));
        dataCacheReportParams.put("ui_page_type", "dm");
        dataCacheReportParams.put("ui_page", "dm");
        dataCacheReportParams.put("ui_enter_from", "dm");
        DataCacheReporter.report(dataCacheReportParams);
        // Starts the first load. With no items loaded yet, refresh takes its empty-list branch.
        refresh(2);
        Map<String, Object> dataCacheReportParams2 = new LinkedHashMap<>();
        dataCacheReportParams2.put("monitor_scene", "scene_feed_ui");
        dataCacheReportParams2.put("vv_code", Integer.valueOf(310));
        DataCacheReporter.report(dataCacheReportParams2);
    }

    public ChatDetailFragment() {
        // Only created here. It is first read in ensureAwemeLoaded.
        LazyFactoryValue lazyValue3 = LazyFactory.lazy(new LazyInitializer(this, 429));
        lazyTask = lazyValue3;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onResult(KeyValuePair event) {
        super.onResult(event);
        String key = event.key;
        int i = 4;
        // The hash of the key only narrows the case, and each branch still checks equals before
        // acting. clear_mode hides the controls (4) for ZOOM and shows them (0) for any other
        // mode, and only while the fragment is attached. A null clear_mode value throws
        // NullPointerException. show_comment_panel hides the controls, dismiss_comment_panel shows
        // them, and other keys are ignored.
        switch (key.hashCode()) {
            case -733010859:
                if (key.equals("clear_mode")) {
                    Object value = event.value;
                    Objects.requireNonNull(value, "");
                    ClearModeState mode = (ClearModeState) value;
                    if (!isDetached()) {
                        switch (mode) {
                            case ZOOM:
                                setControlsVisibility(i);
                                break;
                            default:
                                setControlsVisibility(0);
                                break;
                        }
                    }
                }
                break;
            case 888538722:
                if (key.equals("show_comment_panel")) {
                    setControlsVisibility(i);
                    break;
                }
                break;
            case 1505305391:
                if (key.equals("dismiss_comment_panel")) {
                    setControlsVisibility(0);
                    break;
                }
                break;
        }
    }
}
