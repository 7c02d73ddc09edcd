/*
 * Drives a profile page's recommended-users section through one RecData in mStateLiveData, whose
 * count field serves as a status: 0, 1 while loading, 2 showing and 3 switched off.
 * fetchRecommendUsers posts status 1 and starts a background task. buildRecommendState turns the
 * response into a deduplicated list, inserting contact and Facebook authorization cards whose
 * frequency limits allow them. updateState publishes a result only for the current user and only
 * if the section is not off. Card callbacks report events and, for homepage type 1, update show,
 * hide and delete counters in UserPermissionCacheHolder.cache that buildRecommendState later
 * reads. Listeners registered in init are removed in onCleared.
 */
package app.feed

import androidx.fragment.app.FragmentActivity
import Y.ACallableS0S1100000_1
import Y.MultiTaskCallable
import Y.ACallableS0S1200000_1
import Y.ARunnableS0S0101000_1
import android.app.Activity
import android.os.SystemClock
import com.ss.android.ugc.aweme.account_api.IAccountService
import com.ss.android.ugc.aweme.feed.model.LogPbBean
import com.ss.android.ugc.aweme.friends.model.MAFListResp
import com.ss.android.ugc.aweme.friends.model.RecUser
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager
import com.ss.android.ugc.aweme.profile.model.GeneralPermission
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.profile.service.IProfileService
import com.zhiliaoapp.musically.tg.R
import java.util.Collections

class RecommendViewModel(@JvmField val mHomepageType: Int) : ViewModelBase(), UserFollowChangeListener, RecUserListener {

    companion object {
        @JvmField
        val ENABLE_RECOMMEND_CARD: Boolean
        @JvmField
        var sEnableContactsCard: Boolean
        @JvmField
        var sProfileRecUserAuth: Boolean
        @JvmField
        var sEnableFriendsCard: Boolean

        @JvmStatic
        fun showSuggestedProfile(user: User) {
            ProfileNavigator.openFollowingList(user, "suggested", null)
        }

        @JvmStatic
        fun showToast(message: Int) {
            val activity: Activity? = ActivityTracker.getInstance().currentActivity
            // Does nothing when no activity is tracked; otherwise the toast runs on that
            // activity's UI thread.
            activity?.runOnUiThread(ARunnableS0S0101000_1(activity, message, 14))
        }

        @JvmStatic
        fun toSourceName(source: ContactSource): String {
            return when (source) {
                ContactSource.CONTACT -> "contact"
                ContactSource.FACEBOOK -> "facebook"
            }
        }

        /**
         * Flags are read once when the class loads. The recommend-user auth flag is true only when
         * the config value is exactly 2, and both card eligibility flags come from the same check.
         */
        init {
            LayeredConfigManager.getInstance()
            ENABLE_RECOMMEND_CARD = LayeredConfigManager.getBoolean(true, "enable_recommend_card_profile", false)
            sEnableContactsCard = ProfileRecEligibility.isEligible()
            LayeredConfigManager.getInstance()
            sProfileRecUserAuth = LayeredConfigManager.getInt(true, "profile_rec_user_auth", 0) == 2
            sEnableFriendsCard = ProfileRecEligibility.isEligible()
        }
    }

    /**
     * The userId of these params becomes the title of each RecData posted here and is what
     * updateState and updateProfileParams compare against.
     */
    @JvmField
    var mProfileParams = ProfileParams("", "")
    @JvmField
    val mStateLiveData = SettableLiveData<RecData>()
    /**
     * Labels already handled by onRemove, so each item is reported only once until
     * clearDismissedSources empties the set.
     */
    @JvmField
    val mDismissedSources: MutableSet<String> = LinkedHashSet()
    @JvmField
    val mRelationStatusListener = SpecFeedEventHandler(this, 3)
    @JvmField
    var mRecUserList: RecUserRepository? = null
    @JvmField
    var mHasInitialized = false
    @JvmField
    var mHasReported = false
    @JvmField
    var mHasResetCount = false

    init {
        FollowManager.addListener(this)
        EventBus.register("relation_action_status_update", mRelationStatusListener)
    }

    /**
     * Holds one entry per authorization card added in buildRecommendState. Its flags record
     * whether the card was counted as shown (extraFlag) or acted on (facebookFlag in onError).
     */
    @JvmField
    val mCardItems: MutableList<AuthCardFrequency> = ArrayList()

    /**
     * Any nonzero type is treated as the personal homepage; only 0 is the others homepage.
     */
    val homepageTypeName: String
        get() = if (mHomepageType != 0) "personal_homepage" else "others_homepage"

    override fun onCleared() {
        super.onCleared()
        FollowManager.removeListener(this)
        EventBus.unregister("relation_action_status_update", mRelationStatusListener)
    }

    /**
     * Every action is reported with the user's follower count and the homepage owner's id. Follow
     * and unfollow are also sent through FollowActionSender, with strategy B for follow and A for
     * unfollow.
     */
    private fun reportFollow(ctx: RecActionType, user: User) {
        val type = homepageTypeName
        val fansCount = user.followerCount.toString()
        val uid = mProfileParams.userId
        val eventParams = mapOf("fans_count" to fansCount, "homepage_user_id" to uid)
        val proxy = FollowParams(user, "card", type, "", null, null, null, null, type, eventParams)
        HomepageEventReporter.report(ctx, proxy)
        if (ctx == FollowAction.value || ctx == UnfollowAction.value) {
            FollowActionSender.send(if (ctx == FollowAction.value) NullStrategyB.instance else NullStrategyA.instance, ctx, proxy)
        }
    }

    private fun showAuthorizeCard(source: ContactSource) {
        TaskExecutor.execute(ACallableS0S1200000_1(this, source, "authorize_card_show", 20), BackgroundExecutors.executor(), null)
    }

    private fun requestFindFriends(source: ContactSource) {
        TaskExecutor.execute(ACallableS0S1200000_1(this, source, "find_friends", 18), BackgroundExecutors.executor(), null)
    }

    private fun requestAuthorizeCardClose(source: ContactSource) {
        TaskExecutor.execute(ACallableS0S1200000_1(this, source, "authorize_card_close", 19), BackgroundExecutors.executor(), null)
    }

    /**
     * Returns status 3 (off) when this page's switch is off: sProfileRecUserAuth for nonzero
     * types, ENABLE_RECOMMEND_CARD for type 0. For example, type 1 with sProfileRecUserAuth false
     * gives 3; otherwise it gives 0.
     */
    private fun buildDefaultState(): RecData {
        val count = if (if (mHomepageType != 0) !sProfileRecUserAuth else !ENABLE_RECOMMEND_CARD) 3 else 0
        val uid = mProfileParams.userId
        return RecData(uid, count, null, null)
    }

    private fun increaseShownCount() {
        // Counters are persisted only for homepage type 1.
        if (mHomepageType == 1) {
            val cache = UserPermissionCacheHolder.cache
            cache.setManualHideCount(cache.getManualHideCount() + 1)
        }
    }

    private fun markCardsShown() {
        if (mHomepageType == 1) {
            for (item in mCardItems) {
                // Counts a card toward its negative-show count only if it was neither acted on nor
                // counted before; extraFlag then marks it as counted.
                if (!item.contactFlag && !item.facebookFlag && !item.extraFlag) {
                    item.extraFlag = true
                    val cache = UserPermissionCacheHolder.cache
                    val src = ContactSource.valueOf(item.source.name)
                    val type = mHomepageType
                    cache.setAuthCardNegativeCount(src, type, cache.getAuthCardNegativeCount(src, type) + 1)
                }
            }
        }
    }

    private fun hideSuggestedAccount() {
        TaskExecutor.execute(ACallableS0S1100000_1(this, "hide_suggested_account", 41), BackgroundExecutors.executor(), null)
    }

    /**
     * Any failure, including a null response or a failed checkValid, is caught by runCatching and
     * yields RecData(traceId, 0, null, null).
     */
    fun buildRecommendState(resp: MAFListResp?, force: Boolean, traceId: String): RecData {
        var reason = ""
        val state = runCatching {
            if (resp == null) {
                throw Exception("")
            }
            resp.checkValid()
            val raw: List<RecUser> = resp.users ?: emptyList()
            // Deduplicates by uid and keeps the first occurrence in response order.
            val seen = HashSet<String>()
            val users = ArrayList<RecUser>()
            for (user in raw) {
                if (seen.add(user.uid)) users.add(user)
            }

            // Cards are considered only with a non-empty user list, a connected network and the
            // card switch on for this homepage type.
            val recUsers: List<Labelled> = if (users.isEmpty() || !NetworkTypeResolver.isConnected(AppEnvironmentHolder.getApplication())) {
                users
            } else {
                val enabled = when (mHomepageType) {
                    0 -> sEnableContactsCard
                    1 -> sEnableFriendsCard
                    else -> false
                }
                if (!enabled) {
                    users
                } else {
                    val cards = ArrayList<ContactsCardItem>()
                    for (source in arrayOf(ContactSource.CONTACT, ContactSource.FACEBOOK)) {
                        var canShow = false
                        if (source == ContactSource.FACEBOOK && FacebookAuthHelper.isAvailable()) canShow = true
                        // A card is offered only when neither the Facebook helper nor
                        // FriendsServiceProxy reports the source as available. Type 0 skips the
                        // frequency limits, types other than 0 and 1 get no card, and type 1 must
                        // pass the limits below.
                        if (!canShow && !FriendsServiceProxy.canShow(source)) {
                            if (mHomepageType != 0) {
                                if (mHomepageType != 1) {
                                    continue
                                }
                                val manager = UserPermissionCacheHolder.cache
                                val type = mHomepageType
                                if (manager.getAuthCardDeleteCount(source, type) >= manager.config.authCardMaxDeleteCount) {
                                    continue
                                }
                                // A missing timestamp reads as 0, which makes the elapsed days
                                // very large, so a never-deleted card passes the cool-down.
                                val lastDelete = manager.keva.getLong(manager.authCardLastDeleteKeyPrefix + source.name + type, 0L)
                                val now = System.currentTimeMillis() + TimeOffset.getTimeStampOffset()
                                // Day-based cool-down since the card was last deleted
                                if ((now - lastDelete) / 86400000L < manager.config.authCardHideDays) {
                                    continue
                                }
                                // Once the negative-show cap is reached, the card waits
                                // authCardHideDays from its last show; after that wait the count
                                // resets to 0. With a 7-day hide and a show 3 days ago, 3 < 7
                                // skips the card.
                                if (manager.getAuthCardNegativeCount(source, type) >= manager.config.authCardMaxShowCount) {
                                    val lastShow = manager.keva.getLong(manager.authCardLastShowKeyPrefix + source.name + type, 0L)
                                    if ((now - lastShow) / 86400000L < manager.config.authCardHideDays) {
                                        continue
                                    }
                                    manager.setAuthCardNegativeCount(source, type, 0)
                                }
                            }
                            cards.add(ContactsCardItem(source))
                            mCardItems.add(AuthCardFrequency(SourceType.valueOf(source.name)))
                        }
                    }
                    if (cards.isEmpty()) users else {
                        val combined = ArrayList<Labelled>()
                        combined.addAll(users)
                        // Cards go in at index 1, after the first user, which exists because users
                        // is non-empty on this path.
                        combined.addAll(1, cards)
                        combined
                    }
                }
            }

            val filtered = ArrayList<Labelled>()
            for (item in recUsers) {
                // Removes the homepage owner from the list; cards have no uid, compare as null,
                // and are kept.
                if ((item as? RecUser)?.uid != mProfileParams.userId) {
                    filtered.add(item)
                }
            }

            // Status starts at 3. Type 1 becomes 2 if anything remains. Type 0 becomes 0 when
            // forced with an empty list, or when unforced with fewer than 3 deduplicated users;
            // otherwise it becomes 2. For example, type 0 unforced with 2 users gives 0. Other
            // types stay 3.
            var status = 3
            if (mHomepageType != 0) {
                if (mHomepageType == 1 && filtered.isNotEmpty()) status = 2
            } else {
                status = if (if (force) filtered.isEmpty() else users.size < 3) 0 else 2
            }

            val logPb: LogPbBean? = resp.logPb
            if (logPb != null) {
                // The reason is the impression id from the log data, and stays an empty string
                // when absent.
                val imprId = logPb.imprId
                if (imprId != null) {
                    reason = imprId
                }
            }

            RecData(traceId, status, filtered, reason)
        }.getOrNull()
        return state ?: RecData(traceId, 0, null, null)
    }

    override fun onStart() {
    }

    override fun onEvent(event: String, data: Int) {
    }

    override fun onEventValue(event: String, data: Int, profile: Int?) {
        // Matching items are changed in place and no new value is posted, so observers see the
        // change only on their next read.
        val state = mStateLiveData.value ?: return
        val users = state.items ?: return

        for (item in users) {
            if (item is RecUser && item.uid == event) {
                item.setFollowStatus(data)
                if (profile != null) {
                    item.followerStatus = profile
                }
            }
        }
    }

    fun refreshState(action: Int, showToast: Boolean) {
        // Action 0 fetches when there is no state or list, shows a non-empty list with status 2,
        // and toasts on an empty list. Action 2 sets status 0 and keeps the items. Other actions
        // are ignored.
        when (action) {
            0 -> {
                val state = mStateLiveData.value
                val users = state?.items
                if (state == null || users == null) {
                    fetchRecommendUsers(showToast)
                } else if (users.isNotEmpty()) {
                    MainThreadUtils.setOnMainThread(mStateLiveData, RecData(state.title, 2, users, state.reason))
                } else if (showToast) {
                    showToast(R.string.e1v)
                }
            }
            2 -> {
                val state = mStateLiveData.value ?: RecData(mProfileParams.userId, 0, null, null)
                MainThreadUtils.setOnMainThread(mStateLiveData, RecData(state.title, 0, state.items, state.reason))
            }
        }
    }

    fun fetchRecommendUsers(showToast: Boolean) {
        // A fetch needs the profile user id, a logged-in account and, unless the A/B flag is set,
        // followed users in the main-process cache.
        if (mProfileParams.userId.isEmpty()) return

        if (!AccountManager.getService().hasUser()) {
            if (showToast) showToast(R.string.e1v)
            return
        }

        var skipCacheCheck = false
        try {
            // If reading the flag throws, it stays false and the cache check runs.
            skipCacheCheck = AbTestDelegateManager.getAbFlagBool()
        } catch (_: Exception) {
        }

        if (!skipCacheCheck) {
            val cache = if (MainProcessChecker.isMainProcess()) RecUserCache.instance else null
            val following = cache?.getFollowingUsers()
            if (following == null || following.size <= 0) {
                if (showToast) showToast(R.string.dpe)
                return
            }
        }

        FriendsServiceProxy.resetState()
        val uid = mProfileParams.userId
        // Status 1 is posted before the task starts, so the section shows loading until
        // updateState delivers the result.
        MainThreadUtils.setOnMainThread(mStateLiveData, RecData(uid, 1, null, null))
        TaskExecutor.execute(MultiTaskCallable(this, showToast, uid, 3), ThreadPools.executor(), null)
    }

    fun updateState(state: RecData, showToast: Boolean) {
        // Results that arrive after the profile user changed are dropped. Status 3 is never
        // overwritten here, so a switched-off section stays off.
        if (state.title != mProfileParams.userId) return
        val current = mStateLiveData.value ?: buildDefaultState()
        if (current.count == 3) return
        MainThreadUtils.setOnMainThread(mStateLiveData, state)
        if (showToast) {
            val items = state.items
            if (items == null || items.isEmpty()) {
                showToast(R.string.e1v)
            }
        }
    }

    fun updateProfileParams(params: ProfileParams) {
        val old = mProfileParams
        mProfileParams = params
        val oldId = old.userId
        // The state resets to the default only when a valid previous user is replaced by a
        // different one. It is set directly on the main thread and posted from other threads.
        if (UidValidator.isValid(oldId) && oldId != params.userId) {
            val state = buildDefaultState()
            if (MainThreadChecker.isMainThread()) {
                mStateLiveData.value = state
            } else {
                MainThreadUtils.setOnMainThread(mStateLiveData, state)
            }
        }
    }

    override fun onUserClick(user: User) {
        val enterFrom = homepageTypeName
        val service: IProfileService = ProfileServiceHolder.service
        service.sendFollowRequest(user, enterFrom, "", true, emptyMap<String, Any>(), RecUserType.INSTANCE)
        reportFollow(ProfileClickAction.value, user)
        markInitialized()
    }

    override fun onFollowChanged(item: User, src: Int, dst: Int): Boolean {
        val accounts: IAccountService = AccountManager.getService()
        // Without a logged-in account this asks for login and returns false, so no report or
        // status change happens.
        if (!accounts.hasUser()) {
            accounts.login(null, false, null, null)
            return false
        }
        markInitialized()
        NetworkTypeResolver.isConnected(AppEnvironmentHolder.getApplication())
        reportFollow(if (dst != 1) UnfollowAction.value else FollowAction.value, item)
        val beforeFollow = item.followStatus
        val target = FollowManager.mapFollowStatus(src, dst)
        // The mapped status is applied to the user before the background task runs. The task
        // receives the previous status and the enqueue time.
        item.followStatus = target
        val enqueueTimeMs = SystemClock.elapsedRealtime()
        TaskExecutor.execute(FollowStatusTask<Unit>(this, target, item, dst, enqueueTimeMs, beforeFollow), ThreadPools.executor(), null)
        return true
    }

    /** onFollowChanged, by the name DelegatingProfileListener forwards with. */
    fun onFollowChangeForRecommend(item: User, src: Int, dst: Int): Boolean = onFollowChanged(item, src, dst)

    /** onEmpty by the name DelegatingProfileListener forwards with; as RecUserListener.onEmpty, it runs onAdd(). */
    fun markLoadEmptyForRecommend() {
        onAdd()
    }

    fun onCardShownInState() {
        // Only type 1 does anything here, and it switches the section off (3, no items) unless it
        // is already off.
        if (mHomepageType != 1) return
        val state = mStateLiveData.value ?: return
        if (state.count == 3) return
        MainThreadUtils.setOnMainThread(mStateLiveData, RecData(state.title, 3, null, state.reason))
        // The negative-show count rises only until markInitialized has reset the counters in this
        // view model.
        if (!mHasResetCount) {
            val cache = UserPermissionCacheHolder.cache
            cache.setNegativeShowCount(cache.getNegativeShowCount() + 1)
        }
        markCardsShown()
    }

    override fun onRemove(item: Labelled) {
        // Each label is handled once. A user is reported with ShowAction and its uid is passed to
        // the feed config. A card gets a background event and, for type 1, a stored last-show time
        // that the cool-down in buildRecommendState reads.
        if (mDismissedSources.contains(item.getLabel())) return
        mDismissedSources.add(item.getLabel())
        if (item is RecUser) {
            reportFollow(ShowAction.value, item)
            FriendsServiceProxy.getFeedConfig().onIdsReady(1, Collections.singletonList(item.uid))
        } else {
            val card = item as? ContactsCardItem ?: return
            val source = card.type
            TaskExecutor.execute(ACallableS0S1200000_1(this, source, "authorize_card_show", 20), BackgroundExecutors.executor(), null)
            if (mHomepageType == 1) {
                val cache = UserPermissionCacheHolder.cache
                ProfileRecommendStore.setAuthCardLastShowTime(cache, source, mHomepageType, System.currentTimeMillis() + TimeOffset.getTimeStampOffset())
            }
        }
    }

    override fun weOnAdd(item: Labelled) {
        val state = mStateLiveData.value ?: return
        val users = state.items ?: return

        // Removes every entry with the item's label and republishes the remaining list with the
        // same status.
        val remaining = ArrayList<Labelled>()
        for (current in users) {
            if (current.getLabel() != item.getLabel()) {
                remaining.add(current)
            }
        }
        MainThreadUtils.setOnMainThread(mStateLiveData, RecData(state.title, state.count, remaining, state.reason))

        if (item is RecUser) {
            val user: User = item
            FriendsServiceProxy.followUser(user, CardScene.SCENE_CARD, PopupScene.OTHERS_PROFILE_PAGE)
            reportFollow(RecActionType.DISMISS, user)
            // The user is also removed from the repository and from the shared cache when a
            // repository is set.
            val repository = mRecUserList
            if (repository != null) {
                val uid = item.uid
                val index = repository.users.indexOfFirst { it.uid == uid }
                if (index >= 0) {
                    repository.users.removeAt(index)
                }
                RecUserCache.instance?.removeUser(uid)
            }
        } else if (item is ContactsCardItem) {
            val type = item.type
            requestAuthorizeCardClose(type)
            if (mHomepageType == 1) {
                // Raises the delete count and stamps the delete time, the two values the delete
                // cap and the cool-down in buildRecommendState check.
                val cache = UserPermissionCacheHolder.cache
                val count = cache.getAuthCardDeleteCount(type, mHomepageType)
                cache.keva.storeInt(cache.authCardDeleteKeyPrefix + type.name + mHomepageType, count + 1)
                cache.keva.storeLong(cache.authCardLastDeleteKeyPrefix + type.name + mHomepageType, System.currentTimeMillis() + TimeOffset.getTimeStampOffset())
            }
        }

        mHasInitialized = true
    }

    override fun onRetry() {
        val activity: Activity = ActivityTracker.getInstance().currentActivity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        val sheet = LinkTextSheet()
        if (activity is FragmentActivity) {
            sheet.show(activity.getSupportFragmentManager(), sheet.javaClass.getSimpleName())
        }
        markInitialized()
    }

    override fun onAdd() {
        // Posts a delayed task after 400 ms, then updates the hide and card-show counters.
        MainThreadTaskUtils.postDelayedOnMain(400L, IndexedFunction(this, 79))
        increaseShownCount()
        markCardsShown()
    }

    override fun onComplete() {
        // Switches the section off for the current user and sends the hide request in the
        // background.
        MainThreadUtils.setOnMainThread(mStateLiveData, RecData(mProfileParams.userId, 3, null, null))
        hideSuggestedAccount()
        increaseShownCount()
        markCardsShown()
    }

    override fun onError(item: ContactsCardItem) {
        val source = item.type
        // The dialog scene depends on the page: any nonzero type uses the newer entry, type 0 the
        // older one.
        FriendsServiceProxy.showFriendsDialog(source, if (mHomepageType != 0) RecommendCardScene.entry else RecommendCardSceneOld.entry)
        requestFindFriends(source)
        markInitialized()
        val traceType = item.type
        // On the first such action for a type 1 card, its negative count and last-show time are
        // reset to 0, so the show cap and cool-down stop holding it back.
        if (mHomepageType == 1) {
            val card = mCardItems.firstOrNull { it.source.name == traceType.name }
            if (card != null && !card.facebookFlag) {
                card.facebookFlag = true
                val cache = UserPermissionCacheHolder.cache
                cache.setAuthCardNegativeCount(traceType, mHomepageType, 0)
                ProfileRecommendStore.setAuthCardLastShowTime(cache, traceType, mHomepageType, 0L)
            }
        }
    }

    override fun onRefreshed() {
        markInitialized()
    }

    fun markInitialized() {
        // For type 1, the first interaction resets the negative-show and manual-hide counts once
        // per view model.
        if (mHomepageType == 1 && !mHasResetCount) {
            mHasResetCount = true
            val cache = UserPermissionCacheHolder.cache
            cache.setNegativeShowCount(0)
            cache.setManualHideCount(0)
        }
        mHasInitialized = true
    }

    fun updateCardPermission(self: User?) {
        // The card is enabled unless the switch is off, the profile user is blocked or blocking,
        // or the follow-toast permission equals 1. A null user counts as enabled.
        val enabled = if (!ENABLE_RECOMMEND_CARD) {
            false
        } else if (self == null) {
            true
        } else {
            val permission: GeneralPermission? = self.mGeneralPermission
            val follow = if (permission != null && permission.mFollowToast == 1) 1 else 0
            val blocked = if (self.isBlocked) 1 else 0
            val blocking = if (self.isBlock) 1 else 0
            follow == 0 && blocked == 0 && blocking == 0
        }

        val state = mStateLiveData.value ?: buildDefaultState()
        val count = state.count
        // Status changes only when the on or off state disagrees with enabled. For example, status
        // 2 with enabled true stays as it is, and status 3 with enabled true becomes 0.
        val changed = (if (count == 3) 0 else 1) != (if (enabled) 1 else 0)
        if (changed) {
            val next = if (enabled) 0 else 3
            MainThreadUtils.setIfChanged(mStateLiveData, RecData(state.title, next, state.items, state.reason))
        }
    }

    fun clearDismissedSources(saveContactsAuth: Boolean) {
        synchronized(mDismissedSources) {
            mDismissedSources.clear()
        }
        if (saveContactsAuth) {
            FriendsServiceProxy.getFeedConfig().onSyncEnd()
        }
    }

    override fun onClear() {
        // For type 1, stores the current offset-adjusted time under the last-show key.
        if (mHomepageType == 1) {
            val cache = UserPermissionCacheHolder.cache
            cache.keva.storeLong(cache.lastShowTimeKey, System.currentTimeMillis() + TimeOffset.getTimeStampOffset())
        }
    }
}
