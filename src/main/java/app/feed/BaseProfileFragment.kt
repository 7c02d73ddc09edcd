/*
 * Abstract base fragment for a profile page. It looks up the header views (avatar, counts, bio,
 * action buttons, tab pager), sends their clicks through a debouncer and keeps them in step with
 * LiveData from a subclass's view model. The lifecycle sets the order of calls. onAttach attaches
 * the header router, and onCreateView inflates the top view through the home page service.
 * onViewCreated runs initViews and then observeData, and onDestroyView removes the same observers
 * and empties the view lookup cache. Every click listener registered here is this fragment, and
 * onDebouncedClick picks the action from the view id.
 */
package app.feed

import Y.IndexedRunnable
import Y.ProfileObserver
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.ss.android.ugc.aweme.HomePageServiceImpl
import com.ss.android.ugc.aweme.compliance.business.serviceimpl.ProtectionServiceImpl
import com.zhiliaoapp.musically.tg.R

/**
 * T is the type that getViewModel casts to. Subclasses must supply createViewModel and
 * getPageType, and they can override getEnterParams and onHeaderReady to feed the list navigation
 * and the c6a click.
 */
abstract class BaseProfileFragment<T : ProfileViewModelBase> :
    BaseVisibilityFragment(),
    ClickDebouncerListener {
    var rootView: ViewGroup? = null
    var headerContainer: RelativeLayout? = null
    var editProfileView: View? = null
    var menuIcon: ImageView? = null
    var verifiedIcon: ImageView? = null
    @JvmField var swipeRefreshLayout: RefreshHeaderLayout? = null
    @JvmField var bottomTabView: BottomTabView? = null
    /** While false, ScrollTouchListener still sums scroll deltas but no longer re-enables scroll-up on bottomTabView. */
    @JvmField var canScrollToTop = true
    var nicknameView: TextView? = null
    var statsContainer: ConstraintContainer? = null
    var copyIdView: TextView? = null
    var primaryButton: ActionButton? = null
    var secondaryButton: ActionButton? = null
    var freeVideoButton: ActionButton? = null
    var tabIndicator: TabIndicatorView? = null
    var viewPager: ScrollLockableView? = null
    var pagerAdapter: ProfileTabPagerAdapter? = null
    var emptyContainer: FrameLayout? = null
    @JvmField var requestCode: Int = 0
    var lockedHintView: View? = null
    var lockedContainer: View? = null
    var avatarView: CustomViewBase? = null
    var followingCountView: TextView? = null
    var followerCountView: TextView? = null
    var likeCountView: TextView? = null
    var bioView: TextView? = null
    var bioLinkView: TextView? = null
    var tabBar: PullRefreshLayout? = null
    var recommendView: RecommendUserView? = null
    /**
     * Maps a resource id to the view found for it. findViewById fills it, and it is null until the
     * first lookup. clearViewCache empties it in onDestroyView, so views from an old hierarchy are
     * not handed back after the view is rebuilt.
     */
    var viewCache: HashMap<Int, View?>? = null

    /**
     * Each lazy value wraps an IndexedFunction bound to this fragment with its own index. The
     * typed getters below cast whatever the value yields.
     */
    val headerRouterLazy: LazyValue<Any?> = LazyFactory.create(IndexedFunction(this, 30))
    val viewModelLazy: LazyValue<Any?> = LazyFactory.create(IndexedFunction(this, 25))
    val feedViewModelLazy: LazyValue<Any?> = LazyFactory.create(IndexedFunction(this, 29))
    val profileViewModelLazy: LazyValue<Any?> = LazyFactory.create(IndexedFunction(this, 27))
    val relationViewModel: LazyValue<Any?> = LazyFactory.create(IndexedFunction(this, 28))
    /**
     * Each observer is a ProfileObserver bound to this fragment with a distinct index.
     * removeObservers must get the same instances that observeData registered. If this var is
     * reassigned in between, the earlier instance stays registered.
     */
    var loadingObserver: ChangeListener<Boolean> = ProfileObserver(this, 5)
    val avatarObserver: ChangeListener<AvatarInfo> = ProfileObserver(this, 1)
    val countObserver: ChangeListener<RelationCountInfo> = ProfileObserver(this, 6)
    val visibilityObserver: ChangeListener<BasicInfo> = ProfileObserver(this, 2)
    /**
     * As observeData shows, bioObserver is attached to tabInfo and linkObserver to bioInfo,
     * whatever the names suggest.
     */
    val bioObserver: ChangeListener<TabInfo> = ProfileObserver(this, 8)
    val linkObserver: ChangeListener<BioInfo> = ProfileObserver(this, 3)
    val followStateObserver: ChangeListener<RelationInfo> = ProfileObserver(this, 7)
    val tabObserver: ChangeListener<RecData> = ProfileObserver(this, 4)
    val adapterFactory: LazyValue<Any?> = LazyFactory.create(IndexedFunction(this, 26))

    /**
     * Picks the first source present: label, then avatarModel, then url, and finally the
     * R.color.n3 fallback. It does nothing before initViews has set avatarView. For example, with
     * label null and a model set, the model is reported under "profile_avatar" and loaded, and url
     * is ignored even if present.
     */
    open fun bindAvatar(info: AvatarInfo) {
        val avatar = this.avatarView ?: return
        val s = info.label
        if (s != null) {
            ImageLoader.loadUrlDefault(avatar, s)
            return
        }
        val model = info.avatarModel
        if (model != null) {
            getViewModel()
            ImageUrlReporter.reportUrl(model, "profile_avatar")
            ImageLoader.loadUrlModel(avatar, model)
            return
        }
        val url = info.url
        if (url != null) {
            ImageLoader.loadUrlDefault(avatar, url)
            return
        }
        ImageLoader.postFallbackResource(avatar, R.color.n3)
    }

    /**
     * A null info leaves both views as they were. lockedContainer is shown only when enabled and
     * isVerified are both true.
     */
    open fun updateVisibility(info: BasicInfo?) {
        if (info == null) return
        lockedHintView?.visibility = if (info.isPrivate) View.VISIBLE else View.GONE
        lockedContainer?.visibility = if (info.enabled && info.isVerified) View.VISIBLE else View.GONE
    }

    /**
     * Each view falls back to "-" on its own when info is null or its field is null. The following
     * view shows userId, the follower view shows relationType, and the like view shows countLabel.
     */
    open fun updateCounts(info: RelationCountInfo?) {
        followingCountView?.text = info?.userId ?: "-"
        followerCountView?.text = info?.relationType ?: "-"
        likeCountView?.text = info?.countLabel ?: "-"
    }

    /**
     * Compares three values: the follower text on screen, info.relationType, and the user's
     * followerCount formatted with negatives clamped to 0. It logs "follower_not_match" unless all
     * three are equal. For example, a display of "10", a relationType of "10" and a formatted
     * value of "12" give a log entry. If followerCountView is null, the display text is the string
     * "null". Nothing is logged when info or the user is null.
     */
    fun checkFollowerCount(info: RelationCountInfo?, reason: String?) {
        if (info == null) return
        val displayText = followerCountView?.text.toString()
        val user = getViewModel().user ?: return
        val fansCount = user.followerCount
        val formatted = CountFormatter.format(Math.max(fansCount, 0))
        if (displayText != info.relationType || (displayText == formatted && info.relationType == formatted).not()) {
            ProfileEventHelper.logEvent(
                "follower_not_match",
                "Display:" + displayText + "; CountInfo:" + info.relationType + "; User:" + formatted,
                reason
            )
        }
    }

    /**
     * Dispatches on the view id. Each number view and its label view share one branch. Every
     * branch returns except the bio-link one, which falls through to the c6t check. That check
     * cannot match the same id, so nothing more runs.
     */
    override fun onDebouncedClick(view: View) {
        val id = view.id
        if (id == R.id.c6a) {
            onHeaderReady()
            return
        }
        if (id == R.id.c6_) {
            getViewModel()
            ProfileNavigator.openShare(getViewModel().user, "profile_avatar", "personal_homepage")
            return
        }
        // Copies basicInfo.signature and shows the R.string.cnv toast, but only when both are
        // non-null. The toast never shows without a copy.
        if (id == R.id.cxq) {
            val basicInfo = getViewModel().basicInfo.value
            if (basicInfo != null) {
                val copyText = basicInfo.signature
                if (copyText != null) {
                    ProfileActions.copyText(copyText)
                    ProfileActions.showToast(R.string.cnv)
                }
            }
            return
        }
        if (id == R.id.cx5 || id == R.id.cx6) {
            ProfileNavigator.openFollowingList(getViewModel().user, "following", getEnterParams())
            getViewModel()
            ProfileViewModelBase.sendEvent("click_follow_count", null)
            return
        }
        // Besides opening the followers list, it sends new_fans_count as a string, which is "0"
        // when the user or the count is missing. It then re-checks the displayed follower count
        // with the reason "follower_click".
        if (id == R.id.cx3 || id == R.id.cx4) {
            ProfileNavigator.openFollowingList(getViewModel().user, "followers", getEnterParams())
            getViewModel()
            val newFansCount = (getViewModel().user?.newFollowerCount ?: 0).toString()
            ProfileViewModelBase.sendEvent(
                "click_fans_count",
                MapBuilder.build(Pair("new_fans_count", newFansCount))
            )
            checkFollowerCount(getViewModel().relationCounts.value, "follower_click")
            return
        }
        // Needs a non-null user. The avatar value may be null and is passed through as is.
        if (id == R.id.cxh) {
            val user = getViewModel().user ?: return
            ProfileNavigator.openProfileEdit(getViewModel().avatar.value, user, "Bio")
            AvatarHelper.reportClickEditProfile("Bio")
            return
        }
        // Opens bioTitle, not bioUrl. updateHeader enables this view only when bioTitle is
        // non-empty. The click is ignored when the fragment has no activity. The uid sent for
        // tracking is "" when no user is loaded.
        if (id == R.id.cww) {
            val bioInfo = getViewModel().bioInfo.value
            if (bioInfo != null) {
                val link = bioInfo.bioTitle
                if (link != null && link.length > 0) {
                    val hostActivity = activity
                    if (hostActivity != null) {
                        ProfileActions.openLink(link, hostActivity)
                        ProfileTabTracker.logClickLink("weblink", getViewModel().user)
                        val uid = getViewModel().user?.uid ?: ""
                        ProfileTabTracker.logProfileInfoClick(uid, "bio_link", "")
                    }
                }
            }
        }
        // verifiedIcon comes from the optional d0k lookup in initViews and may be null here.
        if (id == R.id.c6t) {
            // The menu icon and its update badge (d0k), as the signed-out page's menu (com).
            SharedViewClickDispatcher(verifiedIcon, 165).onClick(view)
        }
    }

    /**
     * Every lookup with !! throws NullPointerException if the inflated layout lacks that id.
     * headerContainer, verifiedIcon, the lock views, likeCountView, the stats container and
     * emptyContainer are optional. This must run before observeData, because the observers write
     * into the fields set here.
     */
    open fun initViews(view: View) {
        val layout = view.findViewById<RelativeLayout>(R.id.cmb)
        if (layout != null) {
            headerContainer = layout
        }

        // Stretches the crl view to the full screen height in pixels, and only when it already has
        // layout params.
        val params = view.findViewById<View>(R.id.crl)!!.layoutParams
        if (params != null) {
            params.height = DensityUtils.screenHeight(view.context)
        }

        val refreshLayout = view.findViewById<RefreshHeaderLayout>(R.id.ckr)!!
        swipeRefreshLayout = refreshLayout
        // The refresh callback is the IndexedFunction with index 24 bound to this fragment.
        refreshLayout.setOnRefreshListener(IndexedFunction<Unit>(this, 24))

        val tabView = view.findViewById<BottomTabView>(R.id.cnj)!!
        bottomTabView = tabView
        tabView.scrollListener = ScrollTouchListener(this)

        val editView = view.findViewById<View>(R.id.c6a)!!
        editProfileView = editView
        ValueStyler.setTouchFeedbackLinked(editView, null)
        editView.setOnClickListener(this)

        val nameView = view.findViewById<TextView>(R.id.cxm)!!
        nicknameView = nameView
        // The debug long-click on the nickname is installed only when isRealApi returns true.
        if (LocalTestApiProvider.isRealApi()) {
            nameView.setOnLongClickListener(DebugInfoLongClickListener(this))
        }

        val menuView = view.findViewById<ImageView>(R.id.c6t)!!
        menuIcon = menuView
        ValueStyler.setTouchFeedbackLinked(menuView, null)
        menuView.setOnClickListener(this)

        verifiedIcon = view.findViewById(R.id.d0k)

        val copyView = view.findViewById<TextView>(R.id.cxq)!!
        copyIdView = copyView
        copyView.setOnClickListener(this)

        val avatar = view.findViewById<CustomViewBase>(R.id.c6_)!!
        avatarView = avatar
        if (avatar != null) {
            ValueStyler.setTouchFeedbackLinked(avatar, null)
        }
        avatar.setOnClickListener(this)

        lockedHintView = view.findViewById(R.id.c6w)
        lockedContainer = view.findViewById(R.id.c6s)

        val followingMainView = view.findViewById<TextView>(R.id.cx5)!!
        followingCountView = followingMainView
        followingMainView.setOnClickListener(this)
        val followingLabelView = view.findViewById<TextView>(R.id.cx6)!!
        followingLabelView.setOnClickListener(this)
        // The number view and its label view are each linked to the other, so the pair is set up
        // both ways. The same is done for the follower pair below.
        val followingMain = followingCountView
        if (followingMain != null) {
            ValueStyler.setTouchFeedbackLinked(followingMain, followingLabelView)
        }
        if (followingLabelView != null) {
            ValueStyler.setTouchFeedbackLinked(followingLabelView, followingCountView)
        }

        val followerMainView = view.findViewById<TextView>(R.id.cx3)!!
        followerCountView = followerMainView
        followerMainView.setOnClickListener(this)
        val followerLabelView = view.findViewById<TextView>(R.id.cx4)!!
        followerLabelView.setOnClickListener(this)
        val followerMain = followerCountView
        if (followerMain != null) {
            ValueStyler.setTouchFeedbackLinked(followerMain, followerLabelView)
        }
        if (followerLabelView != null) {
            ValueStyler.setTouchFeedbackLinked(followerLabelView, followerCountView)
        }

        likeCountView = view.findViewById(R.id.cx8)

        // Thin vertical dividers on both sides of the follower count
        val container = view.findViewById<ConstraintContainer>(R.id.chz)
        // Adds two dividers, each 16dp tall, spanning from the top of cx3 to the bottom of cx4.
        // One is pinned to cx4's start and the other to its end. The width is at least one pixel,
        // so a 0.5dp conversion that yields 0 still draws a line. Nothing is added when the
        // container is absent, and statsContainer is then null.
        container?.let { layout ->
            val dividerLeft = View(view.context)
            val dividerColor = view.context.resources.getColor(R.color.oi)
            dividerLeft.setBackgroundColor(dividerColor)
            val leftWidth = Math.max(BoxedDpConverter.toPx(ValueWrapper.dp(0.5)), 1)
            val leftHeight = BoxedDpConverter.toPx(ValueWrapper.dp(16))
            val leftParams = ConstraintLayoutParams(leftWidth, leftHeight)
            leftParams.topToTop = R.id.cx3
            leftParams.bottomToBottom = R.id.cx4
            leftParams.startToStart = R.id.cx4
            layout.addView(dividerLeft, leftParams)

            val dividerRight = View(view.context)
            val dividerColor2 = view.context.resources.getColor(R.color.oi)
            dividerRight.setBackgroundColor(dividerColor2)
            val rightWidth = Math.max(BoxedDpConverter.toPx(ValueWrapper.dp(0.5)), 1)
            val rightHeight = BoxedDpConverter.toPx(ValueWrapper.dp(16))
            val rightParams = ConstraintLayoutParams(rightWidth, rightHeight)
            rightParams.topToTop = R.id.cx3
            rightParams.bottomToBottom = R.id.cx4
            rightParams.endToEnd = R.id.cx4
            layout.addView(dividerRight, rightParams)
        }
        statsContainer = container

        val primary = view.findViewById<ActionButton>(R.id.bph)!!
        primaryButton = primary
        primary.setButtonVariant(1)
        primary.setOnClickListener(this)

        // The free video button is shown and wired only when the nearby transfer setting is on and
        // the protection service is not restricted. Otherwise freeVideoButton stays null. Every
        // initViews run that shows it also logs "click_free_video" with action_type "show".
        if (NearbyTransferSetting.isEnabled() && ProtectionServiceImpl.getInstance().isRestricted().not()) {
            val freeButton = view.findViewById<ActionButton>(R.id.bpl)!!
            freeVideoButton = freeButton
            freeButton.visibility = View.VISIBLE
            freeButton.setButtonVariant(1)
            freeButton.setOnClickListener(this)

            val eventParams = EventParams()
            eventParams.put("enter_from", "personal_homepage")
            eventParams.put("action_type", "show")
            AppLogEventTracker.logMap("click_free_video", eventParams.params)
        }

        val secondary = view.findViewById<ActionButton>(R.id.bpj)!!
        secondaryButton = secondary
        secondary.setButtonVariant(1)
        secondary.setOnClickListener(this)

        // The chat button, bpk, the share view c6j and the cjw layout all get this fragment as
        // listener. The base onDebouncedClick has no branch for these ids, nor for bph, bpl and
        // bpj, so only an override reacts to them.
        val chatButton = view.findViewById<ActionButton>(R.id.bpi)!!
        chatButton.setButtonVariant(1)
        chatButton.setOnClickListener(this)

        view.findViewById<View>(R.id.bpk)!!.setOnClickListener(this)

        val shareView = view.findViewById<View>(R.id.c6j)!!
        shareView.setOnClickListener(this)

        val pullLayout = view.findViewById<PullRefreshLayout>(R.id.cjw)!!
        tabBar = pullLayout
        pullLayout.setOnClickListener(this)

        val bioTextView = view.findViewById<TextView>(R.id.cxh)!!
        bioView = bioTextView
        ValueStyler.setTouchFeedbackLinked(bioTextView, null)
        // The bio starts disabled. updateHeader enables it only when it shows the edit prompt,
        // which is the state where a click opens the profile editor.
        bioTextView.setEnabled(false)
        bioTextView.setOnClickListener(this)

        val bioLinkTextView = view.findViewById<TextView>(R.id.cww)!!
        ValueStyler.setTouchFeedbackLinked(bioLinkTextView, null)
        bioLinkTextView.setOnClickListener(this)
        bioLinkView = bioLinkTextView

        val indicator = view.findViewById<TabIndicatorView>(R.id.ci0)!!
        tabIndicator = indicator
        indicator.listener = HomepageEventListener(this)

        // Keeps up to two pages on each side of the current one alive off screen.
        val pager = view.findViewById<ScrollLockableView>(R.id.ci1)!!
        viewPager = pager
        pager.setOffscreenPageLimit(2)

        emptyContainer = view.findViewById(R.id.c0r)
    }

    fun getHeaderRouter(): ProfilePresenter {
        return headerRouterLazy.value as ProfilePresenter
    }

    /**
     * The cast to T is unchecked, so a wrong type fails only where the result is used as a
     * concrete type. The other getters cast to concrete classes and throw ClassCastException at
     * once on a mismatch.
     */
    fun getViewModel(): T {
        return viewModelLazy.value as T
    }

    fun getFeedViewModel(): OthersProfileStateViewModel {
        return feedViewModelLazy.value as OthersProfileStateViewModel
    }

    fun getProfileViewModel(): RecommendViewModel {
        return profileViewModelLazy.value as RecommendViewModel
    }

    abstract fun createViewModel(): T

    /**
     * Uses the fragment itself as lifecycle owner. The tab state comes from the recommend view
     * model, and the rest from T. Any observer added here must also be removed in removeObservers.
     */
    open fun observeData() {
        getViewModel().uidHolder.observe(this, loadingObserver)
        getViewModel().avatar.observe(this, avatarObserver)
        getViewModel().relationCounts.observe(this, countObserver)
        getViewModel().basicInfo.observe(this, visibilityObserver)
        getViewModel().bioInfo.observe(this, linkObserver)
        getViewModel().tabInfo.observe(this, bioObserver)
        getViewModel().relationInfo.observe(this, followStateObserver)
        getProfileViewModel().mStateLiveData.observe(this, tabObserver)
    }

    open fun removeObservers() {
        getViewModel().uidHolder.removeObserver(loadingObserver)
        getViewModel().avatar.removeObserver(avatarObserver)
        getViewModel().relationCounts.removeObserver(countObserver)
        getViewModel().basicInfo.removeObserver(visibilityObserver)
        getViewModel().bioInfo.removeObserver(linkObserver)
        getViewModel().tabInfo.removeObserver(bioObserver)
        getViewModel().relationInfo.removeObserver(followStateObserver)
        getProfileViewModel().mStateLiveData.removeObserver(tabObserver)
    }

    /**
     * Decides between the recommendation card and the bio lines. Following or being followed rules
     * out both the card entry and the bio. Otherwise, the card entry shows when recData.count is
     * 2, and the bio space is kept in every other case. For example, with no relation, a page type
     * of 0 and a count of 2, tabBar gets 2, the card gets 2, and the bio and link are hidden. With
     * recData null, userCount defaults to 3 and the bio is shown.
     */
    fun updateHeader() {
        val bioInfo = getViewModel().bioInfo.value ?: BioInfo()
        val recData = getProfileViewModel().mStateLiveData.value
        val relationInfo = getViewModel().relationInfo.value

        var canRecommendByRelation = false
        var canRecommendByMode = false
        if (relationInfo != null && (relationInfo.isFollowing || relationInfo.isFollower)) {
            canRecommendByRelation = true
        } else {
            canRecommendByMode = getPageType() == 0
        }

        var showRecommendEntry = false
        var keepRecommendSpace = false
        if (!canRecommendByRelation && recData != null && recData.count == 2) {
            showRecommendEntry = true
        } else {
            keepRecommendSpace = !canRecommendByRelation
        }

        val recommendCount = recData?.items?.size
        val userCount = recData?.count ?: 3

        // tabBar receives the real count only on page type 0 with no relation, and 3 in every
        // other case.
        tabBar?.updateStatus(if (canRecommendByMode) userCount else 3)

        // The ViewStub is inflated at most once, when the count is 2 and no card exists yet. If
        // the inflated view is not a RecommendUserView, recommendView stays null.
        if (userCount == 2 && recommendView == null) {
            val inflated = view?.findViewById<ViewStub>(R.id.cjz)?.inflate()
            val recommend = inflated as? RecommendUserView
            if (recommend != null) {
                recommendView = recommend
                recommend.mode = getPageType()
                recommend.updateLayoutForMode()
                recommend.recUserActionListener = adapterFactory.value as RecUserActionListener
            }
        }
        val recommendTarget = recommendView
        if (recommendTarget != null) {
            val trackingId = recData?.title
            // The tracking id falls back to "". The card gets the real count only when the entry
            // is shown, and 3 otherwise.
            recommendTarget.setUser(
                trackingId ?: "",
                if (showRecommendEntry) userCount else 3,
                recData?.items
            )
        }

        if (keepRecommendSpace) {
            val bioTarget = bioView
            if (bioTarget != null) {
                val bio = bioInfo.bio
                // An editable, empty bio shows the R.string.dt7 prompt and is enabled for editing.
                // An empty bio that is not editable is hidden. Any other bio is shown as text and
                // stays disabled.
                val hasBioEditor = bioInfo.enabled && (bio == null || bio.length == 0)
                if (hasBioEditor) {
                    bioTarget.text = getString(R.string.dt7)
                    bioTarget.visibility = View.VISIBLE
                    bioTarget.setEnabled(true)
                } else if (bio == null || bio.length == 0) {
                    bioTarget.text = ""
                    bioTarget.visibility = View.GONE
                    bioTarget.setEnabled(false)
                } else {
                    bioTarget.text = bio
                    bioTarget.visibility = View.VISIBLE
                    bioTarget.setEnabled(false)
                }
            }

            // The link line shows bioUrl, with the agw icon and 4dp padding. It is hidden when
            // bioUrl is empty, and it is clickable only when bioTitle is non-empty.
            bioLinkView?.let { linkView ->
                val linkText = bioInfo.bioUrl
                if (linkText == null || linkText.length == 0) {
                    linkView.visibility = View.GONE
                } else {
                    linkView.visibility = View.VISIBLE
                    val title = bioInfo.bioTitle
                    linkView.setEnabled(!(title == null || title.length == 0))
                    linkView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.agw, 0, 0, 0)
                    linkView.setCompoundDrawablePadding(BoxedDpConverter.toPx(ValueWrapper.dp(4)))
                    linkView.text = linkText
                }
            }
        } else {
            bioView?.visibility = View.GONE
            bioLinkView?.visibility = View.GONE
        }
    }

    /**
     * Resets the view model first. It then passes the feed view model's tabPosition and the pair
     * (requestCode, true) to MainThreadUtils.setOnMainThread. requestCode is 0 unless a subclass
     * sets it.
     */
    fun openEditPage() {
        getViewModel().onReset()
        val tabPosition = getFeedViewModel().tabPosition
        val pair = Pair<Int, Boolean>(requestCode, true)
        MainThreadUtils.setOnMainThread(tabPosition, pair)
    }

    /**
     * Extra parameters for the following and followers list navigation. The base class supplies
     * none.
     */
    open fun getEnterParams(): Map<String, String>? {
        return null
    }

    open fun onHeaderReady() {}

    abstract fun getPageType(): Int

    override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onShow() {
        super.onShow()
    }

    /**
     * Posts the IndexedRunnable with index 295 only when all of these hold: the nearby setting is
     * on, storage exists, the guide has been shown fewer than 3 times, a receive has succeeded,
     * the detail page has never been entered, and more than one day (86400000 ms) has passed since
     * the last guide. "Now" is the wall clock plus StartTime.timestamp. Posting to the main looper
     * runs it after the current message.
     */
    override fun onShowVisible() {
        super.onShowVisible()
        if (NearbyTransferSetting.isEnabled()) {
            val storage = NearbyTransferStorageProvider.getStorage()
            if (storage != null) {
                val shownCount = storage.repo.getInt(storage.nearbyFeedGuideShownCountKey, 0)
                if (shownCount < 3 && storage.getLastReceiveSuccessTimeStamp() > 0L) {
                    val lastDetailTime = storage.getLastEnterDetailPageTimeStamp()
                    if (lastDetailTime == 0L) {
                        val now = System.currentTimeMillis() + StartTime.timestamp
                        val lastGuideTime = storage.repo.getLong(storage.lastNearbyFeedGuideTimeStampKey, 0L)
                        if (now - lastGuideTime > 86400000L) {
                            val handler = Handler(Looper.getMainLooper())
                            handler.post(IndexedRunnable(this, 295))
                        }
                    }
                }
            }
        }
    }

    override fun onHideInvisible() {
        super.onHideInvisible()
    }

    /**
     * A null result is stored too, but a null entry counts as a miss, so that id is looked up
     * again on the next call. A fragment without a view returns null and caches nothing.
     */
    override fun findViewById(resId: Int): View? {
        var cache = viewCache
        if (cache == null) {
            cache = HashMap()
            viewCache = cache
        }
        var view = cache[resId]
        if (view == null) {
            val root = getView() ?: return null
            view = root.findViewById<View>(resId)
            cache[resId] = view
        }
        return view
    }

    /**
     * Attaching the router here reads headerRouterLazy, so the router exists before any view is
     * created.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        getHeaderRouter().attachFragment(this)
    }

    /**
     * Every listener set in initViews lands here. ClickDebouncer gets this fragment as its
     * ClickDebouncerListener, whose onDebouncedClick does the routing.
     */
    override fun onClick(view: View) {
        ClickDebouncer.dispatchDebouncedClick(this, view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The top view is inflated by the home page service rather than by the given inflater.
     * container may be null.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        SystemClock.elapsedRealtimeNanos()
        val result = HomePageServiceImpl.getHomePageService(false)
            .inflateTopView(context, container)
        SystemClock.elapsedRealtimeNanos()
        return result
    }

    /**
     * Observers are detached before the router reports the page view. The cache is emptied last,
     * so later findViewById calls search the new hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        removeObservers()
        pagerAdapter = null
        getHeaderRouter().reportPageView()
        clearViewCache()
    }

    /**
     * rootView is null when the view is not a ViewGroup. initViews has to run before observeData
     * so that data delivered to the observers finds its views. A DelayedAction with argument 0 is
     * posted to run on the main thread after 3000 ms.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view as? ViewGroup
        initViews(view)
        observeData()
        getViewModel()
        MainThreadTaskUtils.postDelayedOnMain(3000L, DelayedAction(0))
    }
}
