/*
 * Shows a paged list for one profile tab in a RecyclerView, with a status view layered over it;
 * the subclass supplies the view model and the adapter. onViewCreated reads the arguments into
 * pageType and userInfo, finds the parent's shared state and registers observers, and
 * onDestroyView removes the same observers. Pages from the view model's listHolder go through
 * pageObserver, either to handlePageResult for items or to the status view for events.
 * loadIfNeeded is the shared load trigger, reached from parent UI state, tab-position changes and
 * tab visibility.
 */
package app.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager
import com.ss.android.ugc.aweme.profile.model.BlockStruct

abstract class BaseUserListFragment<T, VM : ProfileTabViewModel<T>> : ParamsHolder(), ScrollableViewProvider {
    @JvmField
    var pageType = 0
    @JvmField
    var recyclerView: RecyclerView? = null
    @JvmField
    var statusView: ProfileStatusView? = null
    var rootView: ViewGroup? = null
    @JvmField var listener: PageListener? = null
    var parentState: OthersProfileStateViewModel? = null
    /**
     * Keyed by view id and created on first findViewById; it is cleared in onDestroyView so views
     * from a destroyed hierarchy are not handed out.
     */
    var viewCache: HashMap<Int, View?>? = null
    /**
     * Holds empty ids until onViewCreated fills them, and again after onDestroyView, so
     * isOwnProfile is false in those windows.
     */
    var userInfo = ProfileParams("", "")

    /**
     * createViewModel runs on the first read of viewModel, not when the fragment is constructed.
     */
    val viewModelHolder = LazyFactory.create { createViewModel() }
    val scrollListener = ListScrollListener(this)

    val viewModel: VM get() = viewModelHolder.value

    abstract fun createViewModel(): VM

    val adapterHolder = LazyFactory.create {
        createAdapter()
    }

    val adapter: BaseAdapter
        get() = adapterHolder.value

    abstract fun createAdapter(): BaseAdapter

    /**
     * Only the Int in the pair is compared with pageType; the Boolean is ignored. This observer is
     * registered only for the user's own profile.
     */
    val pairObserverHolder = LazyFactory.create {
        Observable<Pair<Int, Boolean>> { pair ->
            if (pair?.first == pageType) {
                loadIfNeeded()
            }
        }
    }

    private fun pairObserver(): Observable<Pair<Int, Boolean>> = pairObserverHolder.value

    open fun showEmptyState() {
        adapter.setData(null, false, false, null, false)
        statusView?.updateStatus(ResetEvent.INSTANCE)
    }

    /**
     * Page load result handler
     */
    open fun handlePageResult(result: DataResult<T>) {
        val data = result.items
        val hasMore = result.hasMore
        val idx = result.cursor
        val shouldReset = result.isFiltered
        // A filtered result scrolls the list to the top before the data is replaced, so the new
        // items are shown from their start.
        if (shouldReset) {
            recyclerView?.scrollToPosition(0)
        }
        adapter.setData(data, hasMore, false, idx, shouldReset)
        statusView?.updateStatus(ProfileRefreshEvent.INSTANCE)
    }

    val stateObserver = Observable<ProfileUserState> {
        loadIfNeeded()
    }

    open fun showState(state: ProfileEvent) {
        statusView?.updateStatus(state)
        adapter.setData(null, false, false, null, false)
        if (state is ProfileStateEvent) {
            NearbyActionDispatcher.sendSecond("me")
        }
    }

    val blockObserver = Observable<BlockStruct> {
        if (!isOwnProfile()) {
            showEmptyState()
        }
    }

    /**
     * For example, a null event with a non-null result shows the items, a ResetEvent empties the
     * list and status, and any other event clears the adapter and shows that event.
     */
    val pageObserver = Observable<PageData<T>> { data ->
        // A page with no event is a loaded page: its items are shown.
        val event = data?.event ?: return@Observable data?.result?.let { handlePageResult(it) } ?: Unit
        if (event is ResetEvent) {
            showEmptyState()
        } else {
            showState(event)
        }
    }

    /**
     * Setup views
     */
    open fun setupViews(parentView: View) {
        recyclerView?.let { list ->
            list.itemAnimator = null
            list.setHasFixedSize(true)
            list.addOnScrollListener(scrollListener)
        }

        // The shared view pool is chosen by whether the parent state is initialized; lists that
        // get the same key share recycled item views.
        val cacheKey = if (parentState?.initialized == true) "my_profile" else "user_profile"
        RecyclerPoolManager.getPool(cacheKey).attach(recyclerView)

        statusView?.actionButton?.setOnClickListener(ParentTabClickListener(this))

        statusView?.setOnClickListener(UserListStatusRetryClickListener(this))
    }

    fun loadIfNeeded() {
        // Nothing is requested once the view model reports no more items. After that, a missing or
        // reset event always loads, a ProfileStateEvent loads only while the clipboard has text,
        // and any other event does not load.
        if (!viewModel.hasMoreItems()) return
        val currentValue = viewModel.listHolder.value
        val event = currentValue?.event
        if (event == null || event is ResetEvent) {
            viewModel.handleLoadMore()
            return
        }
        if (event is ProfileStateEvent && ClipboardUtils.hasClipboardText(PlayerKitAppContext.application)) {
            viewModel.handleLoadMore()
        }
    }

    fun isOwnProfile(): Boolean {
        // An empty userId never counts as the own profile, even if the account uid is also empty.
        return userInfo.userId.isNotEmpty() && userInfo.userId == AccountManager.instance().getUid()
    }

    override fun findViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        // A stored null counts as a miss, so an id that is not found is searched for again on
        // every call.
        var cachedView = viewCache!![id]
        if (cachedView == null) {
            // There is no view before onCreateView returns or after the view is destroyed; null is
            // returned then, without caching anything.
            val root = getView()
            if (root == null) {
                return null
            } else {
                cachedView = root.findViewById(id)
                viewCache!![id] = cachedView
            }
        }

        return cachedView
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    final override fun shouldTrackLifecycle(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // rootView survives onDestroyView, so later views reuse the same list and status view
        // rather than inflating new ones.
        var root = rootView
        if (root == null) {
            root = FrameLayout(requireContext()).also { frame ->
                recyclerView = RecyclerView(frame.context).also { list ->
                    list.overScrollMode = View.OVER_SCROLL_NEVER
                    list.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
                    list.scrollBarSize = 0
                    list.isVerticalScrollBarEnabled = false
                    list.isHorizontalScrollBarEnabled = false
                    // The list and the status view both fill the frame and overlap.
                    frame.addView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                }
                statusView = ProfileStatusView(frame.context).also {
                    frame.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                }
            }
            rootView = root
        }

        // The cached root may still be attached to a previous parent
        val parent = root.parent
        if (parent is ViewGroup) {
            parent.removeView(root)
        }
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        val ownProfile = isOwnProfile()
        userInfo = ProfileParams("", "")
        listener = null

        parentState?.uiState?.removeObserver(stateObserver)
        parentState?.blockInfo?.removeObserver(blockObserver)
        viewModel.listHolder.removeObserver(pageObserver)
        // Removing the listener is needed because recyclerView is reused and setupViews adds the
        // same listener again on the next onViewCreated.
        recyclerView?.removeOnScrollListener(scrollListener)
        // The own-profile check was taken before userInfo was reset to empty ids above.
        if (ownProfile) {
            parentState?.tabPosition?.removeObserver(pairObserver())
        }
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If TYPE is missing, pageType falls back to 0.
        pageType = arguments?.getInt("TYPE") ?: 0
        val uid = arguments?.getString("USER_ID") ?: ""
        var secUid = arguments?.getString("SEC_UID") ?: ""
        // When only the uid is given, the secure id is looked up from it; if no mapping is found,
        // it stays empty.
        if (secUid.isEmpty() && uid.isNotEmpty()) {
            secUid = UserIdMapper.instance().getSecUid(uid) ?: ""
        }
        val user = ProfileParams(uid, secUid)
        userInfo = user

        val parent = parentFragment
        if (parent != null) {
            // Without a parent fragment parentState stays null, and the null-safe calls below skip
            // registering the parent observers.
            parentState = StateHolderFactory.create(parent)
        }

        // Views are set up before the observers are registered, so any page delivered on
        // registration finds the adapter and status view ready.
        setupViews(view)

        parentState?.uiState?.observe(this, stateObserver)
        parentState?.blockInfo?.observe(this, blockObserver)
        viewModel.listHolder.observe(this, pageObserver)

        if (isOwnProfile()) {
            parentState?.tabPosition?.observe(this, pairObserver())
        }
    }

    override fun onTabVisible() {
        super.onTabVisible()
        listener?.onFragmentAttached(this, pageType)
        loadIfNeeded()
    }

    override fun onTabResumed() {
        super.onTabResumed()
        // Unlike loadIfNeeded, this skips the event checks and requests a load whenever more items
        // remain.
        if (viewModel.hasMoreItems()) {
            viewModel.handleLoadMore()
        }
    }
}
