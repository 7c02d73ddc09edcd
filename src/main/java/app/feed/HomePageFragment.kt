/*
 * Hosts the home feed's top tab bar and swaps child feed fragments inside one container as tabs
 * change. onCreate and onCreateView register observers and a settings listener, and onDestroy
 * removes them. onViewCreated attaches the FORYOU child early, configures the shared TopTabManager
 * and lays out the side toolbar. A tap reaches canSwitch, which updates currentTab, calls
 * showTabFragment to show the target child and hide the cached rest, then syncs scene globals,
 * badges and ad-visibility reports. currentTab is an int index turned into a string key by
 * TabKeyMapper, and getFeedFragment resolves it through the controller's tabFragments map, while
 * onResult toggles the top chrome and pendant from bus events.
 */
package app.feed

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.ugc.appcontext.ActivityStack
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.local.test.LocalTestApi
import com.ss.android.ugc.aweme.main.homepage.DetailActivity
import com.ss.android.ugc.aweme.main.homepage.MainActivity
import com.ss.android.ugc.aweme.main.homepage.viewholder.BaseViewHolder
import com.ss.android.ugc.aweme.main.homepage.viewholder.VideoViewHolder
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager
import com.ss.android.ugc.aweme.compliance.business.serviceimpl.ProtectionServiceImpl
import com.ss.android.ugc.aweme.specact.SpecActServiceImpl
import com.ss.android.ugc.aweme.tab.bottom.BottomTabManager
import com.ss.android.ugc.aweme.tab.top.TopTabManager
import com.zhiliaoapp.musically.tg.R

import java.util.Objects
import java.util.concurrent.Callable

/**
 * Registered as TopTabManager's tabTransition and lifecycle owner in onViewCreated, so the tab
 * bar's callbacks arrive here; which tab is selected lives in currentTab and in the controller's
 * tabFragments map.
 */
class HomePageFragment : BaseVisibilityFragment(), HomeTopTabListener {
    /**
     * The four tab configs are cast from TabConfig entries when the companion initializes;
     * onViewCreated builds the visible tab list from them.
     */
    companion object {
        // 顶部 Tab 配置
        @JvmField
        val followingTab = TabConfig.FOLLOWING.value as TopTabConfig
        @JvmField
        val forYouTab = TabConfig.FOR_YOU.value as TopTabConfig
        @JvmField
        val friendsTab = TabConfig.FRIENDS.value as TopTabConfig
        @JvmField
        val rewardsTab = TabConfig.REWARDS.value as TopTabConfig

        /**
         * Returns false when there is no account service, so a missing service counts as logged
         * out; canSwitch uses this to refuse FRIENDS and FOLLOWING.
         */
        @JvmStatic
        fun isLoggedIn(): Boolean {
            return AccountManager.getAccountService()?.isLogin() ?: false
        }
    }

    // region fields

    /** 主线程 Handler */
    private val mainHandler = Handler(Looper.getMainLooper())

    /** 是否存活 (FlagToggleListener sets it from Java) */
    @JvmField
    var isAlive = false

    /** Tab 管理器 */
    private val tabFragmentHelper = lazy {
        // Created on the first getTabHelper call; its hostFragment, tabTags, tabFragments and
        // createTabFragment back every child fragment transaction in this class.
        HomeTabController(this)
    }

    /**
     * Assigned in onViewCreated; updateTabVisibility toggles it per tab, and its top margin
     * changes when publish retry is enabled.
     */
    var feedContainer: FrameLayout? = null

    /** 当前选中的 Tab */
    @JvmField
    var currentTab = 0

    /** Feed Fragment */
    val currentFragment: AbsFeedFragment? get() = getFeedFragment(currentTab)

    /** 是否处于清晰模式 */
    private var clearMode = false

    /**
     * Read in canSwitch for the friends notice events: count 1 logs a red dot, count 2 a number
     * dot with position as number_cnt; while it is null, no notice fields are sent.
     */
    private var noticeInfo: TabNotice? = null
    /**
     * Created on first access; onCreateView subscribes to its three LiveData streams only when
     * RelationBoolConfig is enabled, and the FRIENDS branch of canSwitch pushes values into them.
     */
    val noticeViewModel: FeedViewModel by lazy { FeedViewModel() }

    fun getViewModel(): FeedViewModel = noticeViewModel

    /** 清晰模式容器 */
    private var cleanModeContainer: FrameLayout? = null

    /** 侧边栏 */
    private var sideToolbar: FrameLayout? = null

    /**
     * Starts at -1; canSwitch adds show_click_interval_ms only when this is positive, so the
     * initial value leaves that field out.
     */
    private var enterTime = -1L

    /**
     * Created once in onCreate; onDestroy removes it from the settings manager under the listeners
     * lock and then nulls it, so a later onCreate builds a new one.
     */
    private var settingsListener: GeckoListener? = null

    /**
     * Read once when the fragment is constructed; when false, notifyAdPageChange and the ad branch
     * at the end of canSwitch do nothing.
     */
    private val omsdkEnabled = OmSdkEnabler.isEnabled()

    // endregion

    // region lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        // observeForever is not tied to the lifecycle, so onDestroy has to remove
        // publishingObserver by hand or the channel keeps this fragment reachable.
        super.onCreate(savedInstanceState)
        // 观察发布状态
        ResourceCacheHolder.cache.channel<Boolean>("CHECK_PUBLISHING_VIDEO").observeForever(publishingObserver)
        // 注册配置变更监听
        if (settingsListener == null) {
            settingsListener = TopTabRefreshListener(this)
        }
        // Added on each onCreate; the null check above reuses the same instance, and onDestroy
        // removes exactly that instance.
        SettingsManager.getInstance().addListener(settingsListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        System.currentTimeMillis()

        // Inflation goes through the host Activity, so the fragment must be attached: a null
        // context fails requireNonNull, and a non-Activity context fails the cast.
        val context = context
        Objects.requireNonNull(context, "")
        val view = ToolConfigHolder.inflate(context as Activity, R.layout.fragment_main, container, false)

        if (PreloadSwitch.isEnabled()) {
            // 替换背景为透明
            view.background = null
        }

        // These observers are bound to the fragment's lifecycle, and onDestroy also removes them
        // under the same config check, so registration and removal stay paired.
        if (RelationBoolConfig.isEnabledConfig()) {
            noticeViewModel.stateLiveData.observe(this, pageStateObserver)
            noticeViewModel.showLiveData.observe(this, loadingObserver)
            noticeViewModel.toastLiveData.observe(this, errorObserver)
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The FORYOU child is attached before the tab bar is built, but only when the host is
        // added, the controller knows a FORYOU tag and has no cached fragment for it; the fragment
        // is looked up by tag first and created only if that lookup fails.
        val tabManager = getTabHelper()
        // 手动创建首页 Feed Fragment
        if (tabManager.hostFragment.isAdded
            && tabManager.tabTags.containsKey("FORYOU")
            && tabManager.tabFragments["FORYOU"] == null
        ) {
            val feedTag = tabManager.tabTags["FORYOU"]
            if (feedTag != null) {
                var feedFragment: Fragment? = null
                feedFragment = tabManager.hostFragment
                    .getChildFragmentManager().findFragmentByTag(feedTag)

                // 如果找不到，创建一个新的
                if (feedFragment == null) {
                    feedFragment = tabManager.createTabFragment("FORYOU")
                }

                if (feedFragment != null) {
                    val fragmentTransaction =
                        tabManager.hostFragment.getChildFragmentManager().beginTransaction()

                    // 如果 Fragment 不在容器中，添加到容器
                    if (!feedFragment.isAdded()) {
                        // New children go into R.id.c0m under the controller's tag, so later
                        // findFragmentByTag calls in showTabFragment find them; a fragment that is
                        // already added is re-attached instead.
                        fragmentTransaction.add(R.id.c0m, feedFragment, feedTag)
                    } else {
                        fragmentTransaction.attach(feedFragment)
                    }

                    fragmentTransaction.runOnCommit { PerfMonitor.reportPoint() }
                    fragmentTransaction.commitAllowingStateLoss()
                    // Runs the commit right away, so the child is attached before the rest of
                    // onViewCreated continues.
                    tabManager.hostFragment.getChildFragmentManager()
                        .executePendingTransactions()
                }
            }
        }

        // Marks index 0 (FORYOU) active; the safe call makes this do nothing if no fragment is
        // cached under that key.
        getFeedFragment(0)?.setActive(true)


        cleanModeContainer = view.findViewById(R.id.c1u)
        feedContainer = view.findViewById(R.id.c2g)
        val toolbar = view.findViewById<FrameLayout>(R.id.d2w)

        // The toolbar's own params are copied, then it is anchored to the end edge, pushed down by
        // 60dp converted plus the status bar height, and inset 12dp from the end.
        val layoutParams = FrameLayout.LayoutParams(toolbar.layoutParams)
        layoutParams.gravity = 8388613 // END
        layoutParams.topMargin = DpConverter.toPx(ValueWrapper.wrap(60)) + PreviewHeightCalculator.getStatusBarHeight()
        layoutParams.setMarginEnd(DpConverter.toPx(ValueWrapper.wrap(12)))
        toolbar.layoutParams = layoutParams
        this.sideToolbar = toolbar


        // Restricted mode shows only REWARDS; otherwise the list order is FOLLOWING, optional
        // FRIENDS, FORYOU, which differs from the currentTab numbering (0 FORYOU, 1 FOLLOWING, 2
        // FRIENDS, 3 REWARDS).
        val tabList = ArrayList<TopTabConfig>()
        if (ProtectionServiceImpl.getInstance().isRestricted()) {
            tabList.add(rewardsTab)
        } else {
            tabList.add(followingTab)
            if (RelationBoolConfig.isEnabledConfig()) tabList.add(friendsTab)
            tabList.add(forYouTab)
        }

        // Only the search icon is attached; onConfigChanged matches on its title.
        val iconList = ArrayList<TopAttachConfig>()
        iconList.add(TopAttachConfig("search"))

        val tabBar = view.findViewById<TopTabHolder>(R.id.cw6)
        // TopTabManager is shared global state: release() drops the previous owner's setup before
        // this fragment binds its layout, lifecycle observer, callbacks and items, with FORYOU as
        // the initial key.
        TopTabManager.release()
        TopTabManager.tabLayout = tabBar
        lifecycle.addObserver(TopTabManager.getLifecycleObserver())
        TopTabManager.lifecycleOwner = this
        TopTabManager.tabTransition = this
        TopTabManager.tabItems = ArrayList(tabList)
        TopTabManager.tabIcons = iconList
        TopTabManager.selectedTab = "FORYOU"
        TopTabManager.setupTabs(tabList, iconList, "FORYOU")

        // With publish retry on, the feed container is shifted down 78dp and its visibility is set
        // for the current tab.
        if (PublishFailRetryConfig.isPublishRetryEnabled()) {
            feedContainer?.let { container ->
                (container.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    topMargin = DimensionUtils.dp2Px(78.0)
                }.let { container.layoutParams = it }

                // An index that keyFor cannot map skips the visibility update.
                TabKeyMapper.keyFor(currentTab)?.let { updateTabVisibility(it) }
            }
        }

        activity?.let { ctx -> DialogStateChecker.of(ctx).register(TopTabListener()) }

        // Publishes the initial selection to the shared FeedCounters, then attaches the pendant
        // view to the clean-mode container.
        FeedCounters.selectedTab = currentTab
        updateCleanMode()

        sideToolbar?.let { toolbar ->
            ProfileMenuBuilder.instance.attach(toolbar, EntranceSource.FEED_SIGNAL_TOWER) { }
        }

        // Debug entries are bound here and again on every onResume.
        bindDebugViews(view)

        // 单 Activity 处理
        if (activity != null && activity!!.getIntent() != null && activity!!.getIntent().getBooleanExtra("main_activity_oncreate", false)) {
            // When the host started with the main_activity_oncreate extra, every activity in the
            // stack that is not a MainActivity is finished.
            for (activity1 in ActivityStack.getActivityStack()) {
                if (activity1 !is MainActivity) {
                    activity1.finish()
                }
            }
        }
    }

    /**
     * bindDebugViews returns at once if the view is already gone.
     */
    override fun onResume() {
        super.onResume()
        bindDebugViews(view)
    }

    /**
     * Tab state is reported on a background executor as initial and not animated; the ad
     * page-change is posted so it runs in a later main-thread message.
     */
    override fun onStart() {
        super.onStart()
        runTabChange(animated = false, isInitial = true)
        Handler(Looper.getMainLooper()).post { notifyAdPageChange(true) }
    }

    /**
     * With the opt experiment on, leaving the feed is posted to the main handler instead of
     * running inside the hide callback.
     */
    override fun onHideInvisible() {
        super.onHideInvisible()
        if (AabInstallOptExp.isOptEnabled()) {
            mainHandler.post { DeferredInitializer.leaveFeedIfBlocked() }
        } else {
            DeferredInitializer.leaveFeedIfBlocked()
        }
    }

    /**
     * Clears the user-visible hint, then tries popup 101 only when no popup is already showing.
     */
    override fun onPagePause() {
        super.onPagePause()
        setUserVisibleHint(false)
        if (!PopupState.isShowing) {
            PopupManager.tryShow(101, activity, null, null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Undoes the registrations from onCreate and onCreateView: the forever observer, per-activity
     * pendant state, cached tab fragments, the three view-model observers (under the same config
     * gate) and the settings listener.
     */
    override fun onDestroy() {
        super.onDestroy()
        isAlive = false

        ResourceCacheHolder.cache.channel<Boolean>("CHECK_PUBLISHING_VIDEO").removeObserver(publishingObserver)
        activity?.let { SpecActServiceImpl.getInstance().clearByOwner(it) }
        getTabHelper().tabFragments.clear()

        if (RelationBoolConfig.isEnabledConfig()) {
            noticeViewModel.stateLiveData.removeObserver(pageStateObserver)
            noticeViewModel.showLiveData.removeObserver(loadingObserver)
            noticeViewModel.toastLiveData.removeObserver(errorObserver)
        }
        val settingsManager = SettingsManager.getInstance()
        // Removal locks the listeners collection itself, so it is serialized with any other code
        // that locks the same collection.
        synchronized(settingsManager.listeners) {
            settingsManager.listeners.remove(settingsListener)
        }
        settingsListener = null
    }
// endregion

    // region tab 管理
    /** 刷新 Tab 可见性 */
    private fun updateTabVisibility(tabKey: String) {
        // FORYOU shows the container only when canPublishJumpToFyp is true, while FRIENDS and
        // FOLLOWING show it only when it is false; any other key leaves it unchanged. Example:
        // with true, FORYOU gives VISIBLE and FOLLOWING gives INVISIBLE.
        when (tabKey) {
            "FORYOU" -> {
                feedContainer?.visibility = if (PublishJumpToFyp.canPublishJumpToFyp()) View.VISIBLE else View.INVISIBLE
            }

            "FRIENDS" -> {
                feedContainer?.visibility = if (!PublishJumpToFyp.canPublishJumpToFyp()) View.VISIBLE else View.INVISIBLE
            }

            "FOLLOWING" -> {
                feedContainer?.visibility = if (!PublishJumpToFyp.canPublishJumpToFyp()) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    /** 显示 tab Fragment */
    private fun showTabFragment(tabKey: String, callback: () -> Unit) {
        // Shows one child and hides every cached sibling in a single transaction. The target comes
        // from tabFragments, else by tag, else by creation, and only the last two get added to
        // R.id.c0m or re-attached. If the host is not added, the key has no tag or creation fails,
        // nothing is committed and callback never runs.
        val tabManager = getTabHelper()
        if (tabManager.hostFragment.isAdded && tabManager.tabTags.containsKey(tabKey)
        ) {
            val tag = tabManager.tabTags[tabKey] ?: return
            val ft = tabManager.hostFragment.getChildFragmentManager().beginTransaction()
            var previous: Fragment? = null

            // 优先使用已缓存的 Fragment，其次按 TAG 查找，最后新建
            previous = tabManager.tabFragments[tabKey]

            if (previous == null) {
                previous = tabManager.hostFragment.getChildFragmentManager()
                    .findFragmentByTag(tag)

                if (previous == null) {
                    previous = tabManager.createTabFragment(tabKey)
                    if (previous == null) {
                        return
                    }
                }

                if (!previous.isAdded()) {
                    ft.add(R.id.c0m, previous, tag)
                } else {
                    ft.attach(previous)
                }
            }

            ft.show(previous)
            HomeTabController.setFeedFragmentActive(previous, true)

            // Loops over cached entries only, and this method never writes to tabFragments, so a
            // child found by tag or just created is not among the fragments hidden here.
            for (entry in tabManager.tabFragments.entries) {
                val key = entry.key
                val fragment = entry.value

                if (!TextUtils.equals(key, tabKey)) {
                    ft.hide(fragment)
                    HomeTabController.setFeedFragmentActive(fragment, false)
                }
            }
            // callback, which tells the tab bar the switch is done, runs only after this
            // transaction commits.
            ft.runOnCommit { callback() }
            ft.commitAllowingStateLoss()
            // 立即执行 Fragment 事务
            try {
                // Forces the commit now, so the show and hide take effect before canSwitch goes
                // on; any exception is swallowed, so a failure here does not abort the tab switch.
                tabManager.hostFragment.getChildFragmentManager()
                    .executePendingTransactions()
            } catch (ignored: Exception) {
            }
        }
    }

    // endregion

    // region tab 切换相关逻辑

    /** 事件消息回调 */
    override fun onResult(eventMsg: KeyValuePair) {
        super.onResult(eventMsg)

        // Dispatches bus events by key; every branch returns and unknown keys are ignored.
        // setTopChrome(4) and setTopChrome(0) are View.INVISIBLE and View.VISIBLE, so the
        // long-press dialog, the comment panel and ad clean mode hide the top bar, and their
        // dismissals restore it.
        when (eventMsg.key) {
            "clear_mode" -> {
                val value = eventMsg.value
                Objects.requireNonNull(value, "")
                // The cast throws if the value is not a ClearModeState; CLOSE refreshes the
                // pendant before the DetailActivity check, so this happens even on the detail
                // page.
                val modeState = value as ClearModeState
                if (modeState == ClearModeState.CLOSE) {
                    SpecActServiceImpl.getInstance().refreshPendant(true)
                }
                val currentActivity = ActivityTracker.instance.getCurrentActivity()
                // 详情页不处理
                if (currentActivity is DetailActivity) return

                // ZOOM hides the chrome; OPEN shows it and then refreshes the pendant with false,
                // overriding the true that setTopChrome just passed.
                if (modeState == ClearModeState.ZOOM) {
                    setTopChrome(View.INVISIBLE)
                } else if (modeState == ClearModeState.OPEN) {
                    setTopChrome(View.VISIBLE)
                    SpecActServiceImpl.getInstance().refreshPendant(false)
                } else if (modeState == ClearModeState.CLOSE) {
                    setTopChrome(View.VISIBLE)
                }
                return
            }

            "profile_pager_selected" -> {
                val value = eventMsg.value
                Objects.requireNonNull(value, "")
                // Page 0 counts as selected; onReturnFromProfile fires only on the change from not
                // selected to selected, while HOME is the bottom tab and FORYOU (index 0) is
                // current.
                val selected = (value as Int) == 0
                if (profilePagerSelected != selected && selected
                    && BottomTabManager.isCurrentTab("HOME")
                ) {
                    if (currentTab == 0) {
                        (getFeedFragment(currentTab) as? RecommendFeedFragment)?.onReturnFromProfile()
                    }
                }
                // Stored after the comparison, so the next event is compared against this one.
                profilePagerSelected = selected
                return
            }

            "show_long_press_dialog" -> {
                setTopChrome(4)
                return
            }

            "dismiss_long_press_dialog" -> {
                setTopChrome(0)
                // After the chrome is restored, an OPEN clear mode refreshes the pendant again
                // with false, overriding the true from setTopChrome; the same pattern follows the
                // ad and drag exits below.
                if (ClearModeTracker.state == ClearModeState.OPEN) {
                    SpecActServiceImpl.getInstance().refreshPendant(false)
                }
                return
            }

            "show_comment_panel" -> {
                setTopChrome(4)
                return
            }

            "dismiss_comment_panel" -> {
                setTopChrome(0)
                return
            }

            "enter_ad_clean_mode" -> {
                setTopChrome(4)
                return
            }

            "quit_ad_clean_mode" -> {
                setTopChrome(0)
                if (ClearModeTracker.state == ClearModeState.OPEN) {
                    SpecActServiceImpl.getInstance().refreshPendant(false)
                }
                return
            }

            "drag_progress_enter_clear_mode" -> {
                SpecActServiceImpl.getInstance().refreshPendant(false)
                return
            }

            "drag_progress_quit_clear_mode" -> {
                setTopChrome(0)
                if (ClearModeTracker.state == ClearModeState.OPEN) {
                    SpecActServiceImpl.getInstance().refreshPendant(false)
                }
                return
            }

            "update_notice" -> {
                // When notice group 40 has a count, the following tab (index 1) clears it
                // directly; any other tab puts a badge on FOLLOWING instead.
                if (NoticeCountManagerHolder.getSession().getGroupCount(40) > 0) {
                    if (currentTab == 1) {
                        NoticeCountManagerHolder.getSession()
                            .clearGroup(40, NotificationJumpType.Normal)
                    } else {
                        TopTabManager.updateBadge(TabNotice("FOLLOWING"))
                    }
                }

                return
            }

            else -> return
        }
    }

    /** 顶部附加按钮点击回调 */
    override fun onConfigChanged(action: TopAttachConfig) {
        // Only the search icon is handled: the first active search ability is notified, the
        // default scene is reset, and SearchParams gets enterFrom from currentTab (0 hot, 1
        // follow, 2 friends, 3 rewards, otherwise empty).
        if (TextUtils.equals(action.title, "search")) {
            // The click time is taken before any other work and passed as a string in
            // SearchParams' first argument.
            val clickStartTime = System.currentTimeMillis()

            getAbilities(SearchClickAbility::class.java)?.filter { it.isActive() }?.firstOrNull()?.onSearchClick()

            // 重置场景
            FeedLaunchState.defaultScene = FeedScene.DISCOVER

            // 构建搜索参数对象
            val searchParams = SearchParams(clickStartTime.toString(), null, null, null, null, null, null, null, null, 0x01fffe)

            when (currentTab) {
                0 -> searchParams.enterFrom = "homepage_hot"

                1 -> searchParams.enterFrom = "homepage_follow"

                2 -> searchParams.enterFrom = "homepage_friends"

                3 -> searchParams.enterFrom = "homepage_rewards"

                else -> searchParams.enterFrom = ""
            }
            searchParams.destination = "searchTransfer"
            searchParams.closeEnterAnim = (DisplayModeFlags.getValue() == 1
                    || DisplayModeFlags.getValue() == 4)
            searchParams.searchEnterWay = "FeedMagnifying"
            val currentAweme = getCurrentAweme()
            // groupId is the current item of the FORYOU or FRIENDS feed, and null on any other
            // tab.
            searchParams.groupId = if (currentAweme != null) currentAweme.aid else null

            FeedSearchLauncher.launchSearch(activity, searchParams)
        }
    }

    /** 触发刷新 */
    override fun refresh() {
        // Does nothing while the swipe-up guide dialog shows; otherwise it reloads the current
        // feed and updates the pendant scene.
        val context = context
        if (context != null && DialogStateChecker.of(context).isShowing("swipe_up_guide")) {
            return
        }
        onFeedRefresh()
        reportCurrentFeed()
    }

    private fun reportCurrentFeed() {
        // Uses the same index scheme as canSwitch; an unknown index sends an empty scene name.
        val currentSpecTab = when (currentTab) {
            0 -> "ForYou"
            1 -> "Follow"
            2 -> "Friends"
            3 -> "Rewards"
            else -> ""
        }
        SpecActServiceImpl.getInstance().updatePendantScene(currentSpecTab, getCurrentAweme())
    }

    private fun getCurrentAweme(): Aweme? {
        // Tries the current fragment as a RecommendFeedFragment first, then as a
        // FriendsFeedFragment; any other fragment type gives null.
        val fragmentAweme = (getFeedFragment(currentTab) as? RecommendFeedFragment)?.getCurrentAweme()
        return fragmentAweme ?: (getFeedFragment(currentTab) as? FriendsFeedFragment)?.getCurrentAweme()
    }

    /** 通知 OM SDK 推荐页广告的可见性变化 */
    fun notifyAdPageChange(visible: Boolean) {
        // Reports only when measurement is enabled, FORYOU (index 0) is current and its current
        // item is an ad; the ad view is null when the holder is not a VideoViewHolder.
        if (!omsdkEnabled) {
            return
        }
        if (currentTab != 0) {
            return
        }
        val feedFragment = getFeedFragment(0) as? RecommendFeedFragment
        if (feedFragment != null) {
            val aweme = feedFragment.getCurrentAweme()
            if (aweme != null) {
                if (!aweme.isAd()) {
                    return
                }
                val videoViewHolder = feedFragment.getCurrentHolder(false) as? VideoViewHolder
                val context = feedFragment.context
                if (context != null) {
                    MeasurementState.omSdkManager?.onPageChange(aweme, context, videoViewHolder?.getAdView(), visible)
                }
            }
        }
    }

    /** 点击 tab 回调 */
    override fun canSwitch(from: TopTabItem, to: TopTabItem?, callback: () -> Unit): Boolean {
        // The return value tells the tab bar whether to go on: false blocks the switch, and it is
        // blocked outright while the swipe-up guide shows.
        val context = context
        if (context != null && DialogStateChecker.of(context).isShowing("swipe_up_guide")) {
            return false
        }

        val callback2 = { callback() }

        // 点击小红点上报
        if (from.matchesKey("FRIENDS")) {
            // Friends notice click analytics; the interval field depends on enterTime being
            // positive.
            val eventParams = EventParams()
            noticeInfo?.let { info ->
                when (info.count) {
                    1 -> eventParams.put("notice_type", "red_dot")

                    2 -> {
                        eventParams.put("notice_type", "number_dot")
                        eventParams.put("number_cnt", info.position)
                    }
                }

                eventParams.put("action_type", "click")
                if (enterTime > 0) {
                    eventParams.put("show_click_interval_ms", System.currentTimeMillis() - enterTime)
                }
                AppLogEventTracker.logMap("homepage_friends_notice", eventParams.params)
            }
        }

        // REWARDS opens the scheme from the tab's data tag and reports the touch point, then
        // returns false, so the bar never switches to it.
        if (from.matchesKey("REWARDS")) {
            SchemeRouter.instance.open(from.data?.tag)

            ConfigAccessor.getConfig().configTouchPoint?.let { touchPoint ->
                PendantEventReporter.reportItemAction(touchPoint, "confirm", "", "")
            }
            return false
        }

        // The tab named by from picks the branch: FORYOU sets currentTab 0, FRIENDS 2, FOLLOWING
        // 1. Each branch deselects the old fragment before currentTab changes, then shows the new
        // child; reportCurrentFeed runs after the change, so the new scene is reported.
        when (TopTabUtils.getTopTabText(from)) {
            "FORYOU" -> {
                FeedLaunchState.defaultScene = FeedScene.FEED
                HomepageFeedEventReporter.enterFrom = "homepage_hot"
                HomepageFeedEventReporter.defaultEnterFrom = "homepage_hot"
                // 通知当前 Feed 页离开
                getFeedFragment(currentTab)?.onTabDeselected()
                currentTab = 0
                showTabFragment("FORYOU") { callback2() }
                FeedCounters.selectedTab = 0
                updateTabVisibility("FORYOU")
                reportCurrentFeed()
            }

            "FRIENDS" -> {
                // A logged-out user gets the post-action listener from notifyTabSelected, and the
                // switch is refused.
                if (!isLoggedIn()) {
                    notifyTabSelected("FRIENDS")
                    return false
                }

                val eventParams = EventParams()
                eventParams.put("enter_from", getFeedFragment(currentTab)?.getEnterFrom())
                eventParams.put("enter_method", "click")
                noticeInfo?.let { info ->
                    when (info.count) {
                        1 -> eventParams.put("notice_type", "red_dot")
                        2 -> {
                            eventParams.put("notice_type", "number_dot")
                            eventParams.put("number_cnt", info.position)
                        }
                        else -> {}
                    }
                }
                AppLogEventTracker.logMap("enter_homepage_friends", eventParams.params)

                FeedLaunchState.defaultScene = FeedScene.FRIENDS
                HomepageFeedEventReporter.enterFrom = "homepage_friends"
                HomepageFeedEventReporter.defaultEnterFrom = "homepage_friends"

                getFeedFragment(currentTab)?.onTabDeselected()
                currentTab = 2
                showTabFragment("FRIENDS") { callback2() }
                FeedCounters.selectedTab = 2
                updateTabVisibility("FRIENDS")
                //动态新手引导
                val dynamicVm = noticeViewModel
                // On the first visit (intro flag false in the store) the intro runs through
                // showLiveData; later visits post to toastLiveData, whose observer shows a snack
                // only on the friends tab. The visit is recorded on a background executor.
                val manager = PollingManager.getConfig()
                if (manager != null) {
                    if (!manager.kevaStore.repo.getBoolean(manager.kevaStore.showIntroKey, false)) {
                        dynamicVm.showLiveData.setValue(ConsumableValue(true))
                    } else {
                        dynamicVm.toastLiveData.setValue(ConsumableValue(true))
                    }
                    TaskExecutor.execute(Callable { manager.markFriendsTabVisited() })
                }
                // A non-visible BadgeStatus makes pageStateObserver, when registered, clear group
                // 70, because currentTab is now 2.
                dynamicVm.stateLiveData.setValue(BadgeStatus(false, 0, null, null, 14))
                reportCurrentFeed()
            }

            "FOLLOWING" -> {
                if (!isLoggedIn()) {
                    notifyTabSelected("FOLLOWING")
                    return false
                }

                // Marks the page-load start and turns off warm-boot reporting; on a non-cold boot
                // it also turns off jank reporting.
                PageLoadTracker.startTime = System.currentTimeMillis()
                ServiceHolder.instance.begin(4)
                ServiceHolder.instance.end(4)
                WarmBootReporter.warmBootEnabled = false
                if (!ProcessFlags.isColdBoot()) {
                    JankDataManagerHolder.getInstance().reportEnabled = false
                }

                FeedLaunchState.defaultScene = FeedScene.FOLLOW

                getFeedFragment(currentTab)?.onTabDeselected()
                currentTab = 1
                showTabFragment("FOLLOWING") { callback2() }
                FeedCounters.selectedTab = 1
                updateTabVisibility("FOLLOWING")
                val currentActivity = activity
                if (currentActivity != null) {
                    val curAweme = AwemeProviderRegistry.getAwemeForActivity(currentActivity)
                    var message = ""
                    // Takes the text of the first available FollowTextProvider for the current
                    // item's id (empty id when there is no item); message stays empty if no
                    // provider answers.
                    val text = getAbilities(FollowTextProvider::class.java)
                        ?.filter { it.isAvailable() }
                        ?.map { it.getText(curAweme?.aid ?: "") }
                        ?.firstOrNull()
                    if (text != null) {
                        message = text
                    }
                    CameraPromotionManager.instance.scheduleShow(currentActivity, CameraPromotionData(curAweme, "follow", message), null)
                }
                reportCurrentFeed()

                // Entering following clears its top-tab badge and notice group 40.
                if (currentTab == 1) {
                    TopTabManager.clearBadge("FOLLOWING")
                    NoticeCountManagerHolder.getSession()
                        .clearGroup(40, NotificationJumpType.Normal)
                }
            }

            else -> return false
        }
        // Shows the list's loading state unless clear mode is enabled and currently OPEN.
        if (!ClearModeConfig.isClearModeEnabled() || ClearModeTracker.state != ClearModeState.OPEN) {
            getAbility(FeedListView::class.java)?.setLoading(true)
        }
        // 关注点击
        if (from.matchesKey("FOLLOWING")) {
            TaskLauncher.submitTask("click_follow_indicator")
        }
        // If to is FORYOU, the current FORYOU ad is reported hidden; otherwise, if from is FORYOU
        // and its holder is a video holder showing an ad, it is reported visible.
        if (omsdkEnabled) {
            when {
                to != null && TopTabUtils.getTopTabText(to) == "FORYOU" -> {
                    (getFeedFragment(0) as? RecommendFeedFragment)?.let { feedFragment ->
                        feedFragment.getCurrentAweme()?.let { aweme ->
                            if (aweme.isAd()) {
                                MeasurementState.omSdkManager?.onPageChange(aweme, from.context, null, false)
                            }
                        }
                    }
                }

                TopTabUtils.getTopTabText(from) == "FORYOU" -> {
                    val fragment = getFeedFragment(0)
                    val baseViewHolder: BaseViewHolder? = fragment?.getCurrentHolder(false)
                    val videoViewHolder: VideoViewHolder? = baseViewHolder as? VideoViewHolder
                    val feedFragment = getFeedFragment(0) as? RecommendFeedFragment
                    val aweme = feedFragment?.getCurrentAweme()
                    if (videoViewHolder != null && aweme != null && aweme.isAd()) {
                        MeasurementState.omSdkManager?.onPageChange(aweme, from.context, videoViewHolder.getAdView(), true)
                        return true
                    }
                }
            }
        }
        return true
    }

    // endregion

    private fun getTabHelper(): HomeTabController {
        return tabFragmentHelper.value
    }

    /**
     * The callback posts to the main handler, so the pendant re-attach runs in a later main-thread
     * message and not inside the channel callback.
     */
    private val publishingObserver = Observer<Boolean> { mainHandler.post { updateCleanMode() } }
    /**
     * On the friends tab (index 2) notice group 70 is cleared; on any other tab only the FRIENDS
     * top-tab badge is removed.
     */
    private val pageStateObserver = Observer<BadgeStatus> { newState ->
        // 仅隐藏红点时清除角标，显示红点不修改现有角标
        if (!newState.visible) {
            if (currentTab == 2)
                NoticeCountManagerHolder.getSession()
                    .clearGroup(70, NotificationJumpType.Normal)
            else TopTabManager.clearBadge("FRIENDS")
        }
    }

    /** 是否显示简介引导 */
    private val loadingObserver = FriendsIntroDialogObserver<Any>(this)

    /**
     * Ignores null values and every tab but friends (index 2); shows an alert snack anchored to
     * this fragment's view, using a string resource id.
     */
    private val errorObserver = Observer<ConsumableValue<Boolean>> { newValue ->
        newValue?.takeIf { currentTab == 2 }?.let {
            SnackViewX.showSnack(SnackManagerBuilder.instance.createAlertSnackManager(Snackable { snackBar -> SnackUtils.BottomBar(view, snackBar, true) }), 2131476389)
        }
    }

    /** 更新清晰模式 */
    fun updateCleanMode() {
        // Does nothing when detached from an activity; cleanModeContainer stays null until
        // onViewCreated assigns it.
        activity?.let { SpecActServiceImpl.getInstance().attachView(it, cleanModeContainer) }
    }

    /** 设置顶部栏可见性 */
    fun setTopChrome(visibility : Int) {
        // Skipped on the detail page. The pendant flag follows visibility, and clearMode becomes
        // true for any value other than VISIBLE, such as 4 (INVISIBLE).
        if (ActivityTracker.instance.getCurrentActivity() is DetailActivity) return
        TopTabManager.tabLayout?.visibility = visibility
        SpecActServiceImpl.getInstance().refreshPendant(visibility == View.VISIBLE)
        clearMode = (visibility != View.VISIBLE)
    }

    /** 刷新当前 Feed */
    fun onFeedRefresh() {
        // The shared refresh counter goes up even when the current tab has no cached fragment to
        // refresh.
        FeedConfigHolder.config.refreshCount++
        getFeedFragment(currentTab)?.refresh(1)
    }

    fun selectTab(tabPosition: Int) {
        // Does nothing for the current index or an index keyFor cannot map; otherwise selection
        // goes through TopTabManager with the mapped key.
        if (currentTab == tabPosition) return
        val tag = TabKeyMapper.keyFor(tabPosition) ?: return
        TopTabManager.selectTab(tag, null)
    }

    override fun createAbilities(): Map<Class<out BaseApi>, BaseApi> {
        // LinkedHashMap keeps the registration order; both providers are built around this
        // fragment.
        val services: MutableMap<Class<out BaseApi>, BaseApi> = LinkedHashMap()
        services[ProgressSource::class.java] = FeedPositionProvider(this)
        services[HomeAutoPlayControl::class.java] = AutoPlayController(this)
        return services
    }

    /** 个人页 pager 是否选中第 0 页 */
    private var profilePagerSelected = true

    /**
     * Runs when a logged-out user taps FOLLOWING or FRIENDS: it sets the global analytics fields
     * for that tab, then gives a TopTabSelectionListener to the first enabled ActionHolder. Any
     * other key only installs the listener.
     */
    private fun notifyTabSelected(key: String) {
        // 设置打点参数
        if (TextUtils.equals(key, "FOLLOWING")) {
            EnterFromConstants.clickEvent = "click_follow"
            EnterFromConstants.enterFrom = "homepage_follow"
        } else if (TextUtils.equals(key, "FRIENDS")) {
            EnterFromConstants.clickEvent = "click_friends"
            EnterFromConstants.enterFrom = "homepage_friends"
        }

        // 点击 Tab 后的跳转意图对象
        val tabClickEvent = TopTabSelectionListener(this, key)

        val actionHost =
            getAbilities(ActionHolder::class.java)?.filter { it.isEnabled() }?.firstOrNull()
        actionHost?.setListener(tabClickEvent)
    }

    /**
     * Returns null for an index with no key, a tab with no cached fragment, or a child that is not
     * an AbsFeedFragment.
     */
    fun getFeedFragment(tab: Int): AbsFeedFragment? {
        val key = TabKeyMapper.keyFor(tab) ?: return null
        return getTabHelper().tabFragments[key] as? AbsFeedFragment
    }

    /** 在后台线程执行 Tab 状态任务 */
    fun runTabChange(animated: Boolean, isInitial: Boolean) {
        TaskExecutor.execute(Callable { TabChangeReporter.report(this, isInitial, animated) })
    }

    /** 绑定调试入口 */
    private fun bindDebugViews(view: View?) {
        // Binds the four debug entries into R.id.c1u, the same view as cleanModeContainer: through
        // the service provider when the local cache switch is off, otherwise through the holder's
        // API.
        if (view == null) {
            return
        }
        val layout = view.findViewById<FrameLayout>(R.id.c1u)
        if (layout != null) {
            if (!LocalTestSwitch.isCacheEnabled()) {
                ServiceProvider.instance.getService(LocalTestApi::class.java, false).bindRegionSelectView(layout)
                ServiceProvider.instance.getService(LocalTestApi::class.java, false).bindAwemeDebugView(layout)
                ServiceProvider.instance.getService(LocalTestApi::class.java, false).bindCustomFontView(layout)
                ServiceProvider.instance.getService(LocalTestApi::class.java, false).bindNetworkDebugView(layout)
                return
            }
            LocalTestApiHolder.instance.api.bindRegionSelectView(layout)
            LocalTestApiHolder.instance.api.bindAwemeDebugView(layout)
            LocalTestApiHolder.instance.api.bindCustomFontView(layout)
            LocalTestApiHolder.instance.api.bindNetworkDebugView(layout)
        }
    }

}
