package app.feed;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.keva.KevaImpl;
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.ss.android.ugc.aweme.account_api.IAccountService;
import com.ss.android.ugc.aweme.repost.api.RepostApi;
import com.ss.android.ugc.aweme.share.model.SharePlatformModel;
import com.ss.android.ugc.aweme.strategy.api.UserStrategyApi;
import com.ss.android.ugc.aweme.tab.top.TopTabManager;
import com.ss.android.ugc.aweme.utils.GsonProviderFactory;
import com.ss.android.ugc.aweme.tab.bottom.BottomTabManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A second table of lazy initializers by number, laid out as StringTable.
 * invoke() runs the body of the index the caller passed; an index with no body yields null. A
 * setting with no source in the tree gives the plain default its reader expects (false, 0, empty),
 * read through SettingsManager where the holder names its key. The factory names are the call
 * forms of the callers.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class IndexedLazyValueTable<R> extends kotlin.jvm.internal.Lambda<R> implements Function0<R>, Runnable {
    public final int index;

    public IndexedLazyValueTable(int index) {
        super(0);
        this.index = index;
    }

    /** Untyped: the Kotlin callers of this form give no type to infer R from. */
    public static IndexedLazyValueTable get(int index) {
        return new IndexedLazyValueTable(index);
    }

    public static <R> IndexedLazyValueTable<R> get$arr$(int index) {
        return new IndexedLazyValueTable<R>(index);
    }

    /** Untyped: the Kotlin callers of this form give no type to infer R from. */
    public static IndexedLazyValueTable getArr(int index) {
        return new IndexedLazyValueTable(index);
    }

    public static <R> IndexedLazyValueTable<R> getArray(int index) {
        return new IndexedLazyValueTable<R>(index);
    }

    public static <R> IndexedLazyValueTable<R> getEntry(int index) {
        return new IndexedLazyValueTable<R>(index);
    }

    public static <R> IndexedLazyValueTable<R> getItem(int index) {
        return new IndexedLazyValueTable<R>(index);
    }

    public static <R> IndexedLazyValueTable<R> getString(int index) {
        return new IndexedLazyValueTable<R>(index);
    }

    @Override
    public R invoke() {
        return (R) compute();
    }

    @Override
    public void run() {
        invoke();
    }

    private Object compute() {
        switch (index) {
            case 1:
            case 2:
            case 3:
                // AgeGatePresenter's follow-up for a feedback model (error code, failed request,
                // verify result): it captures nothing, so there is nothing left to do.
                return Unit.INSTANCE;
            case 4:
                // UniversalPopupManager.popupTasks: the v1 popup repository, as
                // UniversalPopupManager2 makes its own (ArrayAccessor 7).
                return new PopupRepositoryV1();
            case 5:
                // UniversalPopupManager's second lazy, made for its side effects only: the v2 popup
                // repository, as UniversalPopupManager2 makes it (ArrayAccessor 8).
                return new PopupRepositoryV2();
            case 84:
                // SpecActPendantManager.sharedLazy, read back as the SpecActPendantManager
                // (PendantManagerHolder).
                return new com.ss.android.ugc.aweme.specact.pendant.SpecActPendantManager((byte) 0);
            case 187: {
                // PlayerConfigStore.requestUpdate's job: the stored copy of the player settings is
                // refreshed key by key (syncKey, which nothing else calls) for the keys the player
                // reads with a default, and the update time and count that scan checks are kept.
                for (String key : PlayerConfig.defaults.keySet()) {
                    PlayerConfigStore.INSTANCE.syncKey(key);
                }
                PlayerConfigStore.getKeva().storeLong("key_player_config_update_time", System.currentTimeMillis());
                PlayerConfigStore.getKeva().storeInt("key_player_config_update_count", PlayerConfigStore.INSTANCE.getUpdateCount() + 1);
                return Unit.INSTANCE;
            }
            case 14:
                // CameraFeatureKevaHolder: holds the camera feature switches (flash_light_feature,
                // front_lens_feature), kept in the camera settings repo the tree reads elsewhere.
                return KevaImpl.getRepo("camera_settings_file", 0);
            case 25:
                // ProfilePagePresenter.profileUid: the profile lynx page URL. Nothing in the tree
                // holds it, so it stays null and the page is not opened.
                return null;
            case 45:
                // PushTimestampStore: the "<key>_timestamp" entries; no repo name is used for them
                // elsewhere, so the holder's own name (made up).
                return KevaImpl.getRepo("push_timestamp_store", 0);
            case 46:
                // PushListStore: the "saved_push"/"showing_push" lists; no repo name is used for
                // them elsewhere, so the holder's own name (made up).
                return KevaImpl.getRepo("push_list_store", 0);
            case 50:
                // RetryDelayConfig.delay (AvatarPrefetcher step delay, ms): no key for it appears
                // in the tree, so its absent state.
                return 0;
            case 51:
                // ContactInviteViewHolder: "contact_invited_<uid><contact>" times, read back by
                // RelationInviteStore from the "relation" repo.
                return KevaImpl.getRepo("relation", 0);
            case 54:
                // RecBigCardBgmBackupSetting (@SettingsKey rec_big_card_bgm_backup, a string
                // setting registered with SettingsManager); empty when absent.
                return SettingsManager.getString("rec_big_card_bgm_backup", "");
            case 55:
                // RecBigCardBgmSetting (@SettingsKey rec_big_card_bgm, a string setting).
                return SettingsManager.getString("rec_big_card_bgm", "");
            case 68:
                // VboostFeedScrollSetting (@SettingsKey vboost_feed_scroll_opt_time_ul, an int
                // setting).
                return SettingsManager.getInt("vboost_feed_scroll_opt_time_ul", 0);
            case 56:
                // RecCardSource.queueHolder: the big-card avatar prefetch queue.
                return new RecQueue();
            case 72: {
                // PlatformMap.platformModelsLazy (SharePlatform -> SharePlatformModel): one model
                // per platform, with the app package ShareUtils shares to (none for Copy, More,
                // Message, Email and SMS), the platform's name as its label and no icon url.
                LinkedHashMap<SharePlatform, SharePlatformModel> models = new LinkedHashMap<SharePlatform, SharePlatformModel>();
                for (SharePlatform platform : SharePlatform.values()) {
                    models.put(platform, new SharePlatformModel(ShareUtils.getPackageName(platform.key), platform,
                            platform.name(), "", false, HighlightState.HIGHTLIGHT, "", ""));
                }
                return models;
            }
            case 76:
            case 77:
                // FontTask's retry reason: FontSources.retry never invokes it; nothing to do.
                return Unit.INSTANCE;
            case 90: {
                // FetchUserStrategyTask (only when enable_user_strategy_for_update is 1): fetch the
                // strategy list and keep it under "strategy_list", where InAppUpdateManager reads it.
                TaskExecutor<StrategyInfoResponse> call = RetrofitFactory.getInstance()
                        .createBuilder(ApiConfig.API_HOST).create(UserStrategyApi.class).getUserStrategy();
                try {
                    call.waitForCompletion();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return Unit.INSTANCE;
                }
                StrategyInfoResponse response = call.getResult();
                if (call.isSuccessful() && response != null && response.strategyInfoList != null) {
                    StrategyStorage.getKeva().storeString("strategy_list",
                            GsonProviderFactory.getGsonProvider().getGson().toJson(response.strategyInfoList));
                    StrategyStorage.strategies = response.strategyInfoList;
                }
                return Unit.INSTANCE;
            }
            case 103:
                // TopTabManager.lifecycleObserverLazy, as BottomTabManager's (93).
                return new TopTabManager.LifecycleObserver();
            case 141:
                // ContactInviteClickListener: AppLinkHelper's onError when there is no context; it
                // captures nothing, so there is nothing to do.
                return Unit.INSTANCE;
            case 142:
                // PageTracker.emojiCallbackLazy: the tree's EmojiCompat.InitCallback
                // (EmojiFontInitTask) does not compile in this build, so none is given.
                return null;
            case 143:
                // PageTracker: the emoji font entries (key_first_init_time,
                // key_downloaded_emoji_font); no repo name is used for them elsewhere, so the
                // holder's own name (made up).
                return KevaImpl.getRepo("page_tracker", 0);
            case 186:
                // PlayerConfigStore: the stored copy of player settings; "player_setting" is the
                // player settings repo RepoConfig preloads.
            case 188:
                // SurfaceViewConfig ("useSurfaceView", a player option): the same player settings
                // repo.
                return KevaImpl.getRepo("player_setting", 0);
            case 194:
                // UnreportedDataStore: the pending zero-video view counts ZeroVideoStatsFlusher
                // reads back; "zero_video_view_repo" is that repo in RepoConfig.
                return KevaImpl.getRepo("zero_video_view_repo", 0);
            case 263:
                // SavedPhotoFormatHolder: the image format of saved photos; JPEG is the tree's default
                // (VECompileSetting.imageFormat, ImageSynthesisAction).
                return ImageFormat.JPEG;
            case 181: {
                // SettingsCache.configLazy: the player's dynamic option config, the stored setting
                // "player_dynamic_option_config" read as that class; without one, the default
                // PlayerConfig keeps for that key.
                Object value = ConfigValueReader.readValue("player_dynamic_option_config", false, DynamicOptionConfig.class);
                return value != null ? value : PlayerConfig.defaults.get("player_dynamic_option_config");
            }
            case 182: {
                // SettingsCache.configListLazy: one engine option per model of the dynamic option
                // config (181), made by toOption, its value the model's setting read through
                // SettingsCache (left null when absent, which applyOptions skips).
                ArrayList<PreloadOption> options = new ArrayList<PreloadOption>();
                DynamicOptionConfig config = SettingsCache.INSTANCE.getConfig();
                if (config != null && config.options != null) {
                    for (DynamicOptionModel model : config.options) {
                        PreloadOption option = model.toOption();
                        option.value = SettingsCache.INSTANCE.getSetting(model.libraKey, true);
                        options.add(option);
                    }
                }
                return options;
            }
            case 6:
                return new PnsPopupEventLogger();
            case 15:
            case 16:
            case 57:
            case 58:
            case 144:
            case 166:
            case 167:
            case 168:
            case 169:
            case 170:
            case 171:
            case 172:
            case 173:
            case 178:
            case 179:
            case 195:
            case 240:
            case 243:
            case 247:
            case 250:
                return 0;
            case 17:
                return ProfileViewersHolder.DEFAULT_CONFIG;
            case 23:
            case 63:
                return ServiceManager.getInstance().getService(IAccountService.class);
            case 53:
                // Default dismiss callback: nothing to do.
                return Unit.INSTANCE;
            case 59:
                return RetrofitFactory.getInstance().createBuilder(ApiConfig.API_HOST).create(RepostApi.class);
            case 65:
            case 102:
            case 153:
            case 155:
            case 156:
            case 157:
            case 158:
            case 161:
            case 174:
            case 176:
            case 184:
            case 185:
            case 267:
                return Boolean.FALSE;
            case 66:
                return 0.0F;
            case 67:
                return SettingsManager.getBoolean("use_opt_livesdk_init", false);
            case 80:
                return new PendantManager();
            case 81:
                return new TouchPointManager();
            case 93:
                return new BottomTabManager.LifecycleObserver();
            case 217:
                return new CopyOnWriteArraySet<Object>();
            case 218:
            case 219:
            case 220:
            case 275:
                return new ConcurrentHashMap<Object, Object>();
            case 264:
                return new ArrayList<Object>();
            case 254:
                // ZeroRatingServiceImpl's data source.
                return new ZeroRatingDataSource();
            case 272:
                return ConfigModel.INSTANCE;
            case 274:
                return new DataFreeManager();
            case 276:
                return new CopyOnWriteArrayList<Object>();
            default:
                return null;
        }
    }
}
