/*
 * Runs the signed-in user's own profile page. onCreate keys the list and profile view models to
 * the current account and queues background loads. initViews registers this fragment as click
 * listener on header views, and onDebouncedClick dispatches on view id, mostly building a URL with
 * query parameters, opening it through AppRouter and logging an event. observeData adds five
 * ProfileObserver fields and removeObservers must remove the same instances, since two are
 * attached with observeForever. Nearby-transfer flags and timestamps go through
 * NearbyTransferStorageProvider's storage whenever it returns one.
 */
package app.feed

import Y.ACallableS0S3000000_1
import Y.ARunnableS2S0100000_1
import Y.ACallableS0S1000000_1
import tasks.ProfileTaskCallable
import Y.ProfileObserver
import Y.ACallableS4S0100000_1

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import com.ss.android.ugc.aweme.HomePageServiceImpl
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.compliance.business.serviceimpl.ProtectionServiceImpl
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager
import com.ss.android.ugc.aweme.nearby.activity.NearbyProfileIntroActivity
import com.ss.android.ugc.aweme.profile.UserProfileActivity
import com.ss.android.ugc.aweme.profile.model.ViewerEntranceInfo
import com.zhiliaoapp.musically.tg.R
import shared.containsText

/**
 * 自己的个人主页Fragment
 */
abstract class SelfProfileFragment : BaseProfileFragment<ProfileViewModelBase>() {

    /**
     * Each observer field passes this fragment and a distinct integer to ProfileObserver; the
     * instances must stay the same for the fragment's life because removeObservers detaches
     * exactly the objects observeData attached.
     */
    private val entranceObserver: ChangeListener<ViewerEntranceInfo> = ProfileObserver(this, 33)

    private val followerCountObserver: ChangeListener<Int> = ProfileObserver(this, 31)

    private val entranceStateObserver: ChangeListener<EntranceState> = ProfileObserver(this, 34)

    private val authChangedObserver: ChangeListener<Boolean> = ProfileObserver(this, 35)

    private val stateObserver: ChangeListener<Boolean> = ProfileObserver(this, 32)

    /**
     * Built on the first getViewModel2 call and scoped to this fragment through
     * ViewModelLookup.of(this), so every later call returns the same entrance view model.
     */
    private val entranceViewModelLazy = LazyFactory.create { ViewModelLookup.of(this).get(ProfileViewsEntranceViewModel::class.java) }

    /**
     * Only onHideInvisible touches this: it dismisses the popup if it is showing and then clears
     * the reference.
     */
    private var dialog: TooltipPopupHandle? = null

    /**
     * Assigned in initViews; its count decides the dismiss timestamp, the event fields and the
     * unread_count extra in the bpl click branch.
     */
    private var noticeBadge: BadgeView? = null
    private var usernameView: View? = null

    private var qrCodeButton: View? = null

    private var followerBadge: FollowerBadgeView? = null
    private var nearbyHintView: NearbyHintView? = null

    /**
     * Created lazily by bindAvatar the first time a non-default avatar is bound, then reused and
     * only toggled between VISIBLE and GONE.
     */
    private var nearbyEntryView: NearbyEntryView? = null

    private var profileViewsView: ProfileViewsView? = null

    /**
     * Keys view models to the current account and queues loads, so ProfileParams must be built
     * before any fetch that reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tells the personal homepage tab that the page is in its data loading stage before any
        // load is queued.
        PersonalHomepageTab.INSTANCE.onStateChanged(
            PageLoadDataStage.INSTANCE
        )

        val currentUser = AccountManager.getInstance().currentUser
        // With no signed-in user, uid and secUid fall back to empty strings, so ProfileParams is
        // always built with non-null values.
        val uid = currentUser?.uid ?: ""
        val secUid = currentUser?.secUid ?: ""

        // List view model 0 is keyed to this account; its load source is set to state 1 only when
        // it holds no data, so a source that already has data keeps its state.
        val listViewModel = ListViewModels.getListViewModel(this, 0)
        listViewModel.updateUserKey(ProfileParams(uid,secUid))
        val loadSource = listViewModel.getLoadSource()
        if (!loadSource.hasData()) {
            loadSource.setState(1)
        }

        // The cast holds because createViewModel always returns a UserViewModel. Tasks 156 and 157
        // run on the IO executor, one queued before and one after the direct fetchCurrentUser
        // call.
        val viewModel = getViewModel() as UserViewModel
        TaskExecutor.execute(
            ACallableS4S0100000_1(
                viewModel,
                156
            ), ThreadPools.getIoExecutor(), null
        )

        // Fetch current user data
        viewModel.fetchCurrentUser()

        TaskExecutor.execute(
            ACallableS4S0100000_1(
                viewModel,
                157
            ), ThreadPools.getIoExecutor(), null
        )

        // Update profile view model with current uid
        val profileViewModel = getProfileViewModel()
        // Receives the same uid and secUid as the list view model, so both are keyed to the same
        // account.
        profileViewModel.updateProfileParams(ProfileParams(uid, secUid))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * is_self is always "1". should_notice_new_followers is added only when relationCounts holds a
     * value: count 3 gives "true", count 0 gives "false", and no value leaves the key out.
     */
    final override fun getEnterParams(): Map<String, String> {
        val params = mutableMapOf<String, String>()
        params["is_self"] = "1"

        val count = getViewModel().relationCounts.value
        if (count != null) {
            params["should_notice_new_followers"] = if (count.count > 0) "true" else "false"
        }

        return params
    }

    /**
     * After the base binding, shows or hides the nearby entry overlay, then may queue a background
     * task with the avatar's uri and the user's picked URL.
     */
    final override fun bindAvatar(info: AvatarInfo) {
        super.bindAvatar(info)

        if (info.isDefault) {
            nearbyEntryView?.visibility = View.GONE
        } else {
            // On first creation the view is cached before it is attached, so if statsContainer is
            // null it stays cached but is never added, and later calls only change its visibility.
            val entryView = nearbyEntryView ?: NearbyEntryView(requireContext()).also {
                nearbyEntryView = it
                TouchFeedbackHelper.setTouchFeedbackLinked(it, null)
                it.setOnClickListener(SelfProfileAvatarClickListener(this))

                // Sized 0 by 0 and constrained on all four sides to the view with id c6_, so its
                // position follows that view.
                val params = ConstraintLayoutParams(
                    0,
                    0
                ).apply {
                    startToStart = R.id.c6_
                    endToEnd = R.id.c6_
                    topToTop = R.id.c6_
                    bottomToBottom = R.id.c6_
                }
                statsContainer?.addView(it, params)
            }
            entryView.visibility = View.VISIBLE
        }

        // An avatar with a label stops here; only unlabelled avatars go on to the sync check.
        if (info.label != null) {
            return
        }

        // Returns when the repository holds no user; uid and the model uri must both be non-empty
        // to go further.
        val user = ProfileRepository.state.user ?: return
        val currentUser = ProfileRepository.state.user
        val uid = currentUser?.uid
        val uri = info.avatarModel?.uri
        if (uid.isNullOrEmpty() || uri.isNullOrEmpty()) {
            return
        }

        // Sync only when the user's avatar URL contains the avatar model's uri
        val url = ImageUrlPicker.pickUrl(user.avatarLarger) ?: ImageUrlPicker.pickUrl(
            user.avatarMedium
        ) ?: ImageUrlPicker.pickUrl(user.avatarThumb)?: ""
        // The URL is the first picked from larger, then medium, then thumb, with an empty fallback
        // that fails this check. For example, uri "abc" and a picked URL ".../abc.jpeg" pass; if
        // medium is picked and lacks "abc", nothing is queued.
        if (url.isNullOrEmpty() || !url.containsText(uri)) {
            return
        }
        // Runs on the IO executor with uid, uri, the picked URL and selector 3.
        TaskExecutor.execute(
            ACallableS0S3000000_1(
                uid,
                uri,
                url,
                3
            ), ThreadPools.getIoExecutor(), null
        )
    }

    /**
     * Acts only while the host activity exists and is neither destroyed nor finishing: inside
     * UserProfileActivity it goes back, elsewhere it asks the StatusCallback ability, if one is
     * present, to refresh.
     */
    final override fun onHeaderReady() {
        super.onHeaderReady()
        val activity = getActivity()
        if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
            if (activity is UserProfileActivity) {
                activity.onBackPressed()
            } else {
                getAbility<StatusCallback>(StatusCallback::class.java)?.refresh()
            }
        }
    }

    /**
     * Runs after the base handler; a view id not matched by any branch gets no extra handling
     * here.
     */
    override fun onDebouncedClick(view: View) {
        super.onDebouncedClick(view)

        val id = view.id
        when (id) {
            R.id.d22 -> {
                // Without an entrance state the branch returns early, skipping routing, tip
                // bookkeeping and logging.
                val entranceState = getViewModel2().entranceLiveData.value ?: return
                // A failure while building or opening the URL is reported, and the tip update and
                // logging below still run.
                runCatching {
                    val entranceUrl = Uri.parse(LynxUrlResolver.resolveUrl(UrlKey.PROFILE_VIEWS))
                    val builder = entranceUrl.buildUpon().apply {
                        // Maps the tri-state viewed flag to a string: true gives "1", false gives
                        // "0", and null gives "-1".
                        appendQueryParameter("auth", when (entranceState.viewed) {
                            true -> "1"
                            false -> "0"
                            null -> "-1"
                        })
                        appendQueryParameter("exp", if (ProfileViewersHolder.isViewersEnabled()) "1" else "0")
                        appendQueryParameter("unread", entranceState.info.unReadViewerCount.toString())
                        appendQueryParameter("enter_from", "personal_homepage")
                        appendQueryParameter("click_start_time", System.currentTimeMillis().toString())
                    }
                    AppRouter.open(builder.toString())
                }.onFailure(KotlinResultErrorReporter::report)

                val viewModel = getViewModel2()
                // Tip bookkeeping runs only when the tip is shown and viewed is false.
                // historyNumShowCount goes up by one (2 becomes 3) and the new show time is now
                // plus StartTime.timestamp, while showCount, lastShowTime and
                // historyTipLastShowTime are saved unchanged.
                if (entranceState.showTip && entranceState.viewed == false) {
                    val currentUserId = viewModel.currentUserId
                    val tipState = BindPhoneTipCache.loadTipState(currentUserId)
                    val newCount = tipState.historyNumShowCount + 1
                    val newShowTime = System.currentTimeMillis() + StartTime.timestamp
                    BindPhoneTipCache.saveTipState(currentUserId, ProfileTipRecord.create(tipState.showCount, tipState.lastShowTime, newShowTime, newCount, tipState.historyTipLastShowTime))
                }

                getViewModel2()
                // Passes "click" and the entrance state to the entrance view model's async update,
                // then logs a profile_viewer click for the current uid.
                ProfileViewsEntranceViewModel.updateEntranceAsync("click", entranceState)
                ProfileTabTracker.logProfileInfoClick(getViewModel().getCurrentUid(), "profile_viewer", "")
            }
            // Without a user nothing is opened, but the click_edit_profile event is still queued.
            R.id.bph -> {
                val user = getViewModel().user
                val holder = getViewModel().avatar.value

                if (user != null) {
                    runCatching {
                        val holderUrl = holder?.url
                        // The avatar comes from the holder's URL when CoverSettings accepts it.
                        // Otherwise it is the first URL of the first non-null model among the
                        // holder's model, medium, larger and thumb, and null when that model or
                        // its list is empty.
                        val rawUrl = if (holderUrl != null && CoverSettings.isValidUrl(holderUrl)) {
                            holderUrl
                        } else {
                            val model: UrlModel? = holder?.avatarModel ?: user.avatarMedium ?: user.avatarLarger ?: user.avatarThumb
                            model?.urlList?.getOrNull(0)
                        }
                        val uri = Uri.parse(LynxUrlResolver.resolveUrl(UrlKey.PROFILE_EDIT))
                        val url = uri.buildUpon().apply {
                            appendQueryParameter("avatar", rawUrl)
                            appendQueryParameter("nickname", user.nickname)
                            appendQueryParameter("unique_id", user.uniqueId)
                            appendQueryParameter("short_id", user.shortId)
                            appendQueryParameter("signature", user.signature)
                            appendQueryParameter("verification_type", user.verificationType.toString())
                            appendQueryParameter("custom_verify", user.customVerify)
                            appendQueryParameter("enterprise_verify_reason", user.enterpriseVerifyReason)
                            appendQueryParameter("commerce_user_level", user.commerceUserLevel.toString())
                            appendQueryParameter("unique_id_modify_time", user.uniqueIdModifyTime.toString())
                            appendQueryParameter("nickname_modify_time", user.nicknameModifyTime.toString())
                            // bold_fields is serialised with contentToString, so ["nickname"]
                            // becomes "[nickname]" and a null list becomes "[]".
                            appendQueryParameter("bold_fields", (user.boldFields?.toTypedArray() ?: emptyArray<String>()).contentToString())
                            appendQueryParameter("profile_edit_opt", "4")
                            appendQueryParameter("click_start_time", System.currentTimeMillis().toString())
                        }.build().toString()

                        AppRouter.open(url)
                    }.onFailure(KotlinResultErrorReporter::report)
                }
                // Queued on the event tracker's executor after the edit branch, whether or not the
                // user existed or routing failed.
                TaskExecutor.execute(
                    ACallableS0S1000000_1(
                        "click_edit_profile",
                        21
                    ), AppLogEventTracker.getExecutor(), null
                )
            }
            R.id.bpj -> {
                runCatching {
                    // getUser(false) may return null, in which case uid and sec_user_id are
                    // appended with null values.
                    val user = ProfileServiceProxy.INSTANCE.getUser(false)
                    val uri = Uri.parse(LynxUrlResolver.resolveUrl(UrlKey.FIND_FRIENDS))
                    val builder = uri.buildUpon().apply {
                        appendQueryParameter("enter_from", "personal_homepage")
                        appendQueryParameter("enter_method", "click")
                        appendQueryParameter("uid", user?.uid)
                        appendQueryParameter("sec_user_id", user?.secUid)
                        appendQueryParameter("emphasize_nickname", AbVersionConfig.getVersion().toString())
                        appendQueryParameter("use_spark", "1")
                    }

                    val params = MapUtils.of(Pair("enter_from", "personal_homepage"), Pair("enter_method", "click"))
                    // Each auth summary entry is appended with its value turned to a string, after
                    // the fixed parameters; click_start_time follows, and ExtraParams entries come
                    // last.
                    RelationAuthHelper.buildAuthSummary(params).forEach { key, value -> builder.appendQueryParameter(key, value.toString())
                    }
                    builder.appendQueryParameter("click_start_time", System.currentTimeMillis().toString())
                    ExtraParams.params.forEach(builder::appendQueryParameter)

                    AppRouter.open(builder.build().toString())
                }.onFailure(KotlinResultErrorReporter::report)

                // button_type comes from a TextLayoutSpec tag under id ctc on an ActionButton:
                // type 0 gives "add_friends", 1 gives "add_friends_icon", and anything else,
                // including no tag, gives an empty string.
                val buttonType = (view as? ActionButton)?.getTag(R.id.ctc) as? TextLayoutSpec
                val buttonName = when (buttonType?.type) {
                    0 -> "add_friends"
                    1 -> "add_friends_icon"
                    else -> ""
                }

                AppLogEventTracker.logMap("click_add_friends", MapUtils.of(Pair("enter_from", "personal_homepage"), Pair("enter_method", "click"), Pair("button_type", buttonName)))
                val currentUid = getViewModel().getCurrentUid()

                ProfileTabTracker.logProfileInfoClick(currentUid, "find_friends", "")

            }
            R.id.bpl -> {
                val badge = noticeBadge
                // When the badge shows a positive count, the current time is stored as the dismiss
                // timestamp, provided storage is available.
                if (badge != null && badge.count!! > 0) {
                    val storage = NearbyTransferStorageProvider.getStorage()
                    if (storage != null) {
                        storage.repo.storeLong(storage.dismissUnReadCountTimeStampKey, System.currentTimeMillis())
                    }
                }

                val eventParams = EventParams()
                eventParams.put("enter_from", "personal_homepage")
                eventParams.put("action_type", "click")

                val count = noticeBadge?.count

                // A count of 5 logs notice_type number_dot with number_cnt 5; a null or zero count
                // logs notice_type none.
                if (count != null && count > 0) {
                    eventParams.put("notice_type", "number_dot")
                    eventParams.put("number_cnt", count)
                } else {
                    eventParams.put("notice_type", "none")
                }

                AppLogEventTracker.logBundle("click_free_video", eventParams.bundle)

                val context = requireContext()
                val count2 = noticeBadge?.count
                // Storage is read only while TransferHistorySetting is off; with the setting on,
                // storage2 is null and the deep link path is taken.
                val storage2 =
                    if (!TransferHistorySetting.isEnabled()) NearbyTransferStorageProvider.getStorage() else null
                // The deep link opens when there is no storage, the intro was already launched, or
                // a previous transfer success timestamp is non-zero. Otherwise the intro activity
                // starts and the flag is stored, so the next click takes the deep link.
                if (storage2 == null || storage2.repo.getBoolean(
                        "hasLaunchNearbyProfileIntro",
                        false
                    ) || storage2.lastTransferSuccessTimeStamp != 0L
                ) {
                    val builder = Uri.parse("aweme://detail").buildUpon().appendQueryParameter(
                        "type",
                        "nearby_transfer"
                    )
                    // The extra JSON carries unread_count only when the badge count is known;
                    // otherwise an empty map is serialised.
                    val extraMap: MutableMap<String?, String?> =
                        LinkedHashMap<String?, String?>()
                    if (count2 != null) {
                        extraMap.put("unread_count", count2.toString())
                    }
                    builder.appendQueryParameter("enter_method", "click_icon")
                    builder.appendQueryParameter(
                        "extra",
                        AppGsonConverter.getInstance().toJson(extraMap)
                    )
                    val uri = builder.build()
                    AppRouter.open(uri.toString())
                } else {
                    context.startActivity(
                        Intent(
                            context,
                            NearbyProfileIntroActivity::class.java
                        )
                    )
                    val storage3 = NearbyTransferStorageProvider.getStorage()
                    storage3?.repo?.storeBoolean("hasLaunchNearbyProfileIntro", true)
                }

                // Stored on every click of this entry, whichever path was taken.
                val storage = NearbyTransferStorageProvider.getStorage()
                storage?.repo?.storeBoolean("markClickProfileEntrance", true)
            }
            R.id.bpi -> {
                val uid = getViewModel().getCurrentUid()
                runCatching {
                    // has_effect is "1" or "0" from the feature config, and is_marketplace_enable
                    // carries the home page service's marketplace state as a string.
                    val hasEffect = if (AddEffectFeatureConfig.isFeatureEnabled()) "1" else "0"

                    val builder = Uri.parse(LynxUrlResolver.resolveUrl(UrlKey.PROFILE_FAVOURITE))
                        .buildUpon()
                        .appendQueryParameter("uid", uid)
                        .appendQueryParameter("has_effect", hasEffect)
                        .appendQueryParameter("type", "favorites")
                        .appendQueryParameter("enter_from", "personal_homepage")
                        .appendQueryParameter("click_start_time", System.currentTimeMillis().toString())
                        .appendQueryParameter("is_marketplace_enable",
                            HomePageServiceImpl.getHomePageService(false).marketplaceState.toString())
                        .build()
                        .toString()

                    AppRouter.open(builder)
                }.onFailure(KotlinResultErrorReporter::report)
            }
            R.id.c6i -> {
                // Delegates to logClick, which opens profile edit and reports the click only when
                // a user is loaded.
                logClick("username")
            }
            R.id.c6q -> {
                // Starts the QR share, then logs the same qr_code_icon event as initViews, with
                // action_type click instead of show.
                ProfileQrCodeHelper.shareProfileQr()

                val eventParams = EventParams()
                eventParams.put("enter_from", "personal_homepage")
                eventParams.put("action_type", "click")
                eventParams.put("icon_type", "icon")
                AppLogEventTracker.logBundle("qr_code_icon", eventParams.bundle)
            }
        }
    }

    /**
     * findViewById with !! on bng, d22 and c6q throws if the layout lacks those ids. The follower
     * badge is looked up only when the notice is enabled, so otherwise it stays null and
     * updateCounts skips it.
     */
    override fun initViews(view: View) {
        super.initViews(view)

        if (ProfileNewFollowersNotice.isNewFollowersNoticeEnabled()) {
            followerBadge = view.findViewById<FollowerBadgeView>(R.id.cdt)
        }

        val bvHero = view.findViewById<BadgeView>(R.id.bng)!!
        noticeBadge = bvHero
        // The badge moves 16 units, turned into pixels, toward the start edge: positive under RTL
        // and negative otherwise.
        bvHero.setTranslationX(
            if (DeviceUtil.isRtl(bvHero.context))
                        PixelRoundingUtils.toPx(ValueWrapper.wrap(16))
                            .toFloat()
                else
                    -PixelRoundingUtils.toPx(ValueWrapper.wrap(16))
                        .toFloat()
        )

        val profileViews = view.findViewById<ProfileViewsView>(R.id.d22)!!
        profileViewsView = profileViews
        profileViews.setOnClickListener(this)

        val usernameIcon = view.findViewById<View>(R.id.c6i) as TuxIconView
        usernameView = usernameIcon
        TouchFeedbackHelper.setTouchFeedbackLinked(usernameIcon, null)
        usernameIcon.setOnClickListener(this)

        // The QR button is wired, shown and logged only when FeatureFlag is enabled, and hidden
        // otherwise. Each initViews pass with the flag on logs one show event and, when a user is
        // loaded, queues task 161 on the main executor.
        val qrCodeButton = view.findViewById<TuxIconView>(R.id.c6q)!!
        if (FeatureFlag.isEnabled()) {
            this.qrCodeButton = qrCodeButton
            TouchFeedbackHelper.setTouchFeedbackLinked(qrCodeButton, null)
            qrCodeButton.setOnClickListener(this)

            val user = ProfileRepository.state.user
            if (user != null) {
                TaskExecutor.execute(
                    ACallableS4S0100000_1(
                        user,
                        161
                    ), TaskExecutor.mainExecutor, null
                )
            }

            val eventParams = EventParams()
            eventParams.put("enter_from", "personal_homepage")
            eventParams.put("action_type", "show")
            eventParams.put("icon_type", "icon")
            AppLogEventTracker.logBundle("qr_code_icon", eventParams.bundle)
        } else {
            qrCodeButton.visibility = View.GONE
        }
    }

    /**
     * Uses SelfProfileViewModelFactory scoped to this fragment; the UserViewModel it returns is
     * what the casts elsewhere in this class rely on.
     */
    final override fun createViewModel(): ProfileViewModelBase {
        return ViewModelLookup.of(this, SelfProfileViewModelFactory()).get(UserViewModel::class.java)
    }

    /**
     * entranceInfo and followerCount are observed forever, so they stay attached across lifecycle
     * changes until removeObservers runs. The entrance and auth streams use this fragment as
     * lifecycle owner.
     */
    override fun observeData() {
        super.observeData()
        val viewModel = getViewModel() as UserViewModel
        viewModel.entranceInfo.observeForever(entranceObserver)
        getViewModel2().entranceLiveData.observe(this, entranceStateObserver)
        getViewModel2().authChangedLiveData.observe(this, authChangedObserver)
        viewModel.followerCount.observeForever(followerCountObserver)
    }

    override fun removeObservers() {
        super.removeObservers()
        val viewModel = getViewModel() as UserViewModel
        viewModel.entranceInfo.removeObserver(entranceObserver)
        getViewModel2().entranceLiveData.removeObserver(entranceStateObserver)
        getViewModel2().authChangedLiveData.removeObserver(authChangedObserver)
        viewModel.followerCount.removeObserver(followerCountObserver)
    }

    /**
     * Nothing beyond the base update happens for null info or when the nickname view is absent.
     */
    override fun updateVisibility(info: BasicInfo?) {
        super.updateVisibility(info)

        if (info == null) return
        val context = nicknameView?.context ?: return

        usernameView?.visibility = if (info.allowComment) View.GONE else View.VISIBLE
        copyIdView?.text = "@${info.signature}"
        if (FeatureFlag.isEnabled()) {
            qrCodeButton?.visibility = View.VISIBLE
        }

        // When stats are shown, the nickname view is visible and the hint hidden; otherwise the
        // nickname view keeps its space as INVISIBLE and the hint takes its place.
        if (info.showStats) {
            nicknameView?.let {
                it.visibility = View.VISIBLE
                it.text = info.avatarUrl
            }
            nearbyHintView?.visibility = View.GONE
        } else {
            nicknameView?.visibility = View.INVISIBLE

            // The hint is created once, 52 units high, placed below crl and centred horizontally,
            // then reused; if headerContainer is null it is cached but not attached.
            val hintView = nearbyHintView ?: NearbyHintView(
                context
            ).also {
                nearbyHintView = it

                TouchFeedbackHelper.setTouchFeedbackLinked(it, null)

                it.setOnClickListener(NameClickListener(this))

                val height =
                    PixelRoundingUtils.toPx(ValueWrapper.wrap(52))
                val params = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    height
                ).apply {
                    addRule(RelativeLayout.BELOW, R.id.crl)
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                }

                headerContainer?.addView(it, params)
                }
            hintView.visibility = View.VISIBLE
            // Spacing is recalculated only on this path.
            updateSpacing()
        }
    }

    /**
     * Start and end padding is 92 units when both the menu icon and the profile views entry are
     * visible, and 64 otherwise. For example, a visible menu with the entry gone gives 64 on both
     * sides of the nickname and hint.
     */
    fun updateSpacing() {
        val menuVisible = menuIcon?.visibility == View.VISIBLE
        val qrVisible = profileViewsView?.visibility == View.VISIBLE

        val spacing = PixelRoundingUtils.toPx(ValueWrapper.wrap(if (menuVisible && qrVisible) 92 else 64))
        nicknameView?.let { DeviceUtil.applyPadding(it, spacing, 0, spacing, 0, true) }
        nearbyHintView?.let { DeviceUtil.applyPadding(it, spacing, 0, spacing, 0, true) }
    }

    /**
     * A null count is treated as 0. The badge text is capped at 99, so 150 shows "99", and the
     * badge is hidden at 0.
     */
    final override fun updateCounts(count: RelationCountInfo?) {
        super.updateCounts(count)

        val countValue = count?.count ?: 0

        val followerBadgeView = followerBadge
        if (followerBadgeView != null) {
            followerBadgeView.countText?.text = minOf(countValue, 99).toString()
            followerBadgeView.visibility = if (countValue > 0) View.VISIBLE else View.GONE

            val viewModel = getViewModel2()
            // The flag is set to true before the task is queued, so later calls skip it while the
            // flag stays true.
            if (!viewModel.isFirstLoad && countValue >= 0) {
                viewModel.isFirstLoad = true
                TaskExecutor.execute(
                    ProfileTaskCallable(
                        countValue,
                        6
                    ), AppLogEventTracker.getExecutor(), null
                )
            }
        }

        // Runs whether or not the follower badge exists.
        checkFollowerCount(count, "follower_set_data")
    }

    /**
     * Posts runnable 298 to run 500 ms later on the profile views entry, which is skipped when
     * that view is null, and sets authChangedLiveData to false right away through the main-thread
     * helper.
     */
    fun scheduleBadgeRefresh() {
        profileViewsView?.postDelayed(
            ARunnableS2S0100000_1(
                this,
                298
            ), 500
        )
        val viewModel = getViewModel2()
        MainThreadUtils.setOnMainThread(viewModel.authChangedLiveData, false)
    }

    override fun onFirstShown() {
        super.onFirstShown()
        // Starts emoji support setup when the page is first shown, then loads it for the "profile"
        // scene.
        PageTracker.initEmojiCompat()
        PageTracker.loadEmojiCompat("profile")
    }

    /**
     * Task 158 is queued only when the nearby transfer setting is on and the protection service is
     * not enabled.
     */
    override fun onPageResume() {
        super.onPageResume()

        val viewModel = getViewModel() as UserViewModel
        if (NearbyTransferSetting.isEnabled()) {
            if (!ProtectionServiceImpl.getService().isEnabled()) {
                TaskExecutor.execute(
                    ACallableS4S0100000_1(
                        viewModel,
                        158
                    ), ThreadPools.getIoExecutor(), null
                )
            }
        }
    }

    override fun onHideInvisible() {
        super.onHideInvisible()

        // Dismisses the popup only if it is showing, and clears the reference in both cases so a
        // later hide does nothing.
        if (dialog != null) {
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            }
            dialog = null
        }
    }

    /**
     * Returns the fragment-scoped entrance view model, creating it on first call.
     */
    fun getViewModel2(): ProfileViewsEntranceViewModel = entranceViewModelLazy.value

    /**
     * Does nothing when no user is loaded; otherwise opens profile edit with the current avatar
     * value and the given type, then reports the click.
     */
    fun logClick(type: String) {
        val user = getViewModel().user ?: return
        ProfileNavigator.openProfileEdit(
            getViewModel().avatar.value,
            user,
            type
        )
        AvatarHelper.reportClickEditProfile(type)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Marks the feed view model initialised and tags the header router with source and page
        // type before the buttons are laid out.
        getFeedViewModel().initialized = true
        getHeaderRouter().source = "personal_homepage"
        getHeaderRouter().pageType = "self_profile"
        // The secondary button is shown only when relation auth is enabled and lazyConfig equals
        // 1. A missing primary or secondary button returns early and leaves the secondary
        // visibility unchanged.
        if (RelationAuthCheck.isRelationAuthEnabled() && (ProfileConstants.lazyConfig.value as Number).toInt() == 1) {
            val primary = primaryButton ?: return
            val secondary = secondaryButton ?: return
            secondary.visibility = View.VISIBLE
            // For example, a 1080 px screen with the 84 and 48 margins turning into 231 and 132 px
            // gives a maxWidth of 717 px, which is shared by both button texts.
            val maxWidth = (DensityUtils.getScreenWidth(view.context) - PixelRoundingUtils.toPx(ValueWrapper.wrap(84)) - PixelRoundingUtils.toPx(ValueWrapper.wrap(48)))
            val result = TextWidthMeasurer.resolveTextSpecs(primary, secondary, maxWidth, true)
            val primaryResult = result.first as TextLayoutSpec
            val secondaryResult = result.second as TextLayoutSpec
            // The primary button gets no drawable (0), and the secondary gets drawable agf with
            // its resolved spec.
            TextWidthMeasurer.applyTextSpec(primary,
                primaryResult, 0)
            TextWidthMeasurer.applyTextSpec(secondary,
                secondaryResult, R.drawable.agf)
        } else {
            secondaryButton?.visibility = View.GONE
        }
    }
}
