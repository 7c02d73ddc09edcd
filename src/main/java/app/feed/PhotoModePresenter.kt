/*
 * Drives a looping ViewPager of images for one photo-mode post and reports on it. setAweme loads
 * the post's images into the LoadObserver adapter and resets the pager, the indicators and both
 * trackers: viewTracker for image loading and itemTracker for stay time. The page callbacks then
 * keep the adapter index, the indicators and the slide events in step with the pager. onShow
 * re-arms the trackers and the state listener and starts the stay clock. onHide and onResume stop
 * auto paging and emit image_play_end, post_stay_time and, when its conditions hold,
 * video_play_finish. Auto paging is set up only when the page-states service is available.
 */
package app.feed

import Y.ARunnableS0S0200000_1
import Y.ARunnableS0S0201000_1
import Y.ARunnableS1S0300000_1
import Y.ARunnableS2S0100000_1
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.ss.android.ugc.aweme.business.pagestate.IPageStatesService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.main.homepage.viewholder.BaseViewHolder
import com.ss.android.ugc.aweme.pagestate.PageStatesServiceImpl
import com.zhiliaoapp.musically.tg.R

/**
 * 图文模式Presenter
 *
 * 功能：
 * - 管理图文卡片轮播（ViewPager）
 * - 图片加载监控（首图、预载、错误码）
 * - 数据上报（停留时长、翻页统计）
 * - UI协调（指示器、播放状态同步）
 */
class PhotoModePresenter(holder: BaseViewHolder) : BaseFeedPresenter(holder), PageChangeCallback {

    // ========== 核心UI组件 ==========
    @JvmField val viewPager: PhotoViewPager                         // 图片轮播器
    /**
     * Holds the photo list, current index and page holders that setAweme, onHide and the pager
     * callbacks keep in step.
     */
    @JvmField var adapter: LoadObserver? = null                // 数据适配器
    var pageIndicator: PhotoIndicatorView? = null // 页码指示器

    // ========== 业务数据 ==========
    @JvmField var aweme: Aweme? = null                  // 当前图文数据
    /**
     * Last selected page; onPageSelected compares the new position with it to name the slide
     * direction, and onShow pushes it back to the adapter.
     */
    @JvmField var currentPosition: Int = 0                           // 当前选中位置

    // ========== 状态管理 ==========
    @JvmField var isBound: Boolean = false              // 是否已绑定数据
    /**
     * Set true in onShow and false in onHide; onPageSelected syncs the adapter index on a wrap to
     * page 0 only while this is true.
     */
    @JvmField var isResumed: Boolean = false               // 是否处于显示状态
    /**
     * Set true by onPause and onShow, and false by onResume and onHide.
     */
    @JvmField var isActive: Boolean = false              // 是否激活状态
    /**
     * Cleared by onShow; while set, showGuideIfNeeded does not notify AutoScrollManager.
     */
    var isPaused: Boolean = false                // 是否暂停播放
    var isFirstShow: Boolean = false
    /**
     * Takes SCROLL_STATE_DRAGGING (1) when a drag starts and SCROLL_STATE_IDLE (0) after that drag
     * ends; onPageSelected reports manual_click only while it is 1.
     */
    var scrollSource: Int = 0                  // 翻页来源（1=手动滑动）

    // ========== 自动翻页 ==========
    var autoPlayer: PhotoModeTickTask? = null       // 自动翻页任务
    /**
     * Kept non-null while registered with AutoScrollManager, so repeated registration is skipped
     * and a second unregister does nothing.
     */
    var stateListener: ((AutoScrollState) -> Unit)? = null  // 播放状态监听器

    // ========== 数据上报 ==========
    var pageStatesService: IPageStatesService = PageStatesServiceImpl.getInstance()           // 页面状态服务
    /**
     * Per-showing image load record; reportImageLoadEvent sends it once and sets reported, and
     * setAweme or onShow clear that flag again.
     */
    val viewTracker: ImageLoadStats = ImageLoadStats()  // 图片加载监控
    /**
     * Stay-time record: startTime marks when showing began, reportPlayFinish adds each stretch to
     * endTime, and isFinished and autoPlay decide whether video_play_finish is sent.
     */
    val itemTracker: ImageStayStats = ImageStayStats()    // 图片停留监控

    // ========== 索引指示器 ==========
    var indicatorView: IndexedCountController? = null           // 索引指示器

    /**
     * Written with little to go on: the shown page's progress, which the page-selected task
     * (ARunnableS0S0201000_1 index 6, posted by onPageSelected) resets.
     */
    @JvmField val progressController: PageProgressController = PageProgressController()


    /**
     * The adapter is created before it is handed to the pager, and autoPlayer and stateListener
     * exist only when pageStatesService.isAvailable.
     */
    init {
        // 初始化UI组件
        val view: View = holder.view
        pageIndicator = view.findViewById<PhotoIndicatorView>(R.id.cgi)

        // The work with the status holder's dataSource is posted to run later on the UI thread;
        // nothing is posted when dataSource is null.
        indicatorView = view.findViewById<IndexedCountView>(R.id.cgg)?.also { v ->
            val owner = statusHolder.dataSource
            if (owner != null) {
                v.post(ARunnableS0S0200000_1(v, owner, 68))
            }
        }

        // 初始化ViewPager
        viewPager = view.findViewById<PhotoViewPager>(R.id.cgj).also { vp ->
            vp.isLooped = true
            vp.isSwipeEnabled = true
            // stopAutoPlay restores this same duration of 200.
            PagerHelper.setScrollDuration(vp, 200)
            vp.addPageChangeCallback(this@PhotoModePresenter)
        }


        // 初始化数据适配器
        adapter = LoadObserver(statusHolder)
        viewPager.adapter = adapter

        // 初始化自动翻页
        if (pageStatesService.isAvailable) {
            autoPlayer = DelayedStartTask(AutoAdvanceListener(this@PhotoModePresenter))
            registerStateListener()
        }

        // 按配置通过反射处理ViewPager内部字段
        val pagerReflectionMode = (ModeConstants.pagerReflectionMode.value as Number).toInt()
        // Reflection runs only when the configured mode is non-zero; if either field is missing,
        // the trace is printed and nothing is posted.
        if (pagerReflectionMode != 0) {
            try {
                val offsetField = ViewPager::class.java.getDeclaredField("LFFLLL")
                val scrollField = ViewPager::class.java.getDeclaredField("LFFFF")
                viewPager.post(ARunnableS1S0300000_1(offsetField, scrollField, viewPager, 0))
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            }
        }

        // 注册ViewPager追踪
        TrackerFactory.getTracker("photo_mode_viewpager").attachViewPager(viewPager)
    }

    /**
     * 更新索引指示器可见性
     *
     * 逻辑：
     * - count > 1：显示指示器（多图）
     * - count <= 1：隐藏指示器（单图）
     */
    private fun updateIndicatorVisibility(count: Int) {
        // Only an indicator that is a View can be shown or hidden; for example, 1 photo gives GONE
        // and 3 photos give VISIBLE.
        when (val indicator = indicatorView) {
            is View -> indicator.visibility = if (count > 1) View.VISIBLE else View.GONE
        }
    }

    /**
     * 上报图片加载数据（每次展示只上报一次）
     */
    private fun reportImageLoadEvent() {
        val tracker = viewTracker
        val count = aweme?.let { PhotoModeHelper.getPhotoCount(it) } ?: 0

        // Returns early once reported is set, so a later hide or resume in the same showing sends
        // nothing.
        if (tracker.reported) return
        tracker.loadInfos.values.size

        val now = tracker.currentTime()
        // firstStayTime keeps its first value and is overwritten only while it is still null or
        // when currentTime() returns null; playDuration always takes the latest time.
        if (tracker.firstStayTime == null || now == null) {
            tracker.firstStayTime = now
        }
        tracker.playDuration = now

        // 从所有图片加载信息计算统计数据
        val infos = tracker.loadInfos.values
        // animatedCount feeds preload_image_cnt and compressedCount feeds loaded_image_cnt below.
        val animatedCount = infos.count { it.isAnimated }
        val compressedCount = infos.count { it.isCompressed }
        val isHeicFirst = infos.firstOrNull()?.fromCache == true
        val isHeicSysFirst = infos.firstOrNull()?.isPreload == true
        val imageLoaded = tracker.imageLoaded

        // 上报事件
        val params = EventParams().apply {
            put("first_image_loaded", if (tracker.firstInfo()?.isCompressed == true) 1 else 0)
            put("black_screen_cnt", tracker.blackScreen.size)
            put("black_screen_idx_list", if (tracker.blackScreen.isEmpty()) "" else tracker.blackScreen.keys.joinToString(","))
            put("show_blur_hash_count", tracker.blurHash.size)
            put("blur_hash_idx_list", if (tracker.blurHash.isEmpty()) "" else tracker.blurHash.keys.joinToString(","))
            put("prefetch_image_cnt", tracker.prefetch.size)
            put("prefetch_image_idx_list", if (tracker.prefetch.isEmpty()) "" else tracker.prefetch.keys.joinToString(","))
            put("non_optimize_load_cnt", tracker.nonOptimize.size)
            put("non_optimize_idx_list", if (tracker.nonOptimize.isEmpty()) "" else tracker.nonOptimize.keys.joinToString(","))
            // currentIndex is zero-based, so a tracker at index 2 reports 3 slides.
            put("slides_cnt", tracker.currentIndex + 1)
            put("is_heic", if (isHeicFirst) 1 else 0)
            put("is_heic_sys_first", if (isHeicSysFirst) 1 else 0)
            // Both lists follow loadInfos iteration order with the default ", " separator; for
            // example, two entries give "[a, b]".
            put("play_ladder_gear", infos.joinToString(prefix = "[", postfix = "]") { it.url ?: "" })
            put("play_ladder_errcodec", infos.joinToString(prefix = "[", postfix = "]") { "${it.errorCode}" })
            put("first_frame_duration", tracker.firstInfo()?.loadDuration)
            put(
                "first_frame_rendered",
                if (tracker.pendingIndex?.let { it.isDisplayed || it.isRendered || tracker.blackScreen[it.value] != true } == true) 1 else 0
            )
            // Only entries whose imageIndex equals PhotoLoadResult.SUCCESS.value count here and in
            // the maximum below; with none, the average is 0.0 and the maximum is null.
            put(
                "average_image_load_duration",
                infos
                    .filter { it.imageIndex == PhotoLoadResult.SUCCESS.value }
                    .map { it.loadDuration }
                    .let { if (it.isEmpty()) 0.0f else it.average().toFloat() }
            )
            put(
                "largest_image_load_duration",
                infos
                    .filter { it.imageIndex == PhotoLoadResult.SUCCESS.value }
                    .map { it.loadDuration }
                    .maxOrNull()
            )
            put(
                "first_image_load_duration",
                tracker.firstInfo()?.loadDuration ?: -1L
            )
            put("preload_image_cnt", animatedCount)
            put("image_loaded", if (imageLoaded) 1 else 0)
            put("loaded_image_cnt", compressedCount)
            put("group_id", tracker.aweme?.aid)
            put("enter_from", tracker.enterFrom)
            put("first_image_preload", if (tracker.firstInfo()?.isAnimated == true) 1 else 0)
            put("image_cnt", count)
            put("errorcode_first", tracker.firstInfo()?.errorCode)
            put("first_image_stay_dur", tracker.firstStayTime)
            put("play_dur_sum", tracker.playDuration)
            put("play_sess", tracker.sessionId)
        }
        TextSplitter.split(tracker.toString(), 10)
        EventReporter.logMap("image_play_end", params.params)
        // Set only after the event is logged, so an exception while building params leaves the
        // record sendable.
        tracker.reported = true
    }

    /**
     * 注册自动播放状态监听器
     */
    private fun registerStateListener() {
        // Registers at most once while stateListener is held, and only with the page-states
        // service available; onShow calls this on every showing.
        if (pageStatesService.isAvailable && stateListener == null) {
            stateListener = (ExposeCallbackHandler(this@PhotoModePresenter, 319) as (AutoScrollState) -> Unit).also { AutoScrollManager.addStateListener(it) }
        }
    }

    /**
     * 注销自动播放状态监听器
     */
    private fun unregisterStateListener() {
        stateListener?.let {
            AutoScrollManager.removeStateListener(it)
            stateListener = null
        }
    }

    /**
     * 上报停留时长及播放完成事件
     */
    private fun reportPlayFinish() {
        val tracker = getComponent(ImpressionTracker::class.java)
        // The impression id falls back to "" when there is no ImpressionTracker component or it
        // has no id for the post.
        val imprId = tracker?.let { trk ->
            trk.getImpressionId(aweme?.aid ?: "") ?: ""
        } ?: ""

        val fromGroupId = getParam("from_group_id") ?: ""

        // 计算停留时长
        val duration = System.currentTimeMillis() - itemTracker.startTime
        itemTracker.endTime += duration

        itemTracker.aweme?.let { awm ->
            val source = itemTracker.source

            // 上报停留时长事件
            EventParams().apply {
                put("enter_from", source)
                put("play_duration", duration)
                put("aweme_type", awm.awemeType)
                put("group_id", awm.aid)
                put("author_id", awm.authorUid)
                put("pic_cnt", PhotoModeHelper.getPhotoCount(awm))
                put("is_marketplace", if (awm.isMarketplace) "1" else "0")
            }.let { params: EventParams ->
                EventReporter.logMap("post_stay_time", params.params)
            }

            val endTime = itemTracker.endTime
            // A single photo needs at least 5 s in total (endTime 4999 ms gives 4, so no event;
            // 5000 gives 5), while several photos need the last page to have been reached.
            // Clearing autoPlay stops later reports from sending it again until setAweme re-arms
            // it.
            if (itemTracker.autoPlay) {
                itemTracker.aweme?.let { aweme->
                    val photoCount = PhotoModeHelper.getPhotoCount(aweme)
                    val isValid = if (photoCount == 1) {
                        (endTime / 1000) >= 5
                    } else {
                        itemTracker.isFinished
                    }

                    if (isValid) {
                        itemTracker.autoPlay = false
                        val logPb = imprId
                        // Checks the uid of the user on the last repost entry; a missing chain or
                        // user passes null.
                        val isCurrentUser = UserIdHelper.isCurrentUser(aweme.awemeRepostData?.allRepostStructDataList?.lastOrNull()?.user?.uid)

                        LinkedHashMap<String, String?>().apply {
                            put("group_id", aweme.aid)
                            put("aweme_id", aweme.aid)
                            put("author_id", aweme.authorUid)
                            put("enter_from", itemTracker.source)
                            put("is_recommend", AwemeChecks.isRecommend(aweme, isCurrentUser).toString())
                            put("with_recommendation", AwemeChecks.withRecommendation(aweme, isCurrentUser).toString())
                            put("recommend_cnt", AwemeChecks.recommendCount(aweme).toString())
                            put("log_pb", LogPbEncoder.buildImprIdJson(logPb))
                            put("duration", endTime.toString())
                            put("impr_id", imprId)
                            put("request_id", imprId)

                            // music_id is added only for single_song, play_mode only for
                            // homepage_hot, and from_group_id only when that param is non-empty.
                            if (TextUtils.equals(itemTracker.source, "single_song")) {
                                put("music_id", aweme.music?.id?.toString() ?: "")
                            }
                            if ("homepage_hot" == itemTracker.source) {
                                put("play_mode", AutoScrollManager.currentModeName())
                            }
                            if (!TextUtils.isEmpty(fromGroupId)) {
                                put("from_group_id", fromGroupId)
                            }
                            AwemeEventUtils.addAwemeParams(this, aweme)
                        }.let { params ->
                            EventReporter.logMap("video_play_finish", params)
                        }
                    }
                }
            }
        }
    }

    /**
     * 停止自动播放定时器
     */
    fun stopAutoPlay() {
        PagerHelper.setScrollDuration(viewPager, 200)
        autoPlayer?.apply {
            running = false
            // Clearing the handler's whole queue drops any pending tick, and dropping the handler
            // makes resetAutoPlay create a new one.
            handler?.let { h ->
                h.removeCallbacksAndMessages(null)
                handler = null
            }
        }
    }

    /**
     * Restarts the auto-paging timer from the start once the feed's auto scroll stops (319): any
     * pending tick is dropped as in stopAutoPlay, then the timer runs again and the next page comes
     * one tick (2.5 s) later. Nothing happens where auto paging is not set up (no autoPlayer).
     */
    fun resetAutoPlay() {
        stopAutoPlay()
        autoPlayer?.apply {
            running = true
            handler = Handler()
            tick()
        }
    }

    /**
     * ViewPager页面选中回调
     *
     * @param position 选中的页码
     */
    override fun onPageSelected(position: Int) {

        // Equal positions count as left; for example, 2 to 3 is right, and 3 to 0 on a loop wrap
        // is left.
        val direction = if (position <= currentPosition) "left" else "right"
        currentPosition = position

        // 回到首页时同步适配器当前索引
        adapter?.let { pagerAdapter ->
            if (position == 0 && isResumed && pagerAdapter.currentIndex == pagerAdapter.photos.size - 1) {
                if (pagerAdapter.currentIndex != 0) {
                    pagerAdapter.updateCurrentIndex(position)
                }
            }
        }

        // 更新适配器
        adapter?.prepareHolders(position)

        // 更新指示器
        pageIndicator?.setCurrentNum(position + 1)
        indicatorView?.setSelectedIndex(position)

        // 性能追踪
        viewTracker.apply {
            // firstStayTime is stamped on the first move off page 0, if it is not already set.
            selectIndex(position)
            if (position > 0 && firstStayTime == null) {
                firstStayTime = currentTime()
            }
        }

        // 上报翻页事件
        val enterMethod = if (scrollSource == 1) "manual_click" else "auto"
        itemTracker.aweme?.let { aweme ->
            if (!itemTracker.isFinished && position == PhotoModeHelper.getPhotoCount(aweme) - 1) {
                itemTracker.isFinished = true
            }
            // Positions at or past the photo count send no slide event.
            if (position < PhotoModeHelper.getPhotoCount(aweme)) {
                EventParams().apply {
                    put("enter_from", itemTracker.source)
                    put("enter_method", enterMethod)
                    put("aweme_type", aweme.awemeType)
                    put("group_id", aweme.aid)
                    put("author_id", aweme.authorUid)
                    put("pic_cnt", PhotoModeHelper.getPhotoCount(aweme))
                    put("pic_location", position + 1)
                    put("action_type", direction)
                    if (aweme.isMarketplace) put("is_marketplace", "1")
                }.let { params ->
                    EventReporter.logMap("multi_photo_slide", params.params)
                }
            }
        }

        // 在线程池中处理选中页
        aweme?.let { a ->
            ThreadPools.getExecutor().execute(ARunnableS0S0201000_1(position, a, this, 6))
        }
    }

    /**
     * ViewPager页面滚动回调
     *
     * @param position 当前位置
     * @param positionOffset 偏移量
     * @param positionOffsetPixels 偏移像素
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // While scrolling, moves the adapter index and the slides loader's start index to the page
        // under way, but only when that page changes.
        adapter?.let { pagerAdapter ->
            if (pagerAdapter.currentIndex != position) {
                pagerAdapter.updateCurrentIndex(position)
                pagerAdapter.slidesLoader.value?.setStartIndex(position)
            }
        }
    }

    /**
     * 设置图文卡片数据
     *
     * @param aweme 图文数据
     */
    override fun setAweme(aweme: Aweme) {
        this.aweme = aweme
        isBound = false

        // A post without photo info gives an empty list, so the adapter ends up with no photos.
        val images = aweme.photoModeImageInfo?.images?.toList() ?: emptyList()

        // 更新Adapter
        adapter?.apply {
            this.aweme = aweme
            photos.clear()
            photos.addAll(images)
            refresh()
        }

        // The previous post is dropped first, so the page changes below log no slide event for it.
        itemTracker.aweme = null
        // 重置ViewPager到第一页
        viewPager.setCurrentItem(0, false)

        // 更新指示器
        val totalCount = PhotoModeHelper.getPhotoCount(aweme)
        pageIndicator?.setTotalNum(totalCount)
        updateIndicatorVisibility(totalCount)
        indicatorView?.setCount(totalCount)
        // Runs the page-0 selection path directly. itemTracker.aweme is null at this point, so no
        // slide event is sent and isFinished is untouched, but the pool task still runs for the
        // new post.
        onPageSelected(0)

        // 初始化性能追踪
        viewTracker.apply {
            // This reset comes after onPageSelected(0), so the index and first-stay values that
            // call wrote are overwritten for the new post.
            currentIndex = 0
            loadInfos.clear()
            reported = false
            firstStayTime = null
            pendingIndex = MutableValue()
            enterFrom = getParam("enter_from")
            this.aweme = aweme
        }

        // 初始化停留时长追踪
        itemTracker.apply {
            this.aweme = aweme
            source = getParam("enter_from")
            // startTime is set again by onShow and onPause before stay time is measured.
            startTime = 0L
            endTime = 0L
            isFinished = false
            // Arms video_play_finish for this post.
            autoPlay = true
        }
    }

    /**
     * 延迟检查视图可见性
     */
    fun scheduleDelayedCheck() {
        // The no-argument Handler binds to the calling thread's Looper, so this must be called
        // from a thread that has one, such as the main thread.
        Handler().postDelayed(ARunnableS2S0100000_1(this, 259), 250L)
    }

    /**
     * ViewPager滚动状态改变回调
     *
     * @param state 滚动状态
     */
    override fun onPageScrollStateChanged(state: Int) {
        when (state) {
            ViewPager.SCROLL_STATE_IDLE -> {
                // 手动拖动结束后隐藏页码指示器
                if (scrollSource == 1) {
                    pageIndicator?.apply {
                        animate().cancel()
                        animate().alpha(0f).setDuration(150L).setListener(ViewHideOnEndListener(this))
                    }
                    scrollSource = state
                }
            }
            ViewPager.SCROLL_STATE_DRAGGING -> {
                // The page number fades in only for posts with more than one photo, and not while
                // the feed is auto scrolling.
                if (!AutoScrollManager.isScrolling() && aweme != null && PhotoModeHelper.getPhotoCount(aweme!!) > 1) {
                    pageIndicator?.apply {
                        animate().cancel()
                        visibility = View.VISIBLE
                        animate().alpha(1f).setDuration(150L).setListener(null)
                    }
                }

                scrollSource = state
                // A user drag during active auto scroll stops paging; autoScrolled is set only
                // when page states are available.
                if (AutoScrollManager.isActive()) {
                    if (pageStatesService.isAvailable) {
                        AutoScrollManager.autoScrolled = true
                    }
                    stopAutoPlay()
                }
            }
        }
    }

    /**
     * 获取可见视图列表
     *
     * @return 可见视图列表
     */
    override fun getVisibleViews(): List<View?> {
        return emptyList<View>()
    }

    /**
     * 隐藏视图回调
     *
     * @param force 强制模式
     */
    override fun hideViews(force: Boolean) {
        super.hideViews(force)
        // After the base hide, the indicator is re-evaluated; with no post the count is 0 and the
        // indicator is hidden.
        updateIndicatorVisibility(aweme?.let { PhotoModeHelper.getPhotoCount(it) } ?: 0)
    }

    /**
     * 标记为激活并开始停留计时
     */
    override fun onPause() {
        super.onPause()

        isActive = true
        // Besides the base work, restarts the stay clock and schedules the visibility check 250 ms
        // later.
        scheduleDelayedCheck()
        itemTracker.startTime = System.currentTimeMillis()
    }

    /**
     * 停止自动播放并上报数据
     */
    override fun onResume() {
        super.onResume()

        // image_play_end is sent at most once per showing through reported, while post_stay_time
        // is sent on each call while itemTracker holds a post.
        stopAutoPlay()
        isActive = false
        reportImageLoadEvent()
        reportPlayFinish()
    }

    /**
     * 单张图片且未暂停时通知当前图文
     */
    fun showGuideIfNeeded() {
        adapter?.let { pagerAdapter ->
            if (pagerAdapter.getItemTypeCount() == 1 && !isPaused) {
                AutoScrollManager.INSTANCE.onAwemeChanged(aweme, true)
            }
        }
    }

    /**
     * 准备图文加载
     */
    override fun onPrepare() {
        super.onPrepare()
        unregisterStateListener()
    }

    /**
     * 显示图文视图
     */
    override fun onShow() {
        super.onShow()
        isPaused = false
        isBound = true
        isResumed = true

        isActive = true

        // 更新当前位置
        adapter?.updateCurrentIndex(currentPosition)

        // 注册自动播放监听器
        registerStateListener()

        // 单张图片时延迟执行
        adapter?.let { pagerAdapter->
            if (pagerAdapter.getItemTypeCount() == 1 && AutoScrollManager.isScrolling()) {
                Handler().postDelayed(ARunnableS2S0100000_1(this, 258), 1000L)
            }
        }

        // 延迟检查视图可见性
        scheduleDelayedCheck()

        // 已上报过时：首图已加载则重新记录首图信息，并允许再次上报
        val imageLoadStats = viewTracker
        // A record that was already sent is reopened; when its first entry was loaded, a copy of
        // that entry is stored under the pending index, or under 0 when there is none.
        if (imageLoadStats.reported) {
            if (imageLoadStats.firstInfo()?.isCompressed == true) {
                imageLoadStats.firstInfo()?.let { first ->
                    imageLoadStats.loadInfos.put(
                        imageLoadStats.pendingIndex?.value ?: 0,
                        ImageLoadInfo(
                            first.imageIndex,
                            first.imageSize,
                            first.fromCache,
                            first.isPreload,
                            0L,
                            true,
                            first.url,
                            first.loadType,
                            first.isCompressed,
                            null,
                            first.errorCode,
                        )
                    )
                }
            }
            imageLoadStats.reported = false
        }

        // 重置追踪数据
        imageLoadStats.blackScreen.clear()
        // The per-showing maps start empty, and selectIndex re-applies the pending index to the
        // tracker.
        imageLoadStats.blurHash.clear()
        imageLoadStats.prefetch.clear()
        imageLoadStats.nonOptimize.clear()
        imageLoadStats.pendingIndex?.value?.let {
            imageLoadStats.selectIndex(it)
        }

        // 停留时长追踪
        itemTracker.startTime = System.currentTimeMillis()
    }

    /**
     * 隐藏图文视图
     */
    override fun onHide() {
        super.onHide()

        unregisterStateListener()
        isResumed = false
        isActive = false

        // 重置适配器持有的页面
        adapter?.let { pagerAdapter ->
            pagerAdapter.holders.forEach { it.run { cancelScheduledShow() } }
            pagerAdapter.pendingHolder = null
            pagerAdapter.currentIndex = 0
        }

        stopAutoPlay()
        reportImageLoadEvent()
        reportPlayFinish()

        // 重置ViewPager到第一页
        viewPager.setCurrentItem(0, false)
    }

    /**
     * 获取额外组件
     *
     * @return 组件映射
     */
    override fun getExtraComponents(): Map<Class<out BaseApi>, BaseApi?> {
        // A LinkedHashMap keeps the registration order, and both components are built around this
        // presenter.
        return LinkedHashMap<Class<out BaseApi>, BaseApi?>().apply {
            put(SlidesLoader::class.java, PhotoLoadCallback(this@PhotoModePresenter))
            put(TitleState::class.java, AwemeIdProvider(this@PhotoModePresenter))
        }
    }

    /**
     * 恢复视图
     */
    override fun restoreViews() {
        super.restoreViews()
        // The indicator is re-evaluated after the base restore, in the same way as in hideViews.
        updateIndicatorVisibility(aweme?.let { PhotoModeHelper.getPhotoCount(it) } ?: 0)
    }
}
