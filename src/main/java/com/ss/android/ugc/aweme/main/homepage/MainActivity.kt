/*
 * The activity behind the home feed: it attaches a locale-wrapped context, runs boot timing and
 * one-time registrations in onCreate, and turns intent extras into bottom-tab, top-tab and
 * deep-link actions through handleIntent2. The lifecycle methods share named timing spans on
 * ServiceHolder.instance, and each phase closes what the previous one opened: onCreate starts
 * cold_boot_main_create_to_resume for onResume to end, and onResume starts
 * cold_boot_main_resume_to_focus for the first focus gain to end. Many steps are guarded by static
 * flags on helper objects, so they run once per process rather than once per activity. The
 * per-instance flags redirectFinishing, firstFocus, loginPanelPending and launchedHomeIntent pass
 * state from one lifecycle callback to the next. Back presses and feed refreshes share
 * lastBackPressTime, which turns a second press within two seconds into leaving the app.
 */
package com.ss.android.ugc.aweme.main.homepage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.SystemClock
import android.os.TransactionTooLargeException
import android.text.TextUtils
import android.view.View
import app.feed.AbTestChangeObserver
import app.feed.AbilityTask
import app.feed.AccountSessionService
import app.feed.ActionHolder
import app.feed.ActivityStateHolder
import app.feed.ActivityTracker
import app.feed.AdEventFactory
import app.feed.AdEventReporter
import app.feed.AdLogInfo
import app.feed.AdLogSetting
import app.feed.AdSceneHolder
import app.feed.AppRouter
import app.feed.AudioVolumeHelper
import app.feed.AwemeAttachListener
import app.feed.FeedAwemeProvider
import app.feed.BackToHomeSetting
import app.feed.HomeTabActivity
import app.feed.BootLogger
import app.feed.BootTimeState
import app.feed.SystemLaunchPauseMonitor
import app.feed.BrightnessManager
import app.feed.ClearModeConfig
import app.feed.ClearModeState
import app.feed.ClearModeTracker
import app.feed.PlayerCommonConfigImpl
import app.feed.ConfigCenter
import app.feed.LocaleManager
import app.feed.ContextUtils
import app.feed.CounterHolder
import app.feed.CreativeToolLog
import app.feed.DataCacheReporter
import app.feed.DebugModeChecker
import app.feed.DeepLinkFlags
import app.feed.DeeplinkParser
import app.feed.DensityHelper
import app.feed.DismissablePanel
import app.feed.DisplayUtils
import app.feed.DownloadCountReset
import app.feed.DownloadLimiter
import app.feed.DualLoginSettings
import app.feed.EmptyRegistryHolder
import app.feed.EventBus
import app.feed.EventBusHolder
import app.feed.EventLogger
import app.feed.AppEventLogger
import app.feed.KeyValuePair
import app.feed.EventParams
import app.feed.IndexedEventSubscriber
import app.feed.ExecutorProvider
import app.feed.ExperimentHost
import app.feed.LocalTestFeatureFlags
import app.feed.NamedStartupFeatureFlags
import app.feed.FeedLaunchState
import app.feed.FeedLocalDataLoader
import app.feed.FeedPageHolder
import app.feed.FeedPreloadHelper
import kotlin.jvm.internal.Ref.BooleanRef
import app.feed.FlushStatsTask
import app.feed.ForYouRefreshCallback
import app.feed.FragmentProvider
import app.feed.FriendsTabRepo
import app.feed.HomeTabsRootFragment
import app.feed.HomeTabCallback
import app.feed.HomeTabManager
import app.feed.InAppUpdateManager
import app.feed.InnerPushServiceProxy
import app.feed.IntegerListHolder
import app.feed.IntentHandler
import app.feed.ItemFeedPreloader
import app.feed.JankDataManager
import app.feed.JankDataManagerHolder
import app.feed.KeyValueStore
import app.feed.LastFailedPlatformTask
import app.feed.LastShowTimeCheck
import app.feed.ColdLaunchProgress
import app.feed.LaunchTrace
import app.feed.LaunchTracer
import app.feed.LazyFactory
import app.feed.LazyInitializer
import app.feed.SignedOutDownloadModeHolder
import app.feed.LazyValue
import app.feed.LoadMoreExperiment
import app.feed.LoginGuideState
import app.feed.LoginStateManager
import app.feed.LooperWatchPoint
import app.feed.MainAdScene
import app.feed.MainHandler
import app.feed.MainLooperHolder
import app.feed.MainPageVisibilityListener
import app.feed.MainTabController
import app.feed.MainFragmentHost
import app.feed.MainTabFragmentFactory
import app.feed.MeasurementProviderImpl
import app.feed.NearbyStatusHandler
import app.feed.NearbyStatusReporter
import app.feed.NearbyTransferSetting
import app.feed.NetworkChangeNotifier
import app.feed.NetworkSpeedPersistSwitch
import app.feed.NetworkSpeedRecord
import app.feed.NewUserDetector
import app.feed.NewUserTimeClock
import app.feed.NewUserDetectorStore
import app.feed.NoInternetLogTask
import app.feed.OneTapLoginManager
import app.feed.OneTapLoginObserver
import app.feed.PageNameMapper
import app.feed.PanelLauncher
import app.feed.HalfScreenPanelLauncher
import app.feed.PlaybackResumeListener
import app.feed.BootLogBackgroundListener
import app.feed.PlayerConfigStore
import app.feed.HomeAutoPlayControl
import app.feed.PollingManager
import app.feed.PollingLegoTask
import app.feed.MediaPlayerHandle
import app.feed.JankDataRemovalChecker
import app.feed.PreloadRunnableB
import app.feed.PreviewHeightCalculator
import app.feed.PriorityChecker
import app.feed.ProfilePagerActivity
import app.feed.HomeTabSwitchCallback
import app.feed.ProgressSource
import app.feed.PublishJumpToFyp
import app.feed.PublishPlayStrategy
import app.feed.PublishPlayStrategyTask
import app.feed.PublishReturnSetting
import app.feed.PushGuideTask
import app.feed.RecFeatureSwitch
import app.feed.RefreshStatsTask
import app.feed.RelationBoolConfig
import app.feed.BackPressStateBindCallback
import app.feed.SchemeRouter
import app.feed.ServiceHolder
import app.feed.CurrentFeedPageHelper
import app.feed.SparkShareTransferObserver
import app.feed.SpeedMonitorHolder
import app.feed.SplashAdEnabler
import app.feed.SplashAdSdk
import app.feed.StartTime
import app.feed.BackPressInterceptor
import app.feed.SurveyFrequencySettings
import app.feed.AwemeShowDispatcher
import app.feed.InFeedSurveyState
import app.feed.AwemeBindListener
import app.feed.MonitorManager
import app.feed.TaskBuilder
import app.feed.TaskContinuationDispatcher
import app.feed.TaskExecutor
import app.feed.TaskLauncher
import app.feed.Lego
import app.feed.TimeOffset
import app.feed.ToolConfigHolder
import app.feed.TrackerRegistry
import app.feed.UserUpdateHandler
import kotlin.jvm.internal.Ref.ObjectRef
import app.feed.DialogStateChecker
import app.feed.VolumeChangeReceiver
import app.feed.WarmBootReporter
import app.shared.ResumeHook
import app.shared.SwitchCallable
import app.lambda.SwitchRunnable
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.keva.KevaImpl
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.google.android.play.core.splitcompat.SplitCompat
import com.ss.android.ugc.aweme.BetaServiceImpl
import com.ss.android.ugc.aweme.HomePageServiceImpl
import com.ss.android.ugc.aweme.ab.IdentifyMarketplaceExp
import com.ss.android.ugc.aweme.ad.FeedAdServiceImpl
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.feed.LocalFeedTimeoutTask
import com.ss.android.ugc.aweme.feed.commercialize.store.SaveLogExtraTask
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.hybridkit.IHeadlessLynxServiceImpl
import com.ss.android.ugc.aweme.im.service.IMServiceImpl
import com.ss.android.ugc.aweme.legoImp.service.MainLooperOptService
import com.ss.android.ugc.aweme.main.MainServiceImpl
import com.ss.android.ugc.aweme.main.homepage.widget.tabs.TabIndexResolver
import com.ss.android.ugc.aweme.main.task.UpdateLocaleTask
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager
import com.ss.android.ugc.aweme.push.interaction.PushService
import com.ss.android.ugc.aweme.tab.bottom.BottomTabManager
import com.ss.android.ugc.aweme.tab.top.TopTabManager
import com.zhiliaoapp.musically.tg.R
import org.json.JSONException
import org.json.JSONObject
import java.util.Objects
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import app.feed.UrlListUtils

/**
 * Each lifecycle override checks redirectFinishing first, so a duplicate instance that finishes in
 * onCreate only calls super in onResume, onPause and onDestroy. The interfaces let pager, tab and
 * back-press components call back into this activity.
 */
class MainActivity : ProfilePagerActivity(), HomeTabActivity, IntentHandler,
    BackPressStateBindCallback, HomeTabSwitchCallback {
    /** The feed fragments this page made, and whether the page shows them. */
    @JvmField
    val fragmentHost: MainFragmentHost = MainFragmentHost()

    /**
     * Set by onCreate only when a saved bundle was passed. The next onResume clears window flag
     * 1024 and resets this field, so the clear happens once after each restore, even on a
     * redirecting instance.
     */
    @JvmField
    var needsFullscreenClear: Boolean = false
    /**
     * onBackPressed sets this just before starting the home intent. The next onResume, when
     * BackToHomeSetting is enabled, resets it and resumes playback through the first
     * HomeAutoPlayControl. onCreate and onDestroy reset it to false.
     */
    @JvmField
    var launchedHomeIntent: Boolean = false
    /**
     * Filled through bindStateHolder and may be null. While it reports isActive, a back press only
     * resets it and goes no further.
     */
    @JvmField
    var stateHolder: BackPressInterceptor? = null
    /**
     * Guards the push-permission guide check in onWindowFocusChanged, so that check runs at most
     * once for each activity instance.
     */
    @JvmField
    var pushGuideShown: Boolean = false
    /**
     * Set when the focus handler first acts on shouldShowLoginPanel. From then on, onResume keeps
     * shouldShowLoginPanel false, so the login panel flow runs at most once for each instance.
     */
    @JvmField
    var loginPanelPending: Boolean = false
    /**
     * Recomputed on every onResume and consumed, then cleared, on the next focus gain.
     */
    @JvmField
    var shouldShowLoginPanel: Boolean = false
    @JvmField
    var pausedOnce: Boolean = false
    /**
     * The last index reported to onProgress. Index 0 is the only value for which isAwemeAvailable
     * is true. Any other value makes a back press return to the HOME tab.
     */
    @JvmField
    var currentTabIndex: Int = 0
    /**
     * Created on first use by getViewById and keyed by view id.
     */
    @JvmField
    var viewCache: HashMap<Int, View?>? = null
    /**
     * True until the first focus gain. It gates the once-per-instance work in
     * onWindowFocusChanged: the draw watch point, registering the trace handle, the launch metrics
     * and the deep-link toast.
     */
    @JvmField
    var firstFocus: Boolean = true
    // Set when this instance is a duplicate launcher start that finishes right away; the
    // lifecycle methods then skip their work.
    @JvmField
    var redirectFinishing: Boolean = false
    /**
     * Read only on the first focus gain, where its value is cast to LaunchTrace and its handle is
     * registered with MainLooperHolder.
     */
    @JvmField
    val launchTraceLazy: LazyValue<*> = LazyFactory.lazy(LazyInitializer(this, 425))
    /**
     * Added to the event bus in onCreate and removed in onDestroy. onResume and onPause flip its
     * resumed flag, and onResume also runs its pending task.
     */
    @JvmField
    val pageLifecycleListener: UserUpdateHandler = UserUpdateHandler(this)
    /**
     * onCreate wires this to an AdSceneHolder for this activity before calling its onCreate.
     * onDestroy forwards to its onDestroy.
     */
    @JvmField
    val launchDelegate: MainAdScene = MainAdScene()
    /**
     * Written by refreshFeed and compared in onBackPressed. Starting at -1 makes the gap to the
     * current time far above 2000 ms, so the first feed-tab back press always refreshes instead of
     * exiting.
     */
    @JvmField
    var lastBackPressTime: Long = -1L
    /**
     * Updated only by throttled refreshes. With the -1 start, the first throttled refresh always
     * passes the 1500 ms window.
     */
    @JvmField
    var lastFeedRefreshTime: Long = -1L
    /**
     * compareAndSet on this flag keeps the 1800 ms delayed continuation from being scheduled more
     * than once for this instance.
     */
    @JvmField
    val hasPostedDelayedTask: AtomicBoolean = AtomicBoolean(false)

    /**
     * Both branches end in initPluginsOnAttach, which calls super.attachBaseContext and notifies
     * the attach listeners.
     */
    public override fun attachBaseContext(
        context: (Context)
    ) {
        try {
            // When the home page service reports this activity as a deep-link activity, the raw
            // context is attached with no locale wrapping and no SplitCompat install.
            if (HomePageServiceImpl.getHomePageService(false).isDeepLinkActivity(this)) {
                initPluginsOnAttach(
                    context
                )
                return
            }
        } catch (th: Throwable) {
        }
        // Reached when the deep-link check is false or throws, since any throwable is swallowed.
        // Everything below receives the locale-wrapped context.
        val updatedContext = LocaleManager.wrapContext(
            context
        )
        // With the flag on, only the activity-level install runs and any throwable it raises is
        // ignored. With it off, the app-level install runs and its failures propagate.
        if (NamedStartupFeatureFlags.isEnabled(
                "split_compat_leak"
            )
        ) {
            try {
                SplitCompat.installActivity(
                    updatedContext
                )
            } catch (th2: Throwable) {
            }
        } else {
            SplitCompat.install(
                updatedContext
            )
        }
        initPluginsOnAttach(
            updatedContext
        )
    }

    /**
     * Left empty: only the selection and progress callbacks change state here.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * currentTabIndex is updated even when clear mode is open; only the swipe-state update is
     * skipped in that case.
     */
    override fun onProgress(index: Int) {
        currentTabIndex = index
        if (ClearModeConfig.isClearModeEnabled() && ClearModeTracker.state === ClearModeState.OPEN) {
            return
        }
        // The argument is true only for index 0. Example: progress 2 passes false.
        updateSwipeState(
            index == 0
        )
    }

    /**
     * Passing null unbinds the holder, so back presses stop being diverted to it.
     */
    override fun bindStateHolder(holder: BackPressInterceptor?) {
        this.stateHolder = holder
    }

    /**
     * Only two event keys are handled after super: aweme_changed and switch_to_profile. Every
     * other key just goes to super.
     */
    override fun onResult(event: KeyValuePair) {
        super.onResult(
            event
        )
        if (event.key == "aweme_changed") {
            val payload = event.value
            // A payload that is not an Aweme becomes null. It still reaches onAwemeChanged, but
            // the ad logging below is skipped.
            val aweme = if (payload is Aweme) payload else null
            AdEventReporter.onAwemeChanged(
                aweme,
                this,
                viewPager
            )
            // Comparing with equals against the last reported aweme means a repeated change event
            // for the same item sends no second show_100pct event.
            if (aweme != null && !aweme.equals(
                    AdEventReporter.lastAweme
                )
            ) {
                AdEventReporter.lastAweme = aweme
                val adLogInfo = AdLogInfo.getInstance()
                val aid = aweme.aid
                val awemeRawAd = aweme.awemeRawAd
                // Stays null when the aweme has no raw ad. That null is still cached and stored
                // under the aid.
                var logExtra: String? = null
                if (awemeRawAd != null) {
                    logExtra = awemeRawAd.getLogExtra()
                }
                // The in-memory cache keeps the first log extra seen for an aid. The persistent
                // write below runs every time regardless.
                if (!adLogInfo.logExtraCache.containsKey(aid)) {
                    adLogInfo.logExtraCache.put(aid, logExtra)
                }
                // The setting picks between a background SaveLogExtraTask and a direct write to
                // AdLogInfo.store on the calling thread.
                if (AdLogSetting.isAsyncStore()) {
                    TaskExecutor.runAsync(SaveLogExtraTask(aid, logExtra))
                } else {
                    AdLogInfo.store.storeString(aid, logExtra)
                }
                AdEventFactory.create(
                    "draw_ad",
                    "show_100pct",
                    aweme.awemeRawAd
                ).send()
                AdEventReporter.reported = true
            }
            return
        }
        // Marks the switch, then reports the aweme the user clicked next to the current and next
        // awemes of the first provider that holds one. Example: with no provider holding an aweme,
        // adapter_aweme and holder_aweme are reported as null.
        if (event.key == "switch_to_profile") {
            AdEventReporter.switchedToProfile = true
            val iterable = findServices(
                FeedAwemeProvider::class.java
            )
            var adapterAweme: Aweme? = null
            var holderAweme: Aweme? = null
            if (iterable != null) {
                // Filtering before firstOrNull picks the first provider that has an aweme, not
                // just the first registered provider.
                val activeProviders = ArrayList<Any?>()
                for (candidate in iterable) {
                    if ((candidate as FeedAwemeProvider).hasAweme()) {
                        activeProviders.add(candidate)
                    }
                }
                val provider = UrlListUtils.firstOrNull(
                    activeProviders
                ) as FeedAwemeProvider?
                if (provider != null) {
                    adapterAweme = provider.getCurrentAweme()
                    holderAweme = provider.getNextAweme()
                }
            }
            val payload = event.value
            val clickedAweme = if (payload is Aweme) payload else null
            // The LinkedHashMap keeps the three keys in this order for reportEntry.
            val map = LinkedHashMap<String, Aweme?>()
            map["user_clicked_aweme"] = clickedAweme
            map["adapter_aweme"] = adapterAweme
            map["holder_aweme"] = holderAweme
            reportEntry(
                map,
                "ad"
            )
        }
    }

    /**
     * onCreate posts this method and onNewIntent calls handleIntent2 directly, so only this path
     * also calls ActivityStateHolder.of first.
     */
    override fun handleIntent(intent: (Intent)?) {
        ActivityStateHolder.of(
            this
        )
        handleIntent2(
            intent
        )
    }

    /**
     * Always true here.
     */
    override fun isPagerReady(): Boolean {
        return true
    }

    /**
     * Never returns null despite the nullable type. An absent progress source or an unmapped
     * progress value both give an empty string.
     */
    override fun getPreviousPage(): (String)? {
        val progressSource = findProgressSource()
        if (progressSource != null) {
            val pageName = PageNameMapper.map(progressSource.getProgress())
            if (pageName != null) {
                return pageName
            }
        }
        return ""
    }

    /**
     * Only the first tab, index 0, counts as showing an aweme.
     */
    override fun isAwemeAvailable(): Boolean {
        return currentTabIndex == 0
    }

    /**
     * Both attach paths end here. super must receive the context before the attach state is set to
     * 1 and each listener's onAttach runs in iteration order.
     */
    private fun initPluginsOnAttach(context2: (Context)) {
        super.attachBaseContext(
            context2
        )
        ColdLaunchProgress.attachState = 1
        val it = ColdLaunchProgress.listeners.iterator()
        while (it.hasNext()) {
            it.next().onAttach()
        }
    }

    /**
     * Steps run in this order: the deep-link toast, creation/replace-music/publish extras,
     * extra_push_tab, the "tab" extra, and finally the deep-link aweme. A null intent skips every
     * extra and yields -1 for both tab values.
     */
    private fun handleIntent2(intent: (Intent)?) {
        showDeeplinkUnsupportToast(
            intent
        )
        // Holds extra_is_from_publish, or false when there is no intent.
        val z2: Boolean
        if (intent != null) {
            if (intent.getBooleanExtra(
                    "extra_is_from_creation_launch",
                    false
                )
            ) {
                ActivityStateHolder.of(
                    this
                )
            }
            z2 = intent.getBooleanExtra(
                "extra_is_from_publish",
                false
            )
            if (intent.getBooleanExtra(
                    "extra_is_from_replace_music",
                    false
                )
            ) {
                ActivityStateHolder.of(
                    this
                )
                // Routes to the main scheme with extra_push_tab set to the USER tab's index, the
                // same extra parsed further down in this method.
                AppRouter.instance.open(
                    "aweme://main?extra_push_tab=" + TabIndexResolver.indexOf(
                        "USER"
                    )
                )
            }
        } else {
            z2 = false
        }
        if (z2) {
            ActivityStateHolder.of(
                this
            )
            // Referents that are gone are skipped. Live panels are collected first and dismissed
            // in a second pass, so dismissing never happens while the panel map is being walked.
            val panels = PanelLauncher.holder.getSession().getPanelMap()
            val livePanels = ArrayList<MediaPlayerHandle>()
            for (entry in panels.entries) {
                val panel = entry.value.get()
                if (panel != null) {
                    livePanels.add(panel)
                }
            }
            for (panel in livePanels) {
                // Only panels that are both showing and DismissablePanel get their animation
                // cancelled and are dismissed; any other panel stays.
                if (panel.isShowing() && panel is DismissablePanel) {
                    panel.cancelAnimation()
                    panel.dismiss()
                }
            }
            this.selectFeedPage()
            // Example: with PublishReturnSetting enabled the home tab is 0. With it disabled the
            // tab is 1, which also submits the is_from_publish task.
            val tab = if (!PublishReturnSetting.isEnabled()) 1 else 0
            switchToHomeTab(
                tab
            )
            if (tab == 1) {
                TaskLauncher.submitTask(
                    "is_from_publish"
                )
            }
            ExperimentHost.INSTANCE.reportEvent(
                701,
                this,
                null,
                null
            )
        }
        // A missing or non-numeric extra_push_tab gives -1. Integer.parseInt throws
        // NumberFormatException on null, and that is caught here too.
        val intExtra = if (intent != null) try {
            Integer.parseInt(
                intent.getStringExtra(
                    "extra_push_tab"
                )
            )
        } catch (th: Throwable) {
            -1
        } else -1
        // Only indexes 0 to 4 are dispatched. Example: "2" dispatches tab 2, while "7" or "-1"
        // does nothing here.
        if (intExtra >= 0 && intExtra < 5) {
            val extraParams = LinkedHashMap<String, Any?>()
            val tabContainer = BottomTabManager.tabBar
            // Without a tab bar, tabItem is null. The tab event is still dispatched, just with no
            // extra parameters.
            val tabItem = if (tabContainer != null) tabContainer.getTabAt(
                intExtra
            ) else null
            if (tabItem != null && tabItem.matchesKey(
                    "DISCOVER"
                )
            ) {
                // Missing discover extras become empty strings rather than null entries.
                extraParams["discover_search_word"] = if (intent != null) intent.getStringExtra(
                    "discover_search_word"
                ) ?: "" else ""
                extraParams["discover_enter_from"] = if (intent != null) intent.getStringExtra(
                    "discover_enter_from"
                ) ?: "" else ""
            }
            if (tabItem != null && tabItem.matchesKey(
                    "USER"
                )
            ) {
                // skip_tab_change is true only when the extra equals "1" exactly. Any other value,
                // or no extra, gives false.
                extraParams["skip_tab_change"] = (if (intent != null) intent.getStringExtra(
                    "skip_tab_change"
                ) else null) == "1"
            }
            BottomTabManager.dispatchTabEvent(
                intExtra,
                extraParams
            )
            if (NearbyTransferSetting.isEnabled()) {
                val stringExtra =
                    if (intent != null) intent.getStringExtra(
                        "top_tab"
                    ) else null
                // A top tab is selected only for bottom index 0 with a non-empty top_tab extra,
                // and only while NearbyTransferSetting is enabled.
                if (intExtra == 0 && stringExtra != null && stringExtra.length != 0) {
                    TopTabManager.selectTab(
                        stringExtra,
                        {}
                    )
                }
            }
        }
        // A missing "tab" extra defaults to "-1", and a non-numeric one also becomes -1.
        // switchToHomeTab ignores -1, so no tab changes.
        val tabExtra = if (intent != null) intent.getStringExtra(
            "tab"
        ) ?: "-1" else "-1"
        val intExtra2 = try {
            Integer.parseInt(
                tabExtra
            )
        } catch (th2: Throwable) {
            -1
        }
        switchToHomeTab(
            intExtra2
        )
        // After a publish, switchToHomeTab can run twice in one call: once for the publish flag
        // and once here.
        if (intExtra2 == 1) {
            TaskLauncher.submitTask(
                "attach_creative_publish"
            )
        }
        // With parsed deep-link data, the incoming extras are copied onto the intent of the
        // activity found from this context, and the data is broadcast as insert_deeplink_aweme.
        val deeplinkData = DeeplinkParser.parse(
            intent
        )
        if (deeplinkData != null) {
            deeplinkData.isShortLink = true
            if (intent != null) {
                val extras = intent.extras
                if (extras != null) {
                    val activity = ContextUtils.findActivity(
                        this
                    )
                    if (activity != null) {
                        val activityIntent = activity.intent
                        if (activityIntent != null) {
                            activityIntent.putExtras(
                                extras
                            )
                        }
                    }
                }
            }
            EventBusHolder.get().dispatchEvent(
                KeyValuePair(
                    "insert_deeplink_aweme",
                    deeplinkData
                )
            )
        }
    }

    /**
     * The extra holds a number. A positive value is passed to DensityHelper.showToast, and the
     * extra is then removed, so the first-focus call with the same intent shows nothing again. A
     * non-numeric value is swallowed by the catch.
     */
    private fun showDeeplinkUnsupportToast(intent: (Intent)?) {
        if (intent != null) {
            try {
                val stringExtra = intent.getStringExtra(
                    "extra_deeplink_unsupport_toast"
                )
                if (stringExtra != null && !TextUtils.isEmpty(
                        stringExtra
                    ) && Integer.parseInt(
                        stringExtra
                    ) > 0
                ) {
                    DensityHelper.showToast(
                        this,
                        Integer.parseInt(
                            stringExtra
                        )
                    )
                    intent.removeExtra(
                        "extra_deeplink_unsupport_toast"
                    )
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Returns the first HomeAutoPlayControl service, or null when there is none.
     */
    private fun findActiveTracker(): HomeAutoPlayControl? {
        val list = findServices(
            HomeAutoPlayControl::class.java
        )
        return if (list != null) UrlListUtils.firstOrNull(
            list
        ) as HomeAutoPlayControl? else null
    }

    /**
     * Picks the first enabled ActionHolder, installs a new MainTabController as
     * LoginGuideState.controller, and queues an AbilityTask for it. The markStep calls record
     * progress along the way.
     */
    private fun initAbilityDependentTasks() {
        ConfigCenter.instance.markStep(
            16
        )
        val iterable = findServices(
            ActionHolder::class.java
        )
        val ability: ActionHolder?
        if (iterable != null) {
            val activeHolders = ArrayList<Any?>()
            for (candidate in iterable) {
                if ((candidate as ActionHolder).isEnabled()) {
                    activeHolders.add(candidate)
                }
            }
            ability = UrlListUtils.firstOrNull(
                activeHolders
            ) as ActionHolder?
        } else {
            ability = null
        }
        ConfigCenter.instance.markStep(
            17
        )
        LoginGuideState.controller = MainTabController(
            this
        )
        ConfigCenter.instance.markStep(
            12
        )
        // A missing ability is logged as a separate step and message. The AbilityTask is still
        // queued with a null ability.
        if (ability == null) {
            ConfigCenter.instance.markStep(
                4
            )
            ConfigCenter.instance.logMessage(
                "ability is null"
            )
        } else {
            ConfigCenter.instance.markStep(
                5
            )
        }
        LoginGuideState.runWhenReady(
            AbilityTask(
                ability,
                305
            )
        )
    }

    /**
     * The flag lives on the shared ServiceHolder.instance, not on this activity. Only the first
     * initial selection in the process is skipped; every later selection interrupts and then
     * completes tracker 3.
     */
    override fun onPageSelected(position: Int) {
        super.onPageSelected(
            position
        )
        val tracer = ServiceHolder.instance
        if (viewPager.isInitialSelection() && !tracer.firstPageSeen) {
            tracer.firstPageSeen = true
            return
        }
        tracer.interrupt(
            3
        )
        tracer.complete(
            3
        )
    }

    /**
     * Returns a new factory bound to this activity on each call.
     */
    override fun createFeedFragment(): FragmentProvider {
        return MainTabFragmentFactory(
            this
        )
    }

    /** The tab controller over this activity, as onCreate builds it for LoginGuideState. */
    fun getMainTabController(): MainTabController? {
        // Builds a new controller on every call; the result is not the instance stored in
        // LoginGuideState.controller.
        return MainTabController(
            this
        )
    }

    override fun isFeedTab(): Boolean {
        // Only the first HomeTabsRootFragment is inspected. A missing tab bar or no selected tab
        // yields false.
        for (fragment in supportFragmentManager.fragments) {
            if (fragment !is HomeTabsRootFragment) {
                continue
            }
            val tabHost = fragment.tabHost
            if (tabHost.getTabBar() == null) {
                return false
            }
            val selectedTab = tabHost.getTabBar().selectedTab
            if (selectedTab != null) {
                return selectedTab.isHomeTab()
            }
            break
        }
        return false
    }

    /**
     * The window flag is cleared before the redirect check, so a restored duplicate instance still
     * clears it.
     */
    public override fun onResume() {
        ResumeHook.get(
            this
        )
        if (needsFullscreenClear) {
            window.clearFlags(
                1024
            )
            needsFullscreenClear = false
        }
        if (redirectFinishing) {
            super.onResume()
            return
        }
        ServiceHolder.instance.end(
            "cold_boot_main_create_to_resume",
            true
        )
        ServiceHolder.instance.start(
            "cold_boot_main_resume_duration",
            true
        )
        // onCreate sets pendingWarmStart to false, so this branch fires only when it was set again
        // after create. That launch is logged as type 3 with background time and interval reset to
        // -1.
        if (BootLogger.pendingWarmStart) {
            BootLogger.pendingWarmStart = false
            BootLogger.launchType = 3
            BootLogger.restored = false
            BootLogger.valid = true
            BootLogger.backgroundTime = -1L
            BootLogger.interval = -1L
            val processStart = BootLogger.processStartTime()
            val uptimeMillis2 = SystemClock.uptimeMillis()
            // Example: process start at 10,000 ms uptime and resume at 12,500 gives 2,500. A start
            // time of zero or less gives -1.
            BootLogger.sinceProcessStart = if (processStart > 0L) uptimeMillis2 - processStart else -1L
            BootLogger.logLaunch(
                3
            )
        }
        // Once the focus handler has set loginPanelPending, later resumes never re-arm the panel.
        // Before that, each resume checks again whether the user is new.
        shouldShowLoginPanel = if (loginPanelPending) false else NewUserDetector.isNewUser()
        if (shouldShowLoginPanel) {
            ComplianceServiceProvider.getComplianceService().prepare()
        }
        super.onResume()
        (Lego.getService(
            MainLooperOptService::class.java
        ) as MainLooperOptService).watch(
            LooperWatchPoint.WATCH_ON_MEASURE
        )
        val updateHandler = pageLifecycleListener
        updateHandler.resumed = true
        if (updateHandler.pendingTask != null) {
            // pendingTask is read again after running, so a task that clears itself skips the
            // age-gate check. The check needs an account service, a task that requires login and a
            // logged-in user.
            if (updateHandler.pendingTask!!.shouldRun()) {
                updateHandler.pendingTask!!.run()
            }
            val iAccountService = AccountManager.getInstance()
            if (iAccountService != null && updateHandler.pendingTask != null && updateHandler.pendingTask!!.requiresLogin() && iAccountService.isLoggedIn()) {
                UserUpdateHandler.handleAgeGate(
                    103
                )
            }
        }
        ServiceHolder.instance.start(
            "cold_boot_main_resume_to_measure",
            false
        )
        ServiceHolder.instance.start(
            "cold_boot_main_resume_to_focus",
            true
        )
        val iAccountService2 = AccountManager.getInstance()
        if (iAccountService2 != null) {
            iAccountService2.onMainResume()
        }
        // onCreate sets pending for new users. The first resume stores the time elapsed since
        // startTime, runs the queued runnables in list order, then clears the list and sets it to
        // null so they cannot run again.
        if (FeedLocalDataLoader.pending) {
            FeedLocalDataLoader.pending = false
            FeedLocalDataLoader.duration = SystemClock.elapsedRealtime() - FeedLocalDataLoader.startTime
            val pendingTasks = FeedLocalDataLoader.pendingTasks
            if (pendingTasks != null) {
                for (runnable in pendingTasks) {
                    FeedLocalDataLoader.run(
                        runnable
                    )
                }
                pendingTasks.clear()
                FeedLocalDataLoader.pendingTasks = null
            }
        }
        ServiceHolder.instance.end(
            "cold_boot_main_resume_duration",
            true
        )
        // Follows the home intent sent from onBackPressed: playback resumes on the first resume
        // after leaving that way.
        if (launchedHomeIntent && BackToHomeSetting.isEnabled()) {
            launchedHomeIntent = false
            val tracker = this.findActiveTracker()
            if (tracker != null) {
                tracker.play()
            }
        }
        BrightnessManager.initBrightnessMode(
            this
        )
        BrightnessManager.scheduleBrightness(
            this
        )
        InnerPushServiceProxy.INSTANCE.onForeground()
    }

    /**
     * A redirecting instance skips straight to super. Otherwise this interrupts tracker 2, stops
     * the warm-boot and jank reporting flags, and submits a background SwitchCallable while
     * SchemeRouter is not initialized.
     */
    public override fun onStop() {
        if (!redirectFinishing) {
            ServiceHolder.instance.interrupt(
                2
            )
            WarmBootReporter.warmBootEnabled = false
            if (!JankDataRemovalChecker.isDisabled()) {
                JankDataManagerHolder.getInstance().reportEnabled = false
            }
            if (!SchemeRouter.initialized) {
                val applicationContext: Context = this.applicationContext
                TaskExecutor.submit(
                    SwitchCallable(
                        applicationContext,
                        205
                    ),
                    ExecutorProvider.defaultExecutor(),
                    null
                )
            }
        }
        super.onStop()
        // Runs after super.onStop and only while the optimizer holds a context. A pre-draw pass is
        // dispatched on the decor view's observer, and any throwable is ignored.
        if (EnterTransitionCrashOptimizer.sContext != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (th: Throwable) {
            }
        }
    }

    /**
     * ActivityStateHolder is released before the redirect check, so this also runs for duplicate
     * instances that finished in onCreate.
     */
    public override fun onDestroy() {
        ActivityStateHolder.of(
            this
        ).release()
        if (redirectFinishing) {
            super.onDestroy()
            return
        }
        launchedHomeIntent = false
        EventBusHolder.get().removeListener(
            pageLifecycleListener
        )
        // Unregisters the shared volume receiver that onCreate registered and resets its fields,
        // so a later onCreate registers a new one. A failure leaves the flag set.
        if (AudioVolumeHelper.registered) {
            try {
                unregisterReceiver(
                    AudioVolumeHelper.volumeReceiver
                )
                AudioVolumeHelper.volumeReceiver = null
                AudioVolumeHelper.registered = false
            } catch (e: Exception) {
            }
        }
        // Re-arms warm-boot reporting with a zero start time; onCreate later sets the real start
        // time.
        if (ActivityTracker.enabled) {
            WarmBootReporter.warmBootEnabled = true
            WarmBootReporter.warmBootStartTime = 0L
        }
        TrackerRegistry.trackers.clear()
        launchDelegate.onDestroy()
        ComplianceServiceProvider.getComplianceService().release()
        val imService = IMServiceImpl.getInstance()
        if (imService != null) {
            imService.release()
        }
        val headlessService = IHeadlessLynxServiceImpl.getInstance()
        if (headlessService != null) {
            headlessService.onMainDestroy()
        }
        super.onDestroy()
        // Each preloaded list is released only if its flag is set, and the flag is then cleared.
        // onCreate in this class sets only preloadedB.
        if (ItemFeedPreloader.preloadedA) {
            val it = IntegerListHolder.getListFirst().iterator()
            while (it.hasNext()) {
                ToolConfigHolder.release(
                    it.next()
                )
            }
            ItemFeedPreloader.preloadedA = false
        }
        if (ItemFeedPreloader.preloadedB) {
            val it2 = IntegerListHolder.getListSecond().iterator()
            while (it2.hasNext()) {
                ToolConfigHolder.release(
                    it2.next()
                )
            }
            ItemFeedPreloader.preloadedB = false
        }
        if (ItemFeedPreloader.preloadedC) {
            val it3 = IntegerListHolder.getListThird().iterator()
            while (it3.hasNext()) {
                ToolConfigHolder.release(
                    it3.next()
                )
            }
            ItemFeedPreloader.preloadedC = false
        }
        TaskExecutor.runAsync(
            FlushStatsTask.INSTANCE
        )
        ExperimentHost.INSTANCE.dismissNotice(
            this
        )
        // The network callback is unregistered only when both the callback and the connectivity
        // manager exist. Observers are cleared in either case, and exceptions are printed rather
        // than thrown.
        try {
            val networkCallback = NetworkChangeNotifier.networkCallback
            if (networkCallback != null) {
                val connectivityManager = NetworkChangeNotifier.connectivityManager
                if (connectivityManager != null) {
                    connectivityManager.unregisterNetworkCallback(
                        networkCallback
                    )
                }
            }
            NetworkChangeNotifier.observers.clear()
        } catch (e2: Exception) {
            e2.printStackTrace()
        }
        InnerPushServiceProxy.INSTANCE.stop()
        CreativeToolLog.log(
            "PublishPlayStrategy",
            "Clear local files"
        )
        // An empty cache ends onDestroy here, after logging.
        if (PublishPlayStrategy.cache.isEmpty()) {
            CreativeToolLog.log(
                "PublishPlayStrategy",
                "Empty cache, no need to clear"
            )
            return
        }
        // The background task gets a copy, so clearing the shared cache right after does not empty
        // what the task receives.
        val hashMap = HashMap(
            PublishPlayStrategy.cache
        )
        PublishPlayStrategy.cache.clear()
        TaskExecutor.submit(
            PublishPlayStrategyTask(
                hashMap
            ),
            ExecutorProvider.defaultExecutor(),
            null
        )
    }

    /**
     * New intents take the same handleIntent2 path as the posted initial intent, but without the
     * ActivityStateHolder.of call in handleIntent.
     */
    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(
            intent
        )
        handleIntent2(
            intent
        )
    }

    override fun getViewById(id: Int): (View)? {
        if (viewCache == null) {
            viewCache = HashMap<Int, View?>()
        }
        // A null lookup result is cached as null, and the null check below then repeats
        // findViewById for that id on the next call.
        var view = viewCache!![id] as View?
        if (view == null) {
            view = findViewById<View>(
                id
            )
            viewCache!![id] = view
        }
        return view
    }

    /**
     * Request 19 reports the result to InAppUpdateManager and still reaches super. Request 17 runs
     * the age gate with 104 and returns without calling super. Any other code only calls super.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: (Intent)?) {
        if (requestCode == 19) {
            InAppUpdateManager.onDialogResult(
                resultCode
            )
        } else if (requestCode == 17) {
            UserUpdateHandler.handleAgeGate(
                104
            )
            return
        }
        super.onActivityResult(
            requestCode,
            resultCode,
            data
        )
    }

    /**
     * A redirecting instance only calls super. The resumed flag on the lifecycle listener is
     * cleared before super.onPause.
     */
    public override fun onPause() {
        if (redirectFinishing) {
            super.onPause()
            return
        }
        ServiceHolder.instance.interrupt(
            1
        )
        WarmBootReporter.warmBootEnabled = false
        // pauseReported and registered are static, so each of these delayed callbacks is added at
        // most once per process, on the first pause that sees the flag unset.
        if (!BootLogger.pauseReported) {
            BootLogger.pauseReported = true
            ActivityTracker.delayedCallbacks.add(
                BootLogBackgroundListener.instance
            )
        }
        if (!JankDataRemovalChecker.isDisabled()) {
            JankDataManagerHolder.getInstance().reportEnabled = false
            JankDataManagerHolder.getInstance().stop()
        }
        SystemLaunchPauseMonitor.get().onPause()
        if (!PlayerConfigStore.registered) {
            PlayerConfigStore.registered = true
            ActivityTracker.delayedCallbacks.add(
                AbTestChangeObserver.INSTANCE
            )
        }
        if (!pausedOnce) {
            pausedOnce = true
        }
        pageLifecycleListener.resumed = false
        super.onPause()
        // The last speed is always kept in memory while the option is on. It is persisted only
        // when positive and the persist switch is enabled. Example: 0 is recorded in memory but
        // not stored.
        if (PlayerCommonConfigImpl.isRecordLastNetworkSpeedEnabled()) {
            val record = NetworkSpeedRecord.INS
            // toInt truncates any fractional part of the speed.
            val speed: Int = SpeedMonitorHolder.getInstance().speed.toInt()
            record.lastSpeed = speed
            if (speed > 0 && NetworkSpeedPersistSwitch.enabled) {
                record.keva.storeInt("network_speed", speed)
            }
        }
    }

    public override fun onSaveInstanceState(bundle: (Bundle)) {
        // The catch path applies only on API 24 to 28 with the setting enabled. Every other case
        // calls super without catching.
        if (Build.VERSION.SDK_INT >= 24 && Build.VERSION.SDK_INT <= 28) {
            SettingsManager.getInstance()
            if (!SettingsManager.getBoolean(
                    "ul_catch_stop_info_binder_exception",
                    false
                )
            ) {
                super.onSaveInstanceState(
                    bundle
                )
                return
            }
            try {
                super.onSaveInstanceState(
                    bundle
                )
                return
            } catch (e: TransactionTooLargeException) {
                // Report the oversized state and drop it instead of crashing.
                val obtain = Parcel.obtain()
                // The bundle is parcelled only to measure its size in bytes, and the parcel is
                // recycled right after.
                obtain.writeValue(
                    bundle
                )
                val dataSize = obtain.dataSize()
                obtain.recycle()
                val jSONObject = JSONObject()
                try {
                    jSONObject.put(
                        "size",
                        dataSize
                    )
                } catch (e2: JSONException) {
                    e2.printStackTrace()
                }
                EventLogger.log(
                    "on_save_instance_binder",
                    jSONObject
                )
                jSONObject.length()
                // Emptying the bundle means nothing is saved on this path, so a later recreate
                // gets no saved entries.
                bundle.clear()
                return
            }
        }
        super.onSaveInstanceState(
            bundle
        )
    }

    /**
     * Uses the same flag choice as attachBaseContext, applied to this activity, before super
     * handles the change and the locale is re-applied.
     */
    override fun onConfigurationChanged(configuration: (Configuration)) {
        if (NamedStartupFeatureFlags.isEnabled(
                "split_compat_leak"
            )
        ) {
            try {
                SplitCompat.installActivity(
                    this
                )
            } catch (th: Throwable) {
            }
        } else {
            SplitCompat.install(
                this
            )
        }
        super.onConfigurationChanged(
            configuration
        )
        LocaleManager.updateLocale(
            this
        )
    }

    /**
     * The handlers are checked in order, and the first that applies consumes the press: the
     * half-screen panel, the bound state holder, a non-home tab, the swipe-up guide, then the feed
     * double-press exit.
     */
    override fun onBackPressed() {
        PanelLauncher.holder.getSession()
        if (HalfScreenPanelLauncher.dismissHalfPanel(
                HalfScreenPanelLauncher.getCurrentActivity() as Activity?
            )
        ) {
            return
        }
        val holder = stateHolder
        if (holder != null && holder.isActive()) {
            stateHolder!!.reset()
            return
        }
        // Any tab other than index 0 returns to HOME instead of leaving. The callback receives the
        // tab item that was current before the switch.
        if (currentTabIndex != 0) {
            val tabItemView = BottomTabManager.getCurrentTab()
            BottomTabManager.switchToTab(
                "HOME",
                null,
                HomeTabCallback(this, tabItemView, 19)
            )
            return
        }
        // While the swipe_up_guide dialog is showing and the current feed page is active, the
        // press is consumed with no action.
        if (DialogStateChecker.of(
                this
            ).isShowing(
                "swipe_up_guide"
            ) && CurrentFeedPageHelper.isActive()
        ) {
            return
        }
        if (isFeedSelected()) {
            // A second back press within two seconds leaves the app; the first one refreshes the feed.
            if (System.currentTimeMillis() - lastBackPressTime > 2000L) {
                this.refreshFeed(
                    false, true,
                    "feed_tab"
                )
                return
            }
            // The exit report names the feed page by its top-tab progress, or an empty string when
            // there is no progress source or the index is unmapped.
            val progressSource = findProgressSource()
            var s: String? =
                if (progressSource != null) getPageNameByTab(progressSource.getProgress()) else null
            if (s == null) {
                s = ""
            }
            val map = LinkedHashMap<String, String>()
            map["is_double_click"] = "1"
            map["original_feed_page"] = s
            map["original_page"] = "feed_tab"
            map["forward_page"] = "exit_app"
            map["is_loadmore"] = "0"
            reportEventMap(
                map
            )
            BootLogger.setLastBackgroundTime(
                SystemClock.uptimeMillis()
            )
            BootLogger.setExitType(
                3
            )
            // The home intent takes the place of finishing, and launchedHomeIntent makes the next
            // onResume resume playback. If startActivity throws, the flag stays set and
            // super.onBackPressed runs instead.
            if (BackToHomeSetting.isEnabled()) {
                try {
                    launchedHomeIntent = true
                    val intent = Intent(
                        "android.intent.action.MAIN"
                    )
                    intent.flags = 67108864
                    intent.addCategory(
                        "android.intent.category.HOME"
                    )
                    intent.addCategory(
                        "android.intent.category.DEFAULT"
                    )
                    startActivity(
                        intent
                    )
                    return
                } catch (e: Throwable) {
                }
            }
            super.onBackPressed()
            return
        }
        super.onBackPressed()
    }

    /**
     * In debug mode the bundle is sanitized even when null. Otherwise it is sanitized only when
     * present. Either way, sanitize runs at most once.
     */
    public override fun onCreate(bundle: (Bundle)?) {
        if (DebugModeChecker.isEnabled()) {
            MainHandler.sanitize(
                bundle
            )
        }
        if (bundle != null && !DebugModeChecker.isEnabled()) {
            MainHandler.sanitize(
                bundle
            )
        }
        val launchIntent = getIntent()
        // Launched from the launcher while the task already exists: close this duplicate instance.
        if (launchIntent != null && "android.intent.action.MAIN" == launchIntent.action
            && launchIntent.categories != null && launchIntent.categories.size > 0
            && launchIntent.categories.contains(
                "android.intent.category.LAUNCHER"
            ) && !isTaskRoot
        ) {
            redirectFinishing = true
            super.onCreate(
                bundle
            )
            finish()
        } else {
            // Starts the create-duration span and, near the end of this branch, hands off to
            // cold_boot_main_create_to_resume for onResume to close.
            ServiceHolder.instance.end(
                "cold_boot_application_to_main",
                true
            )
            ServiceHolder.instance.start(
                "cold_boot_main_create_duration",
                true
            )
            if (FeedPreloadHelper.isEnabled()) {
                ExecutorProvider.defaultExecutor().execute(
                    PreloadRunnableB.INSTANCE
                )
            }
            ServiceHolder.instance.start(
                "wait_for_update_locale",
                false
            )
            Lego.INSTANCE.run(
                UpdateLocaleTask.instance
            )
            ServiceHolder.instance.end(
                "wait_for_update_locale",
                false
            )
            ServiceHolder.instance.start(
                "warm_boot_enter",
                false
            )
            // Example: a restored cold start logs 5, a restored warm start 4, a fresh cold start 1
            // and a fresh warm start 2. BootLogger.launchType itself only ever gets 1 or 2 here.
            val restored = bundle != null
            WarmBootReporter.warmBootStartTime = SystemClock.uptimeMillis()
            BootLogger.pendingWarmStart = false
            val launchType = if (restored) (if (BootLogger.coldStart) 5 else 4) else (if (BootLogger.coldStart) 1 else 2)
            BootLogger.launchType = if (BootLogger.coldStart) 1 else 2
            BootLogger.restored = restored
            BootLogger.valid = true
            var interval = -1L
            BootLogger.interval = -1L
            val processStart = BootLogger.processStartTime()
            val uptimeMillis = SystemClock.uptimeMillis()
            BootLogger.sinceProcessStart = if (processStart > 0L) uptimeMillis - processStart else -1L
            if (BootLogger.coldStart) {
                // backgroundTime turns from a timestamp into elapsed time. Example: set at 50,000
                // ms and now 51,200 gives 1,200, which falls in 1 to 2,999 and marks the launch
                // invalid.
                if (BootLogger.backgroundTime > 0L) {
                    BootLogger.backgroundTime = SystemClock.uptimeMillis() - BootLogger.backgroundTime
                    val backgroundTime = BootLogger.backgroundTime
                    if (1L <= backgroundTime && 3000L > backgroundTime) {
                        BootLogger.valid = false
                    }
                } else {
                    BootLogger.backgroundTime = -1L
                }
                // The previous create time is read and then overwritten with now. An interval is
                // recorded only when that previous create came at or before process start and now
                // comes after it. Example: last 3,000, start 4,000, now 6,500 gives 2,500.
                val lastTime = StartTime.store().getLong(
                    "boot_log_last_time_main_create",
                    -1L
                )
                StartTime.store().storeLong(
                    "boot_log_last_time_main_create",
                    uptimeMillis
                )
                // With no earlier create time stored, BootLogger.interval stays -1 and
                // BootTimeState.lastInterval keeps its old value.
                if (lastTime > 0L) {
                    if (lastTime <= processStart && uptimeMillis > processStart) {
                        interval = uptimeMillis - processStart
                    }
                    BootLogger.interval = interval
                    BootTimeState.lastInterval = interval
                }
                // Later creates in this process take the warm values 2 or 4, and skip the
                // background and interval checks.
                BootLogger.coldStart = false
            }
            // The persisted flag is written only when neither the in-memory nor the stored flag is
            // set yet.
            if (!BootTimeState.mainCreated && !KeyValueStore.getBoolean(
                    "has_main_activity_created", false
                )
            ) {
                KeyValueStore.putBoolean(
                    "has_main_activity_created", true
                )
            }
            BootTimeState.mainCreated = true
            BootLogger.logLaunch(
                launchType
            )
            ServiceHolder.instance.end(
                "warm_boot_enter",
                false
            )
            ServiceHolder.instance.start(
                "commit_x2c_inflate",
                false
            )
            // Preloads every entry of the second list and marks preloadedB, so onDestroy releases
            // the same entries.
            val it = IntegerListHolder.getListSecond().iterator()
            while (it.hasNext()) {
                ToolConfigHolder.preload(
                    this,
                    it.next()
                )
            }
            ItemFeedPreloader.preloadedB = true
            ServiceHolder.instance.end(
                "commit_x2c_inflate",
                false
            )
            // A fresh start and a restore use different themes.
            setTheme(
                if (bundle == null) R.style.rt else R.style.ry
            )
            needsFullscreenClear = bundle != null
            ServiceHolder.instance.start(
                "create_super_main",
                false
            )
            // The splash ad may be shown here before super.onCreate, or after it further down,
            // depending on the priority checks. A missing SDK service just skips it.
            if (SplashAdEnabler.isEnabled() && PriorityChecker.showBeforeSuper()) {
                val splashAdSdk =
                    EmptyRegistryHolder.registry.getService(
                        SplashAdSdk::class.java,
                        false
                    ) as SplashAdSdk?
                splashAdSdk?.showSplashAd(
                    this,
                    1
                )
            }
            super.onCreate(
                bundle
            )
            if (FeedPageHolder.shouldClearBackground()) {
                window.decorView.background = null
            }
            // Loads the stored time offset only while local test flags are on, defaulting to 0.
            if (LocalTestFeatureFlags.enabled) {
                TimeOffset.value = KevaImpl.getRepo(
                    "time_diff",
                    0
                ).getLong(
                    "TIME_DIFF",
                    0L
                )
            }
            ServiceHolder.instance.end(
                "create_super_main",
                false
            )
            // For a new user the local-feed wait starts with state -1, and LocalFeedTimeoutTask is
            // posted to the main looper to run 8,000 ms later.
            if (NewUserDetector.isNewUser()) {
                FeedLocalDataLoader.pending = true
                FeedLocalDataLoader.state = -1
                FeedLocalDataLoader.startTime = SystemClock.elapsedRealtime()
                val handler = Handler(
                    Looper.getMainLooper()
                )
                handler.postDelayed(
                    LocalFeedTimeoutTask.INSTANCE,
                    8000L
                )
            }
            DialogStateChecker.of(
                this
            ).addListener(
                MainPageVisibilityListener(
                    this
                )
            )
            val iAccountService = AccountManager.getInstance()
            if (iAccountService != null) {
                iAccountService.onMainCreate()
            }
            val imService = IMServiceImpl.getInstance()
            if (imService != null) {
                imService.initFromActivity(
                    this
                )
            }
            val headlessLynxService = IHeadlessLynxServiceImpl.getInstance()
            if (headlessLynxService != null) {
                headlessLynxService.bindActivity(
                    this
                )
            }
            // On failure, the main service is released and the splash is tried once more. A second
            // failure is ignored.
            if (SplashAdEnabler.isEnabled() && DeepLinkFlags.splashPending && PriorityChecker.showAfterSuper()) {
                try {
                    val splashAdSdk =
                        EmptyRegistryHolder.registry.getService(
                            SplashAdSdk::class.java,
                            false
                        ) as SplashAdSdk?
                    splashAdSdk?.showSplashAd(
                        this,
                        1
                    )
                } catch (th: Throwable) {
                    try {
                        MainServiceImpl.getInstance().releaseMain()
                        val splashAdSdk =
                            EmptyRegistryHolder.registry.getService(
                                SplashAdSdk::class.java,
                                false
                            ) as SplashAdSdk?
                        splashAdSdk?.showSplashAd(
                            this,
                            1
                        )
                    } catch (th2: Throwable) {
                    }
                }
            }
            // Registration happens only when ensureAudioManager returns false. The shared
            // registered flag keeps it to once until onDestroy unregisters it and resets the flag.
            if (!AudioVolumeHelper.registered) {
                try {
                    if (!AudioVolumeHelper.ensureAudioManager(
                            this
                        )
                    ) {
                        AudioVolumeHelper.volumeReceiver = VolumeChangeReceiver(
                            AudioVolumeHelper.audioManager
                        )
                        val intentFilter = IntentFilter()
                        intentFilter.addAction(
                            "android.media.VOLUME_CHANGED_ACTION"
                        )
                        AudioVolumeHelper.registerReceiverSafely(
                            this,
                            AudioVolumeHelper.volumeReceiver,
                            intentFilter
                        )
                        AudioVolumeHelper.registered = true
                    }
                } catch (e: Exception) {
                }
            }
            // The scene holds this activity and a new MeasurementProviderImpl. The host comes from
            // the scene's activity, and the session is that same provider cast to
            // AccountSessionService; a provider that does not implement it would throw
            // ClassCastException.
            val adScene = launchDelegate
            val adSceneHolder = AdSceneHolder()
            adSceneHolder.activity = this
            adSceneHolder.provider = MeasurementProviderImpl()
            adScene.scene = adSceneHolder
            adScene.host = adScene.scene.activity
            val sceneProvider = adScene.scene.provider
            Objects.requireNonNull(
                sceneProvider,
                ""
            )
            adScene.session = sceneProvider as AccountSessionService
            launchDelegate.onCreate()
            val adService = FeedAdServiceImpl.getInstance()
            if (adService != null) {
                val feedShowService = adService.getCardConfig()
                if (feedShowService != null) {
                    feedShowService.bind(
                        this
                    )
                }
            }
            // Closes the create span and opens create_to_resume, which onResume ends.
            ServiceHolder.instance.end(
                "cold_boot_main_create_duration",
                true
            )
            ServiceHolder.instance.start(
                "cold_boot_main_create_to_resume",
                true
            )
            TaskExecutor.runAsync(
                RefreshStatsTask.INSTANCE
            )
            if (LaunchTracer.shouldRecordNewUser()) {
                val newUserTime = NewUserTimeClock.currentTime()
                NewUserDetectorStore.store.storeLong(
                    "new_user_time",
                    newUserTime
                )
            }
            ExperimentHost.INSTANCE.onNotice(
                this
            )
            // Paired with removeListener in onDestroy.
            EventBusHolder.get().addListener(
                pageLifecycleListener
            )
            launchedHomeIntent = false
            if (NewUserDetector.isNewUser()) {
                PushService.createIPushApibyMonsterPlugin(
                    false
                ).requestPushPermission(
                    this
                )
            }
            PreviewHeightCalculator.setup(
                this
            )
            if (NewUserDetector.isNewUser()) {
                ConfigCenter.instance.markStep(
                    3
                )
            }
            // The static registered flag adds this logout listener at most once per process.
            val identifyMarketplaceExp = IdentifyMarketplaceExp.INSTANCE
            if (!IdentifyMarketplaceExp.registered) {
                AccountManager.getInstance().addLogoutListener(identifyMarketplaceExp)
                IdentifyMarketplaceExp.registered = true
            }
            // Nearby setup runs once per process: a launch callback plus two event subscriptions.
            if (NearbyTransferSetting.isEnabled() && !NearbyStatusReporter.initialized) {
                NearbyStatusReporter.initialized = true
                ActivityTracker.launchCallbacks.add(
                    SparkShareTransferObserver.instance
                )
                EventBus.subscribe(
                    "nearby_transfer_entrance_click",
                    IndexedEventSubscriber(
                        20
                    )
                )
                EventBus.subscribe(
                    "nearby_transfer_page_status",
                    NearbyStatusHandler()
                )
            }
            // Polling starts once per process. A FriendsTabRepo config is set only for a non-empty
            // user id; otherwise PollingManager.config is left as it was.
            if (RelationBoolConfig.isEnabledConfig() && !PollingManager.started) {
                PollingManager.started = true
                val userId = LoginStateManager.currentUserId()
                if (userId.length > 0) {
                    PollingManager.config = FriendsTabRepo(
                        userId
                    )
                }
                ConfigCenter.instance.addListener(
                    PollingManager.listener
                )
                val taskBuilder = TaskBuilder()
                taskBuilder.addTask(
                    PollingLegoTask()
                )
                taskBuilder.dispatch()
                ActivityTracker.delayedCallbacks.add(
                    PlaybackResumeListener()
                )
            }
            // The download-count reset listener is added once, and only while the signed-out
            // download mode differs from its default.
            if (!DownloadLimiter.registered && SignedOutDownloadModeHolder.current() != SignedOutDownloadModeHolder.defaultValue) {
                DownloadLimiter.registered = true
                AccountManager.getInstance().addLogoutListener(DownloadCountReset())
            }
            if (DualLoginSettings.enabled && !OneTapLoginManager.started) {
                OneTapLoginManager.started = true
                if (!ConfigCenter.instance.isCompleted()) {
                    TaskExecutor.runAsync(
                        LastFailedPlatformTask.INSTANCE
                    )
                    // The observer receives the reference it is stored in, so it can reach its own
                    // registered instance.
                    val observerRef = ObjectRef<Any?>()
                    observerRef.element = null
                    val counter = CounterHolder()
                    counter.element = 0
                    observerRef.element = OneTapLoginObserver(
                        counter,
                        observerRef
                    )
                    AwemeShowDispatcher.addListener(
                        observerRef.element as AwemeBindListener
                    )
                }
            }
            // The survey listener is created and registered once per process, and the
            // last-show-time check runs in the background.
            if (SurveyFrequencySettings.enabled && !InFeedSurveyState.started) {
                InFeedSurveyState.started = true
                val counter = CounterHolder()
                counter.element = 0
                InFeedSurveyState.presenterTarget = AwemeAttachListener(
                    counter
                )
                AwemeShowDispatcher.addListener(
                    InFeedSurveyState.presenterTarget
                )
                TaskExecutor.runAsync(
                    LastShowTimeCheck.instance
                )
            }
            // The intent's tab reaches the bottom tabs, which the feed page builds at the first layout.
            window.decorView.post { handleIntent(intent) }
        }
        // Runs on both the redirecting and the normal path.
        LocaleManager.updateLocale(
            this
        )
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(
            hasFocus
        )
        // refreshMain runs on every focus change, gained or lost.
        val mainService = MainServiceImpl.getInstance()
        if (mainService != null) {
            mainService.refreshMain()
        }
        if (hasFocus) {
            ServiceHolder.instance.end(
                "cold_boot_main_measure_to_focus",
                false
            )
            ServiceHolder.instance.end(
                "cold_boot_main_resume_to_focus",
                true
            )
            ServiceHolder.instance.start(
                "cold_boot_main_focus_duration",
                true
            )
        }
        if (hasFocus) {
            // The work below runs only on this instance's first focus gain.
            if (firstFocus) {
                (Lego.getService(
                    MainLooperOptService::class.java
                ) as MainLooperOptService).watch(
                    LooperWatchPoint.WATCH_ON_DRAW
                )
                firstFocus = false
                MainLooperHolder.register(
                    (launchTraceLazy.value as LaunchTrace).handle
                )
                TaskExecutor.submit(
                    DisplayUtils.instance,
                    ExecutorProvider.defaultExecutor(),
                    null
                )
                // Launch metrics are reported once per instance, always with the fixed scene and
                // type values shown.
                val metricsMap = LinkedHashMap<String, Any?>()
                metricsMap["monitor_scene"] = "scene_launch"
                metricsMap["launch_type"] = "launch_type_main"
                metricsMap["vv_code"] = 220
                metricsMap["launch_has_main"] = 1
                DataCacheReporter.report(
                    metricsMap
                )
                if (hasPostedDelayedTask.compareAndSet(
                        false,
                        true
                    )
                ) {
                    // Schedules the continuation 1800 ms later on the callback executor.
                    TaskExecutor.delay(
                        1800L
                    ).continueWith(
                        TaskContinuationDispatcher(
                            this,
                            66
                        ),
                        ExecutorProvider.callbackExecutor()
                    )
                }
                if (BetaServiceImpl.getInstance() != null) {
                    BetaServiceImpl.getInstance()
                }
                // Uses the activity's own intent. A toast already shown through handleIntent2
                // removed its extra, so it does not show again here.
                showDeeplinkUnsupportToast(
                    this.intent
                )
            }
            LoginGuideState.recordColdStart()
            // Runs once per instance: loginPanelPending stops onResume from re-arming the panel.
            // Which branch runs depends on the publish jump, the first-launch flag, the new-user
            // window and the network.
            if (shouldShowLoginPanel) {
                loginPanelPending = true
                shouldShowLoginPanel = false
                ConfigCenter.instance.markStep(
                    10
                )
                val dialogShown = KevaImpl.getRepo(
                    "REPO_NAME_LOGIN_MANAGER",
                    0
                ).getBoolean(
                    "LOGIN_DIALOG_HAS_SHOW",
                    false
                )
                val params = EventParams()
                params.put(
                    "has_show_login_panel",
                    if (dialogShown) "1" else "0"
                )
                AppEventLogger.log(
                    "new_user_login_panel_ready",
                    params.params
                )
                if (PublishJumpToFyp.canPublishJumpToFyp()) {
                    LoginGuideState.launchPhase = "first_launch"
                    initAbilityDependentTasks()
                } else if (!LoginGuideState.firstLaunchHandled) {
                    LoginGuideState.firstLaunchHandled = true
                    LoginGuideState.launchPhase = "first_launch"
                    if (LoginGuideState.isNewUserWindow() && NewUserDetector.isNewUser()) {
                        if (!FeedLaunchState.isNetworkAvailable()) {
                            TaskExecutor.submit(
                                NoInternetLogTask.INSTANCE,
                                AppEventLogger.executor(),
                                null
                            )
                        }
                        initAbilityDependentTasks()
                    } else if (!FeedLaunchState.isNetworkAvailable() || !KevaImpl.getRepo(
                            "account_repo_name",
                            0
                        ).getBoolean(
                            "login_guide_no_network_flag",
                            false
                        )
                    ) {
                        ConfigCenter.instance.markStep(
                            14
                        )
                    } else {
                        KevaImpl.getRepo(
                            "account_repo_name",
                            0
                        ).storeBoolean(
                            "login_guide_no_network_flag",
                            false
                        )
                        initAbilityDependentTasks()
                    }
                } else {
                    ConfigCenter.instance.markStep(
                        13
                    )
                }
            }
            if (RecFeatureSwitch.isEnabled()) {
                MonitorManager.finishMonitor(
                    "system_launch", null
                )
                MonitorManager.finishMonitor(
                    "system_launch_startup_end_to_feed", null
                )
                if (!JankDataRemovalChecker.isDisabled()) {
                    val jankManager = JankDataManagerHolder.getInstance()
                    // The running and stopped flags make sure the jank printer is installed at
                    // most once.
                    if (!jankManager.running && !jankManager.stopped) {
                        jankManager.running = true
                        // The looper's current printer is saved before it is replaced, unless the
                        // saved value already matches it.
                        if (JankDataManager.originalPrinter != JankDataManager.getLooperPrinter()) {
                            JankDataManager.originalPrinter = JankDataManager.getLooperPrinter()
                        }
                        JankDataManager.setLooperPrinter(
                            Looper.getMainLooper(),
                            JankDataManager.jankPrinter
                        )
                        // A timeout is scheduled only for a positive delay, and the future is kept
                        // on the manager.
                        if (jankManager.getDelay() > 0L) {
                            jankManager.timeoutFuture =
                                ExecutorProvider.scheduledExecutor()
                                    .schedule(
                                        SwitchRunnable(
                                            jankManager,
                                            29
                                        ),
                                        jankManager.getDelay(),
                                        TimeUnit.MILLISECONDS
                                    )
                        }
                    }
                }
            }
            ServiceHolder.instance.end(
                "app_start_to_main_focus",
                true
            )
            ServiceHolder.instance.end(
                "cold_boot_main_focus_duration",
                true
            )
            // The push guide check runs on the first focus gain only. The guide task is submitted
            // only for users in the experiment group.
            if (!pushGuideShown) {
                pushGuideShown = true
                if (PushService.createIPushApibyMonsterPlugin(
                        false
                    ).isInPushPermissionGuideExpGroup()
                ) {
                    TaskExecutor.submit(
                        PushGuideTask.instance,
                        ExecutorProvider.defaultExecutor(),
                        null
                    )
                }
            }
            return
        }
        // Losing focus switches warm-boot reporting off.
        WarmBootReporter.warmBootEnabled = false
    }

    /**
     * Returns the first ProgressSource service, or null when there is none.
     */
    fun findProgressSource(): ProgressSource? {
        val list = this.findServices(
            ProgressSource::class.java
        )
        return if (list != null) UrlListUtils.firstOrNull(
            list
        ) as ProgressSource? else null
    }

    /**
     * Also sets lastBackPressTime, so any refresh starts the two-second window in which a back
     * press on the feed tab exits.
     */
    fun refreshFeed(
        throttle: Boolean,
        switchToForYou: Boolean, originalPage: String
    ) {
        lastBackPressTime = System.currentTimeMillis()
        DensityHelper.showToast(
            this,
            R.string.cig
        )
        val progressSource = findProgressSource()
        var pageName: String? =
            if (progressSource != null) getPageNameByTab(progressSource.getProgress()) else null
        if (pageName == null) {
            pageName = ""
        }
        val loadMoreFlag = BooleanRef()
        loadMoreFlag.element = false
        var forwardPage = "fyp_page"
        // Away from the For You page, with switchToForYou set, this selects FORYOU and the
        // callback refreshes. The report then names fyp_page as the forward page. Example: a back
        // press on follow_page reports follow_page to fyp_page.
        if (switchToForYou && !TextUtils.equals(
                pageName,
                "fyp_page"
            )
        ) {
            TopTabManager.selectTab("FORYOU", ForYouRefreshCallback(this, loadMoreFlag, throttle))
        } else {
            loadMoreFlag.element = this.refreshFeedWithThrottle(
                throttle
            )
            forwardPage = pageName
        }
        val map = LinkedHashMap<String, String>()
        map["is_double_click"] = "0"
        map["original_feed_page"] = pageName
        map["original_page"] = originalPage
        map["forward_page"] = forwardPage
        // Read right after selectTab returns, so in the FORYOU branch it reflects only what the
        // callback had set by then.
        map["is_loadmore"] = if (loadMoreFlag.element) "1" else "0"
        reportEventMap(
            map
        )
    }

    /**
     * Playback is paused first in every case. A throttled call within 1500 ms of the last
     * throttled refresh returns false, leaves playback paused and does not update the time.
     * Example: 1,000 ms since the last refresh returns false.
     */
    fun refreshFeedWithThrottle(
        throttle: Boolean
    ): Boolean {
        val tracker = this.findActiveTracker()
        if (tracker != null) {
            tracker.pause()
        }
        val elapsed = System.currentTimeMillis() - lastFeedRefreshTime
        if (throttle) {
            if (elapsed <= 1500L) {
                return false
            }
            lastFeedRefreshTime = System.currentTimeMillis()
        }
        // With the load-more experiment on, the result is the tracker's play state after the
        // pause, and playback is not resumed here.
        if (LoadMoreExperiment.enabled.value as Boolean) {
            val tracker2 = findActiveTracker()
            return if (tracker2 != null) tracker2.isPlaying() else false
        }
        // Without the experiment, playback resumes and the result is always false.
        val tracker3 = this.findActiveTracker()
        if (tracker3 != null) {
            tracker3.play()
        }
        return false
    }

    companion object {
        /**
         * -1 means no tab was requested. Any other index switches the bottom bar to HOME. The top
         * tab changes only when HomeTabManager has a key for that index.
         */
        @JvmStatic
        fun switchToHomeTab(tab: Int) {
            if (tab == -1) {
                return
            }
            BottomTabManager.switchToTab("HOME", null, null)
            val topTabKey = HomeTabManager.keyAt(tab)
            if (topTabKey != null) {
                TopTabManager.selectTab(topTabKey, {})
            }
        }

        /**
         * Logs the map through a SwitchCallable on the app event executor.
         */
        @JvmStatic
        fun reportEventMap(map: MutableMap<String, String>) {
            TaskExecutor.submit(
                SwitchCallable(
                    map,
                    116
                ), AppEventLogger.executor(), null
            )
        }

        /**
         * Maps top-tab indexes 0 to 3 to page names and returns null for any other index; callers
         * turn that null into an empty string.
         */
        @JvmStatic
        fun getPageNameByTab(tab: Int): String? {
            if (tab == 0) {
                return "fyp_page"
            }
            if (tab == 1) {
                return "follow_page"
            }
            if (tab == 2) {
                return "friend_page"
            }
            if (tab == 3) {
                return "rewards_page"
            }
            return null
        }
    }
}
