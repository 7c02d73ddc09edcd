/*
 * Assembles and dispatches the app's startup work as ordered lists of LegoTask objects, one batch
 * per lifecycle callback. onStart sends two small chains: native-library and storage setup, then
 * attach-time work, with cold-start-only tasks gated on the coldStart flag. onFinish and onError
 * each fill an ArrayList and hand it to a TaskChain in one addAll call. Several tasks are pulled
 * from TaskProvider or TaskHolder static fields, so later calls reuse the same instances. onError
 * also registers a set of those tasks with Lego.processRegistry after its chain is dispatched,
 * timing each step with ServiceHolder checkpoints.
 */
package app.feed;

import Y.ChangeObserver;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.BetaServiceImpl;
import com.ss.android.ugc.aweme.alog.CrashSdkInitTask;
import com.ss.android.ugc.aweme.bullet.decompress.LynxDecompressTask;
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.feed.performance.kita.KitaTask;
import com.ss.android.ugc.aweme.feed.preload.cdn.FeedInitialRequestTask;
import com.ss.android.ugc.aweme.fps.FpsInitTask;
import com.ss.android.ugc.aweme.friends.task.ContactUploadTask;
import com.ss.android.ugc.aweme.friends.task.StartupFollowTask;
import com.ss.android.ugc.aweme.friends.task.StartupMafTask;
import com.ss.android.ugc.aweme.friends.task.StartupSocialFeatureTask;
import com.ss.android.ugc.aweme.hybridkit.HybridKitTaskImpl;
import com.ss.android.ugc.aweme.hybridkit.task.HybridSOLoadTask;
import com.ss.android.ugc.aweme.language.IBetaService;
import com.ss.android.ugc.aweme.launcher.task.EventVerifyInitTask;
import com.ss.android.ugc.aweme.launcher.task.FlippedTask;
import com.ss.android.ugc.aweme.launcher.task.HookV2OptTask;
import com.ss.android.ugc.aweme.launcher.task.InitReceiverTask;
import com.ss.android.ugc.aweme.launcher.task.KevaInitTask;
import com.ss.android.ugc.aweme.launcher.task.MemoryProtectTask;
import com.ss.android.ugc.aweme.launcher.task.PerformanceOptHelperTask;
import com.ss.android.ugc.aweme.launcher.task.PumbaaInitTask;
import com.ss.android.ugc.aweme.launcher.task.QueuedWorkOptTask;
import com.ss.android.ugc.aweme.launcher.task.RouterInitTask;
import com.ss.android.ugc.aweme.launcher.task.SoDecompressTask;
import com.ss.android.ugc.aweme.launcher.task.TimeSetAtAppLaunchTask;
import com.ss.android.ugc.aweme.launcher.task.UltraliteInitAppsFlyer;
import com.ss.android.ugc.aweme.launcher.task.VBoostInitTask;
import com.ss.android.ugc.aweme.legoImp.service.MainLooperOptService;
import com.ss.android.ugc.aweme.legoImp.service.ResetTask;
import com.ss.android.ugc.aweme.legoImpl.ReportRegionInfoTask;
import com.ss.android.ugc.aweme.legoImpl.task.AndInflaterDelayTask;
import com.ss.android.ugc.aweme.legoImpl.task.AndInflaterInitTask;
import com.ss.android.ugc.aweme.legoImpl.task.AndInflaterThirdFeedDelayTask;
import com.ss.android.ugc.aweme.legoImpl.task.AntiSpamUploadColdStartTask;
import com.ss.android.ugc.aweme.legoImpl.task.BulletTranslatePreloadTask;
import com.ss.android.ugc.aweme.legoImpl.task.BusinessManagerInitTask;
import com.ss.android.ugc.aweme.legoImpl.task.CheckInOnLaunchTask;
import com.ss.android.ugc.aweme.legoImpl.task.CommerceTask;
import com.ss.android.ugc.aweme.legoImpl.task.CommercializeSDKInitTask;
import com.ss.android.ugc.aweme.legoImpl.task.CommonLockOptTask;
import com.ss.android.ugc.aweme.legoImpl.task.CrashABUploadTask;
import com.ss.android.ugc.aweme.legoImpl.task.DeviceInfoReportTask;
import com.ss.android.ugc.aweme.legoImpl.task.DeviceListInitTask;
import com.ss.android.ugc.aweme.legoImpl.task.ExperimentValueUpdateTask;
import com.ss.android.ugc.aweme.legoImpl.task.ExposeLoginContainerExpTask;
import com.ss.android.ugc.aweme.legoImpl.task.FeedCacheJudgeTask;
import com.ss.android.ugc.aweme.legoImpl.task.FeedCachePreloadIdsTask;
import com.ss.android.ugc.aweme.legoImpl.task.FeedCachePreloadTask;
import com.ss.android.ugc.aweme.legoImpl.task.FeedCacheTask;
import com.ss.android.ugc.aweme.legoImpl.task.FetchUserStrategyTask;
import com.ss.android.ugc.aweme.legoImpl.task.FontTask;
import com.ss.android.ugc.aweme.legoImpl.task.GeckoInitTask;
import com.ss.android.ugc.aweme.legoImpl.task.GeckoSyncSettingsTask;
import com.ss.android.ugc.aweme.legoImpl.task.GetGoogleAIdTask;
import com.ss.android.ugc.aweme.legoImpl.task.GodzillaTask;
import com.ss.android.ugc.aweme.legoImpl.task.GooglePlayUpdateTask;
import com.ss.android.ugc.aweme.legoImpl.task.HippoAntiDeteriorationKitTask;
import com.ss.android.ugc.aweme.legoImpl.task.HoraeInitTask;
import com.ss.android.ugc.aweme.legoImpl.task.IMServiceTask;
import com.ss.android.ugc.aweme.legoImpl.task.InAppUpgradeCheckNotInstalledTask;
import com.ss.android.ugc.aweme.legoImpl.task.InAppUpgradeTask;
import com.ss.android.ugc.aweme.legoImpl.task.InitAnywhereService;
import com.ss.android.ugc.aweme.legoImpl.task.InitAppHookTask;
import com.ss.android.ugc.aweme.legoImpl.task.InitTTNetComponentsTask;
import com.ss.android.ugc.aweme.legoImpl.task.InitTaskManager;
import com.ss.android.ugc.aweme.legoImpl.task.JacocoTask;
import com.ss.android.ugc.aweme.legoImpl.task.JatoInitTask;
import com.ss.android.ugc.aweme.legoImpl.task.LiteInitFireBase;
import com.ss.android.ugc.aweme.legoImpl.task.LocaleSwitchTask;
import com.ss.android.ugc.aweme.legoImpl.task.LynxPagePreloadTask;
import com.ss.android.ugc.aweme.legoImpl.task.LynxPanelPreloadTask;
import com.ss.android.ugc.aweme.legoImpl.task.MiniApkTrackTask;
import com.ss.android.ugc.aweme.legoImpl.task.MobMainSessionStartTask;
import com.ss.android.ugc.aweme.legoImpl.task.MonitorInitTask;
import com.ss.android.ugc.aweme.legoImpl.task.NearbyAdvertisingTask;
import com.ss.android.ugc.aweme.legoImpl.task.NearbyInitTask;
import com.ss.android.ugc.aweme.legoImpl.task.NufForDualUserTask;
import com.ss.android.ugc.aweme.legoImpl.task.ObserveDeviceRegister;
import com.ss.android.ugc.aweme.legoImpl.task.OfflineBackgroundTask;
import com.ss.android.ugc.aweme.legoImpl.task.OfflineBootFinishTask;
import com.ss.android.ugc.aweme.legoImpl.task.OptTransactionCallTask;
import com.ss.android.ugc.aweme.legoImpl.task.PreloadABAndSettingOnAttachTask;
import com.ss.android.ugc.aweme.legoImpl.task.PreloadCookieTask;
import com.ss.android.ugc.aweme.legoImpl.task.PreloadCronetTask;
import com.ss.android.ugc.aweme.legoImpl.task.PreloadGsonTask;
import com.ss.android.ugc.aweme.legoImpl.task.PreloadInstanceOnAttachTask;
import com.ss.android.ugc.aweme.legoImpl.task.PreloadInstanceTask;
import com.ss.android.ugc.aweme.legoImpl.task.PreventServerSideCrashTask;
import com.ss.android.ugc.aweme.legoImpl.task.ProtectionInfoSyncTask;
import com.ss.android.ugc.aweme.legoImpl.task.PublishFusedTestTask;
import com.ss.android.ugc.aweme.legoImpl.task.PushNoticeUploadTask;
import com.ss.android.ugc.aweme.legoImpl.task.PushNoticeUploadTaskBG;
import com.ss.android.ugc.aweme.legoImpl.task.ReportMaxStackTask;
import com.ss.android.ugc.aweme.legoImpl.task.ReportOfflineSessionTask;
import com.ss.android.ugc.aweme.legoImpl.task.ReportTranssionSuperDeviceTask;
import com.ss.android.ugc.aweme.legoImpl.task.SimulatorTestTask;
import com.ss.android.ugc.aweme.legoImpl.task.SpecActiveTask;
import com.ss.android.ugc.aweme.legoImpl.task.SplashAdInitTask;
import com.ss.android.ugc.aweme.legoImpl.task.StorageTask;
import com.ss.android.ugc.aweme.legoImpl.task.SysOptimizerTaskFix;
import com.ss.android.ugc.aweme.legoImpl.task.SysOptimizerTaskForEnsure;
import com.ss.android.ugc.aweme.legoImpl.task.TTTokenInitTask;
import com.ss.android.ugc.aweme.legoImpl.task.ThreadPoolInjectTask;
import com.ss.android.ugc.aweme.legoImpl.task.UnloginDiggSyncTask;
import com.ss.android.ugc.aweme.legoImpl.task.UserInfoLoadTask;
import com.ss.android.ugc.aweme.legoImpl.task.WallpaperInitTask;
import com.ss.android.ugc.aweme.legoImpl.task.ZeroRatingTask;
import com.ss.android.ugc.aweme.legoImpl.task.ZeroVideoViewMonitorTask;
import com.ss.android.ugc.aweme.legoImpl.task.ab.ABMockInitTask;
import com.ss.android.ugc.aweme.legoImpl.task.ab.FetchABTestCommonRequest;
import com.ss.android.ugc.aweme.legoImpl.task.ab.hybridab.HybridABInitTask;
import com.ss.android.ugc.aweme.legoImpl.task.host.LegoProviderTask;
import com.ss.android.ugc.aweme.legoImpl.task.host.OnAttachBaseContextTask;
import com.ss.android.ugc.aweme.legoImpl.task.host.OnCreateApplicationTask;
import com.ss.android.ugc.aweme.legoImpl.task.player.DualUserDetectingTask;
import com.ss.android.ugc.aweme.legoImpl.task.player.PlayerKitConfigSyncTask;
import com.ss.android.ugc.aweme.legoImpl.task.player.PlayerKitPreloadSoTask;
import com.ss.android.ugc.aweme.legoImpl.task.player.PlayerOptionPreloadTask;
import com.ss.android.ugc.aweme.legoImpl.task.player.PlayerSettingsPreloadTask;
import com.ss.android.ugc.aweme.legoImpl.task.player.PreloadMediaCodecListTask;
import com.ss.android.ugc.aweme.login.task.AccountGetPartSpValueTask;
import com.ss.android.ugc.aweme.login.task.GetNewAccountInfoTask;
import com.ss.android.ugc.aweme.main.homepage.autoVolume.AutoVolumeTask;
import com.ss.android.ugc.aweme.main.task.UpdateLocaleTask;
import com.ss.android.ugc.aweme.mini_lobby.LobbyInitTask;
import com.ss.android.ugc.aweme.monitor.task.MemoryMonitorTask;
import com.ss.android.ugc.aweme.performance.abkey.task.ABKeyCacheBackgroundTask;
import com.ss.android.ugc.aweme.performance.abkey.task.ABKeyCacheLoadTask;
import com.ss.android.ugc.aweme.performance.common.BackgroundStartTask;
import com.ss.android.ugc.aweme.performance.common.LoadFromDiskTask;
import com.ss.android.ugc.aweme.performance.common.SaveToDiskTask;
import com.ss.android.ugc.aweme.performance.ipc.IPCOptTask;
import com.ss.android.ugc.aweme.performance.keva.task.KevaOptAppBackgroundTask;
import com.ss.android.ugc.aweme.performance.keva.task.PerformanceColdLaunchOptTask;
import com.ss.android.ugc.aweme.performance.task.CpuMonitorTask;
import com.ss.android.ugc.aweme.performance.task.PerformanceHelperTask;
import com.ss.android.ugc.aweme.push.interaction.BooleanSwitchListener;
import com.ss.android.ugc.aweme.push.interaction.LocalStateListener;
import com.ss.android.ugc.aweme.requestcombine.FetchCombineSettingsTask;
import com.ss.android.ugc.aweme.spark.api.IHybridKitService;
import com.ss.android.ugc.aweme.specialplus.SpecialPlusInitTask;
import com.ss.ugc.aweme.storage.optimize.BaseExpiredSoCleanTask;

import java.io.File;
import java.util.ArrayList;

/**
 * Receives the three LifecycleListener callbacks and turns each into a task batch; it keeps no
 * per-call state beyond the lazy task host.
 */
public final class StartupTaskLauncher implements LifecycleListener {
    /**
     * Read on each onStart call to pick the cold-start-only tasks; it is public and not final, so
     * outside code may change it between calls.
     */
    public boolean coldStart;
    public final Application application;
    /**
     * Lazy holder for the ApplicationHolder that onFinish and onError read; the value is built on
     * first getValue, not in the constructor.
     */
    public final LazyValue taskHost$delegate;

    public StartupTaskLauncher(Application application, boolean coldStart) {
        this.application = application;
        this.coldStart = coldStart;
        // Only wraps the initializer here; SharedInitializer runs when getTaskHost is first
        // called, so constructing the launcher stays cheap.
        this.taskHost$delegate = LazyFactory.of(new SharedInitializer(this, 388));
    }

    /**
     * Resolves the lazy delegate and casts its value; the first call from onFinish or onError is
     * what triggers SharedInitializer.
     */
    private final ApplicationHolder getTaskHost() {
        return (ApplicationHolder) this.taskHost$delegate.getValue();
    }

    @Override // LifecycleListener
    public final void onStart() {
        // Tasks added to this chain run only once dispatch is called below; anything added after
        // dispatch would not be part of this batch.
        TaskChain chain = new TaskChain();
        // Under performance auto-test only, a debug hook becomes the global Lego task listener,
        // and two follow-up tasks are queued on the shared executor: one after 60000 ms (60 s),
        // one after 300000 ms (5 min).
        if (PerformanceTestUtils.isPerformanceAutoTest()) {
            Lego.taskListener = DebugTaskHook.INSTANCE;
            TaskExecutor.delay(60000L).continueWith(checkTimerTask.INSTANCE, ThreadPools.getExecutor());
            TaskExecutor.delay(300000L).continueWith(refreshTimerTask.INSTANCE, ThreadPools.getExecutor());
        }
        // A channel value of exactly "monkey" puts event verification first in the chain, ahead of
        // library decompression.
        if (TextUtils.equals(AppEnvironmentHolder.channel, "monkey")) {
            chain.add(new EventVerifyInitTask());
        }
        // Always added, on cold and warm starts alike; the task itself receives coldStart to
        // choose its behavior.
        chain.add(new SoDecompressTask(this.application, this.coldStart));
        if (this.coldStart) {
            chain.add(new AppStartupTask());
            System.nanoTime();
            // The AB key cache is loaded only on a cold start and only when its cache directory
            // already exists on disk, so a first launch with no cache skips the load task.
            if (new File(ABKeyCache.getCacheDirPath()).exists()) {
                chain.add(new ABKeyCacheLoadTask());
            }
        }
        chain.add(new KevaInitTask(this.application));
        chain.add(TaskProvider.getResolvedMethodTask());
        // The helper task is added only when RepoConfig's primary key is not empty according to
        // AppInfo.isEmpty.
        if (!AppInfo.isEmpty(RepoConfig.getPrimaryKey())) {
            chain.add(new PerformanceOptHelperTask());
        }
        if (this.coldStart) {
            chain.add(new PerformanceColdLaunchOptTask());
        }
        // Dispatches the first chain before the attach chain is even built, so everything above is
        // handed off before OnAttachBaseContextTask.
        chain.dispatch();
        TaskChain attachChain = new TaskChain();
        // Runs on every start; the AB mock, AB test and main-looper tasks that follow are added
        // only on a cold start.
        attachChain.add(new OnAttachBaseContextTask(this.application, this.coldStart));
        if (this.coldStart) {
            attachChain.add(new ABMockInitTask());
            attachChain.add(TaskProvider.getAbTestTask());
            // Comes from TaskProvider, and onError wraps the value returned by
            // TaskProvider.getMainLooperOptService in a ResetTask.
            attachChain.add(TaskProvider.getMainLooperOptService());
        }
        attachChain.dispatch();
        // Set only after both chains have been dispatched, so code reading this flag sees it true
        // only once all of onStart's tasks have been handed off.
        startupFlag.completed = true;
    }

    @Override // LifecycleListener
    public final void onFinish() {
        // Builds one chain from a local list; the order of add calls below is the order in which
        // tasks enter the chain.
        TaskChain chain = new TaskChain();
        // Resolves the lazy task host here, so SharedInitializer runs no later than this point;
        // its application is passed to the Godzilla task below.
        ApplicationHolder taskHost = getTaskHost();
        ArrayList arrayList = new ArrayList();
        // Unlike the exact equality test in onStart, the channel is checked with
        // TextMatcher.matches against "qtp".
        if (TextMatcher.matches(AppEnvironmentHolder.channel, "qtp")) {
            arrayList.add(new HippoAntiDeteriorationKitTask());
        }
        // With split startup on, the logger, common-params and player preload tasks go near the
        // front of this list; with it off, common params and the player kit task are added further
        // down, and the logger is added in onError instead.
        if (StartupSettings.isSplitStartupEnabled()) {
            arrayList.add(TaskProvider.getStatisticLoggerTask());
            arrayList.add(TaskProvider.getCommonParamsTask());
            // The player preload tasks are created once and kept in TaskProvider fields, so
            // repeated onFinish calls add the same instances instead of new ones.
            if (TaskProvider.playerSettingsPreloadTask == null) {
                TaskProvider.playerSettingsPreloadTask = new PlayerSettingsPreloadTask();
            }
            arrayList.add(TaskProvider.playerSettingsPreloadTask);
            if (TaskProvider.playerOptionPreloadTask == null) {
                TaskProvider.playerOptionPreloadTask = new PlayerOptionPreloadTask();
            }
            arrayList.add(TaskProvider.playerOptionPreloadTask);
        }
        arrayList.add(new PlayerKitPreloadSoTask());
        arrayList.add(TaskProvider.getInitTTNetTask());
        arrayList.add(JatoInitTask.INSTANCE);
        // API level and the Android opt switch decide which hook tasks run: with the switch on,
        // levels 28 and above get these two tasks; with the switch off, HookV2OptTask further down
        // is added on every level.
        if (isAndroidOptEnabled.isEnabled() && Build.VERSION.SDK_INT > 27) {
            arrayList.add(new FlippedTask());
            arrayList.add(new QueuedWorkOptTask());
        }
        // Loads the hybrid native libraries only when ExperimentGate.check(2) passes.
        if (ExperimentGate.check(2)) {
            arrayList.add(new HybridSOLoadTask());
        }
        // Tests bit 0 of the Gson preload setting: a value of 3 gives 3 & 1 = 1 and adds the task,
        // while 2 gives 0 and skips it.
        if ((((Number) GsonPreloadSetting.value.getValue()).intValue() & 1) == 1) {
            arrayList.add(new PreloadGsonTask());
        }
        arrayList.add(new LoadFromDiskTask());
        // The counterpart of the split-startup branch above: in both modes the common-params task
        // is added exactly once in this method, only at a different position.
        if (!StartupSettings.isSplitStartupEnabled()) {
            arrayList.add(TaskProvider.getPlayerKitTask());
            arrayList.add(TaskProvider.getCommonParamsTask());
        }
        arrayList.add(new FeedCachePreloadIdsTask());
        arrayList.add(TaskProvider.getFrescoTask());
        arrayList.add(new VBoostInitTask());
        arrayList.add(new AndInflaterInitTask());
        arrayList.add(new MobMainSessionStartTask());
        // Uses the application held by the lazily built task host, not this.application, for the
        // Godzilla task.
        Application application = taskHost.application;
        // Created once and cached in TaskProvider.godzillaTask, so later calls reuse the first
        // instance and its first application argument.
        if (TaskProvider.godzillaTask == null) {
            TaskProvider.godzillaTask = new GodzillaTask(application);
        }
        arrayList.add(TaskProvider.godzillaTask);
        arrayList.add(new PreloadABAndSettingOnAttachTask());
        arrayList.add(new BackgroundStartTask());
        arrayList.add(new DeviceListInitTask());
        // Cookie preload is split by one setting: when it is off the task runs here, and when it
        // is on onError adds it instead, so each path adds it once.
        if (!StartupSettings.isCookiePreloadEnabled()) {
            arrayList.add(new PreloadCookieTask());
        }
        arrayList.add(new PreloadInstanceOnAttachTask());
        arrayList.add(TaskProvider.getHwDecListTask());
        // With the switch off, this adds HookV2OptTask on every API level; with the switch on, it
        // is added only below level 27.
        if (!isAndroidOptEnabled.isEnabled() || Build.VERSION.SDK_INT < 27) {
            arrayList.add(new HookV2OptTask());
        }
        // The ANR-collection task joins only when the ANR setting reports a positive limit.
        if (AnrCollectSetting.hasPositiveLimit()) {
            arrayList.add(TaskProvider.getFixCollectAnrTask());
        }
        // Added last; onError later passes the task returned by TaskProvider.getPushTask to
        // Lego.processRegistry.registerTask.
        arrayList.add(TaskProvider.getPushTask());
        // The whole list is moved into the chain in one call and then dispatched.
        chain.addAll(arrayList);
        chain.dispatch();
    }

    @Override // LifecycleListener
    public final void onError() {
        // Builds the largest batch, then, after dispatching it, registers selected tasks with
        // Lego.processRegistry. Each of those registrations is timed by a named checkpoint/end
        // pair.
        TaskChain chain = new TaskChain();
        ApplicationHolder taskHost = getTaskHost();
        // Several tasks below are placed by mirrored conditions, so each lands once at one of two
        // positions: user info by isUserInfoPreload, splash ads by high or low priority,
        // SysOptimizerTaskFix and the player kit by split startup, and Lynx page preload by
        // ThreadPoolFlags.
        ArrayList arrayList = new ArrayList();
        LegoTask initTTNetTask = TaskProvider.getInitTTNetTask();
        // The TTNet init task is not added directly but wrapped in a TaskStartupWrapper, the same
        // task object that onFinish adds unwrapped.
        arrayList.add(new TaskStartupWrapper(initTTNetTask));
        if (PlayerGate.isPlayerReady()) {
            // Feed-cache preloading is queued only when PlayerGate reports the player is ready.
            arrayList.add(new FeedCachePreloadTask());
        }
        LegoTask commonParamsTask = TaskProvider.getCommonParamsTask();
        // Wraps the shared common-params task, which onFinish also adds unwrapped, in a preload
        // task.
        arrayList.add(new CommonParamsPreloadTask(commonParamsTask));
        arrayList.add(TaskProvider.getTuxTask());
        arrayList.add(new PreloadMediaCodecListTask());
        arrayList.add(UpdateLocaleTask.instance);
        arrayList.add(new LocaleSwitchTask());
        // With user-info preload on, the load task goes here, near the front; with it off, it is
        // added after PerformanceHelperTask instead.
        if (StartupSettings.isUserInfoPreload()) {
            arrayList.add(new UserInfoLoadTask());
        }
        // Either the general experiment gate or the account experiment gate passing check(1) is
        // enough to add the account SP value task.
        if (ExperimentGate.check(1) || AccountExperimentGate.check(1)) {
            arrayList.add(AccountGetPartSpValueTask.INSTANCE);
        }
        arrayList.add(new UltraliteInitAppsFlyer());
        arrayList.add(new OptTransactionCallTask());
        arrayList.add(new GeckoInitTask());
        arrayList.add(new FontTask());
        arrayList.add(new BusinessManagerInitTask());
        // The nearby init and advertising tasks are added together or not at all, both controlled
        // by NearbyTransferSetting.
        if (NearbyTransferSetting.isEnabled()) {
            arrayList.add(new NearbyInitTask());
            arrayList.add(new NearbyAdvertisingTask());
        }
        arrayList.add(new OnCreateApplicationTask());
        arrayList.add(new MiniApkTrackTask());
        arrayList.add(new LegoProviderTask());
        // Splash ad init goes here when PriorityChecker reports high priority, and after
        // PreloadInstanceTask when it reports low priority.
        if (PriorityChecker.isHighPriority()) {
            arrayList.add(SplashAdInitTask.INSTANCE);
        }
        if (OmSdkEnabler.isEnabled()) {
            arrayList.add(new CommercializeSDKInitTask());
        }
        arrayList.add(SpecialPlusInitTask.INSTANCE);
        arrayList.add(AutoVolumeTask.INSTANCE);
        arrayList.add(HybridABInitTask.INSTANCE);
        // The same boolean setting decides both adding the associated-thread task here and
        // registering it at the end of this method.
        if (RuntimeConfig.getBoolSetting()) {
            arrayList.add(TaskProvider.getAssociatedThreadTask());
        }
        // Added as held; this method does not check AOTOptimizeServiceHolder.service for null.
        arrayList.add(AOTOptimizeServiceHolder.service);
        arrayList.add(new ZeroVideoViewMonitorTask());
        arrayList.add(new PreloadInstanceTask());
        if (PriorityChecker.isLowPriority()) {
            arrayList.add(SplashAdInitTask.INSTANCE);
        }
        if (OfflineModeAltFlagSetting.isAltFlagOn()) {
            // The crash SDK task is added only when the offline-mode alt flag is on, and receives
            // crashSdkConfig's enabled state as its argument.
            arrayList.add(new CrashSdkInitTask(crashSdkConfig.isEnabled()));
        }
        // Without split startup the fix task comes before SysOptimizerTaskForEnsure; with it, it
        // is added later, after the cookie preload step.
        if (!StartupSettings.isSplitStartupEnabled()) {
            arrayList.add(new SysOptimizerTaskFix());
        }
        // A singleton that is both queued here and registered after dispatch in its own
        // wait_for_sysoptimize_ensure_task checkpoint.
        arrayList.add(SysOptimizerTaskForEnsure.INSTANCE);
        arrayList.add(new InitReceiverTask());
        arrayList.add(TaskProvider.getRouterInitTask());
        arrayList.add(new PumbaaInitTask());
        arrayList.add(new PerformanceHelperTask());
        if (!StartupSettings.isUserInfoPreload()) {
            arrayList.add(new UserInfoLoadTask());
        }
        arrayList.add(new SimulatorTestTask());
        arrayList.add(new LiteInitFireBase());
        arrayList.add(new TTTokenInitTask());
        arrayList.add(new GetGoogleAIdTask());
        // The compliance service's task is optional; a null result is skipped rather than added.
        LegoTask task = ComplianceServiceProvider.getComplianceService().getTask();
        if (task != null) {
            arrayList.add(task);
        }
        arrayList.add(new OfflineBackgroundTask());
        arrayList.add(new LobbyInitTask());
        arrayList.add(new ObserveDeviceRegister());
        // The logger task is queued here only without split startup, since onFinish adds it in
        // split mode; in both modes it is registered after dispatch.
        if (!StartupSettings.isSplitStartupEnabled()) {
            arrayList.add(TaskProvider.getStatisticLoggerTask());
        }
        arrayList.add(new ThreadPoolInjectTask());
        arrayList.add(new InitTaskManager());
        arrayList.add(new InitAppHookTask());
        arrayList.add(new PreventServerSideCrashTask());
        arrayList.add(new FpsInitTask());
        arrayList.add(new CommerceTask());
        arrayList.add(new HoraeInitTask());
        arrayList.add(new InitAnywhereService());
        // The beta service may be absent; when present, both its config task and its default
        // config task are queued.
        IBetaService betaService = BetaServiceImpl.getInstance();
        if (betaService != null) {
            arrayList.add(betaService.getBetaConfig());
            arrayList.add(betaService.getBetaDefaultConfig());
        }
        // The hybrid-kit foreground task is fetched once and cached in TaskHolder; if the service
        // was missing the field stays null, so the next call tries again.
        LegoTask foregroundTask = TaskHolder.foregroundTask;
        if (foregroundTask == null) {
            IHybridKitService hybridKitService = HybridKitTaskImpl.getInstance();
            // Passes null through when HybridKitTaskImpl has no instance, and the null check below
            // then keeps it out of the list.
            TaskHolder.foregroundTask = hybridKitService != null ? hybridKitService.getKitConfig() : null;
        }
        LegoTask foregroundTask2 = TaskHolder.foregroundTask;
        if (foregroundTask2 != null) {
            arrayList.add(foregroundTask2);
        }
        // Same caching rule as the foreground task, using the service's default kit config.
        if (TaskHolder.backgroundTask == null) {
            IHybridKitService hybridKitService2 = HybridKitTaskImpl.getInstance();
            TaskHolder.backgroundTask = hybridKitService2 != null ? hybridKitService2.getDefaultKitConfig() : null;
        }
        LegoTask backgroundTask = TaskHolder.backgroundTask;
        if (backgroundTask != null) {
            arrayList.add(backgroundTask);
        }
        // In split mode the player kit task is queued in this batch rather than in onFinish.
        if (StartupSettings.isSplitStartupEnabled()) {
            arrayList.add(TaskProvider.getPlayerKitTask());
        }
        if (StartupSettings.isCookiePreloadEnabled()) {
            arrayList.add(new PreloadCookieTask());
        }
        if (StartupSettings.isSplitStartupEnabled()) {
            arrayList.add(new SysOptimizerTaskFix());
        }
        arrayList.add(new InitTTNetComponentsTask());
        arrayList.add(new ProtectionInfoSyncTask());
        // The main-looper service that onStart adds on cold starts is wrapped here in a ResetTask.
        MainLooperOptService mainLooperOptService = TaskProvider.getMainLooperOptService();
        arrayList.add(new ResetTask(mainLooperOptService));
        arrayList.add(new ZeroRatingTask());
        // Added as returned by the provider, without a null check.
        arrayList.add(zeroRatingTaskProvider.getTask());
        arrayList.add(new LynxDecompressTask());
        // The config sync task and the feed-cache task below are both built with
        // TaskType.BOOT_FINISH.
        arrayList.add(new PlayerKitConfigSyncTask(TaskType.BOOT_FINISH));
        arrayList.add(new ExposeLoginContainerExpTask());
        arrayList.add(new LynxPanelPreloadTask());
        // Lynx page preload runs here when ThreadPoolFlags is not positive, and near the end of
        // the list when it is, so it is added exactly once.
        if (!ThreadPoolFlags.isPositive()) {
            arrayList.add(new LynxPagePreloadTask());
        }
        arrayList.add(new StorageTask());
        arrayList.add(new AndInflaterDelayTask());
        arrayList.add(DFServiceInitTaskHolder.getTask());
        arrayList.add(new BulletTranslatePreloadTask());
        arrayList.add(new GeckoSyncSettingsTask());
        arrayList.add(new FetchCombineSettingsTask());
        arrayList.add(new FetchABTestCommonRequest());
        arrayList.add(new AndInflaterThirdFeedDelayTask());
        arrayList.add(TaskProvider.getJsBridge2Task());
        arrayList.add(new DeviceInfoReportTask());
        arrayList.add(new TimeSetAtAppLaunchTask());
        arrayList.add(new MonitorInitTask());
        // The ImageFlags flag gates two pairs: with it off, Cronet preload and experiment update
        // go here, and fused-test and wallpaper tasks go after CheckInOnLaunchTask.
        if (!ImageFlags.isFlag()) {
            arrayList.add(new PreloadCronetTask());
            arrayList.add(new ExperimentValueUpdateTask());
        }
        arrayList.add(new AntiSpamUploadColdStartTask());
        arrayList.add(new SpecActiveTask());
        arrayList.add(new ReportOfflineSessionTask());
        arrayList.add(new JacocoTask());
        // Uses the application from the lazily built task host for the IM service task.
        arrayList.add(new IMServiceTask(taskHost.application));
        arrayList.add(new MemoryMonitorTask());
        // The memory-protect task is added only when memoryProtectEnabled.check(1) passes.
        if (memoryProtectEnabled.check(1)) {
            arrayList.add(new MemoryProtectTask());
        }
        arrayList.add(new KitaTask());
        arrayList.add(new IPCOptTask());
        // Only a setting value of exactly 1 adds the lock-opt task; it is created once and cached
        // in TaskProvider.commonLockOptTask.
        if (((Number) lockOptSetting.value.getValue()).intValue() == 1) {
            if (TaskProvider.commonLockOptTask == null) {
                TaskProvider.commonLockOptTask = new CommonLockOptTask();
            }
            arrayList.add(TaskProvider.commonLockOptTask);
        }
        arrayList.add(new CrashABUploadTask());
        arrayList.add(new CheckInOnLaunchTask());
        if (!ImageFlags.isFlag()) {
            arrayList.add(new PublishFusedTestTask());
            arrayList.add(new WallpaperInitTask());
        }
        arrayList.add(new GooglePlayUpdateTask());
        arrayList.add(new InAppUpgradeTask());
        arrayList.add(new InAppUpgradeCheckNotInstalledTask());
        arrayList.add(new FetchUserStrategyTask());
        arrayList.add(new FeedCacheJudgeTask());
        arrayList.add(new FeedCacheTask(TaskType.BOOT_FINISH));
        arrayList.add(new FeedInitialRequestTask());
        arrayList.add(new OfflineBootFinishTask());
        arrayList.add(new BaseExpiredSoCleanTask());
        // The data-saver rules task is added only when DataSaverFrequency reports a frequency
        // match.
        if (DataSaverFrequency.isFrequencyMatched()) {
            arrayList.add(new DataSaverRulesTask());
        }
        arrayList.add(new ReportTranssionSuperDeviceTask());
        arrayList.add(new ReportRegionInfoTask());
        // The background AB key cache task is added only when the offline-mode limit setting
        // reports a limit.
        if (OfflineModeLimitSetting.hasLimit()) {
            arrayList.add(new ABKeyCacheBackgroundTask());
        }
        arrayList.add(new KevaOptAppBackgroundTask());
        arrayList.add(new CpuMonitorTask());
        arrayList.add(new SaveToDiskTask());
        arrayList.add(new ContactUploadTask());
        arrayList.add(new StartupFollowTask());
        arrayList.add(new StartupMafTask());
        if (FeatureFlags.isEnabled()) {
            arrayList.add(new StartupSocialFeatureTask());
        }
        arrayList.add(new ReportMaxStackTask());
        if (ExperimentFlag.isEnabled()) {
            arrayList.add(new ColdBootNoticeTask());
        }
        // Asks the compliance service for its task a second time and adds any non-null result at
        // this later position.
        LegoTask task2 = ComplianceServiceProvider.getComplianceService().getTask();
        if (task2 != null) {
            arrayList.add(task2);
        }
        arrayList.add(GetNewAccountInfoTask.INSTANCE);
        if (ThreadPoolFlags.isPositive()) {
            arrayList.add(new LynxPagePreloadTask());
        }
        if (dualUserEnabled.isEnabled()) {
            arrayList.add(new NufForDualUserTask());
        }
        arrayList.add(new PushNoticeUploadTask());
        arrayList.add(new PushNoticeUploadTaskBG());
        if (UnloginDiggMode.isEnabled()) {
            arrayList.add(new UnloginDiggSyncTask());
        }
        arrayList.add(new DualUserDetectingTask());
        // Everything above is dispatched as one chain before any of the registrations below run.
        chain.addAll(arrayList);
        chain.dispatch();
        getTaskHost();
        // Opens the outer method_ensure_duration checkpoint, which is ended only at the last line
        // and so spans all the registrations and listener setup below.
        ServiceHolder.INSTANCE.checkpoint("method_ensure_duration", false);
        // The push and logger tasks are registered without their own checkpoints, unlike the
        // wait_for_* steps further down.
        LegoTask pushTask = TaskProvider.getPushTask();
        Lego.processRegistry.registerTask(pushTask);
        LegoTask statisticLoggerTask = TaskProvider.getStatisticLoggerTask();
        Lego.processRegistry.registerTask(statisticLoggerTask);
        // Both listeners are built with AppContext.application rather than this.application or the
        // task host's application.
        Application context = AppContext.application;
        ModeStateTracker.localState.register(new LocalStateListener(context));
        AppLifecycleTracker.foregroundState.register(new BooleanSwitchListener(context));
        // Stores the decoded entry from the _5Cf table in DecodedConfig.value.
        DecodedConfig.value = ConfigDecoder.decode(_5Cf.get$arr$(473));
        LiveData data = AppLifecycleTracker.activityState;
        // observeForever has no lifecycle owner, so this observer stays attached until it is
        // removed, and LiveData requires the call to be made on the main thread.
        data.observeForever(new ChangeObserver(data, 365));
        StringHolder.value = _5Cf.get$arr$(503);
        LegoTask hwDecListTask = TaskProvider.getHwDecListTask();
        Lego.processRegistry.registerTask(hwDecListTask);
        // Each wait_for_* checkpoint is paired with an end call carrying the same name, so each
        // pair times one registration step.
        ServiceHolder.INSTANCE.checkpoint("wait_for_fresco", false);
        LegoTask frescoTask = TaskProvider.getFrescoTask();
        Lego.processRegistry.registerTask(frescoTask);
        ServiceHolder.INSTANCE.end("wait_for_fresco", false);
        ServiceHolder.INSTANCE.checkpoint("wait_for_tux", false);
        LegoTask tuxTask = TaskProvider.getTuxTask();
        Lego.processRegistry.registerTask(tuxTask);
        ServiceHolder.INSTANCE.end("wait_for_tux", false);
        ServiceHolder.INSTANCE.checkpoint("wait_for_player_init", false);
        // The player kit task is registered only when player init is not pending and
        // waitForPlayerInit is true; the checkpoint pair is recorded either way.
        if (!PlayerGate.isPlayerInitPending() && (Boolean) StartupSettings.waitForPlayerInit.getValue()) {
            LegoTask playerKitTask = TaskProvider.getPlayerKitTask();
            Lego.processRegistry.registerTask(playerKitTask);
        }
        ServiceHolder.INSTANCE.end("wait_for_player_init", false);
        ServiceHolder.INSTANCE.checkpoint("wait_for_router_manager_init", false);
        // Any nonzero FirstFlagShare value registers the router init task; 0 skips it but the
        // checkpoint pair is still written.
        if (((Number) FirstFlagShare.value.getValue()).intValue() != 0) {
            RouterInitTask routerInitTask = TaskProvider.getRouterInitTask();
            Lego.processRegistry.registerTask(routerInitTask);
        }
        ServiceHolder.INSTANCE.end("wait_for_router_manager_init", false);
        ServiceHolder.INSTANCE.checkpoint("wait_for_sysoptimize_ensure_task", false);
        SysOptimizerTaskForEnsure sysOptimizerTaskForEnsure = SysOptimizerTaskForEnsure.INSTANCE;
        Lego.processRegistry.registerTask(sysOptimizerTaskForEnsure);
        ServiceHolder.INSTANCE.end("wait_for_sysoptimize_ensure_task", false);
        ServiceHolder.INSTANCE.checkpoint("wait_for_associated_thread_init", false);
        // Repeats the boolean setting check from the list building above, so the associated-thread
        // task is registered only when it was also queued.
        if (RuntimeConfig.getBoolSetting()) {
            LegoTask associatedThreadTask = TaskProvider.getAssociatedThreadTask();
            Lego.processRegistry.registerTask(associatedThreadTask);
        }
        ServiceHolder.INSTANCE.end("wait_for_associated_thread_init", false);
        // Closes the outer checkpoint opened before the first registration.
        ServiceHolder.INSTANCE.end("method_ensure_duration", false);
    }
}
