package app.feed;

import android.os.Handler;
import android.os.Looper;
import android.view.VelocityTracker;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.account_api.IAccountService;
import com.ss.android.ugc.aweme.compliance.business.privateaccount.publishconfirm.PolicyApi;
import com.ss.android.ugc.aweme.creativetool.edit.replacemusic.api.ReplaceMusicNetApi;
import com.ss.android.ugc.aweme.creativetool.friends.api.ToolsFriendsApi;
import com.ss.android.ugc.aweme.creativetool.music.recommend.api.MusicNetApi;
import com.ss.android.ugc.aweme.creativetool.permissioncheck.PermissionCheckApi;
import com.ss.android.ugc.aweme.creativetool.publishopti.api.ChallengeApi;
import com.ss.android.ugc.aweme.creativetool.publishopti.api.PrivacyApi;
import com.ss.android.ugc.aweme.friends.tab.repo.IFriendsFeedApi;
import com.ss.android.ugc.aweme.im.sdk.api.IMApi;
import com.ss.android.ugc.aweme.login.monitor.TokenAccessMonitor;
import com.ss.android.ugc.aweme.mini_account_impl.AccountApi;

import common.SaveDeviceManagerHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Lazy initializers by number: each index makes the value one caller's field holds (a setting, a
 * store, a service, a listener set, ...).
 * invoke() runs the body of the index the caller passed; an index with no body yields null. A
 * setting with no source in the tree gives the plain default its reader expects (false, 0, empty),
 * read through SettingsManager where the holder names its key. The factory names are the call
 * forms of the callers.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class StringTable<R> extends kotlin.jvm.internal.Lambda<R> implements Function0<R>, Runnable {
    public final int index;

    public StringTable(int index) {
        super(0);
        this.index = index;
    }

    public static <R> StringTable<R> get(int index) {
        return new StringTable<R>(index);
    }

    public static <R> StringTable<R> get$arr$(int index) {
        return new StringTable<R>(index);
    }

    /** Untyped: the Kotlin callers of this form give no type to infer R from. */
    public static StringTable getArr(int index) {
        return new StringTable(index);
    }

    /** Untyped: the Kotlin callers of this form give no type to infer R from. */
    public static StringTable getArray(int index) {
        return new StringTable(index);
    }

    public static <R> StringTable<R> getArrayValue(int index) {
        return new StringTable<R>(index);
    }

    public static <R> StringTable<R> getEntry(int index) {
        return new StringTable<R>(index);
    }

    public static <R> StringTable<R> getInitializer(int index) {
        return new StringTable<R>(index);
    }

    public static <R> StringTable<R> getInstance(int index) {
        return new StringTable<R>(index);
    }

    public static <R> StringTable<R> getLambda(int index) {
        return new StringTable<R>(index);
    }

    public static <R> StringTable<R> getString(int index) {
        return new StringTable<R>(index);
    }

    public static <R> StringTable<R> getStringKey(int index) {
        return new StringTable<R>(index);
    }

    public static <R> StringTable<R> getTask(int index) {
        return new StringTable<R>(index);
    }

    public static <R> StringTable<R> lookup(int index) {
        return new StringTable<R>(index);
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
            case 2:
                return new ForceLogoutGuard();
            case 3:
                return new ClientAiDynamicFeatureModule((byte) 0);
            case 5:
                return new ProgressSimulator();
            case 6:
                return new PostVideoEventTracker();
            case 7:
                return new RecorderDynamicFeatureModule((byte) 0);
            case 9:
                return new MeasurementDynamicFeatureModule((byte) 0);
            case 12:
                return new CommonMonitorDynamicFeatureModule((byte) 0);
            case 13:
                return new CronetDynamicFeatureModule((byte) 0);
            case 14:
                return new ApmDynamicFeatureModule((byte) 0);
            case 15:
                return new ExoDynamicFeatureModule((byte) 0);
            case 16:
                return new LiveQuicDynamicFeatureModule((byte) 0);
            case 27:
            case 31:
            case 33:
            case 34:
            case 36:
            case 38:
            case 39:
            case 41:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 55:
            case 57:
            case 58:
            case 62:
            case 63:
            case 66:
            case 67:
            case 69:
            case 72:
            case 73:
            case 75:
            case 76:
            case 81:
            case 84:
            case 90:
            case 160:
            case 235:
            case 236:
            case 238:
            case 239:
            case 240:
            case 242:
            case 244:
            case 250:
            case 256:
            case 354:
            case 355:
            case 359:
            case 364:
            case 365:
            case 373:
            case 380:
            case 381:
            case 382:
            case 385:
            case 386:
            case 393:
            case 394:
            case 399:
            case 400:
            case 401:
            case 420:
            case 422:
            case 423:
            case 433:
            case 434:
            case 487:
            case 491:
            case 495:
            case 501:
            case 504:
            case 505:
            case 510:
            case 538:
            case 541:
            case 542:
            case 543:
            case 544:
            case 547:
            case 552:
            case 554:
            case 555:
            case 652:
            case 653:
            case 671:
            case 686:
            case 699:
            case 703:
            case 772:
            case 774:
            case 776:
            case 778:
            case 831:
            case 838:
                return 0;
            case 32:
                return SettingsManager.getInt("fix_video_desc_view_limit", 0);
            case 35:
            case 53:
            case 70:
            case 77:
            case 155:
            case 157:
            case 158:
            case 159:
            case 161:
            case 197:
            case 206:
            case 241:
            case 243:
            case 245:
            case 249:
            case 357:
            case 366:
            case 367:
            case 368:
            case 388:
            case 397:
            case 404:
            case 409:
            case 410:
            case 424:
            case 425:
            case 431:
            case 490:
            case 492:
            case 506:
            case 508:
            case 509:
            case 513:
            case 537:
            case 553:
            case 685:
            case 690:
            case 694:
            case 695:
            case 698:
            case 704:
            case 738:
            case 781:
            case 821:
            case 825:
            case 827:
            case 829:
            case 929:
            case 933:
                return Boolean.FALSE;
            case 426:
                return SettingsManager.getInstance().getSettingOrDefault("feed_cover_cache", CoverCacheConfig.class, CoverCacheConfigHolder.defaultConfig);
            case 56:
                return SettingsManager.getInstance().getSettingOrDefault("search_inflow_rs_config", SearchInflowRsSettingsConfig.class, SearchInflowConfigHolder.config);
            case 87:
                return SettingsManager.getBoolean("agegate_sdk_lite_flag", false);
            case 107:
                return CommerceProfileAdConfigHolder.defaultConfig;
            case 163:
            case 535:
            case 767:
                // 767: the login-status sync task's pendingSyncConfig, the Handler the finished sync
                // posts its waiting callbacks through (LoginStatusSyncListener).
            case 715:
            case 737:
                // PanelPresenter.getHandler() / DescriptionViewModel.mainHandler.
                return new Handler(Looper.getMainLooper());
            case 186:
                // GetThirdLoginTokenMethod.tokenManagerLazy: the third-party login delegate, the
                // same one AbstractLoginDialog and LoginProviderContext start logins through.
                return com.ss.android.ugc.aweme.login.TPLoginServiceImpl.getInstance().getLoginDelegate();
            case 187:
                return TokenAccessMonitor.getInstance();
            case 189:
                return LoadingDialogManager.getInstance();
            case 208:
                return VelocityTracker.obtain();
            case 224:
                return RetrofitFactory.getInstance().createBuilder(ApiConfig.API_HOST).create(PolicyApi.PolicyService.class);
            case 225:
                return ServiceManager.getInstance().getService(IAccountService.class);
            case 279:
                return RetrofitFactory.getInstance().createBuilder(ApiConfig.API_HOST).create(ReplaceMusicNetApi.ReplaceMusicApi.class);
            case 283:
                return RetrofitFactory.getInstance().createBuilder(ApiConfig.API_HOST).create(ToolsFriendsApi.RealFriendsApi.class);
            case 285:
                return new DraftSaveTask();
            case 314:
                return RetrofitFactory.getInstance().createBuilder(ApiConfig.API_HOST).create(MusicNetApi.RealMusicNetApi.class);
            case 315:
                // A music panel's own config; bind fills it in.
                return new MusicPanelConfig();
            case 318:
                return RetrofitFactory.getInstance().createBuilder(ApiConfig.API_HOST).create(PermissionCheckApi.CheckPermissionRequest.class);
            case 319:
                return SaveDeviceManagerHolder.instance;
            case 322:
            case 665:
                return 0.0D;
            case 332:
                return RetrofitFactory.getInstance().createBuilder(ApiConfig.API_HOST).create(ChallengeApi.RealChallengeApi.class);
            case 333:
                return RetrofitFactory.getInstance().createBuilder(ApiConfig.API_HOST).create(PrivacyApi.PrivacySettingsApi.class);
            case 344:
                return new TcmPostRepository();
            case 351:
                return new BannerManager();
            case 358:
            case 360:
            case 387:
            case 395:
            case 396:
                return 0L;
            case 374:
                // Unset: DownloadCacheManager takes any negative timeout as its 15 s default.
                return -1;
            case 403:
            case 677:
            case 682:
                return new ArrayList<String>();
            case 435:
                return SettingsManager.getInstance().getSettingOrDefault("survey_copy_writing_setting", SurveyCopyWritingConfig.class, new SurveyCopyWritingConfig());
            case 436:
                return SettingsManager.getInstance().getSettingOrDefault("survey_frequency_setting", SurveyFrequencyConfig.class, new SurveyFrequencyConfig());
            case 472:
                return Keva.getRepo("feedback_reply_reminder_repo");
            case 474:
                // Feed page hook set by checkNewestFeedback: a played item on the main page brings
                // up the reply reminder, and both pending hooks are then dropped.
                if (FeedbackUtils.isMainActivityTop()) {
                    FeedbackUtils.scheduleActivityWork();
                    FeedbackUtils.flushPending();
                }
                return Unit.INSTANCE;
            case 479:
                return SyncTypeThree.INSTANCE;
            case 480:
                return FacebookSyncType.INSTANCE;
            case 481:
            case 716:
            case 717:
            case 718:
                // Default show/dismiss callbacks: nothing to do.
                return Unit.INSTANCE;
            case 497:
                return RetrofitFactory.getInstance().createBuilder(ApiConfig.API_HOST).create(IFriendsFeedApi.class);
            case 502:
                return SettingsManager.getInstance().getSettingOrDefault("unlogin_digg_setting", UnloginDiggConfig.class, UnloginDiggSettings.emptySettings);
            case 511:
                return PageWhitelist.fallbackNames;
            case 514:
                return 0.0F;
            case 515:
                return new ResourceLoaderHolder(AppContextHolder.application, BulletUrlConfig.bulletInfo);
            case 534:
                return new Handler(MainAssociatedThread.instance.getLooper());
            case 539:
                return new ClearModeStorage();
            case 551:
                return RetrofitFactory.getInstance().createBuilder(ApiConfig.API_HOST).create(IMApi.class);
            case 559:
                // other_setting_update carries the key/value settings that applyConfig stores.
                return (EventBusSubscriber) ImInitializer::applyConfig;
            case 582:
                return new InnerPushTracker((byte) 0);
            case 636:
                return new BindPromptEntity();
            case 637:
            case 638:
                return new CopyOnWriteArraySet<BindPromptListener>();
            case 651:
                return new LocalStorage(AppContextHolder.application);
            case 654:
            case 655:
            case 656:
            case 658:
                return new ArrayList<Integer>();
            case 675:
                return new FeedStateTracker();
            case 676:
                return new CopyOnWriteArraySet<Object>();
            case 678:
            case 679:
            case 680:
            case 681:
            case 708:
            case 754:
                return new ArrayList<Object>();
            case 705:
                return new LoginDialogController((byte) 0);
            case 711:
            case 712:
            case 751:
                return new HashMap<Object, Object>();
            case 713:
                return new PanelManager();
            case 714:
                return new HalfScreenPanelLauncher();
            case 719:
                return new ProfilePopupManager();
            case 732:
                return new DescriptionViewModel();
            case 758:
                return RetrofitFactory.getInstance().createBuilder(ApiConfig.apiHost).create(AccountApi.class);
            case 763:
                return SettingsManager.getBoolean("check_remote_gecko_resource", false);
            case 764:
                return SettingsManager.getInstance().getSettingOrDefault("gecko_downgrade_channels", String[].class, null);
            case 779:
                return new BatteryChangeReceiver();
            case 780:
            case 782:
                return AppContextHolder.application;
            case 787:
                return SettingsManager.getInt("nearby_transfer_available_space_in_mb", 0);
            case 788:
                return SettingsManager.getBoolean("enable_nearby_transfer_history", false);
            case 789:
                return SettingsManager.getInt("enable_nearby_transfer", 0);
            case 807:
                return Keva.getRepo(new TrafficMonitorSp().name);
            case 814:
                return AppEnvironmentHolder.aid;
            case 815:
                return AppEnvironmentHolder.appName;
            case 816:
                return android.os.Process.myPid();
            case 817:
                return AppEnvironmentHolder.versionCode;
            case 818:
                return AppEnvironmentHolder.debuggable;
            case 819:
                return new CopyOnWriteArrayList<Object>();
            case 828:
                return SettingsManager.getInstance().getSettingOrDefault("lite_offline_mode_config", OfflineModeConfig.class, OfflineModeConfigProvider.defaultConfig);
            case 761:
                // UserCache.userPrefsLazy: the legacy user prefs (current_foreground_uid,
                // <uid>_aweme_user_info, user_info); the tree names no file for it: a made-up
                // name from the holder's field.
                return AppEnvironmentHolder.application.getSharedPreferences("user_prefs", android.content.Context.MODE_PRIVATE);
            case 760:
                // UserCache.userIdPrefsLazy: the legacy numeric user_id prefs; the tree names no
                // file for it: a made-up name from the holder's field.
                return AppEnvironmentHolder.application.getSharedPreferences("user_id_prefs", android.content.Context.MODE_PRIVATE);
            case 822:
                // OfflineAidStore.kevaLazy: no repo name for it elsewhere, so the holder's own.
                return Keva.getRepo("offline_aid_store");
            case 834:
            case 832:
            case 837:
            case 839:
            case 845:
            case 846:
            case 833:
            case 835:
            case 836:
            case 840:
            case 841:
            case 842:
            case 844:
            case 847:
            case 848:
                // Offline-mode int settings (alt flag ==1, interval, count, flag ==1, keys B-I,
                // limit B, bit flags): no key in the tree, so their absent state 0.
                return 0;
            case 259:
            case 261:
                // ResolvedIntHolder / ResolvedIntValue (int getters): no key in the tree, absent 0.
                return 0;
            case 826:
            case 830:
                // Offline-mode cache/protection switches: no key in the tree, absent state off
                // (as their neighbours 825/827/829).
                return Boolean.FALSE;
            case 10:
                return new PreloadOneFeatureModule();
            case 11:
                return new PreloadSixFeatureModule();
            case 40:
                // MarketCommentFlag: @SettingsKey market_place_comment_enable, a Boolean setting.
                return SettingsManager.getBoolean("market_place_comment_enable", false);
            case 52:
            case 50:
            case 51:
                // ModeConstants: pager reflection mode and its two scales; no key in the tree, so
                // the absent state 0 (no reflection tuning).
                return 0;
            case 60:
                return IntFlagHolder.defaultValue;
            case 61:
            case 71:
            case 156:
                // Unread flags with no key in the tree (FlagHolderT, FlagBoolConfig.lazyEnabled,
                // FeatureFlags.primaryFlag): absent state off, like their siblings 70/155.
                return Boolean.FALSE;
            case 68:
                // LiteEmojiLynxConfig: @SettingsKey lite_emoji_lynx_page, a String[] setting whose
                // default is the class's own source names.
                return SettingsManager.getInstance().getSettingOrDefault("lite_emoji_lynx_page", String[].class, LiteEmojiLynxConfig.sourceNames);
            case 118:
                return new LocaleContextWrapper((byte) 0);
            case 185: {
                // CurrentAwemePartInfoMethod.keyCache: requested key -> Aweme field, the key being
                // the field's serialized name.
                HashMap<String, java.lang.reflect.Field> fields = new HashMap<>();
                for (java.lang.reflect.Field field : com.ss.android.ugc.aweme.feed.model.Aweme.class.getDeclaredFields()) {
                    com.google.gson.annotations.SerializedName name = field.getAnnotation(com.google.gson.annotations.SerializedName.class);
                    if (name != null) {
                        fields.put(name.value(), field);
                    }
                }
                return fields;
            }
            case 201:
                return new CommentCursorRequest();
            case 248:
                // LazyNullableFlag: no key in the tree; a nullable Integer setting is absent as null
                // (which the holder counts as set).
                return null;
            case 251:
            case 258:
                // LazyTitleFlag / ResolvedStringConfig: no key in the tree, absent as "".
                return "";
            case 257:
            case 262:
            case 265:
                // ResolvedIntConfig / ResolvedIntFlag / ResolvedModeConfig: no key in the tree,
                // absent state 0.
                return 0;
            case 263:
            case 264:
            case 266:
                // ResolvedBooleanHolder / ResolvedFlagHolder / ResolvedToggleHolder: no key in the
                // tree, absent state off.
                return Boolean.FALSE;
            case 267:
                return new AppInfoHelper();
            case 268:
            case 276:
                // JsonUtils.lazyContext / UiDimens.appContextHolder: the app context.
                return AppEnvironmentHolder.application;
            case 269:
                // JsonUtils.gsonLazy: a plain Gson, as CreativeToolImpl installs in its place.
                return new com.google.gson.Gson();
            case 271:
                // JsonUtils.creativeUserInfoLazy: the account-backed provider, as
                // CreativeToolDependencies.accountService builds it.
                return new AccountServiceImpl();
            case 295:
                // MarketplaceCurrencyStore.currencySymbol: the fallback symbol; the tree holds no
                // default symbol, so empty.
                return "";
            case 296:
                // MarketplaceCurrencyStore.kevaStore: no repo name for it elsewhere, the holder's own.
                return Keva.getRepo("marketplace_currency_store");
            case 298:
            case 299:
            case 300:
            case 389:
            case 421:
                // MediaThumbnailExperimentFlags flags A-C, FeedLazySettingThirteen.lazyValueOne,
                // FeatureSettingHolderA (feed cache): no key in the tree, absent state off.
                return Boolean.FALSE;
            case 301:
            case 302:
            case 356:
            case 398:
            case 402:
                // ExperimentFlagB/C (==1 switches), FeedLazySettingOne (daily ad cap),
                // FeedSettingsAccessor one/two (days, feed limit): no key in the tree, absent
                // state 0, like their siblings 381/382/399-401.
                return 0;
            case 350:
                return new ReplaceViewModel();
            case 407:
                // FeedCacheManager.keva (shownTimesToday, lastShownTime): no repo name for it
                // elsewhere, the holder's own.
                return Keva.getRepo("feed_cache_manager");
            case 482:
                // ActivityCallbackRegistry.lifecycleCallbacks: registered while a contact-permission
                // flow waits in the system settings; coming back to the activity runs its pending
                // listeners, a destroyed activity just drops them.
                return new ActivityLifecycleAdapter() {
                    @Override public void onActivityResumed(android.app.Activity activity) {
                        ActivityCallbackRegistry.INSTANCE.removeActivityCallbacks(activity, true);
                    }
                    @Override public void onActivityDestroyed(android.app.Activity activity) {
                        ActivityCallbackRegistry.INSTANCE.removeActivityCallbacks(activity, false);
                    }
                };
            case 493:
                // RelationConfigHolderD: the friends-tab badge polling delay in seconds
                // (PollingManager.schedulePolling).
                return SettingsManager.getInt("friends_tab_red_dot_polling_interval_seconds", 0);
            case 507:
                // ListSetting.lazyList: the code-cache channels SparkUrlResolver reads (String[]).
                return SettingsManager.getInstance().getSettingOrDefault("lite_enable_code_cache", String[].class, ListSetting.defaultList);
            case 512: {
                // JsbPreloadConfig "is_google_service_available" parameter: answered as the
                // x.isGoogleServiceAvailable bridge method answers it.
                com.ss.android.ugc.aweme.mini_lobby_api.ILobbyService lobbyService = com.ss.android.ugc.aweme.mini_lobby.LobbyService.getInstance();
                return String.valueOf(lobbyService != null && lobbyService.isLobbyEnabled());
            }
            case 564:
                // NetworkReceiverManager's connectivity receiver: a network broadcast reads and posts
                // the new state, as flush() does for the first reading.
                NetworkReceiverManager.dispatchNetworkChange();
                return Unit.INSTANCE;
            case 650:
                // SaveLoginManager.kevaRepo (has_been_saved_uid_<uid>): no repo name for it
                // elsewhere, the holder's own.
                return Keva.getRepo("save_login_manager");
            case 657:
            case 659:
                // IntegerListHolder sixth/fifth lists, as their siblings 654-656/658.
                return new ArrayList<Integer>();
            case 687:
                // DualLoginSettings: @SettingsKey dual_user_one_tap_login, an object setting whose
                // default the class names (null: the defaults its static block spells out).
                return SettingsManager.getInstance().getSettingOrDefault("dual_user_one_tap_login", OneTapLoginConfig.class, DualLoginSettings.defaultConfig);
            case 692:
            case 693:
            case 696:
                // DualFlagHolder second/first and ExpHolderX experiments (Boolean): no key in the
                // tree, absent state off.
                return Boolean.FALSE;
            case 697:
                // ExpHolderY (==1 puts the description on a hardware layer): no key in the tree,
                // absent state 0.
                return 0;
            case 707:
                // HalfDialogFragment.sessionId: one id per panel, as LynxView's container id (516).
                return java.util.UUID.randomUUID().toString();
            case 729:
                // ShareActionViewHolder.promoteServiceLazy: the promote service, as
                // ShareEventReporter reads it.
                return com.ss.android.ugc.aweme.ad.promote.CommercePromoteService.getInstance();
            case 730:
                // AutoScrollPresenter.kevaStore (the one-time auto-scroll hint flag): no repo name
                // for it elsewhere, the holder's own.
                return Keva.getRepo("auto_scroll_presenter");
            case 739:
                // DescriptionLayoutHelper.isNewStyleEnabled(): no key in the tree, absent state off.
                return Boolean.FALSE;
            case 762:
                // GeckoManager.getGeckoService(): the registry's client for the gecko access key
                // (null while that key has no root dir; GeckoClientManager checks for null).
                return ClientRegistry.getClient(GeckoManager.getGeckoAccessKey());
            case 783:
                // MonitorThreadManager.getThread(): the one shared thread; startType starts it.
                return new android.os.HandlerThread("MonitorThreadManager");
            case 930:
            case 931:
            case 934:
                // RepoConfig primary/secondary flag-file paths, PreloadEnabledFlagKeys.secondKey: nothing in
                // the tree holds them; empty is their absent state (StartupTaskLauncher skips the
                // helper task for an empty primary key).
                return "";
            case 932:
                // RepoConfig.kevaLazy (version, common_pool, cold_boot_pool): no repo name for it
                // elsewhere, the holder's own.
                return Keva.getRepo("repo_config");
            case 104:
            case 106:
                // AdServiceHolder.provider / FeedAdLynxCard's ad comment processor: no ad service is
                // in the app, so none; both callers treat null as no provider.
                return null;
            case 198:
                return RetrofitFactory.getInstance().createBuilder(ApiConfig.API_HOST).create(com.ss.android.ugc.aweme.comment.api.CommentApi.class);
            case 199:
                // CommentLazyHolder: MentionRepository's user-search API.
                return RetrofitFactory.getInstance().createBuilder(ApiConfig.API_HOST).create(com.ss.android.ugc.aweme.comment.api.MentionApi.class);
            case 229:
                return RetrofitFactory.getInstance().createBuilder(ApiConfig.API_HOST).create(com.ss.android.ugc.aweme.compliance.common.api.ComplianceApi.class);
            case 255:
                // FrameExtractor.frameCache: a bitmap frame cache; no cache name for it elsewhere,
                // the holder's own.
                return new FrameDiskCache<android.graphics.Bitmap>("frame_extractor", new BitmapCodec());
            case 720:
            case 721:
            case 725:
                // DiggLimiter tip interval / per-period limit / max digg count: no key in the tree,
                // absent state 0 (a max of 0 means shouldShowLimit never limits).
                return 0;
            case 722:
                // DiggLimiter.periodMillis: no key in the tree, absent state 0.
                return 0L;
            case 723:
                // DiggLimiter.kevaStore (KEY_DIGG_COUNT, KEY_FIRST_DIGG_TIME, show_tips): no repo
                // name for it elsewhere, the holder's own.
                return Keva.getRepo("digg_limiter");
            case 639:
                return new AccountTracker((byte) 0);
            case 640:
                // AccountTracker.lazyState: the tree has no app-account-info request, so each call
                // reports that no answer came (onError with no response).
                return (EventCenter) (scene, callback) -> callback.onResponse(null);
            case 584:
                // PushPermissionKeySettings.settings (push type -> permission key): nothing in the tree fills
                // it; empty, so PermissionCacheRule keeps every type.
                return new HashMap<Object, String>();
            case 546:
                // NetworkStateHolder first IM websocket flow: channel 1340, the channel
                // WsMessageForwarder and ConnectStateReporter report its frames and states under.
            case 545:
                // NetworkStateHolder second flow: the tree names no other channel for it; the same
                // channel (WsManager ignores a second listener on an equal key).
                return new ChannelKey(1340);
            case 270:
                // JsonUtils.draftStorageLazy (a DraftStorage): RetrofitRequestService, the tree's one
                // DraftStorage.
                return new RetrofitRequestService();
            case 306:
                // MediaGridAdapter.columnCount: the cell's square size in pixels (thumbSize), the
                // 56dp the cell loads its thumbnail at.
                return BoxedDpConverter.toPx(56);
            case 252:
                // ClipEditFragment.tabHeightPx: the clip preview's top margin in px; no size in the
                // tree, 0.
                return 0;
            case 307:
                // MediaGridAdapter.footerHeight: no size in the tree; 0 makes
                // ClipItemViewHolder.bind keep the footer frame's layout size.
                return 0;
            case 724:
                // DiggLimiter.diggCountKey: the Keva key of the cached digg count; the tree names
                // no key for it: a made-up name from the holder's field.
                return "digg_count";
            case 790:
                // NearbyTransferUtils.getP2pManager: an uninitialised manager retries its init on
                // the main thread, as NearbyInitTask does.
                com.ss.android.ugc.aweme.nearby.base.NearbyP2pManager.ensureInitialized();
                return Unit.INSTANCE;
            case 935:
                return new MutableLiveData<Object>();
            case 516:
                // LynxView: its container id (label), unique per view.
                return java.util.UUID.randomUUID().toString();
            case 188:
                // XRequestDelegatingMethod.delegate: the plain x.request bridge method it hands each call to
                // (RequestBridge's "request" uses the POST-form variant of the same class).
                return new XRequestMethod();
            case 615:
                // KindSwitchTaskContinuation, configs applied: the traced block logs the trace's own event,
                // as the other TraceRunner blocks do.
                AppLogEventTracker.onEventV3("config_fetch_success");
                return Unit.INSTANCE;
            case 709:
                // HalfScreenPanelLauncher.openPanelInternal / logOpenStart: the open_half_panel event.
                return OpenHalfPanelTask.INSTANCE.call();
            case 710:
                // HalfScreenPanelLauncher, panel shown / logOpenSuccess: the open_half_panel_success event.
                return OpenHalfPanelSuccessTask.INSTANCE.call();
            case 786:
                // NearbyP2pManager.p2pSdkLazy: the tree's one NearbyBackend, the BWDL transfer engine.
                return BwdlManager.INSTANCE;
            default:
                return null;
        }
    }
}
