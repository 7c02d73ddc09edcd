/*
 * Drives zero-rating features behind block-checker chains. Once its chain passes, init registers
 * SIM and connectivity receivers, starts auto refresh and subscribes to landing-page events. Until
 * the manager is ready, handleSimState may clear caches or cancel the job. It then either builds
 * the ZeroRatingManagerImpl delegate once under a lock, or marks the SDK finished and may post a
 * landing-page update. accumulateTime grows the manager's time counter and acts at two setting
 * thresholds, and appendParams writes entrance, operator and settings state into a URI.
 * getInstance prefers a located service and otherwise creates one lazy fallback instance.
 */
package com.ss.android.ugc.aweme.zero.rating;

import app.feed.ActionDispatcher;
import app.feed.PlayerKitAppContext;
import app.feed.BlockChecker;
import app.feed.BlockCheckers;
import app.feed.BlockReason;
import app.feed.CachedTwoArgFunction;
import app.feed.ChannelKey;
import app.feed.ClientActionType;
import app.feed.ConfigModel;
import app.feed.CountrySettings;
import app.feed.DailyResetHandler;
import app.feed.DataFreeReporter;
import app.feed.DataFreeService;
import app.feed.NoCaptureLambda;
import app.feed.EntranceHost;
import app.feed.EntranceInfo;
import app.feed.EntranceManager;
import app.feed.EntranceSource;
import app.feed.EntranceVisibility;
import app.feed.KotlinResultErrorReporter;
import app.feed.ErrorWrapper;
import app.feed.EventBus;
import app.feed.EventFactory;
import app.feed.AppLogEventTracker;
import app.feed.FetchTrigger;
import app.feed.HostServiceImpl;
import app.feed.ActivityTrackerObserversInitTask;
import app.feed.ChannelJobScheduler;
import app.feed.JobSchedulerUtils;
import app.feed.AppGsonConverter;
import app.feed.LazyFactory;
import app.feed.LazyFactoryValue;
import app.feed.ManagerAccess;
import app.feed.ManagerProxy;
import app.feed.MapUtils;
import app.feed.SimStateMarker;
import app.feed.MiscEventHandler;
import app.feed.NetworkChangeReceiver;
import app.feed.NoOpClickListenerA;
import app.feed.PrePerfConfig;
import app.feed.PushType;
import app.feed.RegionHelper;
import app.feed.ResultErrorUtils;
import app.feed.ProviderFallbackServiceLocator;
import app.feed.SimStateReceiver;
import app.feed.IndexedLazyValueTable;
import app.feed.ZeroRatingSdkState;
import app.feed.SimOperatorProvider;
import app.feed.EntranceVisibilityListener;
import app.feed.ZeroRatingAutoRefresh;
import app.feed.ZeroRatingDataSource;
import app.feed.ZeroRatingFlags;
import app.feed.ZeroRatingManagerImpl;
import app.feed.ZeroRatingSettingHolder;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.keva.KevaImpl;
import com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer;
import com.ss.android.ugc.aweme.zero.rating.api.IZeroRatingService;
import com.ss.android.ugc.aweme.zero.rating.job.ZeroRatingJobService;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class ZeroRatingServiceImpl implements IZeroRatingService {
    /**
     * initIfAllowed registers this channel with ChannelJobScheduler for pre-perf versions 1 and 3.
     */
    public static final ChannelKey CHANNEL_KEY = new ChannelKey(134217769);
    /**
     * This is set only after the limitC chain passes, so a failed check leaves init free to retry
     * on a later call.
     */
    public volatile boolean initialized;
    /**
     * One handler instance serves both the landing-page open event and the close event.
     */
    public final MiscEventHandler landingPageEvents = new MiscEventHandler(3);
    /**
     * handleSimState resolves this into the HostServiceImpl passed to the new manager.
     */
    public final LazyFactoryValue sessionLazy;
    /**
     * handleSimState resolves this into the ZeroRatingDataSource passed to the new manager.
     */
    public final LazyFactoryValue stringSetLazy;

    public ZeroRatingServiceImpl() {
        // init runs before both lazy fields are assigned; it reads neither of them, and must not
        // start doing so.
        init();
        this.sessionLazy = LazyFactory.lazy(new NoCaptureLambda(3));
        this.stringSetLazy = LazyFactory.lazy(IndexedLazyValueTable.get$arr$(254));
    }

    @Override
    public final void init() {
        if (this.initialized) {
            return;
        }
        // The first element of the pair is the pass flag; the second, as handleSimState shows, is
        // the block reason.
        if ((Boolean) BlockCheckers.evaluateChain((BlockChecker) BlockCheckers.limitC.getValue(), true).getFirst()) {
            this.initialized = true;
            // Posting to the main looper runs the tracker setup on the main thread after the
            // current message, whichever thread called init.
            new Handler(Looper.getMainLooper()).post(ActivityTrackerObserversInitTask.instance);
            Application application = PlayerKitAppContext.application;
            // One receiver hears both SIM state changes and default data subscription changes.
            IntentFilter intentFilter = new IntentFilter("android.intent.action.SIM_STATE_CHANGED");
            intentFilter.addAction("android.intent.action.ACTION_DEFAULT_DATA_SUBSCRIPTION_CHANGED");
            registerReceiverSafely(application, new SimStateReceiver(), intentFilter);
            Application application2 = PlayerKitAppContext.application;
            String permission = "android.permission.CHANGE_NETWORK_STATE";
            // Passing CHANGE_NETWORK_STATE as the broadcast permission limits delivery to senders
            // that hold that permission.
            registerReceiverSafelyWithPermission(application2, new NetworkChangeReceiver(), new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"), permission);
            ZeroRatingAutoRefresh.instance.start();
            EventBus.register("event_landing_page_open", this.landingPageEvents);
            EventBus.register("event_landing_page_close", this.landingPageEvents);
        }
    }

    @Override
    public final void accumulateTime(long delta) {
        // Nothing happens while the manager is not enabled, and the counter does not grow.
        if (ManagerProxy.INSTANCE.isEnabled()) {
            // The stored interval is a running total: a stored 900 plus a delta of 150 gives 1050,
            // which is written back before the threshold checks.
            long elapsed = ManagerProxy.INSTANCE.getSyncInterval() + delta;
            ManagerProxy.INSTANCE.setSyncInterval(elapsed);
            // The exhausted threshold is tested first, so a total past both thresholds takes only
            // this branch. With a low threshold of 800 and an exhausted threshold of 1000, a total
            // of 1050 disables the manager and hides the feed entrance, while 850 only shows the
            // low-data dialogs.
            if (elapsed >= ZeroRatingSettingHolder.getSetting().dataExhaustedThreshold) {
                ManagerProxy.INSTANCE.setEnabled(false);
                EntranceManager.showOrHide(EntranceSource.FEED_SIGNAL_TOWER, EntranceVisibility.HIDE, NoOpClickListenerA.instance);
                // Exhausted dialogs are dispatched only when free mode is off.
                if (ManagerProxy.INSTANCE.isFreeModeEnabled() != true) {
                    Integer[] dialogIds = ManagerProxy.getService().dataExhaustedDialogIds;
                    // A null id array means no dialogs are configured, so nothing is dispatched.
                    if (dialogIds != null) {
                        ActionDispatcher.dispatchActions(dialogIds);
                    }
                }
            } else if (elapsed >= ZeroRatingSettingHolder.getSetting().dataLowThreshold) {
                Integer[] dialogIds2 = ManagerProxy.getService().dataLowDialogIds;
                if (dialogIds2 != null) {
                    ActionDispatcher.dispatchActions(dialogIds2);
                }
            }
        }
    }

    @Override
    public final void handleSimState(SimStateMarker simState) {
        // Once the manager reports ready, later SIM events do nothing.
        if (ManagerProxy.isReady()) {
            return;
        }
        // Both repositories are wiped only when the setting is off and asks for cleaning; this
        // repeats on each call until the manager is ready.
        if (ZeroRatingSettingHolder.getSetting().enabled != true && ZeroRatingSettingHolder.getSetting().needCleanCache) {
            KevaImpl.getRepo("zero_rating_repo", 0).clear();
            KevaImpl.getRepo("free_data_repo", 0).clear();
        }
        // A passing limitB chain cancels the scheduled job before the limitA decision below.
        if ((Boolean) BlockCheckers.evaluateChain((BlockChecker) BlockCheckers.limitB.getValue(), false).getFirst()) {
            JobSchedulerUtils.cancelJob(PlayerKitAppContext.application);
        }
        // The whole pair is kept because its second element selects the failure handling further
        // down.
        Pair result = BlockCheckers.evaluateChain((BlockChecker) BlockCheckers.limitA.getValue(), true);
        if ((Boolean) result.getFirst()) {
            ManagerProxy manager = ManagerProxy.INSTANCE;
            Application application = PlayerKitAppContext.application;
            // Both lazies are resolved outside the lock, so their first creation does not happen
            // while the manager's monitor is held.
            HostServiceImpl hostService = (HostServiceImpl) sessionLazy.getValue();
            ZeroRatingDataSource dataSource = (ZeroRatingDataSource) stringSetLazy.getValue();
            // Locking on the proxy and rechecking delegate makes creation happen once, even when
            // SIM events arrive on several threads.
            synchronized (manager) {
                if (ManagerProxy.delegate == null) {
                    // The manager holds the application only through a weak reference.
                    WeakReference context = new WeakReference<>(application);
                    ZeroRatingManagerImpl managerImpl = new ZeroRatingManagerImpl(context, hostService, dataSource);
                    ManagerProxy.delegate = managerImpl;
                    Context context2 = managerImpl.contextRef.get();
                    // If the application is already gone, the delegate stays set without being
                    // initialised, and later calls skip creation because delegate is no longer
                    // null.
                    if (context2 != null) {
                        Iterator<Map.Entry<EntranceSource, EntranceHost>> it = EntranceManager.getViews().entrySet().iterator();
                        while (it.hasNext()) {
                            // Every existing entrance host is released before the manager's first
                            // init with the INIT trigger.
                            it.next().getValue().release();
                        }
                        managerImpl.init(context2, FetchTrigger.INIT);
                        // The daily reset is scheduled only after the manager has been initialised
                        // here.
                        DailyResetHandler.scheduleNextDay(false);
                    }
                }
            }
            return;
        }
        // A failed limitA chain marks the SDK state FINISHED whatever the reason.
        int i = ZeroRatingSdkState.FINISHED;
        ManagerAccess.getManager().state = i;
        // Only the setting and MCC/MNC block reasons post a landing-page update; any other reason
        // stops after the state is set.
        if (result.getSecond() == BlockReason.BLOCK_BY_SETTING_CHECK || result.getSecond() == BlockReason.BLOCK_BY_MOCK_MCCMNC_CHECK || result.getSecond() == BlockReason.BLOCK_BY_REAL_MCCMNC_CHECK) {
            Pair[] pairs = new Pair[2];
            String token = SimOperatorProvider.getToken(PlayerKitAppContext.application);
            pairs[0] = new Pair<>("mcc_mnc", token);
            pairs[1] = new Pair<>("encrypted_msisdn", "");
            EventBus.post(EventFactory.newEvent("event_update_landing_page", MapUtils.mapOf(pairs)));
        }
    }

    @Override
    public final void addListener(EntranceVisibilityListener listener) {
        // Listeners go straight into EntranceManager's shared collection, so removeListener must
        // receive the same instance to take one out.
        EntranceManager.getListeners().add(listener);
    }

    @Override
    public final void appendParams(Uri.Builder builder, List<EntranceInfo> entranceInfo) {
        // Parameters are appended in a fixed order: entrance list, mcc_mnc, encrypted_msisdn,
        // zero_rating_settings, has_logged_in, free_mode.
        Object value;
        Object value2;
        // Any Throwable from Gson is caught and wrapped, and a wrapped failure is replaced by
        // "[]", so a throwing serialisation still produces tt_connect_entrance=[].
        try {
            value = AppGsonConverter.get().toJson(entranceInfo);
        } catch (Throwable t) {
            value = new ErrorWrapper(t);
        }
        if (ResultErrorUtils.exceptionOrNull(value) != null) {
            value = "[]";
        }
        builder.appendQueryParameter("tt_connect_entrance", (String) value);
        // A missing operator token or device id is sent as an empty parameter rather than left
        // out, so every built URI carries the same keys.
        String mccMnc = SimOperatorProvider.getToken(PlayerKitAppContext.application);
        if (mccMnc == null) {
            mccMnc = "";
        }
        builder.appendQueryParameter("mcc_mnc", mccMnc);
        String deviceId = ManagerProxy.INSTANCE.getDeviceId();
        if (deviceId == null) {
            deviceId = "";
        }
        builder.appendQueryParameter("encrypted_msisdn", deviceId);
        try {
            // The settings fall back to "{}" on failure, following the same pattern as the
            // entrance list above.
            ConfigModel dataFreeService = ManagerProxy.getService();
            value2 = AppGsonConverter.get().toJson(dataFreeService);
        } catch (Throwable t2) {
            value2 = new ErrorWrapper(t2);
        }
        if (ResultErrorUtils.exceptionOrNull(value2) != null) {
            value2 = "{}";
        }
        builder.appendQueryParameter("zero_rating_settings", (String) value2);
        DataFreeService currentSettings = ManagerProxy.currentSettings();
        // has_logged_in is "1" only when current settings exist and report test mode; null
        // settings give "0".
        builder.appendQueryParameter("has_logged_in", (currentSettings != null && currentSettings.isTestMode() == true) ? "1" : "0");
        builder.appendQueryParameter("free_mode", ManagerProxy.INSTANCE.isEnabled() ? "1" : "0");
    }

    @Override
    public final void initIfAllowed() {
        String region = RegionHelper.getRegion();
        // Regions listed in the country setting skip everything, including the job cancellation at
        // the end.
        if (CountrySettings.getCountries().contains(region)) {
            new StringBuilder("skip init, cur(").append(region).append(") is in settings(").append(CountrySettings.getCountries()).append(')');
            return;
        }
        PrePerfConfig.getPrePerfVersion();
        // Version 0 cancels the job. Any nonzero version sets things up only while
        // ZeroRatingFlags.enabled is still false, then sets it.
        if (PrePerfConfig.getPrePerfVersion() != 0) {
            if (!ZeroRatingFlags.enabled) {
                ZeroRatingFlags.enabled = true;
                // Versions map to actions: 1 registers the channel, 2 schedules the job, 3 does
                // both, and any other nonzero value only sets the flag.
                if (PrePerfConfig.getPrePerfVersion() == 1 || PrePerfConfig.getPrePerfVersion() == 3) {
                    ChannelJobScheduler.instance.register(CHANNEL_KEY);
                }
                if (PrePerfConfig.getPrePerfVersion() == 2 || PrePerfConfig.getPrePerfVersion() == 3) {
                    // The job is scheduled by the runtime class of ZeroRatingJobService's shared
                    // instance.
                    JobSchedulerUtils.scheduleJob(PlayerKitAppContext.application, ZeroRatingJobService.instance.getClass());
                }
            }
            return;
        }
        JobSchedulerUtils.cancelJob(PlayerKitAppContext.application);
    }

    @Override
    public final boolean isServerClaimPush(Uri uri) {
        // A missing type parameter yields false.
        String queryParameter = uri.getQueryParameter("type");
        if (queryParameter == null) {
            return false;
        }
        try {
            // Non-numeric input such as "abc" throws NumberFormatException, which is reported and
            // yields false; a number is true only when it equals the SERVER_CLAIM_PUSH code.
            return Integer.parseInt(queryParameter) == PushType.SERVER_CLAIM_PUSH.code;
        } catch (Throwable t) {
            KotlinResultErrorReporter.report(t);
            return false;
        }
    }

    @Override
    public final void removeListener(EntranceVisibilityListener listener) {
        EntranceManager.getListeners().remove(listener);
    }

    @Override
    public final void reportShow() {
        // The show action is submitted with the current operator token, AppLogEventTracker's
        // executor and a cached two-argument function.
        DataFreeReporter.submitClaimTask(SimOperatorProvider.getToken(PlayerKitAppContext.application), ClientActionType.ACTION_TYPE_SHOW, AppLogEventTracker.getExecutor(), CachedTwoArgFunction.get$arr$(2));
    }

    @Override
    public final void showEntrance(ViewGroup rootView, EntranceSource entryId, View.OnClickListener listener) {
        // Sources with no registered host are ignored; otherwise the host attaches into rootView
        // with the entrance found for that source and the given click listener.
        EntranceHost entranceHost = (EntranceHost) EntranceManager.getViews().get(entryId);
        if (entranceHost != null) {
            entranceHost.attachTo(rootView, EntranceManager.findEntrance(entryId), listener);
        }
    }

    /**
     * Registration through the context is tried first; on any exception it falls back to the crash
     * optimizer's registration when that path is open, and otherwise rethrows the same exception.
     */
    public static Intent registerReceiverSafely(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        try {
            return context.registerReceiver(broadcastReceiver, intentFilter);
        } catch (Exception e) {
            if (ReceiverRegisterCrashOptimizer.fixedOpen()) {
                return ReceiverRegisterCrashOptimizer.registerReceiver(broadcastReceiver, intentFilter);
            }
            throw e;
        }
    }

    /**
     * This uses the same fallback as registerReceiverSafely and passes the broadcast permission
     * through both paths; a null scheduler handler means broadcasts arrive on the main thread.
     */
    public static Intent registerReceiverSafelyWithPermission(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, String broadcastPermission) {
        try {
            return context.registerReceiver(broadcastReceiver, intentFilter, broadcastPermission, null);
        } catch (Exception e) {
            if (ReceiverRegisterCrashOptimizer.fixedOpen()) {
                return ReceiverRegisterCrashOptimizer.registerReceiver(broadcastReceiver, intentFilter, broadcastPermission, null);
            }
            throw e;
        }
    }

    public static IZeroRatingService getInstance() {
        // A located service takes priority; otherwise one fallback instance is created lazily.
        Object service = ProviderFallbackServiceLocator.getService(IZeroRatingService.class, false);
        if (service != null) {
            return (IZeroRatingService) service;
        }
        // Double-checked creation under the interface's class lock; constructing the instance runs
        // init once.
        if (ProviderFallbackServiceLocator.zeroRatingService == null) {
            synchronized (IZeroRatingService.class) {
                if (ProviderFallbackServiceLocator.zeroRatingService == null) {
                    ProviderFallbackServiceLocator.zeroRatingService = new ZeroRatingServiceImpl();
                }
            }
        }
        return (ZeroRatingServiceImpl) ProviderFallbackServiceLocator.zeroRatingService;
    }

}
