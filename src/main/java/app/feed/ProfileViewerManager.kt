/*
 * Keeps the signed-in user's profile tab loaders and draft summary per account. It subscribes to
 * draft, removal and block-status bus events and to logout. Registration happens directly on the
 * main thread; on any other thread a task is queued on the background executor instead. Each bus
 * event is handed to a pool task. updateUser fans a new user out to the live loaders, and onReset
 * drops them.
 */
package app.feed

import Y.ACallableS2S0200000_1
import Y.ACallableS4S0100000_1
import android.os.Looper
import android.os.SystemClock
import com.ss.android.ugc.aweme.account_api.IAccountService
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager
import com.ss.android.ugc.aweme.profile.model.User

class ProfileViewerManager : EventBusSubscriber, ForegroundListener {

    val accountService: IAccountService = AccountManager.getAccountService()
    val eventListener = AwemeEventListener(this)

    /**
     * Starts empty and is replaced by refreshProfile only when the queried result is non-null and
     * different.
     */
    var draftInfo = DraftsDescInfo("", 0)
    /**
     * Volatile because these flags are read and written from more than one thread.
     */
    @Volatile
    var isResumed = false
    @Volatile
    var isInitialized = false

    private var cachedProfile: ProfilePostsLoader? = null
    @JvmField var profileTask: FeedItemDataSource? = null
    @JvmField var secondaryProfile: ProfileLikesLoader? = null
    var settingsTask: ProfileCursorLoader? = null
    var profileSettings: ProfileRepostListLoader? = null

    init {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            registerListeners()
        } else {
            TaskExecutor.execute(ACallableS4S0100000_1(this, 152), TaskExecutor.background, null)
        }
        accountService.addLogoutListener(this)
    }

    fun registerListeners() {
        EventBus.register("creation_draft_updated", this)
        EventBus.register("remove_aweme", this)
        EventBus.register("user_block_status_changed", this)
        EventBusHolder.get().addListener(eventListener)
    }

    /**
     * Only cachedProfile, secondaryProfile and settingsTask are updated, and each only if it
     * exists.
     */
    fun updateUser(user: User) {
        cachedProfile?.updateUser(user)
        secondaryProfile?.updateUser(user)
        settingsTask?.updateUser(user)
    }

    /**
     * Blocks on the draft query. isInitialized becomes true even when the API or its result is
     * missing.
     */
    fun refreshProfile() {
        SystemClock.elapsedRealtimeNanos()
        val api = ToolApiHolder.getApi(true)
        if (api != null) {
            val task = api.queryDraftsInfo()
            if (task != null) {
                task.waitForCompletion()
                val result = task.getResult()
                if (result != null && draftInfo != result) {
                    draftInfo = result
                }
            }
        }
        isInitialized = true
        SystemClock.elapsedRealtimeNanos()
    }

    /**
     * The loader is reused only while its userId matches the account. After an account switch it
     * is rebuilt, with uid and secUid defaulting to "".
     */
    fun getCachedProfile(): ProfilePostsLoader {
        val profile = cachedProfile
        if (profile != null && profile.userId == accountService.getUserId()) {
            return profile
        }
        val uid = accountService.getUserId() ?: ""
        val currentUser = accountService.getCurrentUser()
        val secUid = if (currentUser != null) currentUser.secUid else null
        val newProfile = ProfilePostsLoader(uid, secUid ?: "", true)
        cachedProfile = newProfile
        return newProfile
    }

    /**
     * Pausing detaches and drops profileTask only; the other loaders survive.
     */
    override fun onPause() {
        val task = profileTask
        if (task != null) {
            task.clearListeners()
            profileTask = null
        }
    }

    /**
     * Resets drafts and the init flag, detaches and drops three loaders, and reports a pin count
     * of 0.
     */
    override fun onReset() {
        draftInfo = DraftsDescInfo("", 0)
        isInitialized = false
        val profile = cachedProfile
        if (profile != null) {
            profile.clearListeners()
            cachedProfile = null
        }
        val settings = settingsTask
        if (settings != null) {
            settings.clearListeners()
            settingsTask = null
        }
        val secondary = secondaryProfile
        if (secondary != null) {
            secondary.clearListeners()
            secondaryProfile = null
        }
        PinVideoReporter.reportCount(0)
    }

    override fun onEvent(z: Event) {
        // Events are processed on a pool task, not on the posting thread.
        TaskExecutor.execute(ACallableS2S0200000_1(this, z, 61), ThreadPools.get(), null)
    }

    companion object {
        @JvmField
        val LOGGER = LazyFactory.create(LazyInitializers.get(18))
    }
}
