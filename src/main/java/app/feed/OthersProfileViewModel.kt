/*
 * Holds the state of another user's profile screen in LiveData and starts follow, block,
 * detail-fetch and recommendation work off the main thread. Each request runs on a thread pool
 * through TaskExecutor, and its continuation, where there is one, runs on TaskExecutor.uiExecutor.
 * The shown user is always read from userData through getUser, and most methods return early or
 * skip work when it is null. The view model registers itself with FollowManager and ImAbilityProxy
 * while it is constructed and removes both registrations in onCleared.
 */
package app.feed

import androidx.lifecycle.MutableLiveData
import Y.ACallableS0S3000000_1
import Y.ACallableS4S0100000_1

import com.ss.android.ugc.aweme.account_api.IAccountService
import com.ss.android.ugc.aweme.friends.model.RecUser
import com.ss.android.ugc.aweme.profile.model.BlockStruct
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.aweme.profile.model.User

class OthersProfileViewModel : ViewModelBase(), ForegroundListener, UserFollowChangeListener {
    @JvmField val userData = MutableLiveData<User>()
    @Volatile
    var followState = ProfileRequestState()
    val unblockCountData: MutableLiveData<Int> = MutableLiveData()
    val followStatusData: MutableLiveData<Int> = MutableLiveData()

    /**
     * Fallback identity used by refreshUserInfo while userData still has no value.
     */
    var pendingUser: EnterParams? = null
    /**
     * Source of the tracking parameters copied into the follow and follow_cancel events built in
     * updateFollow; every lookup falls back to an empty string when this is null.
     */
    var eventParams: FeedContext? = null
    /**
     * Posted by updateFollow before being incremented, so observers see the count prior to the
     * current request: the first post is 0, the next 1.
     */
    var unblockCount: Int = 0

    @JvmField val followEvent: SettableLiveData<FollowStatus> = SettableLiveData()

    init {
        // Created and discarded.
        MutableLiveData<Any?>()
    }

    val blockEvent: MutableLiveData<BlockStruct> = MutableLiveData()
    @JvmField val followStatusEvent: SettableLiveData<FollowStatus> = SettableLiveData()

    /**
     * Resolved on first access through getAccountService, which casts the value to
     * IAccountService.
     */
    val accountServiceLazy = LazyFactory.create(IndexedLazyValueTable.get(23))
    /**
     * Kept as a field so the exact instance registered in init can be unregistered in onCleared.
     */
    val accountListener = SettingChangeListener(this)

    /**
     * Every registration here must be matched in onCleared, or the managers keep a reference to
     * this view model after it is cleared.
     */
    init {
        FollowManager.addListener(this)
        ImAbilityProxy.register(accountListener)
    }

    val loadingData = MutableLiveData<Boolean>()
    val errorData = MutableLiveData<Boolean>()

    /**
     * Takes uid and follow status from the user at call time, so the background task works on that
     * snapshot. fromLocal is true only when the user is a RecUser with that flag set; any other
     * user type gives false.
     */
    private fun requestFollowState(i: Int, z: Boolean) {
        val user = getUser() ?: return
        val fs = user.followStatus
        val uid = user.uid
        val fromLocal = (getUser() as? RecUser)?.fromLocal ?: false

        TaskExecutor.execute(
            ProfileFollowTask(this, i, fromLocal, z, uid, fs),
            ThreadPools.get(), null
        ).continueWith(FollowActionCallback(this, uid, 0), TaskExecutor.uiExecutor, null)
    }

    /**
     * Needs at least one identifier; with all three null nothing is requested. A call is skipped
     * only while loading is set and followState.errorMessage equals the given uid.
     */
    private fun fetchUserDetail(uid: String?, secUid: String?, uniqueId: String?) {
        if (uid == null && secUid == null && uniqueId == null) return
        if (followState.loading && followState.errorMessage == uid) return

        // Set before the task is queued, so a call arriving before the task starts already sees
        // the pending state.
        followState.loading = true

        TaskExecutor.execute(
            ACallableS0S3000000_1(
                uid,
                secUid,
                uniqueId,
                4
            ),
            ThreadPools.get(), null
        ).continueWith(SharedTaskContinuation(this, 0), TaskExecutor.uiExecutor, null)
    }

    /**
     * Broadcasts the change twice: on AppEventCenter under the follow_user_lynx key, which
     * ProfileEventHandler.onEvent also handles, and as an update_follow event on EventBus. sec_uid
     * is taken from the shown user, uid from the status itself.
     */
    fun dispatchFollowStatus(followStatus: FollowStatus?) {
        if (followStatus == null) return
        AppEventCenter.getInstance().dispatchEvent(KeyValuePair("follow_user_lynx", followStatus))

        val paramsMap = LinkedHashMap<String, Any>()
        val user = getUser()
        paramsMap["sec_uid"] = user?.secUid ?: ""
        paramsMap["uid"] = followStatus.userId ?: ""
        paramsMap["follow_status"] = followStatus.followStatus

        EventBus.post(EventFactory.newEvent("update_follow", paramsMap))
    }

    /**
     * Block-status callback, ignored unless uid matches the shown user; with no user it matches
     * only a null uid. Status 1 marks the user blocked and clears both follow directions, any
     * other status only clears isBlock, and blockEvent is posted for every matching call.
     */
    override fun onEvent(uid: String?, status: Int) {
        val user = getUser()
        if (user?.uid != uid) return

        getUser()?.let {
            it.isBlock = status == 1
            if (status == 1) {
                it.followStatus = 0
                it.followerStatus = 0
            }
        }

        val blockStruct = BlockStruct()
        blockStruct.userId = uid
        blockStruct.blockStatus = status
        blockStruct.needContinueFollow = false
        blockEvent.setValue(blockStruct)
    }

    override fun onEventValue(uid: String?, status: Int, err: Int?) {}

    /**
     * Queues a BlockUserTask; a null params reaches the task unchanged but becomes an empty string
     * for the continuation.
     */
    fun followUser(
        params: String?,
        flag1: Int,
        flag2: Int,
        isInFeed: Boolean
    ) {
        TaskExecutor.execute(
            BlockUserTask<Any>(this, params, flag1, flag2),
            ThreadPools.get(), null
        ).continueWith(BlockUserContinuation(this, params.orEmpty(), isInFeed), TaskExecutor.uiExecutor, null)
    }

    /**
     * newStatus is the target follow status derived from the current one. Example: followStatus 0
     * on an isSecret account gives 4, on a public one 1; any nonzero current status gives 0. That
     * target chooses the analytics event name, the unblock-count post and the request direction.
     */
    fun updateFollow(forceLoad: Boolean, isRecommend: Boolean) {
        val user = getUser()
        // Taken before any request is made, so it reflects the status the user had before this
        // toggle.
        val isActive = UserHelper.isActiveStatus(user?.followStatus ?: 0)
        var newStatus = 0

        if (user != null && user.followStatus == 0) {
            newStatus = if (user.isSecret) 4 else 1
        }

        val user2 = getUser()
        val params = eventParams
        user2?.apply {
            val eventMap = LinkedHashMap<String, String>()
            eventMap["group_id"] = params?.getParam("group_id") ?: ""
            eventMap["last_from_group_id"] = params?.getParam("last_from_group_id") ?: ""
            eventMap["author_id"] = this.uid ?: ""
            eventMap["enter_from"] = params?.getParam("enter_from") ?: ""
            
            val request_id = this.requestId
            // The user's own requestId wins when non-empty; otherwise the event params' request_id
            // is used, and the same value fills log_pb, impr_id and request_id.
            val imprId = if (!request_id.isNullOrEmpty()) this.requestId ?: "" else params?.getParam("request_id") ?: ""

            eventMap["log_pb"] = "{ \"impr_id\" : \"$imprId\" }"
            eventMap["impr_id"] = imprId
            eventMap["request_id"] = imprId
            eventMap["to_user_id"] = this.uid ?: ""
            
            var previousPage = params?.getParam("previous_page") ?: ""
            eventMap["previous_page"] = previousPage
            if (previousPage == "homepage_friends") {
                eventMap["enter_from"] = "homepage_friends"
            }
            
            eventMap["relation_type"] = params?.getParam("relation_type") ?: ""
            if (FollowFromPageFeatureFlags.isEnabled()) eventMap["from_page"] = "others_homepage"
            
            eventMap["follow_type"] = FriendsRequestHelper.getUserRelation(this)

            if (isRecommend) {
                eventMap["is_rec"] = "1"
                eventMap["enter_method"] = params?.getParam("enter_method") ?: ""
                eventMap["rec_scene_type"] = params?.getParam("scene_type") ?: ""
                eventMap["rec_action_type"] = if (newStatus != 0) "profile_follow" else "profile_follow_cancel"
                eventMap["rec_type"] = params?.getParam("rec_type") ?: ""
                eventMap["relation_type"] = params?.getParam("relation_type") ?: ""
            }
            
            eventMap["search_type"] = params?.getParam("search_type") ?: ""
            eventMap["search_id"] = params?.getParam("search_id") ?: ""
            eventMap["search_keyword"] = params?.getParam("search_keyword") ?: ""
            eventMap["last_feed_group_id"] = params?.getParam("last_feed_group_id") ?: ""

            // Runs after every other key is set. Example: enter_from chat becomes enter_from
            // others_homepage with previous_page chat.
            val enterFrom = eventMap["enter_from"] as String?
            if (enterFrom == "chat" || enterFrom == "scan" || enterFrom == "profile_visitor_list") {
                eventMap["enter_from"] = "others_homepage"
                eventMap["previous_page"] = enterFrom
            }

            // A follow is also reported to SearchReporter; a cancel is only logged.
            if (newStatus != 0) {
                AppLogEventTracker.logMap("follow", eventMap)
                SearchReporter.reportSearch("search_follow", eventMap)
            } else {
                AppLogEventTracker.logMap("follow_cancel", eventMap)
            }
        }

        // Only the target status 4 touches the unblock counter.
        if (newStatus == 4) {
            unblockCountData.postValue(unblockCount)
            unblockCount++
        }

        val shouldUpdate = getUser()?.followStatus == 4 || isActive
        
        // When logged out neither followStatusData is posted nor a request sent, though the
        // analytics event above has already been logged.
        if (getAccountService().isLogin()) {
            followStatusData.postValue(newStatus)
            if (getUser() != null) {
                requestFollowState(if (shouldUpdate) 0 else 1, forceLoad)
            }
        }
    }

    /**
     * Applies only when paramsId equals the shown user's uid; with no user it matches only a null
     * id. followEvent is set before the user object itself is changed.
     */
    fun updateFollowStatus(paramsId: String?, followStatus: Int) {
        val value = userData.getValue()
        if (value?.uid != paramsId) return

        val followStatusObj = FollowStatus()
        followStatusObj.userId = paramsId
        followStatusObj.followStatus = followStatus
        followStatusObj.isFollowSucess = false
        followEvent.setValue(followStatusObj)

        getUser()?.followStatus = followStatus
    }

    fun getUser(): User? = userData.getValue()

    fun getAccountService(): IAccountService = accountServiceLazy.value as IAccountService

    /**
     * Prefers the loaded user's identifiers, then pendingUser's; when both are null
     * fetchUserDetail receives three nulls and returns at once.
     */
    fun refreshUserInfo() {
        val user = getUser()
        if (user != null) {
            fetchUserDetail(user.uid, user.secUid, user.uniqueId)
            return
        }
        val pendingUser = pendingUser
        fetchUserDetail(pendingUser?.uid, pendingUser?.secUid, pendingUser?.uniqueId)
    }

    fun loadRecommendData() {
        TaskExecutor.execute(
            ACallableS4S0100000_1(this, 160),
            ThreadPools.get(), null
        )
    }

    /**
     * Recommendation data is loaded on each return to the foreground, but only for a logged-in
     * account.
     */
    override fun onForeground() {
        if (getAccountService().isLogin()) {
            loadRecommendData()
        }
    }

    override fun onBackground() {}

    /**
     * Undoes the two registrations made in init.
     */
    override fun onCleared() {
        super.onCleared()
        FollowManager.removeListener(this)
        ImAbilityProxy.unregister(accountListener)
    }
}
