/*
 * Holds one account's recommended-friend data. This covers the ordered list of followed uids plus
 * per-uid snapshots and RecUser objects in memory, mirrored into a local database. removeUser,
 * updateRecUsers, refreshUsers and clear queue their work with runOnTask, so it runs only after
 * refreshTask completes. setFollowing and removeUsers change memory and the database on the
 * caller's thread. Follow-status listeners are registered at construction, and the companion holds
 * the current account's instance.
 */
package app.feed

import android.os.SystemClock
import com.ss.android.ugc.aweme.friends.model.RecUser
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList

class RecUserCache(@JvmField val userId: String) {
    @JvmField val config: RecConfig = RecConfigs.current()
    val observer: MafListRepository = MafListRepository(this)
    @JvmField val store: MafPagerCache = MafPagerCache(this)
    @JvmField val syncer: AvatarPrefetcher = AvatarPrefetcher()
    val dispatcher: FriendsImageCacheChecker = FriendsImageCacheChecker()
    val repo: MafDbHelper = MafDbHelper(userId)
    /**
     * Read from repo, so repo has to be initialized above this line.
     */
    @JvmField val localStore: MafLocalStore = repo.mafDbSchema
    fun getLocalStore(): MafLocalStore = localStore
    var followingUids: List<String> = emptyList()
    var followingSnapshot: List<String> = emptyList()
    val cache: HashMap<String, MafSnapshot> = hashMapOf()
    /** The same map as cache, by the name Java reads (MafFriendPager). */
    @JvmField val snapshots: HashMap<String, MafSnapshot> = cache
    val recUserCache: WeakHashMap<String, RecUser> = WeakHashMap()
    val listeners: CopyOnWriteArrayList<String> = CopyOnWriteArrayList()
    val followStatusListener: (FollowStatus) -> Unit = DelayedAction(this, 27) as (FollowStatus) -> Unit
    val followChangeListener: (UserFollowStatusUpdate) -> Unit = DelayedAction(this, 26) as (UserFollowStatusUpdate) -> Unit

    /**
     * Registers the listener fields above, which are already set because initializers run in
     * declaration order.
     */
    init {
        FollowServiceProxy.instance.addFollowStatusListener(followStatusListener)
        FollowServiceProxy.instance.addListener(followChangeListener)
    }

    @Volatile
    var refreshTask: TaskExecutor<Unit> = FunctionTaskExecutors.submitAsync(ExecutorProvider.get(), IndexedFunction(this, 100))

    /**
     * Keeps list1's order and appends list2 entries not already present, then trims the result to
     * config.limit. For example, [a,b] and [b,c] with limit 2 give [a,b], and [c] goes to the
     * background task.
     */
    private fun mergeLists(list1: List<String>, list2: List<String>): List<String> {
        val merged = ArrayList(list1)
        for (item in list2) {
            if (!merged.contains(item)) merged.add(item)
        }
        // Entries beyond the configured limit are dropped and handed to a background task.
        if (merged.size > config.limit) {
            val excess = ArrayList(merged.subList(config.limit, merged.size))
            merged.removeAll(excess)
            val deleteTask = PopupEventTask(this, excess, 23)
            FunctionTaskExecutors.submitAsync(ExecutorProvider.get(), deleteTask)
        }
        return merged
    }

    fun loadFromStorage() {
        SystemClock.elapsedRealtime()
        // A null result becomes an empty list. The saved uids go in with flag true, so they come
        // before any uids already in memory.
        val savedEntries = localStore.database.execute(LambdaDispatch.getCached(10)!!) as List<String>? ?: emptyList()
        val currentEntries = localStore.database.execute(LambdaDispatch.getCached(9)!!) as List<MafSnapshot>? ?: emptyList()
        setFollowing(savedEntries, true)
        for (entry in currentEntries) {
            cache[entry.uid] = entry
        }
    }

    fun removeUser(uid: String) {
        // Queued behind refreshTask instead of running during this call.
        runOnTask(ZeroArgTask(this, uid, 4))
    }

    /**
     * Each uid is removed from both lists, the RecUser map and the snapshot map. The database
     * delete is skipped when the list is empty.
     */
    fun removeUsers(toRemove: List<String>) {
        for (uid in toRemove) {
            followingUids = followingUids.filter { it != uid }
            followingSnapshot = followingSnapshot.filter { it != uid }
            recUserCache.remove(uid)
            cache.remove(uid)
        }
        if (toRemove.isNotEmpty()) {
            localStore.database.execute(DelayedAction(toRemove, 19) as (Any?) -> Any?)
        }
    }

    fun updateRecUsers(incremented: List<RecUser>, decremented: List<String>, flag: Boolean) {
        runOnTask(UpdateRecUsersTask(this, incremented, decremented, flag))
    }

    fun setFollowing(users: List<String>, flag: Boolean) {
        // With flag true the given users come first and the known ones follow. With false the
        // known order is kept and new users are appended. Either way the result is trimmed to
        // config.limit, and the whole list is stored.
        val result = if (flag) mergeLists(users, followingUids) else mergeLists(followingUids, users)
        followingUids = result
        localStore.database.execute(DelayedAction(result, 22) as (Any?) -> Any?)
    }

    fun runOnTask(block: Function0<*>) {
        // refreshTask is not replaced here, so every block is continued from the same task.
        refreshTask.continueWith(SharedTaskContinuation(block, 6))
    }

    fun getFollowingUsers(): List<String> {
        // Uids without a cached snapshot are dropped. The ordered uids also replace
        // followingSnapshot.
        val ordered = CollectionReadUtils.ordered(followingUids.mapNotNull { uid -> cache[uid] })
        val result = ArrayList<String>(CollectionSizeHintUtils.sizeOrDefault(ordered, 10))
        for (snapshot in ordered) {
            result.add(snapshot.uid)
        }
        followingSnapshot = result
        return followingSnapshot
    }

    fun refreshUsers(users: List<String>, flag: Boolean) {
        runOnTask(RefreshUsersTask(this, users, flag))
    }

    companion object {
        @Volatile
        @JvmField
        var instance: RecUserCache? = null

        /**
         * Runs once, when the companion object is first initialized.
         */
        init {
            AccountManager.instance().addForegroundListener(MafListLifecycle())
        }

        /** The cache of the current account, made on first use in the main process. */
        fun get(): RecUserCache? = MafManagerProvider(0).getManager()

        /** Makes the cache of the current account, once boot has finished. */
        fun start() {
            MafManagerProvider(0).ensureInit()
        }

        /** The app went to the background: a load deferred by the feature flag is sent now. */
        fun onStop() {
            // Does nothing when no instance exists.
            instance?.observer?.onStop()
        }

        /** Forgets the cached users, in memory and in the local tables. */
        fun clear() {
            // Does nothing without an instance. Otherwise the reset is queued behind refreshTask,
            // so it runs later rather than during this call.
            val cache = instance ?: return
            cache.runOnTask {
                cache.followingUids = emptyList()
                cache.followingSnapshot = emptyList()
                cache.cache.clear()
                cache.recUserCache.clear()
                cache.localStore.clear()
            }
        }
    }
}
