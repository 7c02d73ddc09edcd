/*
 * Shows another user's profile header and tabs, and turns follow, block, remove-follower, chat and
 * share actions into calls on an activity-scoped OthersProfileViewModel and a recommendation
 * presenter. onAttach obtains the view model and registers it as a logout listener, and onDetach
 * removes it. resetView wires the LiveData observers, loads user and recommendation data and
 * creates the presenter, so any presenter read before resetView finds null. Follow actions run
 * through onTabBound and performFollow into the view model, and status updates come back through
 * onResult and onOffsetChanged into updateFollowState, which caches the last status for onResume.
 * The network callback is added when the page is shown and removed when it hides or is destroyed.
 */
package app.feed

import tasks.LocalFollowCallable
import Y.ACallableS0S1200000_1
import Y.ACallableS2S0200000_1
import Y.ProfileObserver
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import com.ss.android.ugc.aweme.friends.model.RecUser
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.utils.NetworkObserverServiceImpl
import com.zhiliaoapp.musically.tg.R

class OthersProfileFragment : BaseProfileHeaderFragment() {
    /**
     * Set in onAttach only when the fragment has an activity; every use is null-guarded, so
     * actions before attach do nothing.
     */
    @JvmField var viewModel: OthersProfileViewModel? = null
    /**
     * Created in onAttach; onUserBound publishes a ProfileUserState into it, and clearUser posts
     * null to its LiveData.
     */
    var stateHolder: OthersProfileStateViewModel? = null
    /**
     * When set, onNavClick calls this instead of finishing the activity.
     */
    var closeAction: (() -> Unit)? = null
    /**
     * Assigned in bindViews only when the recommend card flag is on; otherwise it stays null.
     */
    var followButton2: PullRefreshLayout? = null
    /**
     * Last status accepted by updateFollowState while pendingRefresh was true; onResume passes it
     * back in to redraw the buttons.
     */
    var lastFollowStatus: Int = 0
    /**
     * Recreated by resetView only when the viewers feature is on; onVisibilityChanged stores the
     * profile uid here, so the viewers task is submitted once per distinct uid until the next
     * reset.
     */
    var followRequestState: RecordViewState? = null
    var profileHelper: ProfilePresenter? = null
    var observers = ObserverSet(this)
    /**
     * Sent as "enter_method" in the unlogin_follow event; onTabBound resets it when the follow
     * button is the view.
     */
    var enterMethod: String = FollowButtonConstants.followButtonType

    /**
     * One snapshot per fragment instance, and its listener holds this fragment; the same object
     * must be passed to addObserver and removeObserver so that removal matches.
     */
    val networkCallback: ConfigSnapshot = ConfigSnapshot(
        ConfigBuilder().apply {
            this.context = AppEnvironmentHolder.application
            this.listener = NetworkRetryListener(this@OthersProfileFragment)
            enabled = true
            timestamp = 200L
        }
    )

    /**
     * Does nothing until onAttach has set viewModel; called from resetView and onContentReady.
     */
    private fun fetchUserStatus() {
        val vm = viewModel ?: return
        vm.refreshUserInfo()
    }

    /**
     * A followEvent status held by the view model wins over offset, which is only a fallback.
     * Example: offset 2, followEvent status 0, followerStatus 1 gives status 0, so the follow
     * button text is replaced and updateFollowState(0) runs; with no event, status stays 2 and the
     * text is left alone.
     */
    override fun onOffsetChanged(offset: Int, followerStatus: Int) {
        var status = offset
        viewModel?.run {
            status = followEvent.value?.let { it.followStatus } ?: offset
        }

        val header = actionButtons
        if (header != null && status == 0 && followerStatus == 1) {
            val app = AppEnvironmentHolder.application
            header.followButton.text = app.getResources().getText(R.string.d97)
        }
        updateFollowState(status)
    }

    /**
     * Each branch returns silently when the event value is not of the expected type, so mismatched
     * events are ignored.
     */
    override fun onResult(event: KeyValuePair) {
        super.onResult(event)
        when (event.key) {
            "follow_user_lynx" -> {
                val status = event.value as? FollowStatus ?: return
                viewModel?.updateFollowStatus(status.userId, status.followStatus)
            }
            "block_user_request" -> {
                val params = event.value as? BlockEvent ?: return
                handleBlockRequest(params.userId, params.blockType, params.notify, params.duration)
            }
            "remove_follower_lynx" -> {
                val user = event.value as? String
                val patternParams = buildUserIds()
                // Acts only when the event names this profile's uid and the view is shown; events
                // for other profiles or for a hidden page show no sheet.
                if (patternParams.uid != user || !isViewShown()) {
                    return
                }
                val ctx = getContext() ?: return
                val builder = BottomSheetBuilder(ctx)
                builder.setTitleText(R.string.e2x)
                val curUser = this.user
                // Handle shown in the message: "@" plus uniqueId, falling back to shortId when
                // uniqueId is empty; for example uniqueId "" and shortId "123" give "@123", and no
                // user gives an empty string.
                val uniqueId = if (curUser != null) {
                    val uniqueId = curUser.uniqueId
                    "@" + (if (TextUtils.isEmpty(uniqueId)) curUser.shortId else uniqueId)
                } else  ""
                builder.setMessageText(ctx.getString(R.string.e30, uniqueId))
                ButtonRowSectionKt.withButtonRow(builder, LambdaDispatcher(this, 11))
                BottomSheet(builder).dialog.show()
            }
            "follower_removed_lynx" -> {
                val followerRemovedEvent = event.value as? FollowerRemovedEvent ?: return
                // Applies only when eventId equals this profile's uid: it clears followerStatus,
                // forwards to the view model, then lowers the following count by one. For example
                // 5 becomes 4; with no user the null-safe assignment does nothing and the header
                // is set to 0.
                if (followerRemovedEvent.eventId == buildUserIds().uid) {
                    this.user?.followerStatus = 0
                    viewModel?.updateFollowStatus(followerRemovedEvent.eventId, followerRemovedEvent.uid)
                    if (followerRemovedEvent.eventId == buildUserIds().uid) {
                        val followingCount = this.user?.followingCount ?: 1
                        this.user?.followingCount = followingCount - 1
                        setFollowingCount(this.user?.followingCount ?: 0)
                    }
                }
            }
        }
    }

    override fun bindViews(root: View) {
        super.bindViews(root)

        // The return inside this block leaves bindViews entirely, so when the recommend card flag
        // is off the debug long-click listener below is not set either.
        root.findViewById<PullRefreshLayout>(R.id.ck0)?.let { followBtn ->
            if (!RecommendViewModel.ENABLE_RECOMMEND_CARD) return
            followButton2 = followBtn
            followBtn.status = 0
            followBtn.visibility = View.VISIBLE
            followBtn.setOnClickListener(SpreadFollowClickListener(this))
        }

        if (LocalTestApiProvider.isRealApi()) {
            nicknameView?.setOnLongClickListener(UserDebugLongClickListener(this))
        }
    }

    /**
     * Returns early without a view pager. Without a user it uses the default tabs for the uid. The
     * first bind creates the adapter and puts it on the pager; later binds reuse it and only
     * replace tabTypes. adapterNull tells updateUser and tabLayout.bind whether this is the first
     * bind.
     */
    override fun onUserBound(user: User?, isPending: Boolean) {
        val vp = viewPager ?: return
        val p = buildUserIds()
        val tabs = if (user != null) ProfileTabsHelper.getTabs(user, isPending)
            else ProfileTabsHelper.getDefaultTabs(p.uid)

        val adapterNull = tabAdapter == null
        val adapter = tabAdapter ?: ProfileTabPagerAdapter(this.childFragmentManager, tabs.tabTypes)
            .also {
                it.pageChangeListener = lazyTask.value as ScrollingListener?
                tabAdapter = it
            }

        // The UI state is published before the adapter and tab layout are updated.
        stateHolder?.uiState?.setValue(ProfileUserState(p, this.user, tabs))

        val updateTabs = adapter.updateUser(p, adapterNull)
        if (adapterNull) vp.adapter = adapter else adapter.tabTypes = tabs.tabTypes

        SystemClock.elapsedRealtimeNanos()
        tabLayout?.bind(vp, adapter, tabs, adapterNull, updateTabs)
        SystemClock.elapsedRealtimeNanos()
    }

    /**
     * Forwards only when userId equals the entry uid; when both are null they also match.
     */
    fun handleFollowResult(userId: String?, followStatus: Int) {
        val currentUser = enterParams
        if (currentUser?.uid == userId) {
            viewModel?.updateFollowStatus(userId, followStatus)
        }
    }

    fun handleBlockRequest(userId: String?, blockType: Int, notify: Boolean, duration: Int) {
        val curUser = this.user
        // Requests for another user are dropped. A null userId passes this check when there is no
        // current user, so the next line also rejects null.
        if (curUser?.uid != userId) return
        if (userId == null) return

        // Block type 1 needs confirmation through a sheet whose button callback carries the view
        // model, user id, type, duration and notify flag; any other type goes straight to
        // followUser.
        if (blockType == 1) {
            if (!isViewShown()) return
            val ctx = getContext() ?: return
            val builder = BottomSheetBuilder(ctx)
            builder.setTitle(R.string.ci_)
            ButtonRowSectionKt.withButtonRow(builder, DialogCallbackHost(viewModel, userId, 1, duration, notify) as (ButtonRowSection) -> Unit)
            BottomSheet(builder).dialog.show()
        } else {
            viewModel?.followUser(userId, blockType, duration, notify)
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {
        // enter_from is copied to OthersHomepageTab before the super call runs.
        val from = this.getAbilityValue("enter_from")
        OthersHomepageTab.INSTANCE.enterFrom = from
        super.onVisibilityChanged(visible)

        // On becoming visible the entry params become the view model's pending user, and the uid
        // (or "" when missing) is written to followState.errorMessage.
        if (visible) {
            val vm = viewModel
            if (vm != null) {
                val user = this.enterParams
                vm.pendingUser = user
                vm.followState.errorMessage = user?.uid ?: ""
            }
        }

        val p = buildUserIds()
        val rvm = presenter
        // presenter is null until resetView has run, so these updates are skipped before then.
        rvm?.updateProfileParams(p)
        presenter?.updateCardPermission(this.user)

        val frs = followRequestState
        // The viewers task needs a non-empty uid and secUid, a uid different from the last one
        // recorded, the feature on, a logged-in user with a non-empty uid who is not viewing their
        // own profile, and IM not in debug mode. Example: recorded uid "A" and profile "B" submit
        // the task and record "B"; a later visibility change on "B" submits nothing.
        if (frs != null && p.uid.isNotEmpty() && frs.uid != p.uid && p.secUid.isNotEmpty()) {
            val pUid = p.uid
            if (ProfileViewersHolder.isViewersEnabled()) {
                val curUser = AccountManager.getInstance().currentUser
                if (curUser != null) {
                    val uid = curUser.uid
                    if (uid != null && uid.isNotEmpty() && curUser.uid != pUid) {
                        val im = IMServiceFacade.INSTANCE
                        if (!im.isDebugMode) {
                            frs.uid = p.uid
                            // Evaluates to the string "[1]".
                            val seperator = listOf(1).joinToString(",", "[", "]")
                            TaskExecutor.execute(
                                ACallableS0S1200000_1(frs, p, seperator, 21),
                                ThreadPools.getExecutor(),
                                null
                            )
                        }
                    }
                }
            }
        }

        val vm = viewModel
        // Seeds userData only when it is empty, so observers get the current user without newer
        // data being overwritten.
        if (vm != null && vm.userData.value == null) {
            vm.userData.postValue(this.user)
        }
    }

    /**
     * Order matters. A logged-out user is logged as unlogin_follow and handling continues; a
     * blocked user without active status gets a sheet and stops; with no user loaded nothing more
     * happens; logged-in users pass the follow-toast permission check before performFollow;
     * logged-out users are sent to login.
     */
    override fun onTabBound(view: View) {
        super.onTabBound(view)
        val header = actionButtons
        if (header != null && view == header.followButton) {
            enterMethod = FollowButtonConstants.followButtonType
        }

        val um = accountService
        if (!um.hasUser()) {
            val extraMap = LinkedHashMap<String, String>()
            extraMap.put("enter_from", this.getAbilityValue("enter_from"))
            extraMap.put("enter_method", enterMethod)
            extraMap.put("author_id", buildUserIds().uid)
            AppLogEventTracker.logMap("unlogin_follow", extraMap)
        }

        val buttonLayout = actionButtons
        // The sheet is shown only when the button layout belongs to a profile fragment and its
        // user is blocked with a follow status that is not active; with no context it falls
        // through to the follow path.
        if (buttonLayout != null && buttonLayout.host is OthersProfileFragment) {
            val curUser = buttonLayout.user
            if (curUser != null && curUser.isBlock && !UserHelper.isActiveStatus(curUser.followStatus)) {
                val ctx = buttonLayout.host.context
                if (ctx != null) {
                    val builder = BottomSheetBuilder(ctx)
                    builder.setTitleText(R.string.egx)
                    builder.setTitle(R.string.egw)
                    ButtonRowSectionKt.withButtonRow(builder, SharedTwoCaptureFunction(curUser, buttonLayout, 4))
                    builder.closeOnTouchOutside = true
                    BottomSheet(builder).dialog.show()
                    return
                }
            }
        }

        if (this.user != null) {
            if (accountService.hasUser()) {
                val permUser = this.user
                if (permUser != null && permUser.followStatus == 0) {
                    val permission = this.user?.mGeneralPermission
                    if (permission != null) {
                        val followToast = permission.mFollowToast
                        // A followToast of 1 shows a panel and stops. Values 2 to 4 ask for
                        // confirmation in a sheet, but only for a user who is neither blocked nor
                        // active and when a context exists; otherwise execution falls through to
                        // performFollow.
                        if (followToast == 1) {
                            UserHelper.showPanel(R.string.cfy)
                            return
                        }
                        if (followToast == 2 || followToast == 3 || followToast == 4) {
                            val toastUser = this.user
                            if (toastUser != null && !toastUser.isBlock &&
                                !UserHelper.isActiveStatus(toastUser.followStatus)
                            ) {
                                val ctx = context
                                if (ctx != null) {
                                    val builder = BottomSheetBuilder(ctx)
                                    builder.setTitle(R.string.cfz)
                                    ButtonRowSectionKt.withButtonRow(builder, SharedTwoCaptureFunction(this, view, 3))
                                    builder.closeOnTouchOutside = true
                                    BottomSheet(builder).dialog.show()
                                    return
                                }
                            }
                        }
                    }
                }
                // Reached when followStatus is not 0, there is no permission object, followToast
                // has another value, or the sheet conditions fail.
                performFollow(view)
                if (actionButtons != null) {
                    this.user?.followStatus
                    if (this.user != null) {
                        AccountManager.getInstance().syncUser()
                    }
                }
                val params = enterParams
                // For suggested profiles a follow event is logged with recommendation data. The
                // event type is chosen from followStatus as read after performFollow was called:
                // non-zero picks NullStrategyB, 0 picks NullStrategyA.
                if (params != null && params.suggested) {
                    val rvm = presenter
                    if (rvm != null) {
                        val curUser = this.user ?: return
                        val ss = abilityHolder
                        val recType = ss.getParam("rec_type")
                        val enterFrom = ss.getParam("enter_from")
                        val enterMethod = ss.getParam("enter_method")
                        val sceneType = ss.getParam("scene_type")
                        val relationType = ss.getParam("relation_type")
                        val eventType = if (curUser.followStatus != 0) NullStrategyB.INSTANCE
                            else NullStrategyA.INSTANCE
                        val relationTag = FriendsRequestHelper.getUserRelation(curUser)
                        val extraParams = LinkedHashMap<String, String>()
                        val reqId = rvm.mStateLiveData.value?.reqId ?: ""
                        val recUser = curUser as? RecUser
                        // Local recommendations send the request id as origin_req_id and others as
                        // req_id; a missing state gives "".
                        if (recUser != null && recUser.fromLocal) {
                            extraParams["origin_req_id"] = reqId
                        } else {
                            extraParams["req_id"] = reqId
                        }
                        // copies these keys from the page parameters into the event parameters
                        val paramCopier = SharedTwoCaptureFunction(ss, extraParams, 6)
                        paramCopier.copyParam("is_default_selected")
                        paramCopier.copyParam("is_highlighted")
                        paramCopier.copyParam("impr_order")
                        FollowEventLogger.log(
                            eventType,
                            FollowEventParams(
                                curUser, sceneType, enterFrom, enterMethod, recType, relationType, relationTag,
                                pageName = if (rvm.mHomepageType == 0) "others_homepage" else "personal_homepage",
                                extraParams = extraParams
                            )
                        )
                    }
                }
            } else {
                // Login gets a callback holding the clicked view, so the follow can be handled
                // once login completes.
                accountService.login(LoginFollowCallback(this, view), false, null, null)
            }
        }
    }

    override fun onHeaderBound(view: View) {
        // Stops when no user is loaded.
        val user = this.user ?: return
        if (view == null) return

        val ss = abilityHolder
        val prevPage = ss.getParam("previous_page")
        val hasPrev = prevPage.length > 0
        // Source page: previous_page when it is non-empty; otherwise enter_from, with
        // "others_homepage" or null turned into "". Example: previous_page "" and enter_from
        // "search" give "search".
        val from = if (hasPrev) {
            prevPage
        } else {
            val enterFrom = ss.getParam("enter_from")
            if (enterFrom == "others_homepage" || enterFrom == null) "" else enterFrom
        }
        // View tags that are missing or not strings become "".
        val enterMethod = view.getTag(R.id.ct7)?.let { it as? String } ?: ""
        val enterMethodId = view.getTag(R.id.ct4)?.let { it as? String } ?: ""
        IMServiceFacade.INSTANCE.routerService.openChat(
            null, user, "others_homepage", enterMethod, from, enterMethodId
        )
        // Only this one view id also submits the click task.
        if (view.id == R.id.d0c) {
            AsyncTaskLauncher.submit("click", enterMethod)
        }
    }

    override fun onContentReady() {
        fetchUserStatus()
    }

    /**
     * Resets tracking state and posts null to the view model's and state holder's LiveData, so
     * observers clear on the main thread. The presenter gets an empty RecData whose type is 0 when
     * the recommend card flag is on and 3 otherwise.
     */
    override fun clearUser() {
        super.clearUser()
        profileHelper?.state = DefaultTrackState.INSTANCE
        viewModel?.run {
            userData.postValue(null)
            followEvent.postValue(null)
            pendingUser = null
        }
        stateHolder?.blockInfo?.postValue(null)
        stateHolder?.uiState?.postValue(null)
        presenter?.run {
            val recType = if (RecommendViewModel.ENABLE_RECOMMEND_CARD) 0 else 3
            ProfileEventSender.setOnMainThread(mStateLiveData, RecData("", recType, null, null))
        }
    }

    override fun onFirstShown() {
        super.onFirstShown()
        PageTracker.initEmojiCompat()
        PageTracker.loadEmojiCompat("profile")
    }

    /**
     * The view model comes from the activity, and adding it as a logout listener here is paired
     * with the removal in onDetach; both must stay balanced.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.let { act ->
            viewModel = ViewModelLookup.of(act, ProfileViewModelFactory()).get(OthersProfileViewModel::class.java)
        }
        val vm = viewModel
        if (vm != null) {
            vm.getAccountService().addLogoutListener(vm)
        }
        stateHolder = StateHolderFactory.create(this)
        // The fragment view model is attached to this fragment and kept as profileHelper for
        // tracking in onViewCreated, clearUser and onDestroyView.
        val vb = FragmentViewModels.getViewModel(this)
        vb.attachFragment(this)
        profileHelper = vb
    }

    override fun onDetach() {
        super.onDetach()
        val vm = viewModel
        if (vm != null) {
            vm.getAccountService().removeLogoutListener(vm)
        }
    }

    override fun onResume() {
        super.onResume()
        // Replays the cached status so the buttons match the latest known follow state after
        // returning.
        updateFollowState(lastFollowStatus)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        profileHelper?.reportPageView()
    }

    override fun resetView() {
        if (ProfileViewersHolder.isViewersEnabled()) {
            // A fresh RecordViewState has no uid, so after a reset the viewers task can run again
            // for the same profile.
            followRequestState = RecordViewState()
        }
        super.resetView()
        val vm = viewModel
        if (vm != null) {
            // Event params are set from abilityHolder first, and any intent extras are handed to a
            // background task along with them.
            vm.eventParams = abilityHolder
            val extras = activity?.intent?.extras
            if (extras != null) {
                val es = vm.eventParams
                if (es != null) {
                    TaskExecutor.submit(ACallableS2S0200000_1(es, extras, 62))
                }
            }

            // Each observer is tied to this fragment's lifecycle. blockEvent gets a second
            // observer further down, and both run on each change.
            vm.userData.observe(this, observers.userData)
            vm.unblockCountData.observe(this, observers.countData)
            vm.followStatusData.observe(this, observers.followerCountData)
            vm.followEvent.observe(this, observers.followStatusData)
            vm.blockEvent.observe(this, observers.blockData)
            vm.errorData.observe(this, observers.privateData)
            vm.followStatusEvent.observe(this, observers.relationData)
        }

        fetchUserStatus()
        vm?.loadRecommendData()

        // presenter is assigned only here, so earlier calls that read it see null.
        val vp = RecViewModels.getViewModel(this, 0)
        presenter = vp
        vp.mStateLiveData.observe(this, ProfileObserver(this, 55))
        // The presenter gets the current ids right after creation, and card permission follows
        // only when a user is already loaded.
        vp.updateProfileParams(buildUserIds())

        vm?.blockEvent?.observe(this, ProfileObserver(this, 56))

        val curUser = this.user
        if (curUser != null) {
            vp.updateCardPermission(curUser)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        profileHelper?.trackEvent("others_homepage")
        profileHelper?.trackError("other_profile")
    }

    /**
     * Needs pendingRefresh, an added fragment and a loaded user. Clicks within 300 ms are ignored,
     * and a blocked user gets a panel. Status 4 opens a two-item dialog handled by
     * ConfirmDialogListener; anything else calls updateFollow with the suggested flag, which is
     * false when there are no entry params.
     */
    fun performFollow(view: View) {
        if (pendingRefresh && isAdded && this.user != null) {
            if (ViewClickThrottle.isRapidClick(view, 300L)) return
            val curUser = this.user
            if (curUser != null && curUser.isBlocked) {
                UserHelper.showPanel(R.string.d98)
                return
            }
            try {
                ConstantsHolder.DEFAULTS.isNetworkAvailable()
            } catch (ignored: Exception) {
            }
            if (curUser != null && curUser.followStatus == 4) {
                val ctx = context
                if (ctx != null) {
                    val builder = AlertDialog.Builder(ctx)
                    val items = arrayOf<CharSequence>(
                        ctx.getString(R.string.cls),
                        ctx.getString(R.string.cln)
                    )
                    builder.setItems(items, ConfirmDialogListener(this))
                    builder.create().show()
                }
            } else {
                viewModel?.updateFollow(false, enterParams?.suggested == true)
            }
        }
    }

    fun updateFollowState(status: Int) {
        // When pendingRefresh is false the status is not cached either, so onResume replays an
        // older value.
        if (!pendingRefresh) return
        lastFollowStatus = status
        val header = actionButtons
        if (header != null) {
            val curUser = this.user
            // Falls back to the entry uid when no user is loaded; a missing errorData value counts
            // as false.
            val userId = this.user?.uid ?: enterParams?.uid
            val errorData = viewModel?.errorData
            val isPending = errorData?.value ?: false
            header.updateButtons(curUser, userId, status, isPending)
        }
    }

    /**
     * Logged-in users open sharing, typed by whether the profile is their own; logged-out users
     * get a one-item dialog handled by ReportUserDialogListener. Either way click_more_action is
     * logged, with "" for a missing author id or enter_from.
     */
    override fun onCoverClick() {
        if (accountService.hasUser()) {
            val user = this.user
            val shareType = if (UserHelper.isSelfUser(user)) "personal_homepage" else "others_homepage"
            ProfileNavigator.openShare(user, "profile", shareType)
        } else {
            val ctx = context
            if (ctx != null) {
                val builder = AlertDialog.Builder(ctx)
                val items = arrayOf<CharSequence>(ctx.getString(R.string.e34))
                builder.setItems(items, ReportUserDialogListener(this))
                builder.create().show()
            }
        }
        val uid = this.user?.uid ?: enterParams?.uid
        val from = getAbilityValue("enter_from")
        val params = LinkedHashMap<String, String>()
        params["author_id"] = uid ?: ""
        params["enter_from"] = from ?: ""
        AppLogEventTracker.logMap("click_more_action", params)
    }

    override fun onNavClick() {
        val close = closeAction
        if (close != null) {
            close.invoke()
        } else {
            activity?.finish()
        }
    }

    override fun onShowVisible() {
        super.onShowVisible()
        NetworkObserverServiceImpl.getInstance().addObserver(networkCallback)
    }

    override fun onHideInvisible() {
        super.onHideInvisible()
        // Drops the cached pager keyed by the part of the config key before the first ':'; for
        // example "abc:2" removes "abc". A split always yields at least one element, so a non-null
        // key always removes an entry.
        presenter?.let { vm ->
            vm.mRecUserList?.let { rec ->
                val cache = rec.config.owner.store
                val cacheKey = rec.config.key
                if (cacheKey != null) {
                    val parts = cacheKey.split(':')
                    val keyFirst = parts.getOrNull(0)
                    if (keyFirst != null) {
                        cache.pagers.remove(keyFirst)
                    }
                }
                // The counts are reported once, and mRecUserList is then cleared so a later hide
                // reports nothing for this list.
                val scene = PopupScene.OTHERS_PROFILE_PAGE.code
                TaskExecutor.execute(
                    LocalFollowCallable(scene, rec.responseCount, rec.refreshCount, 1),
                    AppLogEventTracker.getExecutor(),
                    null
                )
            }
            vm.mRecUserList = null
        }
        NetworkObserverServiceImpl.getInstance().removeObserver(networkCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removal is repeated here so the callback is also gone when no hide event came before
        // destruction.
        NetworkObserverServiceImpl.getInstance().removeObserver(networkCallback)
    }
}
