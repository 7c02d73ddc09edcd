/*
 * Runs a two-tab music picker, with recommended and favorite lists, inside an editing panel. bind
 * inflates the layout and joins the tabs to a ViewPager. It then observes the view model's two
 * lists and either loads the first pages or waits for login. Fetched pages come back through
 * updateMusicList, which refreshes or appends the matching presenter's list and may pick the first
 * recommended track automatically. A pick goes through handleMusicOperation and applyMusic: the
 * track is marked playing on both lists, then selected at once if its file exists, or after a
 * download. bind must run before switchTab or loadInitialData, because musicRecommendCallback is
 * only assigned there.
 */
package app.feed

import Y.AwS0S0100000_1
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.ss.android.ugc.aweme.creativetool.model.AVMusic
import com.ss.android.ugc.aweme.creativetool.music.recommend.api.MusicNetApi
import app.feed.MusicPathUtils.getMusicPath
import com.zhiliaoapp.musically.tg.R
import kotlin.jvm.functions.Function0
import androidx.lifecycle.LifecycleOwner

class MusicPanel(private val context: Context) {

    /**
     * Assigned from the inflated layout in bind; applyMusic anchors its rejection toast to it, so
     * it must be set before any manual selection.
     */
    lateinit var root: View
    private lateinit var tabLayout: MusicTabLayout
    private lateinit var recommendTab: View
    private lateinit var favoriteTab: View
    lateinit var switchView: MusicSwitchView
    private lateinit var favoriteButton: View      // 收藏按钮
    private lateinit var sortView: View
    private lateinit var emptyStateView: View
    private lateinit var viewPager: ViewPager
    private lateinit var pagerAdapter: TabPagerAdapter

    /**
     * Assigned only in bind; observeData, switchTab and loadInitialData all read it, so calling
     * them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var musicRecommendCallback: MusicRecommendViewModel
    /**
     * Null means the recommended list is not loaded: loadInitialData fetches it again and
     * updateSelectedMusic skips syncing that list.
     */
    internal var recommendResult: MusicList? = null
    /**
     * Same rule as recommendResult, for the favorite list.
     */
    internal var favoriteResult: MusicList? = null
    internal var selectedMusic: AVMusic? = null
    internal var lastSelectedMusic: AVMusic? = null
    /**
     * Set on the first manual SELECT and not cleared anywhere in this class, not even by
     * clearSelection; once true, updateMusicList stops auto-picking the first recommended track.
     */
    private var userSelected: Boolean = false


    /**
     * Resolved lazily and returned by getConfig; bind runs the caller's configOp on it before
     * reading any of its flags.
     */
    private val configProvider = LazyFactory.create(StringTable.get<MusicPanelConfig>(315))
    /**
     * Created on first access; getRecommendPresenter and getFavoritePresenter cast these values to
     * MusicPanelView, and the tab click listener is shared by both tabs.
     */
    private val recommendPresenter = LazyFactory.create(LazyInitializer(this, 250))
    private val favoritePresenter = LazyFactory.create(LazyInitializer(this, 247))
    private val deferredPanelState = LazyFactory.create(LazyInitializer(this, 253))
    private val deferredTabState = LazyFactory.create(LazyInitializer(this, 243))
    private val logCallback = LazyFactory.create(LazyInitializer(this, 251))
    private val deferredListState = LazyFactory.create(LazyInitializer(this, 252))
    private val deferredItemState = LazyFactory.create(LazyInitializer(this, 244))
    private val tabClickListener = LazyFactory.create(LazyInitializer(this, 242))

    /**
     * 订阅pageTracker
     */
    private fun subscribeFavouriteRecommend() {
        // Registers PanelCallback with the login flow for this page; both bind and switchTab use
        // it instead of loading when no user is logged in.
        val pageTracker = CreativeServices.defaultService.userInfoProvider
        pageTracker.login(
            "video_edit_page",
            "edit_xpage_recommend_favourite",
            PanelCallback(this)
        )
    }

    /**
     * Refresh replaces the presenter's page; otherwise the page is appended. Example: a refresh
     * with a null list shows an empty list with hasMore true, while a list with hasMore 0 gives
     * hasMore false.
     */
    fun updateMusicList(musicList: MusicList?, isRefresh: Boolean, tab: MusicTabType) {
        val view =
            if (tab == MusicTabType.RECOMMEND)
                getRecommendPresenter()
            else
                getFavoritePresenter()
        if (isRefresh) {
            val items: List<MusicItemData>
            val hasMore: Boolean
            if (musicList == null || musicList.hasMore == 1) {
                hasMore = true
            } else {
                hasMore = false
            }
            if (musicList == null) {
                items = emptyList()
            } else if (musicList.musicList.isNullOrEmpty()) {
                items = emptyList()
            } else {
                items = MusicRecommendMapper.toMusicItems(musicList)
            }
            view.setMusicPage(items, hasMore)
        } else {
            // Append path: a non-null list is a loaded page, and a null list counts as a failed
            // load.
            if (musicList != null) {
                // An empty page only hides the loading and error views; hasMore, the loading flag
                // and the tab listener are left unchanged.
                if (musicList.musicList.isNullOrEmpty()) {
                    val errView = view.errorView
                    view.loadingView.visibility = View.GONE
                    errView.visibility = View.GONE
                    return
                }

                val items = MusicRecommendMapper.toMusicItems(musicList)
                // 如果 hasMore==1，还有更多
                view.hasMore = musicList.hasMore == 1
                view.loading = false

                view.adapter.appendUnique(items)

                view.loadingView.visibility = View.GONE
                view.errorView.visibility = View.GONE
                // Tells the config's tab listener that this tab loaded successfully.
                getConfig().tabSwitchListener?.invoke(tab, true)

                // 尚未选中音乐且用户未手动选择时，自动选中推荐列表的第一首
                if (selectedMusic == null && view == getRecommendPresenter() && !userSelected) {
                    applyMusic(
                        items.first().music,
                        MusicTabType.RECOMMEND.label,
                        true
                    )
                    return
                }
            } else {
                // A null page in append mode reports failure to the tab listener and shows the
                // error view.
                getConfig().tabSwitchListener?.invoke(tab, false)
                view.showErrorView()
            }
        }
    }

    /**
     * Shared by manual and automatic picks; isAuto only changes whether a rejection shows a toast,
     * and it is passed on to the listener.
     */
    private fun applyMusic(
        music: AVMusic,
        tabName: String,
        isAuto: Boolean
    ) {
        // A null canNotReuse counts as reusable. A rejected track gets its playing mark cleared on
        // both lists, and the toast shows only for manual picks.
        if (music.canNotReuse ?: false) {
            if (!isAuto) {
                val toastView = ToastBuilder(this.root)
                toastView.setTextRes(R.string.d1r)
                toastView.show()
            }
            getRecommendPresenter().clearPlayingMusic(music)
            getFavoritePresenter().clearPlayingMusic(music)
            return
        }

        // Both lists show the track as playing before its file is known to exist.
        getRecommendPresenter().setPlayingMusic(music)
        getFavoritePresenter().setPlayingMusic(music)


        // The local path comes from musicId. If the file exists, selection happens right away;
        // otherwise tabCallback downloads it, and MusicDownloadContinuation continues on the
        // background executor with the same music, tabName and isAuto.
        val musicPath = getMusicPath(music.musicId)
        if (PathPrefixProvider.exists3(musicPath)) {
            selectAndNotify(music, tabName, isAuto)
            return
        }

        //选中，但是文件不存在，开始下载
        configProvider.value.tabCallback.download(music.uri, musicPath, music.musicId, "music_recommend")
            .continueWith(
                MusicDownloadContinuation<Any?, Any?>(this, music, tabName, isAuto),
                TaskExecutor.Companion.background, null
            )
    }

    /**
     * Repeats bind's view setup, without applying config, assigning the callback, observing data
     * or loading.
     */
    private fun initViews(parent: ViewGroup) {
        this.root = LayoutInflater.from(this.context).inflate(R.layout.a6r, parent)
        val musicTabLayout: MusicTabLayout = this.root.findViewById(R.id.cci)
        this.tabLayout = musicTabLayout
        this.emptyStateView = this.root.findViewById(R.id.ccb)
        if (!getConfig().showEmptyState) {
            emptyStateView.visibility = View.GONE
        }
        this.recommendTab = this.root.findViewById(R.id.cch)
        this.favoriteTab = this.root.findViewById(R.id.ccl)
        this.favoriteButton = this.root.findViewById(R.id.ccf)
        this.switchView = this.root.findViewById(R.id.cce)
        this.sortView = this.root.findViewById(R.id.ccc)

        this.recommendTab.setOnClickListener(createTabClickListener())
        this.favoriteTab.setOnClickListener(createTabClickListener())

        this.switchView.isChecked = getConfig().showRecommend

        // In fullscreen the switch stays enabled but not clickable, and the favorite button gets
        // OriginSoundClickListener; otherwise the switch is disabled and it and the sort view are
        // dimmed to 0.7 alpha.
        if (getConfig().fullscreen) {
            this.switchView.isClickable = false
            this.switchView.isEnabled = true
            this.favoriteButton.setOnClickListener(OriginSoundClickListener(this))
        } else {
            this.switchView.isEnabled = false
            this.switchView.alpha = 0.7f
            this.sortView.alpha = 0.7f
        }
        this.viewPager = this.root.findViewById(R.id.cck)
        this.pagerAdapter = TabPagerAdapter()
        this.viewPager.adapter = this.pagerAdapter

        MusicTabLayout.setupWithViewPager(this.tabLayout, this.viewPager)

        val listOf: List<Pair<String, Function0<View>>> = createTabPages()
        // Pages are reset to an empty list and the two tab pages appended, so the adapter always
        // holds exactly those two before notifying.
        this.pagerAdapter.pages = ArrayList()
        this.pagerAdapter.pages = this.pagerAdapter.pages + (listOf as List<Pair<String, () -> View>>)
        this.pagerAdapter.notifyDataSetChanged()

        bindTabSelectedListener()
    }

    /**
     * Casts the shared listener to whatever type the call site infers; a wrong inferred type fails
     * at that cast.
     */
    private fun <R> createTabClickListener(): R {
        return this.tabClickListener.value as R
    }

    /**
     * Two pages, titled from string resources, each built lazily by a LazyInitializer function
     * when the pager asks for its view.
     */
    private fun createTabPages(): List<Pair<String, Function0<View>>> {
        return listOf(
            AppContext.application.resources.getString(R.string.cut) to (LazyInitializer(
                this,
                240
            ) as Function0<View>),
            AppContext.application.resources.getString(R.string.cuq) to (LazyInitializer(
                this,
                241
            ) as Function0<View>)
        )
    }

    private fun bindTabSelectedListener() {
        this.tabLayout.addOnTabSelectedListener(TabSwitchListener(this))
    }

    fun getFavoritePresenter(): MusicPanelView {
        return this.favoritePresenter.value as MusicPanelView
    }

    fun getLogCallback(): (String) -> Unit {
        return this.logCallback.value as (String) -> Unit
    }

    fun getConfig(): MusicPanelConfig {
        return this.configProvider.value
    }

    fun getRecommendPresenter(): MusicPanelView {
        return this.recommendPresenter.value as MusicPanelView
    }

    /**
     * source is the tab name passed to the listeners.
     */
    fun handleMusicOperation(type: MusicAction, item: MusicItemData, source: String) {
        when (type) {
            MusicAction.SELECT -> {
                // Set before applyMusic, so even a rejected track ends auto-picking.
                this.userSelected = true
                applyMusic(item.music, source, false)
            }

            // The listener is told after the local state is cleared, and gets null data.
            MusicAction.UNSELECT -> {
                clearSelection()
                getConfig().operationListener?.invoke(MusicAction.UNSELECT, null)
            }

            MusicAction.TRIM -> {
                getConfig().operationListener?.invoke(
                    MusicAction.TRIM,
                    MusicOperationData(null, source, false, false, 13)
                )
            }

            // Flips the collect state: collect is 1 minus collectStat, so 1 becomes 0, 0 becomes
            // 1, and null becomes 1. CollectTaskContinuation handles the result on the background
            // executor.
            MusicAction.COLLECT -> {
                val collect: Int
                if (item.music.collectStat == null) {
                    collect = 1
                } else {
                    collect = item.music.collectStat!! * -1 + 1
                }
                val musicService = MusicNetApi.getApi()
                val musicId = item.music.musicId
                musicService.collectMusic(musicId, collect)
                    .continueWith(
                        CollectTaskContinuation<Any?, Any?>(this, item, collect),
                        TaskExecutor.background,
                        null
                    )
            }

            else -> {
                // Actions other than these four are only logged.
                LevelFilteredLogger.error("no op for handleMusicOperation:$type")
            }

        }
    }

    /**
     * A logged-out user only triggers the login subscription and nothing loads; otherwise the tab
     * reloads with the refresh flag true and shows its loading view.
     */
    fun switchTab(type: MusicTabType) {
        val pageTracker = CreativeServices.defaultService.userInfoProvider
        if (!pageTracker.isLogin) {
            subscribeFavouriteRecommend()
            return
        }
        when (type) {
            MusicTabType.RECOMMEND -> {
                val musicSearchParams = MusicRecommendMapper.buildSearchParams(getConfig())
                // Neither recommend mode nor favorite mode loads the user's recommendations;
                // either mode loads by material with the config.
                if (!getConfig().isRecommendMode() && !getConfig().isFavoriteMode()) {
                    musicRecommendCallback.loadUserRecommend(musicSearchParams, true)
                } else {
                    musicRecommendCallback.loadWithMaterial(getConfig(), musicSearchParams, true)
                }
                getRecommendPresenter().showLoadingView()
            }

            MusicTabType.FAVORITE -> {
                musicRecommendCallback.loadItems(FetchFavoriteRecommendMusicParams(0))
                getFavoritePresenter().showLoadingView()
            }

            else -> {}
        }
    }


    /**
     * Order matters: configOp first, so the view flags read below see the caller's values; the
     * callback next, since observeData and loading use it; the observers before loading, so no
     * result is missed.
     */
    fun bind(
        parent: ViewGroup,
        owner: LifecycleOwner,
        callback: MusicRecommendViewModel,
        configOp: MusicPanelConfig.() -> Unit
    ) {
        configOp(getConfig())
        this.musicRecommendCallback = callback
        this.root = LayoutInflater.from(this.context).inflate(R.layout.a6r, parent)
        val musicTabLayout: MusicTabLayout = this.root.findViewById(R.id.cci)
        this.tabLayout = musicTabLayout
        this.emptyStateView = this.root.findViewById(R.id.ccb)
        if (!getConfig().showEmptyState) {
            emptyStateView.visibility = View.GONE
        }
        this.recommendTab = this.root.findViewById(R.id.cch)
        this.favoriteTab = this.root.findViewById(R.id.ccl)
        this.favoriteButton = this.root.findViewById(R.id.ccf)
        this.switchView = this.root.findViewById(R.id.cce)
        this.sortView = this.root.findViewById(R.id.ccc)

        this.recommendTab.setOnClickListener(createTabClickListener())
        this.favoriteTab.setOnClickListener(createTabClickListener())

        this.switchView.isChecked = getConfig().showRecommend

        if (getConfig().fullscreen) {
            this.switchView.isClickable = false
            this.switchView.isEnabled = true
            this.favoriteButton.setOnClickListener(OriginSoundClickListener(this))
        } else {
            this.switchView.isEnabled = false
            this.switchView.alpha = 0.7f
            this.sortView.alpha = 0.7f
        }
        this.viewPager = this.root.findViewById(R.id.cck)
        this.pagerAdapter = TabPagerAdapter()
        this.viewPager.adapter = this.pagerAdapter

        MusicTabLayout.setupWithViewPager(this.tabLayout, this.viewPager)

        val listOf: List<Pair<String, Function0<View>>> = createTabPages()
        this.pagerAdapter.pages = ArrayList()
        this.pagerAdapter.pages = this.pagerAdapter.pages + (listOf as List<Pair<String, () -> View>>)
        this.pagerAdapter.notifyDataSetChanged()

        bindTabSelectedListener()
        observeData(owner)
        val pageTracker = CreativeServices.defaultService.userInfoProvider
        if (!pageTracker.isLogin) {
            subscribeFavouriteRecommend()
        } else {
            loadInitialData()
        }
    }

    /**
     * 更新已选音乐，并同步到已加载的列表
     */
    fun updateSelectedMusic(avMusic: AVMusic) {
        // Both fields take the track, and only the lists that have a loaded result are synced to
        // it.
        this.selectedMusic = avMusic
        this.lastSelectedMusic = avMusic
        if (this.recommendResult != null) {
            getRecommendPresenter().setPlayingMusic(avMusic)
            getRecommendPresenter().selectMusic(avMusic, true)
        }

        if (this.favoriteResult != null) {
            getFavoritePresenter().setPlayingMusic(avMusic)
            getFavoritePresenter().selectMusic(avMusic, true)

        }
    }

    /**
     * 更新选中状态并通知
     */
    fun selectAndNotify(music: AVMusic, tabName: String, isAuto: Boolean) {
        // Marks the track selected on both lists, then sends SELECT with the tab name and isAuto
        // to the operation listener.
        getRecommendPresenter().selectMusic(music, false)
        getFavoritePresenter().selectMusic(music, false)
        getConfig().operationListener?.invoke(
            MusicAction.SELECT,
            MusicOperationData(music, tabName, false, isAuto, 4)
        )
    }

    /**
     * Registers observers on the recommended and favorite lists under owner, so updates follow its
     * lifecycle.
     */
    private fun observeData(owner: LifecycleOwner) {
        musicRecommendCallback.musicList.observe(
            owner,
            AwS0S0100000_1(this, 142)
        )
        musicRecommendCallback.favoriteList.observe(
            owner,
            AwS0S0100000_1(this, 143)
        )
    }

    /**
     * 加载推荐和收藏列表的初始数据
     */
    fun loadInitialData() {
        // Only lists without a result are fetched, and with the refresh flag false, unlike
        // switchTab; the mode choice matches switchTab, and favorite mode is also logged.
        if (this.recommendResult == null) {
            val param: FetchRecommendMusicParams = MusicRecommendMapper.buildSearchParams(getConfig())
            if (!getConfig().isRecommendMode() && !getConfig().isFavoriteMode()) {
                musicRecommendCallback.loadUserRecommend(param, false)
            } else {
                if (getConfig().isFavoriteMode()) {
                    LevelFilteredLogger.d(
                        "MusicRecommendPanel",
                        "loadRecommendData, invoke fetch recommend music with photo mode"
                    )
                }
                musicRecommendCallback.loadWithMaterial(getConfig(), param, false)
            }
        }
        if (this.favoriteResult == null) {
            musicRecommendCallback.loadItems(FetchFavoriteRecommendMusicParams(0))
        }
    }

    /**
     * Clears both selection fields and refreshes both adapters; userSelected stays as it was, so
     * auto-pick does not come back.
     */
    fun clearSelection() {
        selectedMusic = null
        lastSelectedMusic = null
        getRecommendPresenter().adapter.refreshFlagged()
        getFavoritePresenter().adapter.refreshFlagged()
    }
}
