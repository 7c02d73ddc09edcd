package Y;

import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo;
import app.feed.AppSettings;
import app.feed.BaseFeedFetcher;
import app.feed.BindPromptStore;
import app.feed.DraftFiles;
import app.feed.RequestErrorCodes;
import app.feed.ColdBootFeedCacheManager;
import app.feed.BatchItemsLoader;
import app.feed.BrightnessApplier;
import app.feed.BrightnessException;
import app.feed.BrightnessInfo;
import app.feed.BrightnessManager;
import app.feed.BrightnessReader;
import app.feed.CacheValue;
import app.feed.CompileCallbackBridge;
import app.feed.VolumeCallback;
import app.feed.DbTaskHandler;
import app.feed.Event;
import app.feed.FeedAwemeDispatcher;
import app.feed.FeedInitialFetcher;
import app.feed.FeedPrefetcher;
import app.feed.HomeTabSwitchController;
import app.feed.ImageSynthesisAction;
import app.feed.ImDatabase;
import app.feed.IntHolder;
import app.feed.AppGsonConverter;
import app.feed.KevaRepo;
import app.feed.MusicSelectionFragment;
import app.feed.NoticeManager;
import app.feed.ObjectRef;
import app.feed.PlayerFeatureFlags;
import app.feed.PlayerViewWrapper;
import app.feed.ProfileRepository;
import app.feed.MergedDraftQuery;
import app.feed.PublishContextFactory;
import app.feed.PublishRecoverInfo;
import app.feed.ProfileViewerManager;
import app.feed.RecordFragment;
import app.feed.ShareStatusRunnable;
import app.feed.TaskExecutor;
import app.feed.TrafficDatabase;
import app.feed.TrafficReportHandler;
import app.feed.TrafficReporter;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Callable;

import com.bytedance.keva.Keva;
import com.ss.android.common.lib.AppLogNewUtils;
import com.ss.android.ugc.aweme.creativetool.draft.DraftContext;
import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;
import com.ss.android.ugc.aweme.creativetool.publish.PublishNotifyService;
import com.ss.android.ugc.aweme.creativetool.media.model.MediaModelWrap;
import com.ss.android.vesdklite.utils.VEUtilsLite;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;
import com.ss.android.ugc.aweme.utils.GsonHolder;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.FloatRef;

import org.json.JSONObject;

/**
 * One captured value l0 and the index of the body to run: each case is the work its caller hands
 * to an executor. An index with no body does nothing and returns null.
 */
public class ACallableS4S0100000_1 implements Callable {
    public final Object l0;
    public final int index;

    public ACallableS4S0100000_1(Object l0, int index) {
        this.l0 = l0;
        this.index = index;
    }

    @Override
    public final Object call() throws Exception {
        switch (this.index) {
            case 0:
            case 111:
                return ((Function0<?>) this.l0).invoke();
            case 52: {
                // The music segment with its real duration read from its file (null when unreadable).
                MusicSegmentInfo segment = (MusicSegmentInfo) this.l0;
                MusicSegmentInfo read = (MusicSegmentInfo) new ACallableS0S1200000_1(segment.music, null, segment.path, 1).call();
                return new MusicSegmentInfo(segment.path, segment.music, read.realDuration, segment.trimInfo, segment.looperPlay);
            }
            case 51:
                // The music page's stopAudio event: its player is stopped off the main thread
                // (TypeSwitchedJsEventHandler submits only when a player is set).
                ((MusicSelectionFragment) this.l0).musicPlayer.stop();
                return null;
            case 55: {
                // The publish notification's cover: the context's cover image (mediaPath, which
                // PublishLogicFragment.updateCover always sets) decoded for ContinuationCallback 42;
                // null when there is none, and the notification then keeps its old picture.
                PublishNotifyService service = (PublishNotifyService) this.l0;
                String coverPath = service.currentConfig.context.cover.mediaPath;
                if (!DraftFiles.exists(coverPath)) {
                    return null;
                }
                return BitmapFactory.decodeFile(coverPath);
            }
            case 61: {
                // The publishes to retry, each paired with its stored retry count, as
                // PublishRetryCallback reads them: the context is rebuilt from the draft the way
                // CreativePublishRecover does (null when the draft is gone; the callback skips it).
                List<Pair<PublishContext, Integer>> result = new ArrayList<>();
                for (PublishRecoverInfo info : (List<PublishRecoverInfo>) this.l0) {
                    DraftContext draft = MergedDraftQuery.queryDraft(info.creationId);
                    PublishContext context = draft != null ? PublishContextFactory.fromDraft(draft) : null;
                    result.add(new Pair<>(context, AppSettings.getRetryCount(info.creationId)));
                }
                return result;
            }
            case 62:
                // The image synthesis an ImageSynthesisPresenter starts.
                ((ImageSynthesisAction) this.l0).run();
                return null;
            case 110:
                // A minute after the IM database was first opened: free space is checked.
                ((ImDatabase) ((DbTaskHandler) this.l0).task.capturedTarget).checkMemory();
                return null;
            case 23:
                // x.getShareItem for the current aweme: the reply is sent from the pool thread.
                ((Runnable) this.l0).run();
                return null;
            case 66: {
                VolumeCallback callback = ((CompileCallbackBridge) this.l0).task.owner.callback;
                if (callback != null) {
                    callback.reset();
                }
                return null;
            }
            case 70:
                // The record page went away while the preview still runs: it stops off the main thread.
                ((RecordFragment) this.l0).getCameraManager().stopPreview();
                return null;
            case 75:
                // The feed list's type adapter is built while the request runs; the parser waits
                // up to a second on this latch before it reads FeedInitialFetcher.feedAdapter.
                try {
                    if (FeedInitialFetcher.feedAdapter == null) {
                        FeedInitialFetcher.feedAdapter = GsonHolder.getInstance().getGson().getAdapter(FeedItemList.class);
                    }
                } finally {
                    ((CountDownLatch) this.l0).countDown();
                }
                return null;
            case 76:
                FeedPrefetcher.preloadUrlModel((UrlModel) this.l0);
                return null;
            case 48: {
                // MediaActions' file-info task for a GIF (hasFeatureB): read as SourceTable reads a
                // GIF's info; a null result makes MediaThumbTaskContinuation report -1000.
                MediaModelWrap wrap = (MediaModelWrap) this.l0;
                return VEUtilsLite.getGifInfo(wrap.mediaModel.filePath);
            }
            case 71: {
                // The feed cache request's answer (cache_feed_request_response), in the form of
                // FeedRequestStartEvent: l0 holds the error code, null when the fetch did not throw
                // (ColdBootFeedCacheManager passes an ObjectRef, FeedCacheWriter an AnimatorRef).
                Integer errorCode = (Integer) (this.l0 instanceof app.feed.AnimatorRef
                        ? ((app.feed.AnimatorRef<?>) this.l0).element : ((ObjectRef<?>) this.l0).element);
                try {
                    JSONObject params = new JSONObject();
                    params.put("is_success", errorCode == null ? 1 : 0);
                    if (errorCode != null) {
                        params.put("errorCode", String.valueOf(errorCode.intValue()));
                    }
                    params.put("is_foreground", ColdBootFeedCacheManager.cacheReady ? "1" : "0");
                    AppLogNewUtils.onEventV3("cache_feed_request_response", params);
                } catch (Exception e) {
                }
                return Unit.INSTANCE;
            }
            case 72: {
                // A video cache download that threw (cache_video_request_response), as
                // FeedCacheFillTask reports one: is_success 0 with the error's code.
                Throwable error = (Throwable) this.l0;
                try {
                    JSONObject params = new JSONObject();
                    params.put("is_success", 0);
                    params.put("errorCode", String.valueOf(RequestErrorCodes.codeOf(error, null)));
                    params.put("is_foreground", ColdBootFeedCacheManager.cacheReady ? "1" : "0");
                    AppLogNewUtils.onEventV3("cache_video_request_response", params);
                } catch (Exception e) {
                }
                return Unit.INSTANCE;
            }
            case 114: {
                // The bind popup was just shown: its count and time are recorded in the user's
                // repo, as DataSaverSheetTask records its own sheet.
                BindPromptStore store = (BindPromptStore) this.l0;
                store.setShowCount(store.showCount + 1);
                store.setLastShowTime(System.currentTimeMillis());
                return null;
            }
            case 92:
            case 93:
            case 94:
            case 95:
            case 96:
                // Queued on the thread the caller asked for; only a callback run in place gets false.
                ((Function1<Boolean, ?>) this.l0).invoke(Boolean.TRUE);
                return null;
            case 106:
                ((HomeTabSwitchController) this.l0).registerListeners();
                return null;
            case 118:
                // Same work as the runnable posted once the first resume has passed.
                ShareStatusRunnable.INSTANCE.run();
                return null;
            case 119: {
                BaseFeedFetcher<?, ?> fetcher = (BaseFeedFetcher<?, ?>) this.l0;
                submitRefresh(fetcher);
                return null;
            }
            case 133:
                // The inbox filters just set are stored under the key NoticeCacheLoader reads.
                try {
                    NoticeManager.noticeRepo.storeString("keva_name_group_filter",
                            AppGsonConverter.getInstance().toJson(this.l0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            case 140:
                ((TrafficDatabase) this.l0).deleteTraffic();
                return null;
            case 141:
                ((TrafficDatabase) this.l0).openDatabase();
                return null;
            case 142:
                ((TrafficReporter) ((TrafficReportHandler) this.l0).owner.capturedTarget).flushReport();
                return null;
            case 143:
                readBrightness();
                return null;
            case 148:
                // Now on the UI thread, so the listeners run at once.
                FeedAwemeDispatcher.dispatchAweme((Aweme) this.l0);
                return null;
            case 149:
                return BatchItemsLoader.toBatchResult((TaskExecutor) this.l0);
            case 152:
                ((ProfileViewerManager) this.l0).registerListeners();
                return null;
            case 153:
                // The profile service's refresh: the drafts info is queried off the main thread.
                ((ProfileViewerManager) this.l0).refreshProfile();
                return null;
            case 24: {
                // HapticFeedbackMethod (x.hapticFeedback): a short vibration, 15 ms as the long
                // press panel gives; no vibrator means no feedback.
                Object service = app.feed.AppEnvironmentHolder.application.getSystemService(android.content.Context.VIBRATOR_SERVICE);
                if (service instanceof android.os.Vibrator) {
                    ((android.os.Vibrator) service).vibrate(15L);
                }
                return null;
            }
            case 45: {
                // DraftSaveTask.publish, on the io pool: the publish context is stored as a draft
                // (the draft manager's row), and the draft is the result SaveDraftContinuation reads;
                // no row stored, no result (a failed save).
                PublishContext publishContext = (PublishContext) this.l0;
                DraftContext draft = new DraftContext(publishContext.creativeInfo, publishContext.mobParams,
                        new com.ss.android.ugc.aweme.creativetool.draft.DraftInfo(1, System.currentTimeMillis()),
                        publishContext.editPreviewInfo, publishContext.cover, publishContext.setting,
                        publishContext.titleInfo, publishContext.stickerContext, publishContext.filterContext,
                        publishContext.duetContext, publishContext.effectsContext, publishContext.extraCreationContext,
                        publishContext.marketplaceContext, publishContext.extractFrameInfo);
                long row = app.feed.CreativeToolServices.INSTANCE.getDraftManager().saveDraft(draft).timestamp;
                return row == -1L ? null : draft;
            }
            case 46:
                // SaveDraftContinuation: a saved draft is announced, on the UI thread, to the draft
                // listeners (the draft list updates its row).
                app.feed.CreativeToolServices.INSTANCE.getDraftManager()
                        .notifyDraftUpdate((DraftContext) ((TaskExecutor<?>) this.l0).getResult());
                return null;
            case 159:
                handleProfileEvent((Event) this.l0);
                return null;
            case 176:
            case 177:
                // The player view is built on the main thread for the host's container.
                return PlayerViewWrapper.create((ViewGroup) this.l0, PlayerFeatureFlags.INSTANCE.getViewType());
            case 192:
                flushRepo((KevaRepo) this.l0);
                return null;
            case 82: {
                // ContactSyncUploadTask: the address book is read through the contact loader, each
                // number (its E.164 form, which ContactLoader keeps in photoUri) hashed into the map
                // the answer's contacts are looked up in (ContactModelLoader.getItemsMap falls back
                // to HashUtil.cache), and the hashes posted to hashcontacts; sync_only unless the
                // request wants the matched users back (forceLocal). The answer, or a failure when
                // there is none, goes to onResult.
                app.feed.ContactSyncUploadTask task = (app.feed.ContactSyncUploadTask) this.l0;
                org.json.JSONArray hashes = new org.json.JSONArray();
                for (app.feed.ContactReadItem contact : app.feed.ContactLoader.INSTANCE.loadContacts(new app.feed.ContactSyncTracker())) {
                    String hash = app.feed.HashUtil.sha256(contact.photoUri);
                    app.feed.HashUtil.cache.put(hash, contact);
                    hashes.put(new JSONObject().put("phone_number", hash));
                }
                Map<String, String> form = new java.util.HashMap<>();
                form.put("contact", hashes.toString());
                TaskExecutor<com.ss.android.ugc.aweme.friends.model.ContactUploadResponse> call =
                        app.feed.FriendsApiProvider.getFriendsApi().uploadHashContacts(form, null, !task.host.forceLocal);
                call.waitForCompletion();
                com.ss.android.ugc.aweme.friends.model.ContactUploadResponse response = call.isFaulted() ? null : call.getResult();
                task.onResult(new app.feed.ContactUploadResult(response != null && response.status_code == 0, response));
                return null;
            }
            default:
                return null;
        }
    }

    private static <T, K extends app.feed.PagedResponse<T>> void submitRefresh(BaseFeedFetcher<T, K> fetcher) {
        fetcher.submitTask(fetcher.createRefreshTask());
    }

    /**
     * Reads the screen brightness off the main thread, scaled by BrightnessManager.scaleFactor,
     * and posts the window update to the main thread. A failed read leaves the window as it is.
     */
    private void readBrightness() {
        Activity activity = (Activity) this.l0;
        BrightnessInfo info;
        try {
            info = BrightnessReader.getBrightnessInfo(activity);
        } catch (BrightnessException e) {
            return;
        }
        FloatRef current = new FloatRef();
        current.element = info.current * BrightnessManager.scaleFactor;
        IntHolder max = new IntHolder();
        max.element = info.max;
        BrightnessManager.mainHandler.post(new BrightnessApplier(this, current, max, false, new IntHolder()));
    }

    /**
     * The profile repository's events: setting changes carry a field and value; the others make
     * the profile be fetched again. Its own update_profile_self broadcast is not handled again.
     */
    private static void handleProfileEvent(Event event) {
        ProfileRepository repository = ProfileRepository.INSTANCE;
        switch (event.name) {
            case "private_setting_update":
            case "privacy_settings_update_v1":
                repository.handleFieldEvent(event.params);
                return;
            case "follower_removed":
            case "update_follow":
            case "private_state_changed":
            case "new_followers_shown":
                repository.syncUserInfo();
                return;
            default:
                return;
        }
    }

    /**
     * Writes the dirty entries of the cache to the repo's Keva store by their type tag and marks
     * them clean.
     */
    private static void flushRepo(KevaRepo repo) {
        Keva keva = repo.keva;
        synchronized (repo) {
            for (Map.Entry<String, CacheValue> entry : repo.cache.entrySet()) {
                CacheValue item = entry.getValue();
                if (item == null || !item.dirty) {
                    continue;
                }
                String key = entry.getKey();
                switch (item.type) {
                    case 2:
                        keva.storeBoolean(key, (Boolean) item.value);
                        break;
                    case 3:
                        keva.storeInt(key, (Integer) item.value);
                        break;
                    case 4:
                        keva.storeLong(key, (Long) item.value);
                        break;
                    case 6:
                        keva.storeString(key, (String) item.value);
                        break;
                    default:
                        break;
                }
                item.dirty = false;
            }
        }
    }
}
