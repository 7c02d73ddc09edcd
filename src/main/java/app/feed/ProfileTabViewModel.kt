/*
 * Base view model for one paged profile tab. updateUserKey sets whose profile is listed. When the
 * uid or secUid changes, it drops the loader and posts ResetEvent to resultLiveData, which
 * listHolder follows through the source added in init. getLoadSource builds the loader for the
 * current uid on demand through the subclass's createLoadSource and attaches loadMoreListener, so
 * handleLoadMore and reportSourceMismatch act on that loader. Subclasses turn loaded pages and
 * errors into ProfileEvents.
 */
package app.feed

import Y.ARunnableS0S0101000_1
import Y.AwS1S0100000_2
import android.content.Context
import com.ss.android.ugc.aweme.account_api.IAccountService
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager
import com.ss.android.ugc.aweme.profile.model.User
import com.zhiliaoapp.musically.tg.R

/**
 * Base for profile tab lists. Each instance registers with AppEventCenter on creation and
 * unregisters in onCleared; the data loader is tied to the current uid.
 */
abstract class ProfileTabViewModel<T>(val pageType: Int) : ViewModelBase(), KeyValueEventCallback, MusicListener {
    val resultLiveData = LiveValue<ProfileEvent>()
    /**
     * Starts with empty ids, so isCurrentUser is false until updateUserKey sets a real uid.
     */
    protected var userKey = ProfileParams("", "")
    /** Whose profile the tab lists, as its load callbacks read it. */
    val mUserKey: ProfileParams get() = userKey
    private var accountService: IAccountService = AccountManager.getAccountService()

    protected var dataLoader: DataLoader<*, *, *, T>? = null
    protected lateinit var loadMoreListener: DataLoadCallback<T>
    var itemState: ProfileUserState? = null

    val listHolder = MutableEventLiveData<PageData<T>>()

    private val lazyDataSource = LazyFactory.create(ProfileTabInitializer(this, 89))

    init {
        listHolder.addSource(resultLiveData, AwS1S0100000_2(this, 62))
        AppEventCenter.getRegistry().addListener(this)
        loadMoreListener = RecommendFetchCallback(this)
    }

    fun getDataSource(): PageLoadState {
        return lazyDataSource.value as PageLoadState
    }

    override fun onResult(message: KeyValuePair) {
    }

    abstract fun buildStateFromPage(page: DataResult<T>): ProfileEvent

    abstract fun buildStateFromSource(error: DataException): ProfileEvent

    fun updateUserKey(u: ProfileParams) {
        // A key equal in both uid and secUid changes nothing. Otherwise a copy is stored, the old
        // loader is detached, and observers get a reset.
        if (u.uid != this.userKey.uid || u.secUid != this.userKey.secUid) {
            this.userKey = ProfileParams(u.uid, u.secUid)
            releaseLoadSource()
            MainThreadUtils.setOnMainThread(resultLiveData, ResetEvent.INSTANCE)
        }
    }

    fun getItems(): List<T>? {
        return listHolder.getValue()?.result?.items
    }

    fun hasMoreItems(): Boolean {
        // Goes through getLoadSource, so it may build a loader. It returns true exactly when that
        // loader's hasData() is false.
        return !getLoadSource().hasData()
    }

    fun getUser(): User? {
        if (isCurrentUser()) {
            // Falls back to the cached signed-in user while the profile is not loaded yet
            return itemState?.user ?: ProfileRepository.state.user
        }
        return itemState?.user
    }

    fun isCurrentUser(): Boolean {
        // An empty uid never counts as the signed-in user, even if getCurUserId also returns an
        // empty id.
        return userKey.uid.length > 0 && this.userKey.uid == accountService.getCurUserId()
    }

    // The tab belongs to the signed-in user's own homepage.
    override fun isPersonalHomepage(): Boolean = isCurrentUser()

    /**
     * The tab's list view was detached (AwemeListAdapter, ProfileMusicListAdapter). The view model
     * outlives the view, so its items and loader stay for the next one and nothing is dropped.
     */
    override fun onDetached() {
    }

    fun getLoadSource(): DataLoader<*, *, *, T> {
        val source = dataLoader
        if (source != null) {
            // Reuse is decided by uid alone. A loader keyed to another uid loses loadMoreListener
            // and is replaced; for example, a loader keyed "1" after a switch to uid "2" gives a
            // new loader.
            if (source.key == userKey.uid) {
                return source
            }
            source.removeListener(loadMoreListener)
        }
        val newSource = createLoadSource()
        dataLoader = newSource
        newSource.addListener(loadMoreListener)
        return newSource
    }

    protected abstract fun createLoadSource(): DataLoader<*, *, *, T>

    open fun handleLoadMore() {
        // A private profile shows the dialog and never starts a load.
        if (isPrivateAccount()) {
            showPrivateDialog()
        } else {
            getLoadSource().setState(1)
        }
    }

    fun isPrivateAccount(): Boolean {
        val user = getUser() ?: return false
        // No user yet means not private, and the user's own profile never is. Otherwise the
        // account must be secret and have a follow status other than 1 and 2.
        return !isCurrentUser() && user.isSecret && user.getFollowStatus() != 1 && user.getFollowStatus() != 2
    }

    fun showPrivateDialog() {
        val context = getCurrentContext()
        val title = context.getString(R.string.ecm)
        val message = context.getString(R.string.dy8)
        MainThreadUtils.setOnMainThread(resultLiveData, UrlEvent(title, message))
    }

    fun reportSourceMismatch() {
        // setState(2) runs before the check, so it applies even when the loader matches, in which
        // case nothing is logged. Only a missing loader or one with a different uid is logged.
        dataLoader?.setState(2)
        val reason = if (dataLoader == null) {
            "source_null"
        } else if (dataLoader?.key == userKey.uid) {
            return
        } else {
            "source_uid_error"
        }
        ProfileEventHelper.logEvent(
            "load_more_source_not_match",
            reason,
            if (isCurrentUser()) "personal_homepage" else "others_homepage"
        )
    }

    fun isUserBlocked(): Boolean {
        return getUser()?.isBlocked == true
    }

    fun buildEmptyState(): ProfileEvent {
        val context = getCurrentContext()
        val uniqueId = getUser()?.uniqueId ?: ""
        // The {0} placeholder is changed to %s and then filled with uniqueId, so "{0} is quiet"
        // becomes "abc is quiet". A missing user gives an empty name.
        val description = String.format(
            StringUtils.replace(context.getString(R.string.dyj), "{0}", "%s", false),
            uniqueId
        )
        val title = context.getString(R.string.dyi)
        return NameValueEvent(description, title)
    }

    /**
     * After this, the next getLoadSource call builds a new loader.
     */
    fun releaseLoadSource() {
        dataLoader?.let {
            it.removeListener(loadMoreListener)
            dataLoader = null
        }
    }

    override fun onCleared() {
        super.onCleared()
        releaseLoadSource()
        AppEventCenter.getRegistry().removeListener(this)
    }

    companion object {
        @JvmStatic
        fun showToastOnUi(messageResId: Int) {
            ActivityTracker.instance.getCurrentActivity()?.let { activity ->
                activity.runOnUiThread(ARunnableS0S0101000_1(activity, messageResId, 15))
            }
        }

        fun getCurrentContext(): Context {
            // Falls back to the application, so string lookups still work when no activity is in
            // front.
            return ActivityTracker.instance.getCurrentActivity() ?: AppEnvironmentHolder.application
        }
    }
}
