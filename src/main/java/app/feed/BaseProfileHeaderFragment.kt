/*
 * Shows a profile header (avatar, unique id, nickname, signature, counts, bio link, blocked state)
 * for the user named by the stored EnterParams. setEnterParams records the params as ability
 * strings, clears the current user and starts a load. It then either binds at once through
 * onVisibilityChanged and onContentReady, or sets pendingRefresh2 so that resetView replays the
 * bind once the views exist. onVisibilityChanged fills `user`, from a cache when it is absent, and
 * pushes its fields through setters that each do nothing while isViewValid is false. onClick
 * dispatches by view id to navigation, logging and the subclass hooks.
 */
package app.feed

import Y.ACallableS0S2110000_1
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.HomePageServiceImpl
import com.ss.android.ugc.aweme.account_api.IAccountService
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager
import com.ss.android.ugc.aweme.profile.model.User
import com.zhiliaoapp.musically.tg.R

abstract class BaseProfileHeaderFragment : BaseVisibilityFragment(), View.OnClickListener,
    ScrollOffsetListener {
    /**
     * Created on first use by findCachedView and emptied by clearViewCache, which onDestroyView
     * calls.
     */
    var viewCache: HashMap<Int, View>? = null
    var dividerView: View? = null
    var emailView: TextView? = null
    var bioLinkView: TextView? = null
    var likesCountView: TextView? = null
    var followingCountView: TextView? = null
    var followerCountView: TextView? = null
    var signatureView: TextView? = null
    var followingButton: LinearLayout? = null
    var followersButton: LinearLayout? = null
    var tabLayout: TabIndicatorView? = null
    var viewPager: ScrollLockableView? = null
    var followerGroup: LinearLayout? = null
    var bottomBar: RelativeLayout? = null
    var actionButtons: ProfileHeader? = null
    var followBar: LinearLayout? = null
    var blockedView: LinearLayout? = null
    /**
     * Read once at construction; onClick uses it to gate the relation lists behind login, and the
     * bio link styling checks login state.
     */
    val accountService: IAccountService = AccountManager.getAccountService()
    val lazyTask: LazyFactoryValue<Any?>
    val profileViewModelLazy: LazyFactoryValue<Any?>

    init {
        val mainLooper = Looper.getMainLooper()
        Handler(mainLooper)
        // Both lazies wrap an IndexedFunction bound to this fragment; getHeaderViewModel casts
        // profileViewModelLazy's value to ProfileUserViewModel.
        lazyTask = LazyFactory.create(IndexedFunction(this, 20))
        profileViewModelLazy = LazyFactory.create(IndexedFunction(this, 19))
    }

    var tabAdapter: ProfileTabPagerAdapter? = null
    @JvmField var user: User? = null
    @JvmField var presenter: RecommendViewModel? = null
    var indexListener: ProfileIndexListener? = null
    @JvmField var headerHelper: RecyclerScrollListener? = null
    var coverButton: ImageView? = null
    @JvmField var scrollLayout: ScrollHeaderLayout? = null
    var backButton: ImageView? = null
    var topSpacer: View? = null
    var uniqueIdView: TextView? = null
    var avatarView: AvatarImageView? = null
    @JvmField var enterParams: EnterParams? = null
    /**
     * Set when setEnterParams runs before the view is valid; resetView then calls
     * onVisibilityChanged(true), which clears it again at its end.
     */
    var pendingRefresh2 = false
    var followButton: RecommendUserView? = null
    var nicknameView: TextView? = null

    /**
     * Any negative count renders as "-". onVisibilityChanged passes -1 this way for a cached
     * default user.
     */
    private fun setLikesCount(count: Long) {
        if (isViewValid) {
            likesCountView?.let { tv ->
                tv.setText(if (count < 0L) "-" else CountFormatter.format(count))
            }
        }
    }

    /**
     * Only the "block_user_lynx" key is handled. A value that is not a BlockStatus is dropped. The
     * state is blocked when blockCode is 1 or the bound user is already flagged, and blockMessage
     * is passed as the uid that setBlockedState matches.
     */
    override fun onResult(pair: KeyValuePair) {
        when (pair.key) {
            "block_user_lynx" -> {
                val status = pair.value as? BlockStatus ?: return
                val uid = status.blockMessage
                val isBlocked = status.blockCode == 1 ||
                        (user?.isBlocked == true)
                setBlockedState(uid, isBlocked)
            }
        }
    }

    fun setEnterParams(params: EnterParams?) {
        // These writes come before the uid check, so they run even when the uid is unchanged; a
        // null params writes empty strings.
        putStringAbility("request_id", params?.requestId ?: "")
        putStringAbility("group_id", params?.groupId ?: "")
        putStringAbility("previous_page", params?.previousPage ?: "")
        // relation_type is written only when non-empty. Each extra param is written with its
        // value's toString, and a null value is passed as null.
        params?.relationType?.takeIf { it.isNotEmpty() }?.let {
            putStringAbility("relation_type", it)
        }
        params?.params?.takeIf { it.isNotEmpty() }?.forEach { (k, v) ->
            putStringAbility(k, v?.toString())
        }

        // Same uid as before, including both null, stops here, so repeated calls do not clear the
        // user or reload.
        if (enterParams?.uid == params?.uid) return

        enterParams = params
        // The old user is cleared first so that the bind below consults the cache or posts load
        // tasks instead of showing the previous profile.
        clearUser()
        OthersHomepageTab.INSTANCE.onStateChanged(PageLoadResetStage.INSTANCE)

        SystemClock.elapsedRealtimeNanos()

        // Resolve user identifiers
        activity?.let { host ->
            val ids = buildUserIds()
            // With `user` cleared, buildUserIds takes the ids from the new params. The load is
            // skipped if either id is empty, but the visibility branch below still runs because
            // this only leaves the let block.
            if (ids.uid.isEmpty() || ids.secUid.isEmpty()) return@let

            // The config flag chooses between posting a task and driving the list view model
            // directly with the new ids.
            if (FlagBoolConfig.isEnabled()) {
                PosterHolder.poster.post(PopupEventTask(ids, this, 6))
            } else {
                ListViewModels.getListViewModel(this, 0).apply {
                    updateUserKey(ProfileParams(ids.uid, ids.secUid))
                    handleLoadMore()
                }
            }

            SystemClock.elapsedRealtimeNanos()
        }

        // If the view exists, bind now; otherwise resetView will replay the bind from
        // onViewCreated.
        if (isViewValid) {
            onVisibilityChanged(true)
            onContentReady()
        } else {
            pendingRefresh2 = true
        }

        PosterHolder.poster.delayMs = 17L
    }

    /**
     * Called from onViewCreated after ProfileHeader is built and before the count views are looked
     * up. It registers this fragment for scroll offsets and sizes the top spacer to the status bar
     * height.
     */
    open fun bindViews(root: View) {
        topSpacer = root.findViewById(R.id.crp)
        scrollLayout = root.findViewById(R.id.cng)
        nicknameView = root.findViewById(R.id.title)
        scrollLayout?.offsetListener = this
        bottomBar = root.findViewById(R.id.cbc)
        coverButton = root.findViewById(R.id.ci3)
        followBar = root.findViewById(R.id.d0s)
        blockedView = root.findViewById(R.id.bop)
        topSpacer?.layoutParams?.height = ActivityUtils.getStatusBarHeight(activity)
        backButton = root.findViewById(R.id.bnb)
        TouchAlpha.apply(coverButton, 0.75f)
    }

    abstract fun onNavClick()
    open fun onHeaderBound(root: View) {}
    abstract fun onContentReady()

    /**
     * An avatar loads only once per tag. If the tag already holds a UrlModel whose first URL is
     * non-empty, this returns: a tag list of ["a"] skips, while [""] or an empty list reloads.
     * onVisibilityChanged(true) clears the tag so a new user's avatar can load.
     */
    fun setAvatar(avatar: UrlModel?) {
        if (!isViewValid || avatar == null) return
        val current = avatarView?.tag as? UrlModel
        if (current?.urlList != null) {
            val list = current.urlList
            if (list.size > 0 && !TextUtils.isEmpty(list[0])) return
        }
        // The URL is reported, then loaded, and only then stored as the tag that the check above
        // reads.
        ImageUrlReporter.reportUrl(avatar, "others_homepage_avatar")
        ImageLoader.loadUrlModel(avatarView, avatar)
        avatarView?.tag = avatar
    }

    open fun onTabBound(root: View) {
    }

    open fun clearUser() {
        user = null
        actionButtons?.user = null
    }

    /**
     * A null id displays as "@". The verification drawable comes from the currently bound user,
     * not from the argument.
     */
    fun setUniqueId(uniqueId: String?) {
        if (isViewValid && uniqueIdView != null) {
            val displayId = "@${uniqueId ?: ""}"
            uniqueIdView?.text = displayId
            TextDrawableHelper.setupTextDrawable(
                context,
                user?.customVerify,
                user?.enterpriseVerifyReason,
                uniqueIdView
            )
        }
    }

    fun setNickname(name: String?) {
        if (isViewValid) {
            nicknameView?.text = name
        }
    }

    /**
     * An empty signature hides the view. For the self user a fixed string resource is shown in
     * place of the text.
     */
    fun setSignature(sig: String?) {
        if (!isViewValid) return

        if (TextUtils.isEmpty(sig)) {
            signatureView?.visibility = View.GONE
            return
        }

        signatureView?.visibility = View.VISIBLE

        if (UserHelper.isSelfUser(user)) {
            signatureView?.setText(R.string.dt7)
            return
        }

        signatureView?.takeIf { !TextUtils.isEmpty(sig) }?.let { tv ->
            var text = sig ?: ""
            // Collapse runs of blank lines into single line breaks
            while (text.contains("\n\n")) {
                text = text.replace("\n\n".toRegex(), "\n")
            }
            tv.text = text
        }
    }

    /**
     * Acts only when uid matches the bound user's uid or the entry uid; any other uid, including a
     * stale one from onResult, is ignored.
     */
    fun setBlockedState(uid: String?, isBlocked: Boolean) {
        if (uid != user?.uid && uid != enterParams?.uid) return

        // Blocked hides the tabs, pager and follow controls, shows the blocked view, and scrolls
        // the header back and locks upward scrolling.
        if (isBlocked) {
            blockedView?.visibility = View.VISIBLE
            tabLayout?.visibility = View.GONE
            viewPager?.visibility = View.GONE
            followBar?.visibility = View.GONE
            followButton?.visibility = View.GONE

            scrollLayout?.let {
                it.resetScroll()
                it.setCanScrollUp(false)
            }
        } else {
            blockedView?.visibility = View.GONE
            tabLayout?.visibility = View.VISIBLE
            viewPager?.visibility = View.VISIBLE

            scrollLayout?.let {
                it.resetScroll()
                it.setCanScrollUp(true)
            }

            // The follow button replaces the follow bar only when the presenter's state has a
            // title equal to uid and a count of 2; a null presenter or state falls to the follow
            // bar.
            if (presenter?.let { it.mStateLiveData.value }?.let {
                    it.title == uid && it.count == 2
                } == true) {
                followBar?.visibility = View.GONE
                followButton?.visibility = View.VISIBLE
            } else {
                followBar?.visibility = View.VISIBLE
                followButton?.visibility = View.GONE
            }
        }
    }

    /**
     * Same negative-to-"-" rule as setLikesCount.
     */
    fun setFollowingCount(count: Int) {
        if (isViewValid) {
            followingCountView?.let { tv ->
                tv.text = if (count < 0) "-" else CountFormatter.format(count)
            }
        }
    }

    fun setFollowerCount(count: Int) {
        if (isViewValid) {
            followerCountView?.let { tv ->
                tv.text = if (count < 0) "-" else CountFormatter.format(count)
            }
        }
    }

    open fun onUserBound(user: User?, refresh: Boolean) {
    }

    abstract fun onOffsetChanged(offset: Int, maxOffset: Int)

    /**
     * A visible call first resets the header: counts and signature are cleared (through a posted
     * task when the flag is on), the state is set to unblocked, scrolling is locked, and the
     * avatar tag is cleared so setAvatar will reload.
     */
    open fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            if (FlagBoolConfig.isEnabled()) {
                PosterHolder.poster.post(IndexedFunction(this, 21))
            } else {
                resetCounts()
                setSignature("")
            }

            // Passes the guard in setBlockedState only when the entry uid matches; otherwise
            // nothing changes.
            setBlockedState(enterParams?.uid ?: "", false)
            scrollLayout?.let { it.resetScroll(); it.setCanScrollUp(false) }
            avatarView?.tag = null
            signatureView?.setText(null)
            bioLinkView?.visibility = View.GONE
        }

        var fromCache = false
        val currentUid = enterParams?.uid

        // The cache is consulted only when no user is bound and the entry uid is valid. The stats
        // event is submitted on both hit and miss.
        if (user == null && currentUid != null && UidValidator.isValid(currentUid)) {
            val cacheResult = ConfigBucketUserCache.getCachedUser(currentUid)
            if (cacheResult.first != null) {
                user = cacheResult.first as User
                // The toast appears only when isRealApi returns true and shows the cache config's
                // key.
                if (LocalTestApiProvider.isRealApi()) {
                    Toast.makeText(
                        requireContext(),
                        "Use Cache User Info: ${(cacheResult.second as UserCacheConfig).key}",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                fromCache = true
            }

            val enterFrom: String? = getAbilityValue("enter_from")
            // True exactly when the cache returned a non-null user.
            val isHit = cacheResult.first is Any
            val cacheConfig = cacheResult.second as UserCacheConfig?

            val statsCallable = ACallableS0S2110000_1(
                "lite_user_info_cache",
                cacheConfig,
                enterFrom,
                isHit,
                1
            )

            TaskExecutor.call(statsCallable, AppLogEventTracker.getExecutor(), null)
        }

        val currentUser = user
        // With no user, five PopupEventTasks carrying the params are posted; otherwise the user's
        // fields are bound right away.
        if (currentUser == null) {
            enterParams?.let { params ->
                PosterHolder.poster.apply {
                    post(PopupEventTask(params, this@BaseProfileHeaderFragment, 7))
                    post(PopupEventTask(params, this@BaseProfileHeaderFragment, 8))
                    post(PopupEventTask(params, this@BaseProfileHeaderFragment, 9))
                    post(PopupEventTask(params, this@BaseProfileHeaderFragment, 10))
                    post(PopupEventTask(params, this@BaseProfileHeaderFragment, 11))
                }
            }
        } else {
            // An empty uniqueId falls back to shortId.
            setUniqueId(
                if (TextUtils.isEmpty(currentUser.uniqueId)) currentUser.shortId
                else currentUser.uniqueId
            )
            setNickname(currentUser.nickname)
            setAvatar(currentUser.avatarThumb)
            setSignature(currentUser.signature)
            // Hands the user's follow status and follower status to the subclass's abstract hook.
            onOffsetChanged(currentUser.getFollowStatus(), currentUser.followerStatus)
        }

        user?.let { u ->
            if (fromCache && ConfigBucketUserCache.isDefaultUser(u)) {
                setFollowingCount(-1)
                setFollowerCount(-1)
                setLikesCount(-1L)
            } else {
                setFollowingCount(u.followingCount)
                setFollowerCount(u.followerCount)
                setLikesCount(u.totalFavorited)
            }

            // The email row is always hidden here. The bio link shows whenever bioUrl is
            // non-empty.
            if (isViewValid) {
                // Email
                emailView?.visibility = View.GONE

                // Bio link
                bioLinkView?.let { link ->
                    if (!TextUtils.isEmpty(u.bioUrl)) {
                        link.visibility = View.VISIBLE
                        link.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                        // Icon, padding, colour and text are set unless a logged-in self user has
                        // an empty bioSecureUrl; in that case the link stays visible with no icon
                        // and its previous text.
                        if (!accountService.isLogin() || !UserHelper.isSelfUser(u) || !TextUtils.isEmpty(u.bioSecureUrl)) {
                            link.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.agw, 0, 0, 0)
                            link.context?.let { ctx ->
                                link.setCompoundDrawablePadding(
                                    DensityUtils.dpToPx(ctx, 4.0f).toInt()
                                )
                                link.setTextColor(ContextCompatUtils.getColor(ctx, R.color.st))
                            }
                            link.text = u.bioUrl
                        }
                        // The divider needs both rows visible; since email was hidden above, it
                        // always ends up GONE on this path.
                        dividerView?.let { div ->
                            div.visibility = if (emailView?.visibility == View.VISIBLE &&
                                bioLinkView?.visibility == View.VISIBLE
                            ) View.VISIBLE else View.GONE
                        }
                        if (UserHelper.isSelfUser(u)) {
                            // Visibilities are read without being used
                            emailView?.visibility
                            bioLinkView?.visibility
                        }
                    } else {
                        link.visibility = View.GONE
                    }
                }
            }

            setUniqueId(if (TextUtils.isEmpty(u.uniqueId)) u.shortId else u.uniqueId)
            setNickname(u.nickname)

            // Scrolling is unlocked first; setBlockedState then locks it again if either block
            // flag is set.
            scrollLayout?.setCanScrollUp(true)
            setBlockedState(u.uid, u.isBlocked || u.isBlock)
        }

        // Subclasses receive the visible flag as their refresh argument.
        onUserBound(user, visible)

        // The self user gets the bottom bar, and anyone else, including a null user, gets the
        // cover button.
        if (UserHelper.isSelfUser(user)) {
            bottomBar?.visibility = View.VISIBLE
            coverButton?.visibility = View.GONE
        } else {
            bottomBar?.visibility = View.GONE
            coverButton?.visibility = View.VISIBLE
        }

        actionButtons?.user = user
        // Any deferred bind is now complete, so resetView will not replay it.
        pendingRefresh2 = false
    }

    open fun onCoverClick() {
    }

    /**
     * Runs at the end of onViewCreated. It blanks the counts and sets the id to "@", then replays
     * a bind deferred by setEnterParams.
     */
    open fun resetView() {
        resetCounts()
        setUniqueId("")
        if (pendingRefresh2) {
            onVisibilityChanged(true)
        }
    }

    /**
     * Scrolling is unlocked unless the user is blocked, and listeners receive the negated offset:
     * an offset of 30 is reported as -30.
     */
    final override fun onScrollOffset(offset: Int) {
        if (user?.isBlock != true && user?.isBlocked != true) {
            scrollLayout?.setCanScrollUp(true)
        }
        indexListener?.onIndexChanged(-offset)
    }

    fun resetCounts() {
        followingCountView?.text = "-"
        followerCountView?.text = "-"
        likesCountView?.text = "-"
    }

    fun getHeaderViewModel(): ProfileUserViewModel =
        profileViewModelLazy.value as ProfileUserViewModel

    fun getRecyclerView(): RecyclerView? {
        // The fragment at tab position 0 supplies the list; a scrollable view that is not a
        // RecyclerView yields null.
        val currentFragment = tabAdapter?.fragmentsByPosition?.get(0) as BaseUserListFragment?
        return currentFragment?.getScrollableView() as? RecyclerView
    }

    /**
     * Each id prefers the bound user's valid value, then the entry params' valid value, else "".
     * For example, with no user and a valid entry uid "123", uid becomes "123".
     */
    fun buildUserIds(): ProfileParams {
        var uid: String? = user?.uid
        if (!UidValidator.isValid(uid) || uid == null) {
            uid = enterParams?.uid
            if (!UidValidator.isValid(uid)) {
                uid = null
            }
        }

        var secUid: String? = user?.secUid
        if (user == null || secUid == null || !UidValidator.isValid(secUid)) {
            secUid = enterParams?.secUid
            if (!UidValidator.isValid(secUid)) {
                secUid = null
            }
        }

        return ProfileParams(uid ?: "", secUid ?: "")
    }

    /**
     * The avatar and the two count buttons ignore taps repeated within 1200 ms.
     */
    override fun onClick(v: View?) {
        v ?: return
        when (v.id) {
            R.id.c33 -> {
                if (!ViewClickThrottle.isRapidClick(v, 1200L)) {
                    val shareUser = user
                    ProfileNavigator.openShare(shareUser, "profile_avatar", if (UserHelper.isSelfUser(shareUser)) "personal_homepage" else "others_homepage")
                }
            }
            R.id.c1l -> {
                if (!ViewClickThrottle.isRapidClick(v, 1200L)) {
                    // Logged-out taps open the login prompt. Logged-in taps open the list only
                    // when relations are viewable or the profile is not locked for this viewer.
                    if (!accountService.isLogin()) {
                        accountService.showLogin(null, false, null, null)
                    } else if (UserHelper.canViewRelations(user) ||
                        !UserHelper.isLockedForViewer(user, UserHelper.isSelfUser(user))
                    ) {
                        ProfileTabTracker.logEnterRelationTab("click_fans_count")
                        ProfileNavigator.openFollowingList(user, "followers", null)
                    }
                }
            }
            R.id.c1o -> {
                if (!ViewClickThrottle.isRapidClick(v, 1200L)) {
                    if (!accountService.isLogin()) {
                        accountService.showLogin(null, false, null, null)
                    } else if (UserHelper.canViewRelations(user) ||
                        !UserHelper.isLockedForViewer(user, UserHelper.isSelfUser(user))
                    ) {
                        ProfileTabTracker.logEnterRelationTab("click_follow_count")
                        ProfileNavigator.openFollowingList(user, "following", null)
                    }
                }
            }
            // These ids have listeners but deliberately do nothing here.
            R.id.cbc, R.id.c99 -> {}
            R.id.ci3 -> onCoverClick()
            R.id.cyg -> {
                // Acts only with a non-empty bioEmail. A failure to start the mail activity, such
                // as no handler, is swallowed, and logging still happens.
                user?.bioEmail?.takeIf { !TextUtils.isEmpty(it) }?.let { email ->
                    val intent = Intent(
                        "android.intent.action.SENDTO",
                        Uri.parse("mailto:$email")
                    )
                    try {
                        activity?.startActivity(intent)
                    } catch (e: Exception) {
                    }
                    ProfileTabTracker.logClickLink("email", user)
                    ProfileTabTracker.logProfileInfoClick(
                        user?.uid ?: "",
                        "email",
                        getHeaderViewModel().awemeId ?: ""
                    )
                }
            }
            R.id.d0v -> {
                // Opens the secure URL when there is one; both log events fire even without it.
                user?.let { u ->
                    u.bioSecureUrl?.let { url ->
                        UserHelper.openInWebView(url, context)
                    }
                    ProfileTabTracker.logClickLink("weblink", user)
                    ProfileTabTracker.logProfileInfoClick(
                        user?.uid ?: "",
                        "bio_link",
                        getHeaderViewModel().awemeId ?: ""
                    )
                }
            }
            // Tab-related ids go to onTabBound, and the header ids below go to onHeaderBound, with
            // the clicked view.
            R.id.ci2, R.id.c1i, R.id.cl9 -> onTabBound(v)
            R.id.bnb -> onNavClick()
            R.id.coc, R.id.d0c -> onHeaderBound(v)
            R.id.d0q -> {
                // Requires a bound user or a non-empty entry uniqueId. The user's uniqueId is
                // copied first, falling back to the entry's, then a confirmation is shown.
                if (isViewValid && uniqueIdView != null) {
                    if (user == null && TextUtils.isEmpty(enterParams?.uniqueId)) return
                    UserHelper.copyToClipboard(
                        user?.uniqueId ?: enterParams?.uniqueId ?: ""
                    )
                    UserHelper.showPanel(R.string.cnv)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) = super.onCreate(savedInstanceState)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        System.currentTimeMillis()
        // The layout comes from the home page service, not from the supplied inflater.
        return HomePageServiceImpl.getHomePageService(false)
            .inflateSecondView(context, container)
    }

    /**
     * The adapter and cached views are released with the view hierarchy so that none outlive it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        tabAdapter = null
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ProfileHeader must exist before its buttons get listeners further down.
        actionButtons = ProfileHeader(this, view)
        bindViews(view)

        followingCountView = view.findViewById(R.id.c1m)
        followerCountView = view.findViewById(R.id.c1j)
        followerGroup = view.findViewById(R.id.c99)
        likesCountView = view.findViewById(R.id.c97)
        signatureView = view.findViewById(R.id.d0u)
        followersButton = view.findViewById(R.id.c1l)
        followingButton = view.findViewById(R.id.c1o)
        view.findViewById<View>(R.id.ci5)
        uniqueIdView = view.findViewById(R.id.d0q)
        avatarView = view.findViewById(R.id.c33)
        emailView = view.findViewById(R.id.cyg)
        bioLinkView = view.findViewById(R.id.d0v)
        dividerView = view.findViewById(R.id.c9g)

        // Keeps two pages on each side of the current one alive.
        viewPager = view.findViewById<ScrollLockableView>(R.id.cnk)?.apply {
            setOffscreenPageLimit(2)
        }

        tabLayout = view.findViewById<TabIndicatorView>(R.id.ci6)?.apply {
            listener = OthersHomepageTabChangeReporter(this@BaseProfileHeaderFragment)
        }

        listOf(followersButton, followingButton).forEach { btn ->
            btn?.let {
                it.setOnClickListener(this)
                ViewAlpha.setViewAlpha(it, null)
            }
        }

        followerGroup?.setOnClickListener(this)
        avatarView?.setOnClickListener(this)

        bottomBar?.let {
            it.setOnClickListener(this)
            ViewAlpha.setViewAlpha(it, null)
        }

        emailView?.setOnClickListener(this)

        bioLinkView?.let {
            it.setOnClickListener(this)
            ViewAlpha.setViewAlpha(it, null)
        }

        backButton?.let {
            it.setOnClickListener(this)
            ViewAlpha.setViewAlpha(it, null)
        }

        actionButtons?.let { buttons ->
            buttons.followButton.setOnClickListener(this)
            buttons.avatarView.setOnClickListener(this)
            buttons.primaryButton.setOnClickListener(this)
            buttons.messageButton.setOnClickListener(this)
            buttons.airplaneButton.setOnClickListener(this)

            buttons.primaryButton.setButtonVariant(1)
            buttons.messageButton.setButtonVariant(1)
            buttons.airplaneButton.setButtonVariant(1)
        }

        coverButton?.let {
            it.setOnClickListener(this)
            ViewAlpha.setViewAlpha(it, null)
        }

        uniqueIdView?.setOnClickListener(this)

        // Runs last so every view is bound before a deferred bind replays.
        resetView()
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * The cache map is created on demand. Only found views are stored, so a missing id is looked
     * up again on each call.
     */
    override fun findCachedView(viewId: Int): View? {
        val cache = viewCache ?: HashMap<Int, View>().also { viewCache = it }
        return cache[viewId] ?: view?.findViewById<View>(viewId)?.also { cache[viewId] = it }
    }
}
