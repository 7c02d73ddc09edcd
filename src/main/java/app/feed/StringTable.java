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
                return (EventSink2) ImInitializer::applyConfig;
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
                return new PanelLauncher2();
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
                return AppContextHolder2.aid;
            case 815:
                return AppContextHolder2.appName;
            case 816:
                return android.os.Process.myPid();
            case 817:
                return AppContextHolder2.versionCode;
            case 818:
                return AppContextHolder2.debuggable;
            case 819:
                return new CopyOnWriteArrayList<Object>();
            case 828:
                return SettingsManager.getInstance().getSettingOrDefault("lite_offline_mode_config", OfflineModeConfig.class, OfflineModeConfigProvider.defaultConfig);
            case 935:
                return new MutableLiveData<Object>();
            case 516:
                // LynxView: its container id (label), unique per view.
                return java.util.UUID.randomUUID().toString();
            default:
                return null;
        }
    }
}
