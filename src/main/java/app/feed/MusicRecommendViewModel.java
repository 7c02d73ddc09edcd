/*
 * Loads recommended and favorite music for the panel and exposes both lists as LiveData. Each load
 * first follows the disk-cache settings: when caching is on and the device is offline, it serves
 * only the cached list, and in mode two it shows the cached list at once and still fetches. The
 * loading flag drops repeat requests unless a refresh is forced. Plain recommendation sends the
 * request directly, while material-based recommendation first builds or reuses a frame-extraction
 * task from an image or a video and chains the request onto its result.
 */
package app.feed;

import Y.ACallableS2S0200000_1;

import androidx.lifecycle.LiveData;

import com.google.gson.JsonSyntaxException;
import com.ss.android.ugc.aweme.creativetool.common.model.CreativeInfo;
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MusicRecommendViewModel extends BasePresenter {
    /**
     * Empty until initParams supplies a keyword; every fetch report passes it along.
     */
    public String searchKeyword = "";
    public CreativeInfo creativeInfo;
    public AVBaseMobParams mobParams;
    public long requestTime;
    public long retryTime;
    /**
     * Params of the most recent request started by either load path.
     */
    public FetchRecommendMusicParams pendingSource;
    public long lastUpdateTime;
    public long stopTime;
    public long pageStartTime;
    public long pageEndTime;
    /**
     * Set when a load starts; while it stays true, loads that are not forced return early.
     */
    public boolean loading;
    public long videoRequestTime;
    /**
     * Holds whichever extraction task, image-based or video-based, was created first, so later
     * loads reuse it instead of extracting again.
     */
    public TaskExecutor<VideoFrameExtractResult> videoExtractTask;
    public TaskExecutor<UploadFrameResult> imageExtractTask;
    public long searchTime;

    public final MutableLiveValue<MusicList> musicListData = new MutableLiveValue<>();
    public final LiveData<MusicList> musicList;
    public final MutableLiveValue<MusicList> favoriteListData = new MutableLiveValue<>();
    public final LiveData<MusicList> favoriteList;
    /**
     * Each of these four values is built on first access through its getter; the two callbacks are
     * bound to this instance.
     */
    public final LazyValue repository$delegate;
    public final LazyValue cacheRepository$delegate;
    public final LazyValue onLocalLoaded$delegate;
    public final LazyValue onRemoteLoaded$delegate;

    /**
     * Registers a continuation, built from this view model and the params, that runs once the
     * extraction task completes.
     */
    private final void attachRequestCallback(TaskExecutor<VideoFrameExtractResult> task, FetchRecommendMusicParams fetchRecommendMusicParams) {
        task.continueWith(new KindSwitchTaskContinuation(this, fetchRecommendMusicParams, 9));
    }

    public final ReservedStubOne getRepository() {
        return (ReservedStubOne) this.repository$delegate.getValue();
    }

    public final MainThreadLifecycleOwner getCacheRepository() {
        return (MainThreadLifecycleOwner) this.cacheRepository$delegate.getValue();
    }

    public final Function1<MusicList, TaskExecutor<Unit>> getOnLocalLoaded() {
        return (Function1<MusicList, TaskExecutor<Unit>>) this.onLocalLoaded$delegate.getValue();
    }

    public final Function1<MusicList, TaskExecutor<Unit>> getOnRemoteLoaded() {
        return (Function1<MusicList, TaskExecutor<Unit>>) this.onRemoteLoaded$delegate.getValue();
    }

    /**
     * Reads the cached list from key-value storage. Malformed JSON is replaced by an empty list,
     * and a null or empty list returns null, so callers get either a non-empty list or null.
     */
    public static MusicList getCachedMusicList() {
        MusicList musicList;
        try {
            musicList = JsonHelper.fromJson(MusicKevaHolder.getKeva().getString("music_list_cache", ""), MusicList.class);
        } catch (JsonSyntaxException e) {
            musicList = new MusicList((byte) 0);
        }
        if (musicList != null && musicList.musicList != null && !musicList.musicList.isEmpty()) {
            StringBuilder stringBuilder2 = new StringBuilder("getCacheMusicList: return cache list, size=");
            List list = musicList.musicList;
            LevelFilteredLogger.d("MusicRecommendScheduler", stringBuilder2.append(list != null ? Integer.valueOf(list.size()) : null).toString());
            return musicList;
        }
        return null;
    }

    /**
     * True only when the task has a result whose list is non-null and non-empty.
     */
    public static boolean hasMusicList(TaskExecutor<MusicList> task) {
        if (task.getResult() != null) {
            MusicList musicList = task.getResult();
            List list = musicList != null ? musicList.musicList : null;
            if (list != null && !list.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Favorite loads skip the cache and loading checks and go straight to the request;
     * getRepository here only triggers lazy creation, and its return value is not kept.
     */
    public final void loadItems(FetchFavoriteRecommendMusicParams fetchFavoriteRecommendMusicParams) {
        getRepository();
        MusicRecommendRequests.fetchFavoriteMusic(fetchFavoriteRecommendMusicParams).continueWith(new ContinuationCallback(this, 36));
    }

    /**
     * Stamps searchTime, sends a fetch report with 60, then issues the request, whose result goes
     * to a continuation tagged with the given source string.
     */
    public final void requestMusicList(FetchRecommendMusicParams fetchRecommendMusicParams, String str) {
        this.searchTime = System.currentTimeMillis();
        MusicEditEventTracker.reportMusicRecommendFetch(this.creativeInfo, this.mobParams, this.searchKeyword, 60, null, null, null, null, null, null, null);
        getRepository();
        MusicRecommendRequests.fetchRecommendMusic(fetchRecommendMusicParams).continueWith(new CreativeTaskContinuation(this, str, 4));
    }

    /**
     * Order matters: the offline cache path returns before the loading check, so cached data is
     * served even while a request is in flight, and in cache mode two the cached list is shown and
     * the fetch still goes ahead.
     */
    public final void loadUserRecommend(FetchRecommendMusicParams fetchRecommendMusicParams, boolean forceRefresh) {
        // The cached list may be null here, and null is passed to the local-loaded callback
        // unchanged.
        if (RecommendMusicDiskCacheConfig.isDiskCacheEnabled() && !CrashNetworkUtils.isConnected(PlayerKitAppContext.application)) {
            getOnLocalLoaded().invoke(getCachedMusicList());
            return;
        }
        MusicList cachedList = getCachedMusicList();
        if (RecommendMusicDiskCacheConfig.isDiskCacheModeTwo() && cachedList != null) {
            getOnLocalLoaded().invoke(cachedList);
        }
        // A forced refresh bypasses the in-flight check and can start a second request while the
        // first is still running.
        if (this.loading && !forceRefresh) {
            return;
        }
        this.loading = true;
        this.pendingSource = fetchRecommendMusicParams;
        this.requestTime = System.currentTimeMillis();
        MusicEditEventTracker.reportMusicRecommendFetch(this.creativeInfo, this.mobParams, this.searchKeyword, 10, null, null, null, null, null, null, null);
        requestMusicList(fetchRecommendMusicParams, "user_recommend");
    }

    /**
     * Uses the same cache and loading gates as loadUserRecommend, but the request waits for
     * material extraction instead of being sent directly.
     */
    public final void loadWithMaterial(MusicPanelConfig musicPanelConfig, FetchRecommendMusicParams fetchRecommendMusicParams, boolean forceRefresh) {
        if (RecommendMusicDiskCacheConfig.isDiskCacheEnabled() && !CrashNetworkUtils.isConnected(PlayerKitAppContext.application)) {
            getOnLocalLoaded().invoke(getCachedMusicList());
            return;
        }
        MusicList cachedList = getCachedMusicList();
        if (RecommendMusicDiskCacheConfig.isDiskCacheModeTwo() && cachedList != null) {
            getOnLocalLoaded().invoke(cachedList);
        }
        if (this.loading && !forceRefresh) {
            return;
        }
        this.loading = true;
        this.pendingSource = fetchRecommendMusicParams;
        this.requestTime = System.currentTimeMillis();
        MusicEditEventTracker.reportMusicRecommendFetch(this.creativeInfo, this.mobParams, this.searchKeyword, 10, null, null, null, null, null, null, null);
        this.videoRequestTime = System.currentTimeMillis();
        MusicEditEventTracker.reportMusicRecommendFetch(this.creativeInfo, this.mobParams, this.searchKeyword, 30, null, null, null, null, null, null, null);
        TaskExecutor<VideoFrameExtractResult> taskExecutor = null;
        // Favorite mode extracts from the image material and every other mode from the video clip
        // range. In both cases an existing task is reused, and missing material leaves the task
        // null, so no request is chained.
        if (musicPanelConfig.isFavoriteMode()) {
            StringBuilder stringBuilder = new StringBuilder("getExtractMaterialTask, getImageExtractTask: ");
            stringBuilder.append(this.videoExtractTask);
            LevelFilteredLogger.d("MusicRecommendScheduler", stringBuilder.toString());
            if (this.videoExtractTask == null) {
                ImageRecommendMaterial imageRecommendMaterial = musicPanelConfig.imageMaterial;
                if (imageRecommendMaterial != null) {
                    getRepository();
                    SettableTask settableTask = new SettableTask();
                    TaskExecutor.execute(new ACallableS2S0200000_1(imageRecommendMaterial, settableTask, 12));
                    taskExecutor = settableTask.task;
                }
                this.videoExtractTask = taskExecutor;
            }
        } else {
            StringBuilder append2 = new StringBuilder("getExtractMaterialTask, getVideoExtractTask: ");
            append2.append(this.videoExtractTask);
            LevelFilteredLogger.d("MusicRecommendScheduler", append2.toString());
            if (this.videoExtractTask == null) {
                VideoFrameExtractParams videoFrameExtractParams = musicPanelConfig.clipRange;
                if (videoFrameExtractParams != null) {
                    getRepository();
                    LevelFilteredLogger.info(new StringBuilder("music_recommend, createVideoFrameExtractTask: ").append(videoFrameExtractParams.videoPath).toString());
                    int i = 0;
                    // The flag i becomes 1 for an empty path. An empty path or a file that does
                    // not exist yields an already finished failure with code 1001, so the chained
                    // continuation still runs.
                    if (videoFrameExtractParams.videoPath.length() == 0) {
                        i = 1;
                    }
                    if (i == 0 && PathPrefixProvider.exists3(videoFrameExtractParams.videoPath)) {
                        SettableTask settableTask2 = new SettableTask();
                        // Extraction runs on the default executor; the returned task completes
                        // only when a result is set on settableTask2, which is handed to the
                        // callable.
                        TaskExecutor.executeOn(new ACallableS2S0200000_1(settableTask2, videoFrameExtractParams, 13), ExecutorProvider.getDefault(), null);
                        taskExecutor = settableTask2.task;
                    } else {
                        LevelFilteredLogger.error("music_recommend, video not exsit: " + videoFrameExtractParams.videoPath);
                        taskExecutor = TaskExecutor.forResult(new VideoFrameExtractResult(false, null, 1001));
                    }
                }
                this.videoExtractTask = taskExecutor;
            }
        }
        // The continuation is attached on every call, including when a reused task may already be
        // complete.
        TaskExecutor<VideoFrameExtractResult> taskExecutor2 = this.videoExtractTask;
        if (taskExecutor2 != null) {
            attachRequestCallback(taskExecutor2, fetchRecommendMusicParams);
        }
    }

    /**
     * Call this before loading so that fetch reports carry these three values.
     */
    public final void initParams(CreativeInfo creativeInfo, AVBaseMobParams aVBaseMobParams, String keyword) {
        this.creativeInfo = creativeInfo;
        this.mobParams = aVBaseMobParams;
        this.searchKeyword = keyword;
    }

    /**
     * The public LiveData fields are the same objects as the mutable holders, exposed read-only.
     */
    public MusicRecommendViewModel() {
        MutableLiveValue<MusicList> mutableLiveData = this.musicListData;
        this.musicList = mutableLiveData;
        MutableLiveValue<MusicList> mutableLiveData2 = this.favoriteListData;
        this.favoriteList = mutableLiveData2;
        this.repository$delegate = LazyFactory.create(LambdaTable.get$arr$(317));
        this.cacheRepository$delegate = LazyFactory.create(LambdaTable.get$arr$(316));
        this.onLocalLoaded$delegate = LazyFactory.create(new BoundLambda(this, 255));
        this.onRemoteLoaded$delegate = LazyFactory.create(new BoundLambda(this, 254));
    }
}
