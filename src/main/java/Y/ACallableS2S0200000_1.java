package Y;

import app.TrendingWordsHelper;
import app.feed.ApiConfig;
import app.feed.AppEnvironmentHolder;
import app.feed.CommentHighlightInfo;
import app.feed.DataAdapter;
import app.feed.Event;
import app.feed.EventLogger;
import app.feed.ColdBootFeedCacheManager;
import app.feed.FeedCacheUtils;
import app.feed.GeckoResourceUpdateCallback;
import app.feed.MediaModelScorer;
import app.feed.ProfileViewerManager;
import app.feed.ResourceSource;
import app.feed.ApiCallResponse;
import app.feed.ResponseBody;
import app.feed.HybridResourceFileUtils;
import app.feed.NetworkServiceConfig;
import app.feed.StartupTaskRunner;
import app.feed.TaskExecutor;
import app.feed.ThumbnailLoadCallback;
import app.feed.UriPathResolver;
import app.feed.InAppUpdateDialogCallback;
import app.feed.UpgradeDialogConfig;
import app.feed.VideoEditor;

import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.ss.android.common.lib.AppLogNewUtils;
import com.ss.android.ugc.aweme.upgrade.api.UpgradeApi;
import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.media.model.MediaModelWrap;
import com.ss.android.ugc.aweme.creativetool.sysshare.ToolsSystemShareActivity;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.model.TextExtraStruct;
import com.ss.android.ugc.aweme.main.homepage.viewholder.VideoViewHolder;

import android.graphics.Bitmap;
import android.os.Message;

import java.io.File;
import java.io.FileInputStream;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Two captured values l0 and l1 and the index of the body to run: each case is the work its caller
 * hands to an executor. An index with no body does nothing and returns null.
 */
public class ACallableS2S0200000_1 implements Callable {
    public final Object l0;
    public final Object l1;
    public final int index;

    public ACallableS2S0200000_1(Object l0, Object l1, int index) {
        this.l0 = l0;
        this.l1 = l1;
        this.index = index;
    }

    @Override
    public final Object call() throws Exception {
        switch (this.index) {
            case 6: {
                // A decoded first frame on the UI thread: kept for the clip's path and shown.
                ThumbnailLoadCallback callback = (ThumbnailLoadCallback) this.l0;
                Bitmap bitmap = (Bitmap) this.l1;
                callback.holder.adapter.thumbnailCache.put(callback.path, bitmap);
                callback.holder.imageView.setImageBitmap(bitmap);
                return null;
            }
            case 9: {
                // MusicSegmentLoader.fetchMusicSegment: the draft's music is checked before the
                // draft is opened again; the code goes to the callback (ActionBindingHandler 136,
                // an Integer). No segment, or its file is there: 0. A segment whose file is gone:
                // -1000, the code on which DraftPublishAction drops the draft's cached result. The
                // tree shows no download for it here, so none is made.
                Function1<Object, ?> callback = (Function1<Object, ?>) this.l0;
                MusicSegmentInfo info = (MusicSegmentInfo) this.l1;
                boolean available = info == null || info.path == null || info.path.isEmpty() || new File(info.path).exists();
                return callback.invoke(available ? 0 : -1000);
            }
            case 11:
                // MediaActions.checkMediaModel's scoring: the scorer's code for the media, which
                // MediaTaskContinuation reads as an Integer (0 is usable, others are kept as the
                // item's code).
                return ((MediaModelScorer) this.l0).score((MediaModelWrap) this.l1);
            case 14:
            case 15: {
                // ActionBindingHandler.loadRecommendMusic (14) / loadFavoriteMusic (15): the loaded
                // list is handed to the panel's result handler, which updates views, so it is
                // posted to the main thread from the pool the caller gives.
                app.feed.ActionBindingHandler handler = (app.feed.ActionBindingHandler) this.l0;
                app.feed.MusicList result = (app.feed.MusicList) this.l1;
                boolean recommend = this.index == 14;
                app.feed.MainHandlerHolder.post(() -> {
                    if (recommend) {
                        app.feed.ActionBindingHandler.handleRecommendMusicResult(handler, result);
                    } else {
                        app.feed.ActionBindingHandler.handleFavoriteMusicResult(handler, result);
                    }
                });
                return Unit.INSTANCE;
            }
            case 16: {
                // ImageSynthesisAction.destroyVEEditor: both listeners are done, so the editor is
                // released off the caller's thread; the reference is null when init failed first.
                AtomicReference<VideoEditor> reference = (AtomicReference<VideoEditor>) this.l1;
                VideoEditor editor = reference != null ? reference.getAndSet(null) : null;
                if (editor != null) {
                    editor.release();
                }
                return null;
            }
            case 20: {
                // ToolsSystemShareActivity.shareFiles: the shared uris are resolved to file paths
                // (UriPathResolver, the tree's uri-to-path reader), the list of strings
                // MediaProcessContinuation hands to processMedia; uris with no path are left out,
                // and an empty list reports -1000 there. Nothing is copied, so nothing is added to
                // pendingPaths (the processed files a failure deletes).
                ToolsSystemShareActivity activity = (ToolsSystemShareActivity) this.l0;
                java.util.List<String> paths = new java.util.ArrayList<>();
                for (Object uri : (java.util.List<?>) this.l1) {
                    String path = uri != null ? UriPathResolver.getPath(activity, (android.net.Uri) uri) : null;
                    if (path != null && !path.isEmpty()) {
                        paths.add(path);
                    }
                }
                return paths;
            }
            case 21: {
                // A cached feed video written in full (ColdBootFeedCacheManager.downloadVideoTo): reported
                // as FeedCacheFillTask reports a saved video, in FeedRequestStartEvent's form.
                ApiCallResponse<ResponseBody> response = (ApiCallResponse<ResponseBody>) this.l0;
                Aweme aweme = (Aweme) this.l1;
                try {
                    JSONObject params = new JSONObject();
                    params.put("is_success", "1");
                    params.put("video_size", String.valueOf(FeedCacheUtils.getContentLength(response)));
                    params.put("video_duration", String.valueOf(aweme.video != null ? Integer.valueOf(aweme.video.videoLength) : null));
                    params.put("scene", "mp4_download");
                    params.put("is_foreground", ColdBootFeedCacheManager.cacheReady ? "1" : "0");
                    AppLogNewUtils.onEventV3("cache_video_request_response", params);
                } catch (Exception e) {
                }
                return Unit.INSTANCE;
            }
            case 24: {
                // SocialAuthorizer.onAuthorize: sends the switch's sync status for the source's
                // platform (as RecommendLogger does), keeps it in the cached settings and answers
                // the popup through onSyncResult; a failed request counts as not done.
                app.feed.SocialAuthorizer<?> authorizer = (app.feed.SocialAuthorizer<?>) this.l0;
                app.feed.ToggleConfig config = (app.feed.ToggleConfig) this.l1;
                boolean done;
                try {
                    com.ss.android.ugc.aweme.base.api.BaseResponse response = app.feed.FunctionTaskExecutors.awaitResult(
                            app.feed.FriendsApiProvider.getFriendsApi().syncSocialSyncStatus(
                                    authorizer.dataSource.getSource().id, config.enabled, true));
                    done = response != null && response.status_code == 0;
                } catch (Exception e) {
                    done = false;
                }
                authorizer.applySyncStatus(config, done);
                authorizer.onSyncResult(config, done);
                return null;
            }
            case 26:
                // A runnable moved off the main thread; what it throws goes to the function.
                try {
                    ((Runnable) this.l0).run();
                } catch (Throwable th) {
                    ((Function1<Throwable, ?>) this.l1).invoke(th);
                }
                return null;
            case 27: {
                // A Gecko update whose file is there: the file l1 is handed to the callback's
                // onSuccess as a Gecko stream, as GeckoResourceLoader's own update path does.
                GeckoResourceUpdateCallback callback = (GeckoResourceUpdateCallback) this.l0;
                callback.onSuccess.invoke(HybridResourceFileUtils.wrapStream(callback.uri, new FileInputStream((File) this.l1), ResourceSource.GECKO));
                return null;
            }
            case 37:
                // The chat feed list's work, moved to the pool.
                return ((Function0<?>) this.l1).invoke();
            case 38: {
                // A feed fetcher's request task (BaseFeedFetcher.submitTask): awaited on the pool,
                // then its result, or its error, is posted to the fetcher's handler, the message
                // DataAdapter.handleMessage reads (an Exception goes to the listeners' onError).
                DataAdapter<?, ?> fetcher = (DataAdapter<?, ?>) this.l0;
                TaskExecutor<?> task = (TaskExecutor<?>) this.l1;
                task.waitForCompletion();
                Message message = fetcher.handler.obtainMessage(0);
                message.obj = task.isFaulted() ? task.getError() : task.getResult();
                fetcher.handler.sendMessage(message);
                return null;
            }
            case 39:
                // AwemeViewModel.loadDescription / QuickCommentView.preloadAweme: the item is kept
                // as the view model's aweme, which openCommentPanel reads.
                ((app.feed.AwemeViewModel) this.l0).aweme = (Aweme) this.l1;
                return null;
            case 49:
                // The played item's video reply, bound to its holder as deferred work.
                ((VideoViewHolder) this.l0).bindVideoReply((Aweme) this.l1);
                return null;
            case 51:
                // AccountManager.runUserCallback: the PushTask (kind 5) registers the user's
                // logout callback off the main thread. l1 (StringTable 759) has no body in the tree
                // and nothing says what it is for, so it is left alone.
                return ((Function0<?>) this.l0).invoke();
            case 52:
                // StartupTaskRunner.onInit with the network init option on: the same
                // initialization onStart runs inline when the option is off, here in the background;
                // initSec2 sets initialized and wakes onStart's wait.
                ((StartupTaskRunner) this.l0).settings.initSec2(AppEnvironmentHolder.application, (NetworkServiceConfig) this.l1);
                return null;
            case 55:
                // AwemeEventListener, aweme_digg_update: the liked list puts the item in place of
                // its loaded copy, adding it when the user now likes it.
                ((app.feed.ProfileLikesLoader) this.l0).updateAweme((Aweme) this.l1, ((Aweme) this.l1).isLike());
                return null;
            case 58:
                // AwemeEventListener, aweme_publish_success: the published item goes to the front
                // of the account's posts list (or replaces its loaded copy).
                ((app.feed.ProfileViewerManager) this.l0).getCachedProfile().updateAweme((Aweme) this.l1, true);
                return null;
            case 59:
            case 60: {
                // ProfileServiceImpl.handleAwemeAction: the replacement item takes the place of its
                // loaded copy in the viewer's posts and liked lists; nothing is added.
                ProfileViewerManager manager = (ProfileViewerManager) this.l0;
                Aweme aweme = (Aweme) this.l1;
                if (manager == null || aweme == null) {
                    return null;
                }
                manager.getCachedProfile().updateAweme(aweme, false);
                if (manager.secondaryProfile != null) {
                    manager.secondaryProfile.updateAweme(aweme, false);
                }
                return null;
            }
            case 61: {
                // The profile viewer's bus events: a changed draft makes it query the drafts info
                // again (refreshProfile, the same work as ACallableS4S0100000_1 153). For
                // remove_aweme and user_block_status_changed no body is known; they are left alone.
                ProfileViewerManager manager = (ProfileViewerManager) this.l0;
                Event event = (Event) this.l1;
                if ("creation_draft_updated".equals(event.name)) {
                    manager.refreshProfile();
                }
                return null;
            }
            case 62: {
                // OthersProfileFragment.resetView: the text extras of the intent that opened the
                // profile become the page's params (enter_from, rec_type, ... as its follow
                // reports read them through getParam).
                app.feed.FeedContext params = (app.feed.FeedContext) this.l0;
                android.os.Bundle extras = (android.os.Bundle) this.l1;
                for (String key : extras.keySet()) {
                    Object value = extras.get(key);
                    if (value instanceof String) {
                        params.putParam(key, (String) value);
                    }
                }
                return null;
            }
            case 73:
            case 74: {
                // A comment's highlighted search word: clicked (73) or first drawn (74). Logged as
                // the tree logs its other trending words (trending_words_click / _show with
                // TrendingWordsHelper's params); the source is the name the span's click passes as
                // enter_from.
                CommentHighlightInfo info = (CommentHighlightInfo) this.l0;
                TextExtraStruct extra = (TextExtraStruct) this.l1;
                Map<String, String> params = TrendingWordsHelper.buildParams(info.aweme, extra.searchKeyword, null);
                params.put("words_source", "comment_highlighted_words");
                EventLogger.logEventV3(this.index == 73 ? "trending_words_click" : "trending_words_show", params);
                return Unit.INSTANCE;
            }
            case 85: {
                // InAppUpdateManager.dispatchCheck: the install dialog's config is fetched from
                // UpgradeApi (made as the tree makes its APIs, RetrofitFactory on the API host) and
                // handed to the callback; an error, or no config, goes to onFailure.
                InAppUpdateDialogCallback callback = (InAppUpdateDialogCallback) this.l0;
                TaskExecutor<UpgradeDialogConfig> call = RetrofitFactory.getInstance()
                        .createBuilder(ApiConfig.API_HOST).create(UpgradeApi.class).getDialogUIConfig();
                call.waitForCompletion();
                if (call.isFaulted() || call.getResult() == null) {
                    callback.onFailure(call.getError());
                } else {
                    callback.onSuccess(call.getResult());
                }
                return null;
            }
            case 86:
                // The params are handed to the callback on the executor thread.
                return ((Function1<Object, ?>) this.l1).invoke(this.l0);
            default:
                return null;
        }
    }
}
