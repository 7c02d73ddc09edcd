/*
 * Shows another user's profile by delegating lifecycle calls and events to a page object in
 * currentPage. The other page is kept in previousPage, so switching swaps the two instead of
 * rebuilding them. The view model delivers params through observableDataLazy, which is registered
 * in onViewCreated and unregistered in onDestroyView. Each delivery picks a page by uid through
 * switchPage and then forwards the data. An "aweme_changed" result is kept as pendingEvent so that
 * a newly switched page also receives it.
 */
package app.feed

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.HomePageServiceImpl
import com.ss.android.ugc.aweme.feed.model.Aweme

class OthersHomepageFragment : ParamsHolder() {
    var currentPage: ProfilePageCallbacks? = null

    var previousPage: ProfilePageCallbacks? = null
    var pageVisible: Boolean = false

    var pendingEvent: KeyValuePair? = null

    var viewCache: HashMap<Int, View?>? = null

    val viewModel by lazy { super.getJediViewModel(ProfileUserViewModel::class.java, { } ) }

    private val observableDataLazy by lazy {
        object : KeyedObserver<Map<String, Any>> {
            override fun onReceive(data: Map<String, Any>, key: String?) {
                // The uid is read from the "$" entry; if that entry is missing or not a String,
                // switchPage returns false and changes nothing.
                switchPage(data["$"] as? String, data)
                // The current page takes the params as its user data (it switches pages itself when
                // their uid asks for another one).
                currentPage?.onLogEvent("update_data", data)
            }

            override fun onError(t: Throwable, key: String?) {
            }
        }
    }

    var awemeId = ""

    /**
     * Returns false and does not set the params when uid is null or the current page already has
     * the wanted class. For example, if currentPage is a ProfileEventHandler, previousPage is null
     * and uid is the user's own, a new OtherProfileTabPresenter becomes current and the handler
     * moves to previousPage.
     */
    fun switchPage(uid: String?, map: Map<String, Any>?): Boolean {
        if (uid == null) return false
        val page = if (UserHelper.isSelf(uid)) OtherProfileTabPresenter::class.java else ProfileEventHandler::class.java

        if (currentPage?.javaClass == page) return false
        // The page being replaced is refreshed before it moves to previousPage.
        currentPage?.onRefreshed()
        // Swap the current and the previously shown page; only a missing page gets created
        val cachedPage = previousPage
        previousPage = currentPage
        currentPage = cachedPage
        if (cachedPage == null) {
            currentPage = when (page) {
                ProfileEventHandler::class.java -> ProfileEventHandler(this)
                OtherProfileTabPresenter::class.java -> OtherProfileTabPresenter(this)
                ProfilePagePresenter::class.java -> ProfilePagePresenter(this)
                else -> return true
            }

            currentPage?.apply {
                onShow()
                this@OthersHomepageFragment.layoutInflater
                this@OthersHomepageFragment.view?.let { onViewClick(it) }
                onHide()
                onPause()
            }
        }

        // A stored event is delivered once to the page now in front and then dropped.
        pendingEvent?.let {
            currentPage?.onEvent(it)
            pendingEvent = null
        }
        viewModel.setUserParams(map)
        return true
    }

    override fun onResult(message: KeyValuePair) {
        super.onResult(message)
        // If an "aweme_changed" value is not an Aweme, the whole method returns and nothing is
        // forwarded.
        when (message.key) {
            "aweme_changed" -> awemeId = (message.value as? Aweme ?: return).aid.also {
                pendingEvent = message
            }
        }

        // "aweme_changed" goes straight to the page only while the fragment is not visible; in
        // every case it stays in pendingEvent for the next page switch.
        if (!TextUtils.equals(message.key, "aweme_changed") || !pageVisible) {
            currentPage?.onEvent(message)
        }
    }

    fun getComponent(): StatusCallback? = getAbility(StatusCallback::class.java)

    override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onShowVisible() {
        super.onShowVisible()
        pageVisible = true
        currentPage?.onPause()
        HomePageServiceImpl.getHomePageService(false).onProfileVisible()
    }

    /**
     * Returning true opts this fragment into the lifecycle tracking of its base class.
     */
    override fun shouldTrackLifecycle() = true

    override fun onHideInvisible() {
        super.onHideInvisible()
        pageVisible = false
        currentPage?.onRetry()
        HomePageServiceImpl.getHomePageService(false).onProfileInvisible()
    }

    /**
     * Found views are cached by id. Without a root view it returns null and caches nothing, and a
     * null result is looked up again on the next call.
     */
    override fun findViewById(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        var view = viewCache!![id]
        if (view == null) {
            val root = this.view ?: return null
            view = root.findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // "enter_from" is set to "others_homepage" only when no value is present yet.
        if (getAbilityValue("enter_from").length == 0) {
            putStringAbility("enter_from", "others_homepage")
        }

        // Every instance starts with a ProfileEventHandler as its page.
        currentPage = ProfileEventHandler(this)
        currentPage?.onShow()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val mainPageService = HomePageServiceImpl.getHomePageService(false)
        return mainPageService.inflateThirdView(context, container)
    }

    override fun onDestroy() {
        super.onDestroy()
        pageVisible = false
        currentPage?.onDestroy()
        // Both pages are destroyed, including the one held for swapping back.
        previousPage?.onDestroy()
        currentPage = null
        previousPage = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.observable.unregister(observableDataLazy)
        // Cached views belong to the destroyed view hierarchy, so they are dropped.
        clearViewCache()
    }

    override fun onStart() {
        super.onStart()
        currentPage?.onHide()
    }

    override fun onStop() {
        super.onStop()
        currentPage?.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        currentPage?.onViewClick(view)
        viewModel.observable.register(observableDataLazy)
        // Params the activity set before this view existed are taken now.
        viewModel.stateLiveData.value?.let { observableDataLazy.onReceive(it, viewModel.uid) }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        pageVisible = isVisibleToUser
        // Broadcasts visibility with the latest awemeId, which is empty until an "aweme_changed"
        // result arrives.
        EventBusHolder.mainLooperHolder().dispatchEvent(KeyValuePair("profile_page_shown", FlaggedText(isVisibleToUser, awemeId)))
    }
}
