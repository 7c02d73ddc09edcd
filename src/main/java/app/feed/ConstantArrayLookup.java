package app.feed;

import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.keva.KevaImpl;
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.ss.android.ugc.aweme.account_api.IAccountService;
import com.ss.android.ugc.aweme.creativetool.common.model.ExtractFrameInfo;
import com.ss.android.ugc.aweme.innerpush.api.InnerPushApi;

import common.SaveDeviceManagerHolder;

import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Initializers and tasks by number: each index makes the value one caller needs.
 * invoke() runs the body of the index the caller passed; an index with no body yields null. A
 * setting with no source in the tree gives the plain default its reader expects (false, 0, empty),
 * read through SettingsManager where the holder names its key. The factory names are the call
 * forms of the callers.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ConstantArrayLookup<R> extends kotlin.jvm.internal.Lambda<R> implements Function0<R>, Runnable {
    public final int index;

    public ConstantArrayLookup(int index) {
        super(0);
        this.index = index;
    }

    /** Untyped: the Kotlin callers of this form give no type to infer R from. */
    public static ConstantArrayLookup get(int index) {
        return new ConstantArrayLookup(index);
    }

    public static <R> ConstantArrayLookup<R> get$arr$(int index) {
        return new ConstantArrayLookup<R>(index);
    }

    public static <R> ConstantArrayLookup<R> getArr(int index) {
        return new ConstantArrayLookup<R>(index);
    }

    public static <R> ConstantArrayLookup<R> getArray(int index) {
        return new ConstantArrayLookup<R>(index);
    }

    public static <R> ConstantArrayLookup<R> getByIndex(int index) {
        return new ConstantArrayLookup<R>(index);
    }

    public static <R> ConstantArrayLookup<R> getCached(int index) {
        return new ConstantArrayLookup<R>(index);
    }

    public static <R> ConstantArrayLookup<R> getConstant(int index) {
        return new ConstantArrayLookup<R>(index);
    }

    public static <R> ConstantArrayLookup<R> getEntry(int index) {
        return new ConstantArrayLookup<R>(index);
    }

    public static <R> ConstantArrayLookup<R> getValue(int index) {
        return new ConstantArrayLookup<R>(index);
    }

    public static <R> ConstantArrayLookup<R> lookup(int index) {
        return new ConstantArrayLookup<R>(index);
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
            case 91:
                // BaseAccountFragment.stateMachine: ConfigurableState is abstract and no subclass
                // exists in the tree, so there is none to give.
                return null;
            case 92:
            case 93:
            case 94:
                // BaseAccountFragment's title, subtitle and enter method: the initializer captures
                // no page, so there is no page-specific text; empty.
                return "";
            case 95:
                // BaseAccountFragment.pageType: the passport API, made as LoginViewModel makes it.
                return UserApi.create();
            case 182:
                // BaseLynxFragment.statusBinder: the page's lynx proxy, made as the other lynx hosts
                // make it (LynxContainerView, LynxPreloadView).
                return new LynxPageProxy();
            case 290:
                // CreativeToolDependencies.shotService, cast to UploadNetworkTester.
                return new UploadNetworkTester();
            case 335:
                // CameraManagerImpl.cameraSettingLazy: the recording camera setting, built as
                // RecordCameraViewModel builds it (preview size, TYPE1).
                return RecordCameraSettingProvider.INSTANCE.invoke();
            case 336:
                // RecordFrameExtractor.extractFrameInfoLazy: frames of a shot; RecordFrameCallback
                // sets the label once the draft is known.
                return new ExtractFrameInfo(ExtractSource.EXTRACT_SHOT, "", new HashMap<>());
            case 345:
                // UploadNetworkTester.routerStateLazy.
                return new NetworkRouter();
            case 346:
                // UploadNetworkTester.speedStateLazy.
                return new SpeedProbeState();
            case 412:
                // FeedCacheStore (feed_video_group_key, key_feed_cache_num_of_used): the
                // "feed_video_cache" repo RepoConfig preloads.
                return KevaImpl.getRepo("feed_video_cache", 0);
            case 469:
                // ProfileFeedUrlMatcher.getKeva: "is_new_user_when_exposure" and "is_feed_used"
                // (FeedMergeStep); no repo name is used for them elsewhere, so the holder's own
                // name (made up).
                return KevaImpl.getRepo("profile_feed_url_matcher", 0);
            case 735:
                // AnimatedViewHost.getAnimDuration: despite its name, the height in px the share
                // button grows to (AnimatorUpdateDispatcher 18 sets it as the button's height).
                // Nothing in the tree gives that height; 40dp, a button height (made up).
                return DensityUtils.dp2px(40.0);
            case 583: {
                // UpdateCheckTask (type 6) submits its work directly instead of posting it to
                // PushDelayedTask's handler; this is what DismissHandler runs for a type: a PushTask
                // of that type with a false flag, kind 4 (the message pull).
                kotlin.jvm.internal.Ref.BooleanRef flag = new kotlin.jvm.internal.Ref.BooleanRef();
                flag.element = false;
                return new PushTask(6, flag, 4).invoke();
            }
            case 746:
                // AutoScrollAction.keva: reads "auto_scroll_first", the flag AutoScrollPresenter
                // keeps, so the same repo as AutoScrollPresenter's (StringTable 730; a made-up name there).
                return KevaImpl.getRepo("auto_scroll_presenter", 0);
            case 924:
                // BrightnessSwitcherSettings (@SettingsKey brightness_switcher, registered with
                // SettingsManager as a boolean).
                return SettingsManager.getBoolean("brightness_switcher", false);
            case 923:
                // BrightnessManager: the "brightness" repo RepoConfig preloads.
                return KevaImpl.getRepo("brightness", 0);
            case 183:
            case 523:
                return 0.0F;
            case 184:
                return XReportSettings.sampleRates;
            case 190:
            case 213:
            case 272:
            case 517:
            case 518:
            case 520:
            case 522:
            case 588:
            case 589:
            case 590:
            case 591:
            case 592:
            case 593:
            case 594:
            case 595:
            case 596:
            case 597:
            case 599:
            case 602:
            case 603:
            case 605:
            case 606:
            case 607:
            case 608:
            case 609:
            case 610:
            case 632:
            case 634:
            case 920:
                return Boolean.FALSE;
            case 191:
                return RequestMonitorSettings.defaultSampleRate;
            case 196:
                return new ByteKeyHolder((byte) 0);
            case 207:
                // The holder's recycle hook does nothing until a binder sets one.
                return Unit.INSTANCE;
            case 231:
            case 275:
            case 320:
            case 321:
                return SaveDeviceManagerHolder.instance;
            case 289:
                return ServiceManager.getInstance().getService(IAccountService.class);
            case 292:
                return RetrofitFactory.getInstance();
            case 308:
                return new BitmapFactory.Options();
            case 325:
                // The publish event's completion with nothing to do (PublishStateDispatcher's
                // reportTerminate passes {} for the same event).
            case 326:
                // CreativePublishRecover.retryPublish's completion: it captures nothing.
            case 334:
                // PublishLogicFragment's marketplace callback: it captures nothing.
            case 670:
                // The offline loader's empty-state guide onShown (NearbyGuideView invokes it once
                // its view exists): it captures nothing and nothing in the tree records the showing.
                return Unit.INSTANCE;
            case 340:
                return new Paint(Paint.ANTI_ALIAS_FLAG);
            case 341:
                return new RectF();
            case 352:
            case 630:
            case 669:
            case 736:
                return new Handler(Looper.getMainLooper());
            case 478:
                return new ConcurrentHashMap<String, Object>();
            case 629:
                // OAuthLoginManager.lazyShared: the one third-party login presenter.
                return new OAuthLoginManager();
            case 483:
                return FollowApiFactory.createFollowApi();
            case 519:
                return SettingsManager.getBoolean("enable_spark_init_optimize_exp", false);
            case 521:
            case 600:
            case 601:
            case 604:
            case 611:
            case 633:
                return 0;
            case 565:
                return new ShowScheduler();
            case 569:
                return RetrofitFactory.getInstance().createBuilder(ApiConfig.API_HOST).create(InnerPushApi.Api.class);
            case 598:
                return 0L;
            case 740:
                // Playback resumed after a pause: polling starts again.
                PollingManager.schedulePolling();
                return Unit.INSTANCE;
            case 921:
                return new HashMap<String, Set<Object>>();
            default:
                return null;
        }
    }
}
