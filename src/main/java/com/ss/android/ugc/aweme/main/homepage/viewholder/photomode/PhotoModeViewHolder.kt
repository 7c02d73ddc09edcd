/*
 * Drives one photo-mode feed item. The constructor looks up the item's views, creates one
 * presenter per on-screen part, sizes the gradient, banner and compact-layout rows, and registers
 * the holder with the player controller. bind() spreads a new item across those presenters.
 * onEvent() routes feed-wide events by key to the matching presenters, clear-mode switches,
 * banners and ad logging. The holder also runs the survey flow: init() creates the controller,
 * prepareSurvey arms it on attach and page-visible, a delayed runnable is scheduled and cancelled
 * through surveyDelay and surveyTimerActive, and the player's first-frame callback runs the armed
 * actions.
 */
package com.ss.android.ugc.aweme.main.homepage.viewholder.photomode

import app.feed.AdEventBuilder
import feed.AdSession
import feed.AnchorPresenter
import feed.AppLayoutState
import feed.AvatarPresenter
import app.feed.AnchorLoadCallback
import feed.AwemeExitTracker
import feed.AwemeTask
import feed.AwemeVisibilityTracker
import feed.BadgePresenter
import feed.BindTimeConfig
import feed.BottomBarUtils
import feed.CaptionPresenter
import app.feed.ClearModeTracker
import app.feed.ClearModeConfig
import app.feed.ClearModeState
import feed.ClearModeTipConfig
import feed.ClearModeTipPresenter
import feed.CommentPresenter
import feed.DiggPresenter
import feed.DownloadBannerConfig
import app.feed.DpConverter
import feed.ExperimentGate
import feed.ExperimentPresenter
import feed.FakeFollowEvent
import feed.FeedItemHolder
import app.feed.FeedType
import feed.FollowGuidePresenter
import feed.FollowPresenter
import feed.GradientConfig
import feed.GradientExperiment
import app.feed.BaseApi
import feed.HolderClickListener
import app.feed.FeedEvent
import app.feed.ForegroundMonitor
import app.feed.PageArgs
import feed.HolderProvider
import feed.ImShareMessage
import feed.ImSharePresenter
import feed.LabelTextView
import feed.LayoutConfig
import app.feed.LazyFactory
import kotlin.jvm.internal.Ref.LongRef
import feed.MarketplacePresenter
import feed.MusicPresenter
import feed.PageSelectListener
import feed.PageStatePresenter
import feed.PhotoModeRootLayout
import feed.PhotoPagerPresenter
import feed.PhotoShareListener
import feed.PhotoSurveyActionProvider
import feed.PhotoSurveyPositionProvider
import feed.PhotoSurveyTextProvider
import app.feed.PhotoModeGestureListener
import app.feed.DelegatingStatusHolder
import app.feed.FeedPanelController
import app.feed.PhotoModeDrawableLayoutListener
import app.feed.PhotoModeLayoutListener
import app.feed.ProgressController
import feed.PlaybackAbility
import feed.PlaybackAbilityImpl
import app.feed.PlayerConfig
import feed.PlayerController
import feed.PlayerError
import feed.PlayerEventListener
import app.feed.PlayerInfo
import feed.PlayerStatus
import feed.ProgressPresenter
import feed.PxUtils
import app.feed.ScreenUtils
import feed.ShareBannerConfig
import feed.SharePresenter
import feed.ShareState
import feed.SharerInfo
import feed.SharerInfoPresenter
import feed.SideButtonPresenter
import feed.SinglePhotoSwipe
import app.feed.RoundedDpUtils
import app.feed.StaticLambdas
import feed.SurveyActionProvider
import app.feed.SurveyCallback
import app.feed.SurveyFrequencySettings
import feed.SurveyController
import feed.SurveyHost
import feed.SurveyLayout
import feed.SurveyLayoutHelper
import feed.SurveyLogger
import feed.SurveyPositionProvider
import app.feed.SurveyState
import feed.SurveyTextProvider
import feed.TagPresenter
import feed.TimedBindRunner
import feed.ViewCache
import feed.ViewLists
import tasks.HolderRunnable
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.ss.android.ugc.aweme.account_api.IAccountService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.main.homepage.viewholder.BaseViewHolder
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager
import com.ss.android.ugc.aweme.pagestate.PageStatesServiceImpl
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.zhiliaoapp.musically.tg.R
import org.json.JSONObject
import java.util.Objects

/**
 * Implements the feed-item, player-event, page-select and survey-host roles in one object; the
 * constructor adds this same instance as a listener to the player controller, so player callbacks
 * and feed events both arrive here.
 */
class PhotoModeViewHolder(params: PageArgs) : BaseViewHolder(params), FeedItemHolder, PlayerEventListener, PageSelectListener, SurveyHost {
    /**
     * Set to true in onAttach only when an item is bound, and false in onDetach. It gates
     * enterClearMode(false) and the "comment_click" event.
     */
    var selected: Boolean = false
    /**
     * Run by dismissSurvey and nulled by resetSurvey; this class only reads and clears it.
     */
    var onSurveyLeave: Function0<Unit>? = null
    /**
     * Set by onSurveyStateChanged and run once per first frame in onRenderFirstFrame while
     * attached with surveys enabled; resetSurvey clears it.
     */
    var onFirstFrameAction: Function1<Aweme?, Unit>? = null
    /**
     * Run by closeSurvey whenever the bound item's survey state is not NONE; cleared by
     * resetSurvey.
     */
    var onSurveyClose: Function0<Unit>? = null
    /**
     * True from scheduleSurvey until cancelSurveyTimer. Together with surveyDelay != -1 it tells
     * onPageVisible to post surveyRunnable again and onPageInvisible to remove it.
     */
    var surveyTimerActive: Boolean = false
    var placeholderDrawable: Drawable? = null
    var shareBannerView: View? = null
    var shareBannerCloseView: View? = null
    var shareBannerContentView: View? = null
    /**
     * Mirrors the last value given to setDownloadBannerVisibility: true only for VISIBLE.
     */
    var downloadBannerVisible: Boolean = false
    /**
     * True after enterClearMode switched the presenters, false after resetClearModeViews. bind()
     * checks it so a reused holder leaves clear mode before the new item shows.
     */
    var inClearMode: Boolean = false
    @JvmField
    var surveyCallback: SurveyCallback? = null
    var surveyController: SurveyController? = null
    /**
     * Id of the overlay whose pause stopped playback. Only a resume carrying the same id restarts
     * it. onViewRecycled clears it so a stale id cannot match a later item.
     */
    var tempPausedId: String? = null
    /**
     * Resolved on first access; every rootView() call casts this value to View, so a non-View
     * value would throw there.
     */
    val rootViewLazy = LazyFactory.create(HolderProvider(this, 477))
    val playerControllerLazy = LazyFactory.create(HolderProvider(this, 482))
    /**
     * Starts true, is set in onPageVisible and cleared in onPageInvisible. When an event enters
     * clear mode without a key check, it decides whether the presenters switch.
     */
    var resumed: Boolean
    /**
     * Handed to every SurveyLayout that showSurvey builds.
     */
    var surveyHelper: SurveyLayoutHelper
    /**
     * Invoked in onRenderFirstFrame when the item's survey state is SHOWING. prepareSurvey and
     * setSurveyAction point it at a callback for one item, and clearSurveyAction puts back a
     * shared default.
     */
    var showSurveyAction: Function1<Aweme?, Unit>
    /**
     * Delay in milliseconds of the pending survey run; -1 means none is pending.
     */
    var surveyDelay: Long
    /**
     * Posted on the holder handler by scheduleSurvey and onPageVisible, and removed by
     * cancelSurveyTimer and onPageInvisible.
     */
    var surveyRunnable: Runnable
    @Volatile
    var currentSurveyStatus: Int
    val stateLazy = LazyFactory.create(HolderProvider(this, 478))
    val handlerLazy = LazyFactory.create(HolderProvider(this, 479))
    /**
     * Every presenter gets this holder. bind, enterClearMode and resetClearModeViews each call
     * them in a fixed order.
     */
    val photoPagerPresenter: PhotoPagerPresenter
    val avatarPresenter: AvatarPresenter
    val diggPresenter: DiggPresenter
    val sharePresenter: SharePresenter
    val commentPresenter: CommentPresenter
    val sideButtonPresenter: SideButtonPresenter
    val captionPresenter: CaptionPresenter
    val anchorPresenter: AnchorPresenter
    var followPresenter: FollowPresenter?
    val experimentPresenter: ExperimentPresenter?
    val marketplacePresenter: MarketplacePresenter
    val musicPresenter: MusicPresenter
    val tagPresenter: TagPresenter
    val followGuidePresenter: FollowGuidePresenter
    val sharerInfoPresenter: SharerInfoPresenter
    val badgePresenter: BadgePresenter
    val progressPresenter: ProgressPresenter
    val imSharePresenter: ImSharePresenter
    val clearModeTipPresenter: ClearModeTipPresenter
    /**
     * Looked up with !!, so a layout without this id fails at construction. onAttach reads row
     * positions from it, and both global-layout listeners hang on its tree observer.
     */
    val contentLayout: ViewGroup
    /**
     * Returned by playerContainer().
     */
    val mediaContainer: FrameLayout?
    val titleView: View?
    val actionsView: View?
    val avatarView: View?
    val bannerAnchorView: View?
    val captionView: View?
    val tagRowView: View?
    var followView: View?
    @JvmField
    val coverImage: ImageView
    val commerceLabel: LabelTextView
    val prohibitedNotice: LabelTextView
    /**
     * These views, with the cover views, make up the view lists that showSurvey passes to the
     * survey controller.
     */
    var indicatorView: View?
    var indicatorBar: View?
    var surveyContainer: FrameLayout?
    var viewContext: Context?
    var topArea: View?
    val coverView: View?
    var gradualBottom: View? = null
    /**
     * The bottom gradient's background, read by the layout listener that sizes that view (which
     * retries until it is set); nothing in this program sets it yet.
     */
    @JvmField
    var maskDrawable: Drawable? = null
    var gradualTop: View? = null
    /**
     * Assigned in the constructor with !!; its visibility changes only through
     * setDownloadBannerVisibility or the share-banner path.
     */
    var downloadBanner: View
    /**
     * Created only when the page-states service reports itself available; every call site uses ?.
     * .
     */
    var pageStatePresenter: PageStatePresenter? = null
    // The auto-scroll button's presenter, when the holder has one; readers skip it when null.
    @JvmField
    var autoScrollPresenter: app.feed.AutoScrollPresenter? = null
    /**
     * Spacer whose height updateBottomSpace keeps in step with the app-wide bottom space.
     */
    val bottomSpace: View
    /**
     * Inflated at most once by showShareBanner. After inflation it has no parent, which is how
     * later calls know to reuse the inflated views.
     */
    var shareBannerStub: ViewStub?
    val playbackAbilityLazy = LazyFactory.create(HolderProvider(params, 481))

    init {
        // Passed to FollowPresenter, so the follow button can behave differently in the recommend
        // feed.
        val recommendFeed = feedType == FeedType.RECOMMEND_FEED
        resumed = true
        surveyHelper = SurveyLayoutHelper(this)
        showSurveyAction = StaticLambdas.get(153)
        // -1 marks "no survey run pending"; scheduleSurvey and cancelSurveyTimer keep it that way.
        surveyDelay = -1L
        surveyRunnable = HolderRunnable(this, 256)
        currentSurveyStatus = SurveyController.STATUS_IDLE
        photoPagerPresenter = PhotoPagerPresenter(this)
        avatarPresenter = AvatarPresenter(this)
        diggPresenter = DiggPresenter(this)
        sharePresenter = SharePresenter(this)
        commentPresenter = CommentPresenter(this)
        sideButtonPresenter = SideButtonPresenter(this)
        captionPresenter = CaptionPresenter(this)
        anchorPresenter = AnchorPresenter(this)
        followPresenter = FollowPresenter(this, recommendFeed)
        // The experiment gate is read once here, so later changes to it do not affect an existing
        // holder.
        experimentPresenter = if (ExperimentGate.isEnabled()) ExperimentPresenter(this) else null
        marketplacePresenter = MarketplacePresenter(this)
        musicPresenter = MusicPresenter(this)
        tagPresenter = TagPresenter(this)
        followGuidePresenter = FollowGuidePresenter(this)
        sharerInfoPresenter = SharerInfoPresenter(this)
        badgePresenter = BadgePresenter(this)
        progressPresenter = ProgressPresenter(this)
        imSharePresenter = ImSharePresenter(this)
        clearModeTipPresenter = ClearModeTipPresenter(this)
        // The !! lookups in this block (content, cover, labels) make those views required. The
        // rest may be missing and stay null.
        contentLayout = rootView().findViewById<ViewGroup>(R.id.photo_mode_content)!!
        mediaContainer = rootView().findViewById<FrameLayout>(R.id.photo_mode_player_container)
        rootView().findViewById<View>(R.id.photo_mode_bottom_bar)
        titleView = rootView().findViewById(R.id.photo_mode_title)
        actionsView = rootView().findViewById(R.id.photo_mode_actions)
        avatarView = rootView().findViewById(R.id.photo_mode_avatar)
        bannerAnchorView = rootView().findViewById(R.id.photo_mode_banner_anchor)
        captionView = rootView().findViewById(R.id.photo_mode_caption)
        tagRowView = rootView().findViewById(R.id.photo_mode_row_tag)
        followView = rootView().findViewById(R.id.photo_mode_follow)
        coverImage = rootView().findViewById<ImageView>(R.id.photo_mode_cover_image)!!
        commerceLabel = rootView().findViewById<LabelTextView>(R.id.photo_mode_commerce_label)!!
        prohibitedNotice = rootView().findViewById<LabelTextView>(R.id.photo_mode_prohibited_notice)!!
        indicatorView = rootView().findViewById(R.id.photo_mode_indicator)
        indicatorBar = rootView().findViewById(R.id.photo_mode_indicator_bar)
        surveyContainer = rootView().findViewById(R.id.photo_mode_survey_container)
        viewContext = rootView().getContext()
        topArea = rootView().findViewById(R.id.photo_mode_top_area)
        coverView = rootView().findViewById(R.id.cover)
        ViewCache.prepare(2)
        // Any one of the three flags is enough to find the gradient views, but only GradientConfig
        // also resizes them and sets the top background.
        if (GradientExperiment.showGradient() || GradientExperiment.useHardwareLayer() || GradientConfig.isEnabled()) {
            gradualBottom = rootView().findViewById(R.id.gradual_bottom)
            gradualTop = rootView().findViewById(R.id.gradual_top)
            if (GradientConfig.isEnabled()) {
                val top = gradualTop
                val topParams: ViewGroup.LayoutParams?
                if (top != null) {
                    // The params are changed in place and handed back through setLayoutParams,
                    // which asks for a new layout pass.
                    topParams = top.getLayoutParams()
                    if (topParams != null) {
                        // the top gradient is 136dp high
                        topParams.height = PxUtils.round(DpConverter.toPx(136.0f))
                    }
                } else {
                    // Without a top view the params stay null and the safe calls below do nothing.
                    topParams = null
                }
                gradualTop?.setLayoutParams(topParams)
                gradualTop?.setBackground(context.context.getResources().getDrawable(R.drawable.photo_mode_top_gradient))
                val bottomParams = gradualBottom?.getLayoutParams()
                // The listener gets both params objects and sizes the gradients once contentLayout
                // has been laid out, when real heights are known.
                contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(PhotoModeLayoutListener(this, topParams, bottomParams))
            }
        }
        // If the lazy controller is null the holder gets no player callbacks, so the cover is
        // never hidden by the player.
        playerController()?.addListener(this)
        val banner = rootView().findViewById<View>(R.id.photo_mode_download_banner)!!
        downloadBanner = banner
        val bannerParams = banner.getLayoutParams()
        // The download banner is 33dp tall in compact layout and 37dp otherwise; each is converted
        // to pixels and rounded.
        bannerParams.height = if (LayoutConfig.compactLayout) PxUtils.round(DpConverter.toPx(33.0f)) else PxUtils.round(DpConverter.toPx(37.0f))
        banner.setLayoutParams(bannerParams)
        if (PageStatesServiceImpl.getInstance().isAvailable()) {
            pageStatePresenter = PageStatePresenter(this)
        }
        bottomSpace = rootView().findViewById<View>(R.id.photo_mode_bottom_space)!!
        shareBannerStub = rootView().findViewById(R.id.photo_mode_share_banner_stub)
        // Runs once here; onLayoutChanged runs it again whenever the layout changes.
        updateBottomSpace()
        val root = rootView()
        // Compact layout tightens spacing: 11dp bottom margin on the info block and the bar, 6dp
        // top margin on five rows, and the footer row gets 8dp on top and 0 below. Each target
        // view is required by !!, and each must use margin params or setTopMargin and
        // setBottomMargin throw.
        if (LayoutConfig.compactLayout) {
            val bottomInfo = root.findViewById<View>(R.id.photo_mode_bottom_info)!!
            val bottomBar = root.findViewById<View>(R.id.photo_mode_bottom_bar)!!
            val bottomMargin = RoundedDpUtils.dp(11.0)
            setBottomMargin(bottomInfo, bottomMargin)
            setBottomMargin(bottomBar, bottomMargin)
            val rowMargin = RoundedDpUtils.dp(6.0)
            setTopMargin(root.findViewById(R.id.photo_mode_row_music)!!, rowMargin)
            setTopMargin(root.findViewById(R.id.photo_mode_row_description)!!, rowMargin)
            setTopMargin(root.findViewById(R.id.photo_mode_row_tag)!!, rowMargin)
            setTopMargin(root.findViewById(R.id.photo_mode_row_anchor)!!, rowMargin)
            setTopMargin(root.findViewById(R.id.photo_mode_row_extra)!!, rowMargin)
            val footerMargin = RoundedDpUtils.dp(8.0)
            setTopMargin(root.findViewById(R.id.photo_mode_row_footer)!!, footerMargin)
            setBottomMargin(root.findViewById(R.id.photo_mode_row_footer)!!, 0)
        }
        val layout = rootView()
        // Only a PhotoModeRootLayout root gets the pager, gesture listener and intercept check;
        // any other root skips this wiring.
        if (layout is PhotoModeRootLayout) {
            layout.viewPager = photoPagerPresenter.pager
            layout.touchListener = PhotoModeGestureListener(this)
            layout.interceptCheck = StaticLambdas.get(152)
        }
        // Share-panel callbacks from the presenter come back through this listener.
        sharePresenter.onShareListener = PhotoShareListener(this)
    }

    /**
     * i is a View visibility constant: 0 (VISIBLE) sets the flag, and 8 (GONE) or 4 (INVISIBLE)
     * clears it.
     */
    private fun setDownloadBannerVisibility(i: Int) {
        downloadBanner.setVisibility(i)
        downloadBannerVisible = i == 0
    }

    /**
     * Called only from the "clear_mode" event. There, a state other than CLOSE gets here only
     * after isClearModeActive passed; CLOSE always gets here.
     */
    private fun handleClearMode(mode: ClearModeState) {
        when (mode) {
            ClearModeState.CLOSE -> {
                leaveClearMode()
            }
            ClearModeState.ZOOM -> {
                // enterClearMode(true) checks the key again. If the item has lost the key, the
                // presenters stay as they are, but the tip is still dismissed and the indicator
                // still hidden.
                enterClearMode(true)
                clearModeTipPresenter.dismiss()
                val view = photoPagerPresenter.indicator as? View
                view?.setVisibility(View.GONE)
            }
            ClearModeState.OPEN -> {
                // Unlike ZOOM, OPEN keeps the page indicator and shows the tip, posted on this
                // holder's handler.
                enterClearMode(true)
                clearModeTipPresenter.show(handler())
            }
            else -> {
            }
        }
    }

    // checkKey: require this item to hold the active clear mode key; otherwise the holder must be selected
    private fun enterClearMode(checkKey: Boolean) {
        // With the key check the bound item must hold the active clear-mode key. Without it the
        // holder must be selected, and it then switches only while resumed, so a page in the
        // background stays unchanged.
        val enabled: Boolean
        if (checkKey) {
            enabled = isClearModeActive()
        } else {
            if (!selected) {
                return
            }
            enabled = resumed
        }
        if (enabled) {
            // Avatar, digg, page state, comment, share, side button, progress and experiment get
            // false; the other presenters get true.
            avatarPresenter.enterClearMode(false)
            diggPresenter.enterClearMode(false)
            pageStatePresenter?.enterClearMode(false)
            commentPresenter.enterClearMode(false)
            sharePresenter.enterClearMode(false)
            sideButtonPresenter.enterClearMode(false)
            musicPresenter.enterClearMode(true)
            marketplacePresenter.enterClearMode(true)
            followPresenter!!.enterClearMode(true)
            badgePresenter.enterClearMode(true)
            anchorPresenter.enterClearMode(true)
            followGuidePresenter.enterClearMode(true)
            sharerInfoPresenter.enterClearMode(true)
            tagPresenter.enterClearMode(true)
            captionPresenter.enterClearMode(true)
            photoPagerPresenter.enterClearMode(true)
            progressPresenter.enterClearMode(false)
            inClearMode = true
            // The commerce label is hidden directly here. resetClearModeViews brings it back
            // through bindCommerceLabel, not by setting it visible again.
            commerceLabel.setVisibility(View.GONE)
            experimentPresenter?.enterClearMode(false)
        }
    }

    private fun bindCommerceLabel(aweme: Aweme?) {
        // The label shows only when the item, its commerce info and the label text are all
        // non-null. An empty text still makes it visible, with nothing in it.
        if (aweme != null) {
            val commerceInfo = aweme.commerceInfo
            if (commerceInfo != null) {
                val bcLabelText = commerceInfo.bcLabelText
                if (bcLabelText != null) {
                    commerceLabel.setVisibility(View.VISIBLE)
                    commerceLabel.setText(bcLabelText)
                    return
                }
            }
        }
        commerceLabel.setVisibility(View.GONE)
    }

    // pauses playback while a temporary overlay for the given id is shown and resumes it afterwards
    private fun onTempPlayerStatus(id: String?, pause: Boolean) {
        // On resume the stored id must match. Kotlin's == is true for two nulls, so a null id
        // matches when nothing is recorded.
        if (!pause) {
            if (tempPausedId == id) {
                playerController()?.playback()?.resume()
                tempPausedId = null
                return
            }
        } else {
            // The pause is recorded only if the player is actually playing. Otherwise the id is
            // not stored and the matching resume later does nothing.
            val controller = playerController()
            if (controller != null) {
                val state = controller.state()
                if (state != null && state.isPlaying()) {
                    playerController()?.playback()?.pause()
                    tempPausedId = id
                }
            }
        }
    }

    /**
     * Runs from onAttach and onPageVisible. The survey is shown with the item's current state
     * first, then the first-frame survey action is armed for this item. With the frequency setting
     * off, neither happens.
     */
    private fun prepareSurvey(aweme: Aweme) {
        if (SurveyFrequencySettings.enabled) {
            showSurvey(aweme)
            showSurveyAction = AnchorLoadCallback(this, aweme, 53) as (Aweme?) -> Unit
        }
    }

    private fun setSurveyAction(aweme: Aweme) {
        showSurveyAction = AnchorLoadCallback(this, aweme, 53) as (Aweme?) -> Unit
    }

    /**
     * Run by the first-frame action a survey state change leaves (AnchorLoadCallback 52) for the item
     * it was made for: the survey action is armed for that item, as prepareSurvey does on attach.
     */
    fun bindAweme(aweme: Aweme) {
        setSurveyAction(aweme)
    }

    /**
     * Shows the survey again with the bound item's current state, as resetSurvey does after a
     * change; the other half of prepareSurvey.
     */
    fun refreshViews() {
        showSurvey(currentAweme)
    }

    /**
     * Every view lookup in this class goes through this lazy root.
     */
    private fun rootView(): View {
        return rootViewLazy.value as View
    }

    /**
     * Compares the key built from this item and context with the tracker's last key. An empty or
     * null active key always gives false; for example, "" and "" are equal but fail the isEmpty
     * check.
     */
    private fun isClearModeActive(): Boolean {
        if (currentAweme == null) {
            return false
        }
        val key = ClearModeTracker.buildKey(currentAweme!!, context.context)
        val activeKey = ClearModeTracker.lastKey
        return TextUtils.equals(key, activeKey) && !TextUtils.isEmpty(activeKey)
    }

    /**
     * Also dismisses the clear-mode tip, which resetClearModeViews alone leaves showing.
     */
    private fun leaveClearMode() {
        resetClearModeViews()
        clearModeTipPresenter.dismiss()
    }

    /**
     * Undoes enterClearMode for every presenter, clears the flag, and rebinds the commerce label
     * from the bound item, because entering hid it whatever the item held.
     */
    private fun resetClearModeViews() {
        avatarPresenter.exitClearMode()
        diggPresenter.exitClearMode()
        pageStatePresenter?.exitClearMode()
        commentPresenter.exitClearMode()
        sharePresenter.exitClearMode()
        sideButtonPresenter.exitClearMode()
        musicPresenter.exitClearMode()
        marketplacePresenter.exitClearMode()
        followPresenter?.exitClearMode()
        badgePresenter.exitClearMode()
        anchorPresenter.exitClearMode()
        followGuidePresenter.exitClearMode()
        // Leaving clear mode gives the follow guide another chance to appear.
        followGuidePresenter.tryShowGuide()
        sharerInfoPresenter.exitClearMode()
        captionPresenter.exitClearMode()
        tagPresenter.exitClearMode()
        photoPagerPresenter.exitClearMode()
        experimentPresenter?.exitClearMode()
        progressPresenter.exitClearMode()
        inClearMode = false
        bindCommerceLabel(currentAweme)
    }

    /**
     * i is the bottom bar height in pixels. If the app-wide bottom space is 0, this spacer takes
     * the bar height; if it already equals the bar height, the spacer is 0. For example, with a
     * 150px bar, a global height of 0 gives 150 and a global height of 150 gives 0; any other
     * global height leaves the spacer unchanged.
     */
    private fun updateBottomSpace() {
        val layoutParams = bottomSpace.getLayoutParams()
        val i = PxUtils.round(DpConverter.toPx(BottomBarUtils.heightDp()))
        if (isBottomSpace(0)) {
            layoutParams.height = i
        } else if (isBottomSpace(i)) {
            layoutParams.height = 0
        }
        bottomSpace.setLayoutParams(layoutParams)
    }

    /**
     * A ViewStub leaves its parent once inflated, so a non-null parent means this is the first
     * show. Later calls reuse the three saved views and set the close listener again.
     */
    private fun showShareBanner() {
        val stub: View? = shareBannerStub
        if (stub != null && stub.getParent() != null) {
            val inflated = shareBannerStub?.inflate()
            shareBannerView = inflated
            shareBannerCloseView = inflated?.findViewById<View>(R.id.photo_mode_share_banner_close)
            shareBannerContentView = shareBannerView?.findViewById<View>(R.id.photo_mode_share_banner_content)
        }
        shareBannerView?.setVisibility(View.VISIBLE)
        shareBannerCloseView?.setVisibility(View.VISIBLE)
        shareBannerContentView?.setVisibility(View.VISIBLE)
        shareBannerCloseView?.setOnClickListener(HolderClickListener(this, 175))
    }

    /**
     * Both view accessors hand out the same root view.
     */
    override fun contentView(): View {
        return rootView()
    }

    override fun getView(): View {
        return rootView()
    }

    /** The bound item, and whether the holder is the page on screen, under the names this holder reads. */
    private val currentAweme: Aweme?
        get() = aweme

    private val visibleToUser: Boolean
        get() = attached

    /** The holder's context, under the name its gesture listener reads. */
    @JvmField
    val statusHolder: DelegatingStatusHolder = context

    /** The holder's progress bar and panel components, which the slide listener resets. */
    fun getProgressController(): ProgressController? {
        return getComponent(ProgressController::class.java)
    }

    /**
     * Returns the FeedPanelController component from the base holder's component lookup; it may be
     * null.
     */
    fun getSurveyManager(): FeedPanelController? {
        return getComponent(FeedPanelController::class.java)
    }

    /** Set when a survey answer is submitted; invokeExitCallback runs it. */
    @JvmField
    var onExitCallback: Function0<*>? = null

    /**
     * Does nothing while no callback is set.
     */
    fun invokeExitCallback() {
        onExitCallback?.invoke()
    }

    /** This holder's download queue count, which PhotoModeBindListener copies out. */
    @JvmField
    val queueState = app.feed.PhotoModeQueueState()

    /** The panel's open state and pending count, kept by PhotoModeListener. */
    @JvmField
    val stateManager = app.feed.PhotoModeStateManager()

    /** Told of the resizes PhotoModeListener receives; null until one is set. */
    @JvmField
    var resizeHandler: ProgressController? = null

    /** The survey panel that PhotoModeSurveyListener hides before it schedules the survey; null until one is set. */
    @JvmField
    var surveyAdapterListener: FeedPanelController? = null

    /** Shows the current item's survey; showSurvey does nothing until the survey controller exists. */
    fun showSurveyIfReady() {
        showSurvey(currentAweme)
    }

    /**
     * Cancels any pending run first, so only one survey runnable is queued. The delay is kept so
     * onPageVisible can post it again. That post uses the whole delay again: a 5000ms run hidden
     * after 3000ms fires 5000ms after the page returns.
     */
    fun scheduleSurvey(delay: Long) {
        cancelSurveyTimer()
        surveyDelay = delay
        surveyTimerActive = true
        handler().postDelayed(surveyRunnable, surveyDelay)
    }

    /**
     * Does nothing without a bound item. The state is saved on the item, and the callback built
     * here for that item runs at the next first frame.
     */
    override fun onSurveyStateChanged(surveyState: SurveyState?) {
        val aweme = currentAweme ?: return
        aweme.surveyState = surveyState
        onFirstFrameAction = AnchorLoadCallback(this, aweme, 52) as (Aweme?) -> Unit
    }

    /**
     * The base class handles the event first, then the key picks a branch; unknown keys fall
     * through untouched.
     */
    override fun onEvent(event: FeedEvent<Any>) {
        super.onEvent(event)
        val type: String = event.key
        when (type) {
            "click_start_download", "playCompleted", "close_comment_panel", "close_share_panel" -> {
                followGuidePresenter.tryShowGuide()
            }
            "dismiss_long_press_dialog", "quit_ad_clean_mode", "dismiss_comment_panel", "drag_progress_quit_clear_mode" -> {
                // These events undo clear mode only when the global mode is CLOSE, so a clear mode
                // the user opened is not undone.
                if (ClearModeTracker.currentMode == ClearModeState.CLOSE) {
                    resetClearModeViews()
                }
            }
            "show_long_press_dialog", "drag_progress_enter_clear_mode", "show_comment_panel", "enter_ad_clean_mode" -> {
                // Enters without the key check, so only a selected and resumed holder switches.
                if (ClearModeTracker.currentMode == ClearModeState.CLOSE) {
                    enterClearMode(false)
                }
            }
            "updata_holder_comment_count" -> {
                // Applies only when the payload's aweme_id equals the bound item's aid. The count
                // comes as a string: "12" stores and shows 12, while "12k" throws a
                // NumberFormatException that the catch swallows, leaving both unchanged.
                val map = event.data as? Map<*, *>
                if (map != null) {
                    val awemeId = map["aweme_id"] as String?
                    val currentAid = currentAweme?.aid
                    if (TextUtils.equals(currentAid, awemeId)) {
                        val count = map["count"] as String?
                        if (count != null) {
                            try {
                                val parseLong = java.lang.Long.parseLong(count)
                                currentAweme?.statistics?.commentCount = parseLong
                                commentPresenter.updateCount(parseLong)
                            } catch (e: Throwable) {
                            }
                        }
                    }
                }
            }
            "direct_share_platform_update" -> {
                // Skipped while the share presenter is busy; otherwise the shared flag is set
                // before the list is refreshed.
                if (!sharePresenter.isBusy()) {
                    ShareState.platformUpdated = true
                    sharePresenter.refreshPlatforms()
                }
            }
            "im_message_shared" -> {
                // The share presenter always sees the message. The ad share event is sent only
                // when the bound item is an ad.
                val message = event.data as? ImShareMessage ?: return
                imSharePresenter.onMessageShared(message)
                val aweme = currentAweme
                if (aweme != null) {
                    if (!aweme.isAd) {
                        return
                    }
                    AdEventBuilder.create("draw_ad", "share", currentAweme?.awemeRawAd).send()
                }
            }
            "comment_click" -> {
                // Only the selected holder opens comments, and only when the payload matches this
                // page's enter_from argument.
                val enterFrom = event.data as? String ?: return
                if (selected && enterFrom == getString("enter_from")) {
                    commentPresenter.openComment()
                }
            }
            "update_fake_follow" -> {
                // The view that started the change is skipped: an avatar-sourced change does not
                // update the avatar, and a bottom-button change does not update the guide.
                val change = event.data as? FakeFollowEvent ?: return
                val userId = change.status.userId
                if (userId == currentAweme?.authorUid) {
                    if (change.source != "feed_avatar") {
                        avatarPresenter.updateFollow(change.status, false)
                    }
                    if (change.source != "feed_bottom_button") {
                        followGuidePresenter.updateFollowStatus(change.status.followStatus)
                    }
                }
            }
            "direct_share_platform_flip" -> {
                // The payload is compared to the aid with ==, so only an equal String refreshes.
                val data = event.data ?: return
                if (currentAweme?.aid == data && !sharePresenter.isBusy()) {
                    sharePresenter.refreshPlatforms()
                }
            }
            "hide_download_banner" -> {
                // 8 is GONE.
                setDownloadBannerVisibility(8)
            }
            "marketplace_enable_changed" -> {
                val presenter = marketplacePresenter
                // A null payload throws here, although the presenter does not take the payload.
                Objects.requireNonNull(event.data, "")
                presenter.onMarketplaceChanged()
            }
            "clear_mode" -> {
                // Any state other than CLOSE is applied only when this item holds the active key.
                // CLOSE always refreshes the share platforms and then leaves clear mode. A payload
                // that is not a ClearModeState fails the cast.
                val data = event.data
                Objects.requireNonNull(data, "")
                val mode = data as ClearModeState
                if (mode != ClearModeState.CLOSE) {
                    if (isClearModeActive()) {
                        handleClearMode(mode)
                    }
                    return
                }
                sharePresenter.refreshPlatforms()
                handleClearMode(mode)
            }
            "dismiss_share_download_banner" -> {
                hideShareBanner()
            }
            "player_temp_status_update" -> {
                val pair = event.data as? Pair<*, *> ?: return
                // The pair holds the overlay id and a flag that is true to pause and false to
                // resume.
                onTempPlayerStatus(pair.first as String?, pair.second as Boolean)
            }
            "show_share_download_banner" -> {
                // Acts only while the app is in the foreground and this holder is attached. With
                // the download banner hidden, the share banner simply shows. With it showing, the
                // swap happens only when the share-banner config allows it, so this path never
                // leaves both visible.
                if (ForegroundMonitor.isForeground && visibleToUser) {
                    if (downloadBanner.getVisibility() != View.VISIBLE) {
                        showShareBanner()
                        return
                    }
                    if (ShareBannerConfig.get().isEnabled()) {
                        setDownloadBannerVisibility(8)
                        showShareBanner()
                    }
                }
            }
            "follow_user_lynx" -> {
                // The follow UI changes only for the bound item's author. The ad event is sent
                // only when the bound item is an ad and is also the current ad session's item;
                // followStatus 0 sends follow_cancel and any other value sends follow.
                val status = event.data as? FollowStatus ?: return
                if (TextUtils.equals(status.userId, currentAweme?.authorUid)) {
                    avatarPresenter.updateFollow(status, false)
                    followPresenter?.updateFollow(status)
                    followGuidePresenter.updateFollowStatus(status.followStatus)
                }
                val aweme = currentAweme
                if (aweme != null) {
                    if (!aweme.isAd) {
                        return
                    }
                    val currentAid = currentAweme?.aid
                    val sessionAweme = AdSession.instance.current()?.aweme
                    val aid = sessionAweme?.aid
                    if (!TextUtils.equals(currentAid, aid)) {
                        return
                    }
                    if (status.followStatus == 0) {
                        AdEventBuilder.create("homepage_ad", "follow_cancel", currentAweme?.awemeRawAd).send()
                        return
                    }
                    AdEventBuilder.create("homepage_ad", "follow", currentAweme?.awemeRawAd).send()
                }
            }
            "show_download_banner" -> {
                // 0 is VISIBLE.
                setDownloadBannerVisibility(0)
            }
            "filter_anchor_id" -> {
                // The payload's string form is the anchor id; an id with no match leaves the
                // anchor as it is.
                val anchor = anchorPresenter.findAnchor(event.data.toString())
                if (anchor != null) {
                    anchorPresenter.applyAnchor(anchor)
                }
            }
            "follow_author" -> {
                val aweme = event.data as? Aweme ?: return
                val uid = currentAweme?.author?.uid
                val authorUid = aweme.author?.uid
                // Authors are matched by uid, and all three follow views take the payload author's
                // status.
                if (TextUtils.equals(uid, authorUid)) {
                    avatarPresenter.updateFollowStatus(aweme.author.followStatus)
                    followPresenter?.updateFollowStatus(aweme.author.followStatus)
                    followGuidePresenter.updateFollowStatus(aweme.author.followStatus)
                }
            }
            "aweme_digg_update" -> {
                // The like state shown comes from the bound item, not the payload; the payload
                // only picks which item this is.
                val aweme = event.data as? Aweme ?: return
                if (currentAweme == null) {
                    return
                }
                val currentAid = currentAweme?.aid
                if (TextUtils.equals(currentAid, aweme.aid)) {
                    diggPresenter.updateLiked(currentAweme!!.isLike())
                    if (currentAweme!!.isLike()) {
                        followGuidePresenter.tryShowGuide()
                    }
                }
            }
            "REFRESH_SHARER_INFO" -> {
                // The payload must be a Pair whose first is a non-null Aweme, or this throws; the
                // SharerInfo in second may be null.
                val data = event.data
                Objects.requireNonNull(data, "")
                val pair = data as Pair<*, *>
                val first = pair.first
                Objects.requireNonNull(first, "")
                val aweme = first as Aweme
                val info = pair.second as SharerInfo?
                sharerInfoPresenter.refreshSharerInfo(aweme, info)
            }
            "hide_anchor_view" -> {
                anchorPresenter.hideAnchor()
            }
        }
    }

    override fun setSurveyCallback(callback: SurveyCallback?) {
        surveyCallback = callback
    }

    /**
     * A missing item or state is treated as NONE. Nothing happens until init() has created the
     * controller. viewContext must be an Activity, since the survey root is looked up in the
     * activity and not in this holder.
     */
    fun showSurvey(aweme: Aweme?) {
        val surveyState = aweme?.surveyState ?: SurveyState.NONE
        val controller = surveyController
        if (controller != null) {
            val context = viewContext
            Objects.requireNonNull(context, "")
            controller.show(
                (context as Activity).findViewById<View>(R.id.survey_root),
                SurveyLayout(
                    ViewLists.of(arrayOf<View?>(coverImage, topArea, indicatorView)), null,
                    ViewLists.of(arrayOf<View?>(mediaContainer, coverView, indicatorBar)),
                    indicatorBar, surveyContainer, surveyHelper, surveyCallback
                ),
                surveyState
            )
        }
    }

    /**
     * A null item hides the whole root and skips all binding. Otherwise clear mode is dropped
     * first, so presenters never bind while switched.
     */
    override fun bind(aweme: Aweme?, position: Int) {
        super.bind(aweme, position)
        if (aweme == null) {
            rootView().setVisibility(View.GONE)
            return
        }
        if (inClearMode) {
            leaveClearMode()
        }
        rootView().setVisibility(View.VISIBLE)
        val threshold = BindTimeConfig.threshold()
        val elapsed = LongRef()
        elapsed.element = 0L
        // One runner and one LongRef elapsed counter, starting at 0, serve all four tasks below,
        // together with the configured threshold.
        val runner = TimedBindRunner(this, elapsed, threshold)
        runner.invoke(AwemeTask(this, aweme, 34))
        runner.invoke(AwemeTask(this, aweme, 35))
        runner.invoke(AwemeTask(this, aweme, 36))
        runner.invoke(AwemeTask(this, aweme, 37))
        diggPresenter.bind(aweme)
        pageStatePresenter?.bind(aweme)
        sharePresenter.bind(aweme)
        commentPresenter.bind(aweme)
        clearModeTipPresenter.bind(aweme)
        musicPresenter.bind(aweme)
        captionPresenter.bind(aweme)
        anchorPresenter.bind(aweme)
        tagPresenter.bind(aweme)
        followGuidePresenter.bind(aweme)
        sharerInfoPresenter.bind(aweme)
        badgePresenter.bind(aweme)
        progressPresenter.bind(aweme)
        imSharePresenter.bind(aweme)
        bindCommerceLabel(aweme)
        val authorUid = aweme.authorUid
        val service: IAccountService? = AccountManager.getInstance()
        // The notice shows only on the viewer's own prohibited item. Its width is 56% of the
        // screen, truncated: 1080px gives 604.
        if (TextUtils.equals(authorUid, service?.currentUserId) && aweme.isProhibited()) {
            prohibitedNotice.setVisibility(View.VISIBLE)
            prohibitedNotice.setWidth((ScreenUtils.screenWidth(context.context) * 0.56).toInt())
            // The item's own notice text is used when it is non-empty; otherwise the default
            // prohibited string is shown.
            if (!TextUtils.isEmpty(aweme.videoDetailNotice)) {
                prohibitedNotice.setText(aweme.videoDetailNotice)
            } else {
                prohibitedNotice.setText(R.string.video_prohibited_notice)
            }
        } else {
            prohibitedNotice.setVisibility(View.GONE)
        }
        photoPagerPresenter.bind(aweme)
        experimentPresenter?.bind(aweme)
        // Reset last, so the survey status always starts idle for the new item.
        currentSurveyStatus = SurveyController.STATUS_IDLE
    }

    /**
     * With no bound item, none of the steps below run, and selected stays as it was.
     */
    override fun onAttach(previous: BaseViewHolder?, position: Int) {
        super.onAttach(previous, position)
        val aweme = currentAweme
        if (aweme != null) {
            AwemeVisibilityTracker.track(aweme, HolderProvider(aweme, 480))
            // The tip is meant for non-ad items when clear mode and the tip config both allow it.
            if (ClearModeConfig.isClearModeEnabled() && ClearModeTipConfig.shouldShow() && !aweme.isAd) {
                val view = contentLayout.findViewById<View>(R.id.photo_mode_row_description)
                // The description row's top is the starting point, or the default row's top when
                // that row is missing; an anchor row and then an extra row with a top above 0 take
                // its place.
                var top = view?.getTop() ?: contentLayout.findViewById<View>(R.id.photo_mode_row_default)!!.getTop()
                val anchorTop = contentLayout.findViewById<View>(R.id.photo_mode_row_anchor)!!.getTop()
                if (anchorTop > 0) {
                    top = anchorTop
                }
                val extraTop = contentLayout.findViewById<View>(R.id.photo_mode_row_extra)!!.getTop()
                if (extraTop > 0) {
                    top = extraTop
                }
                if (ClearModeTipConfig.hasOffset()) {
                    contentLayout.getHeight()
                    RoundedDpUtils.dp(ClearModeTipConfig.offset())
                }
                // The tip is posted only when that row starts in the upper 70% of the content.
                // With a content height of 2000, a top of 1200 posts it and 1500 does not.
                if (top < contentLayout.getHeight() * 0.7) {
                    handler().post(HolderRunnable(this, 257))
                }
            }
            selected = true
            // A new drawable layout listener is added on every attach, with the bottom gradient's
            // current params.
            if (GradientConfig.isEnabled()) {
                val bottomParams = gradualBottom?.getLayoutParams()
                contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(PhotoModeDrawableLayoutListener(this, bottomParams))
            }
            // A banner that is not sticky is hidden each time the item is reattached.
            if (downloadBannerVisible && !DownloadBannerConfig.isSticky()) {
                setDownloadBannerVisibility(8)
            }
            experimentPresenter?.onSelected()
            prepareSurvey(aweme)
        }
    }

    /**
     * Acts only for items with exactly one image while single-photo swipe is on, and only when the
     * page id is the bound item's aid; no adapter counts as 0.
     */
    override fun onPageSelected(id: String?, index: Int) {
        val adapter: PagerAdapter? = photoPagerPresenter.pager.adapter
        val count = adapter?.count ?: 0
        if (SinglePhotoSwipe.isEnabled() && count == 1) {
            if (id == currentAweme?.aid) {
                SinglePhotoSwipe.instance.handle(currentAweme, false)
            }
        }
    }

    /**
     * Like the other empty overrides, this callback is not used; the holder only reacts to
     * render-ready and first-frame.
     */
    override fun onPlayProgress(id: String?, position: Long, percent: Int) {}

    override fun onPlayTime(id: String?, current: Long, duration: Long) {}

    override fun onPlayFailed(id: String?, error: PlayerError?, info: PlayerInfo?) {}

    override fun onPlayPrepared(id: String?, info: PlayerInfo?) {}

    override fun onPlayStatus(id: String?, status: PlayerStatus?) {}

    override fun onPlayInfo(id: String?, json: JSONObject?, info: PlayerInfo?) {}

    override fun onBuffering(id: String?, buffering: Boolean) {}

    override fun onBuffering(id: String?, buffering: Boolean, info: PlayerInfo?) {}

    /**
     * Hides the share banner and records the exit by aid when there is one. dismissSurvey then
     * clears the survey action and timer if surveys are on.
     */
    override fun onDetach() {
        super.onDetach()
        hideShareBanner()
        selected = false
        val aweme = currentAweme
        if (aweme != null) {
            val aid = aweme.aid
            if (aid != null) {
                AwemeExitTracker.onExit(aid)
            }
        }
        dismissSurvey()
    }

    override fun onPlayDelay(delay: Long) {}

    override fun onPlayStarted(id: String?) {}

    /**
     * The cover is hidden and the pager is told the first frame arrived. The survey actions run
     * only while attached with surveys on. The first-frame action runs before the SHOWING check
     * because it can arm showSurveyAction for this item through bindAweme.
     */
    override fun onRenderFirstFrame(id: String?, info: PlayerInfo?) {
        photoPagerPresenter.coverVisible = false
        coverImage.setVisibility(View.GONE)
        photoPagerPresenter.firstFrameRendered = true
        if (visibleToUser && SurveyFrequencySettings.enabled) {
            val action = onFirstFrameAction
            action?.invoke(currentAweme)
            if (currentAweme?.surveyState == SurveyState.SHOWING) {
                showSurveyAction.invoke(currentAweme)
            }
        }
    }

    override fun playerContainer(): FrameLayout? {
        return mediaContainer
    }

    override fun onPlayStopped(id: String?) {}

    override fun onPlayCompleted(id: String?, info: PlayerInfo?) {}

    override fun onPlayReleased(id: String?) {}

    override fun onPlayPaused(id: String?, info: PlayerInfo?) {}

    /**
     * Player events are always accepted.
     */
    override fun acceptsPlayerEvents(): Boolean {
        return true
    }

    /**
     * A new empty map is returned on each call.
     */
    override fun playerExtras(): HashMap<*, *> {
        return HashMap<Any, Any>()
    }

    /**
     * Hides the cover like the first-frame callback but leaves firstFrameRendered and the survey
     * steps alone.
     */
    override fun onRenderReady(id: String?, info: PlayerInfo?) {
        photoPagerPresenter.coverVisible = false
        coverImage.setVisibility(View.GONE)
    }

    fun playerController(): PlayerController? {
        return playerControllerLazy.value as PlayerController?
    }

    fun handler(): Handler {
        return handlerLazy.value as Handler
    }

    /**
     * The cover becomes INVISIBLE rather than GONE, so it keeps its layout space until the next
     * render hides it.
     */
    fun onViewRecycled() {
        sharePresenter.reset()
        photoPagerPresenter.coverVisible = false
        coverImage.setVisibility(View.INVISIBLE)
        imSharePresenter.clear()
        tempPausedId = null
    }

    /**
     * Before the first inflation there is nothing to hide, and this does nothing.
     */
    fun hideShareBanner() {
        val banner = shareBannerView
        if (banner != null) {
            banner.setVisibility(View.GONE)
            shareBannerCloseView?.setVisibility(View.GONE)
            shareBannerContentView?.setVisibility(View.GONE)
        }
    }

    /**
     * Replaces the per-item survey action with a shared default, so a later first frame does not
     * run it.
     */
    fun clearSurveyAction() {
        showSurveyAction = StaticLambdas.get(154)
    }

    /**
     * Clears both markers and removes any queued run, so onPageVisible will not post it again.
     */
    fun cancelSurveyTimer() {
        surveyDelay = -1L
        surveyTimerActive = false
        handler().removeCallbacks(surveyRunnable)
    }

    override fun playerConfig(): PlayerConfig? {
        return null
    }

    /**
     * Releases the share, IM, sharer-info, page-state and experiment presenters. Layer type 2 is
     * View.LAYER_TYPE_HARDWARE; with the hardware-layer experiment on, the gradients drop that
     * layer while paused.
     */
    override fun onPause() {
        super.onPause()
        imSharePresenter.release()
        sharerInfoPresenter.release()
        sharePresenter.release()
        pageStatePresenter?.release()
        experimentPresenter?.release()
        GradientExperiment.check()
        if (GradientExperiment.useHardwareLayer()) {
            val bottom = gradualBottom
            if (bottom != null && bottom.getLayerType() == 2) {
                gradualBottom?.setLayerType(View.LAYER_TYPE_NONE, null)
            }
            val top = gradualTop
            if (top != null && top.getLayerType() == 2) {
                gradualTop?.setLayerType(View.LAYER_TYPE_NONE, null)
            }
        }
    }

    fun closeSurvey() {
        // With no bound item, null != NONE is true, so the close callback still runs.
        if (currentAweme?.surveyState != SurveyState.NONE) {
            onSurveyClose?.invoke()
        }
    }

    /**
     * Starts only for an item whose video has a play address; the playback ability is enabled
     * before play starts.
     */
    fun startPlayback() {
        val aweme = currentAweme
        if (aweme != null) {
            val video = aweme.video
            if (video != null && video.playAddr != null) {
                playbackAbility()?.setEnabled(true)
                playerController()?.startPlay()
                return
            }
        }
    }

    override fun dismissSurvey() {
        if (SurveyFrequencySettings.enabled) {
            val aweme = currentAweme
            if (aweme != null) {
                val surveyState = aweme.surveyState
                surveyState?.name
            }
            // A close is logged only when a survey was showing. The timer and action are cleared
            // afterwards whatever the state, while surveys are on.
            if (currentAweme?.surveyState == SurveyState.SHOWING) {
                SurveyLogger.logClose("swipe", "")
            }
            clearSurveyAction()
            cancelSurveyTimer()
            onSurveyLeave?.invoke()
        }
    }

    /**
     * Order: state to NONE, callbacks dropped, timer and action cleared, then the survey shown
     * again, now in the NONE state.
     */
    override fun resetSurvey() {
        currentAweme?.surveyState = SurveyState.NONE
        onFirstFrameAction = null
        onSurveyLeave = null
        onSurveyClose = null
        cancelSurveyTimer()
        clearSurveyAction()
        showSurvey(currentAweme)
    }

    /**
     * Adds the PlaybackAbility component that this holder offers on top of the base ones.
     */
    override fun getExtraComponents(): Map<Class<out BaseApi>, BaseApi> {
        val map = LinkedHashMap<Class<out BaseApi>, BaseApi>()
        map[PlaybackAbility::class.java] = PlaybackAbilityImpl(this)
        return map
    }

    /**
     * The survey controller exists only when the frequency setting is on at init, so showSurvey
     * does nothing otherwise.
     */
    override fun init() {
        super.init()
        if (SurveyFrequencySettings.enabled) {
            surveyController = SurveyController(this)
        }
        photoPagerPresenter.onInit()
    }

    /**
     * The root layout is reset unless a survey is showing, so the survey view stays as it is. The
     * survey is then armed again, and a pending timer is posted again with its full stored delay.
     */
    override fun onPageVisible() {
        super.onPageVisible()
        resumed = true
        if (currentAweme?.surveyState != SurveyState.SHOWING) {
            val view = rootView()
            if (view is PhotoModeRootLayout) {
                view.reset()
            }
        }
        val aweme = currentAweme
        if (aweme != null) {
            prepareSurvey(aweme)
        }
        if (surveyTimerActive && surveyDelay != -1L) {
            handler().postDelayed(surveyRunnable, surveyDelay)
        }
    }

    /**
     * With surveys on, dismissSurvey has already cancelled the timer and cleared its flags, so the
     * check below is false. With surveys off, the runnable is only removed and the flags stay, so
     * onPageVisible posts it again.
     */
    override fun onPageInvisible() {
        super.onPageInvisible()
        resumed = false
        dismissSurvey()
        if (surveyTimerActive && surveyDelay != -1L) {
            handler().removeCallbacks(surveyRunnable)
        }
    }

    fun playbackAbility(): PlaybackAbility? {
        return playbackAbilityLazy.value as PlaybackAbility?
    }

    /**
     * Each survey provider method returns a new instance bound to this holder.
     */
    override fun createSurveyActionProvider(): SurveyActionProvider {
        return PhotoSurveyActionProvider(this)
    }

    override fun createSurveyTextProvider(): SurveyTextProvider {
        return PhotoSurveyTextProvider(this)
    }

    override fun createSurveyPositionProvider(): SurveyPositionProvider {
        return PhotoSurveyPositionProvider(this)
    }

    override fun surveyStatus(): Int {
        return currentSurveyStatus
    }

    /**
     * Keeps the bottom spacer in step after each layout change.
     */
    override fun onLayoutChanged() {
        updateBottomSpace()
    }

    override fun onPlayRetry(id: String?) {}

    override fun onPreRenderReady(id: String?) {}

    companion object {
        @JvmStatic
        fun setTopMargin(view: View, topMargin: Int) {
            val layoutParams: ViewGroup.LayoutParams? = view.getLayoutParams()
            Objects.requireNonNull(layoutParams, "")
            val layoutParams2: ViewGroup.MarginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
            layoutParams2.setMargins(layoutParams2.leftMargin, topMargin, layoutParams2.rightMargin, layoutParams2.bottomMargin)
            layoutParams2.topMargin = topMargin
            view.setLayoutParams(layoutParams2)
        }

        @JvmStatic
        fun setBottomMargin(view: View, bottomMargin: Int) {
            val layoutParams: ViewGroup.LayoutParams? = view.getLayoutParams()
            Objects.requireNonNull(layoutParams, "")
            val layoutParams2: ViewGroup.MarginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
            layoutParams2.setMargins(layoutParams2.leftMargin, layoutParams2.topMargin, layoutParams2.rightMargin, bottomMargin)
            layoutParams2.bottomMargin = bottomMargin
            view.setLayoutParams(layoutParams2)
        }

        @JvmStatic
        fun isBottomSpace(height: Int): Boolean {
            return AppLayoutState.current.bottomSpace.height == height
        }
    }
}
