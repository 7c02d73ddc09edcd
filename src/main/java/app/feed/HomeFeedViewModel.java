/*
 * Drives the home recommendation feed: it holds the current FeedItemList, builds the network API
 * and supplies the step lists that a load passes through. A request goes through the preload steps
 * from getPreloadTasks, one of which comes from the lazily built header module's workHandler.
 * Response steps come from getPageLoaders, and getDisplayItemProcessors lists the display steps,
 * where cachedProcessor stops failed responses and lastProcessor finishes successful ones.
 * startLoad marks the first load and subscribes to listObservable before handing off to the
 * superclass. Page types queued in pendingPageTypes are used first-in, first-out by nextPageType.
 */
package app.feed;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.api.FeedApi;
import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;
import com.ss.android.ugc.aweme.net.interceptor.FeedRetryInterceptorTTNet;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class HomeFeedViewModel extends FeedApiPresenter {

    public MaxIndexTracker presenter;

    public boolean loadFlag;

    /**
     * Set by startLoad; when the second experiment flag is on, isLoadingBlocked returns true until
     * this becomes true.
     */
    public boolean initialLoadStarted;

    /** Set once a refresh message arrives; FeedSkipCacheStep then drops cache data. */
    public boolean refreshing;

    /** Set once the view model is cleared; pending feed retries then stop. */
    public boolean finished;

    @Override
    protected void onCleared() {
        super.onCleared();
        this.finished = true;
    }

    public final AwemeRequestTracker pageSignal = new AwemeRequestTracker();

    /** Feeds pageSignal from the display steps (refresh, load latest, load more). */
    public final FeedItemsNotifier notifier = new FeedItemsNotifier(this);

    /** Shared display steps: a failed response stops the chain here and is reported to errorCallback. */
    public final ResponseErrorInterceptor cachedProcessor = new ResponseErrorInterceptor(this);

    /** Always the final display step: reports completion of a successful response to errorCallback. */
    public final ResponseSuccessInterceptor lastProcessor = new ResponseSuccessInterceptor(this);

    public FeedType feedType = FeedType.RECOMMEND_FEED;

    /**
     * Queue of page types for upcoming loads; nextPageType removes from the front and falls back
     * to 2 when the queue is empty.
     */
    public final LinkedList<Integer> pendingPageTypes = new LinkedList<>();


    /**
     * updateAwemePosition does nothing while this is null.
     */
    public FeedPositionStateTracker positionState;


    /**
     * Header module, created on the first getHeaderModule call; its workHandler is placed in the
     * preload chain and its uiHandler heads the display chain.
     */
    public final LazyValue headerLazy = LazyFactory.create(new LazyInitializer(this, 456));
    /**
     * startLoad subscribes a new HomeFeedDisplayProcessorsReference to this on every call, not
     * only the first.
     */
    public final ObservableList<List<FeedLayer<FeedEvent<FeedItemList>, HomeFeedViewModel>>> listObservable
            = new ObservableList<>();
    /**
     * Step list returned by getPageLoaders, built on first access with LazyMode.NONE.
     */
    public final LazyValue itemsLazy
            = LazyFactory.create(LazyMode.NONE, new LazyInitializer(this, 457));

    /**
     * Builds a FeedApi from the shared Retrofit factory at ApiUrls.BASE_URL, adding
     * FeedRetryInterceptorTTNet only when FeedRetryFeature enables retries. Whichever way the
     * retry flag goes, a null factory instance gives a null builder and so a null result.
     */
    public static FeedApi getFeedApi() {
        NetworkClientBuilder builder;
        IRetrofitFactory instance = RetrofitFactory.getInstance();
        if (instance != null) {
            builder = instance.createBuilder(ApiUrls.BASE_URL);
        } else {
            builder = null;
        }
        if (FeedRetryFeature.isRetryEnabled()) {
            if (builder == null) {
                return null;
            }
            builder.addInterceptor(new FeedRetryInterceptorTTNet());
        } else if (builder == null) {
            return null;
        }
        return builder.build().create(FeedApi.class);
    }


    /**
     * Seeds the list only when none exists yet: the items go into a new FeedItemList marked
     * hasMore = 1. Once feedItemList is set, later calls are ignored.
     */
    @Override
    public final void setItems(List items) {
        if (feedItemList == null) {
            FeedItemList list = new FeedItemList();
            list.hasMore = 1;
            list.setItems(items);
            this.feedItemList = list;
        }
    }

    /**
     * Stores position under the aid of the first Aweme in list, in positionState.pendingCounts. A
     * later call for the same aid overwrites the earlier position. A null tracker, null list, null
     * first item or null aid leaves the map unchanged.
     */
    public final void updateAwemePosition(List<? extends Aweme> list, int position) {
        FeedPositionStateTracker state = positionState;
        if (state != null) {
            Map<String, Integer> map = state.pendingCounts;
            if (list != null) {
                Aweme aweme = (Aweme) UrlListUtils.getFirst(list);
                if (aweme != null) {
                    String aid = aweme.aid;
                    if (aid != null) {
                        map.put(aid, position);
                    }
                }
            }
        }
    }


    /**
     * False while no list has been loaded; otherwise the list's own hasMore state decides.
     */
    @Override
    public final boolean canLoadMore() {
        boolean result = false;
        FeedItemList list = (FeedItemList) this.feedItemList;
        if (list != null) {
            result = list.isHasMore();
        }
        return result;
    }

    /**
     * Marks initialLoadStarted before handing off, which unblocks isLoadingBlocked when the second
     * experiment flag is on.
     */
    @Override
    public final boolean startLoad(Object request) {
        this.initialLoadStarted = true;
        this.listObservable.subscribe(new HomeFeedDisplayProcessorsReference(this));
        return super.startLoad(request);
    }


    /**
     * Returns null, not an empty list, until feedItemList exists.
     */
    @Override
    public final List<Aweme> getItems() {
        FeedItemList list = (FeedItemList) this.feedItemList;
        List<Aweme> list2 = null;
        if (list != null) {
            list2 = (List) list.getItems();
        }
        return list2;
    }


    /**
     * Builds a new list on each call. The header module's workHandler sits between FeedTaskStep
     * and PreloadRequestHandler, and FeedRequestStartStep comes last.
     */
    @Override
    public final List<FeedLayer<FeedRequestParams, HomeFeedViewModel>> getPreloadTasks() {
        return ListFactory.listOf(
                new FeedLayer[]{
                        new FeedTaskStep(),
                        (FeedLayer) this.getHeaderModule().workHandler.getValue(),
                        new PreloadRequestHandler(),
                        new FeedRetryStep(),
                        new FeedRequestStartStep()
                }
        );
    }

    public final PanelPresenter getHeaderModule() {
        return (PanelPresenter) headerLazy.getValue();
    }


    @Override
    public final List<FeedLayer<FeedEvent<FeedItemList>, HomeFeedViewModel>> getPageLoaders() {
        return (List) itemsLazy.getValue();
    }

    /**
     * Example: with pendingPageTypes holding [5, 1], calls return 5, then 1, then 2 for every
     * later call.
     */
    public final int nextPageType() {
        int pageType = 2;
        if (!this.pendingPageTypes.isEmpty()) {
            pageType = ((Number) this.pendingPageTypes.removeFirst()).intValue();
        }
        return pageType;
    }

    /**
     * With the second experiment flag set, loading is blocked only until startLoad has run;
     * otherwise the superclass decides.
     */
    @Override
    public final boolean isLoadingBlocked() {
        boolean secondExp = (Boolean) DualFlagHolder.secondExp$delegate.getValue();
        if (secondExp) {
            return !this.initialLoadStarted;
        } else {
            return super.isLoadingBlocked();
        }
    }

    /**
     * Builds a fresh list per call. cachedProcessor sits after the result handlers, so a failed
     * response stops before the report, counter, cursor, dedup, append and merge steps;
     * lastProcessor is always last.
     */
    public final List<FeedLayer<FeedEvent<FeedItemList>, HomeFeedViewModel>> getDisplayItemProcessors() {
        return ListFactory.listOf
                (
                        new FeedLayer[]{
                                (FeedLayer) getHeaderModule().uiHandler.getValue(),
                                new FeedSkipCacheStep(),
                                new FeedDataMessageStep(),
                                new FeedResultHandler(),
                                new FeedLoadResultHandler(),
                                cachedProcessor,
                                new FeedReportStep(),
                                new RecommendCounterStep(),
                                new FeedCursorStep(),
                                new DuplicateAwemeFilterStep(),
                                new AdLandPagePreloadStep(),
                                new FirstSuccessFeedAppendStep(),
                                new OmAdRefreshStep(),
                                new FeedRefreshStep(),
                                new FeedAppendStep(),
                                new CachedFeedMergeStep(),
                                new FeedMergeStep(),
                                new DnsResultInjectStep(),
                                lastProcessor
                        }
                );
    }

}
