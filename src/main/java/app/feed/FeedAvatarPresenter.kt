/*
 * Binds one feed card's author avatar and follow button, with two pairs of tip icons, and handles
 * clicks on them. setAweme must run first: it stores the card in mAweme, loads the avatar now or
 * through a posted runnable, and then updateVisibility chooses which icons show from the author's
 * follow status. A follow click shows the follow at once through FakeFollowManager and runs
 * AnchorLoadCallback directly when logged in, or logs an event and parks it with ActionHolder.
 * Results come back through onFollowStatus and onFollowError, which rerun updateVisibility. The
 * click and status paths return early while mAweme is null.
 */
package app.feed

import com.ss.android.ugc.aweme.main.homepage.MainActivity
import lambda.AvatarBindRunnable
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.ss.android.ugc.aweme.compliance.business.serviceimpl.ProtectionServiceImpl
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.main.homepage.viewholder.BaseViewHolder
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager
import com.ss.android.ugc.aweme.offlinemode.business.OfflineModeServiceImpl
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.zhiliaoapp.musically.tg.R
import java.io.File

/**
 * Avatar and follow button area of a feed card.
 */
class FeedAvatarPresenter(viewHolder: BaseViewHolder) : BaseFeedViewHolder(viewHolder), View.OnClickListener, FollowResultViewListener {
    var baseHolder: BaseViewHolder? = viewHolder
    /**
     * Root of the holder's layout; every findViewById below searches under it, so all the ids used
     * here must exist in that layout.
     */
    val mItemView: View = viewHolder.itemView
    //Current card being handled
    var mAweme: Aweme? = null
    /**
     * onHiddenChanged reaches this only through safe calls, so a layout without this id turns
     * hiding into a no-op instead of a crash.
     */
    val container = mItemView.findViewById<ViewGroup>(R.id.cls)
    /**
     * Target of the touch expander, which also gives it an end margin, so its parent's layout
     * params must be LinearLayout.LayoutParams when the feature flag is on.
     */
    val avatarRing: View?
    //头像
    var mAvatarView: View
    //关注按钮
    val mFollowBtn: View
    //actionTip
    val mDiggTipLeftView: ImageView
    /**
     * Each tip is an image view plus a second view; setIconVisibility moves the left pair by its
     * first argument and the right pair by its second.
     */
    val mDiggTipLeft: View
    val mDiggTipRightView: ImageView
    val mDiggTipRight: View
    //头像大小
    val mAvatarSize = mItemView.context.resources
        .getDimension(R.dimen.og).toInt()
    /**
     * Cancelled in onFollowError before the follow tip is restored, so a running animation stops
     * before the button state is reset.
     */
    @JvmField var currentAnimator: Animator? = null
    val mInteractionHelper = FollowUserCallback()
    @JvmField var animatorListener: AnimatorListenerAdapter? = null

    /**
     * Created only when FeatureFlags.AVATAR_TOUCH_EXPAND is on; otherwise it stays null.
     */
    var touchExpander: IdentityViewScaler? = null
    /**
     * Drawable put into the left tip image whenever updateVisibility shows the follow tip.
     */
    var placeholderRes = R.drawable.a4u


    /**
     * Six views are listed; avatarRing and container are not among them.
     */
    override fun getVisibleViews(): List<View> = ListFactory.createList(
        mAvatarView,
        mFollowBtn, mDiggTipLeftView, mDiggTipLeft, mDiggTipRight, mDiggTipRightView
    )

    /**
     * GONE rather than INVISIBLE, so a hidden container also gives up its layout space.
     */
    override fun onHiddenChanged(hide: Boolean) {
        if (hide) {
            container?.visibility = View.GONE
        } else {
            container?.visibility = View.VISIBLE
        }
    }

    /**
     * The views must be looked up before the expander block, because that block keys its sizeMap
     * by each view's hashCode.
     */
    init {
        mAvatarView = mItemView.findViewById(R.id.d0n)
        avatarRing = mItemView.findViewById(R.id.bn5)
        mFollowBtn = mItemView.findViewById(R.id.c1f)
        mDiggTipLeftView = mItemView.findViewById(R.id.c1b)
        mDiggTipLeft = mItemView.findViewById(R.id.c1c)
        mDiggTipRight = mItemView.findViewById(R.id.c1h)
        mDiggTipRightView = mItemView.findViewById(R.id.c1g)
        // FollowTask is subscribed before the helper gets this presenter as its holder.
        mInteractionHelper.subscribe(FollowTask())

        mInteractionHelper.holder = this

        mAvatarView.setVisibility(View.VISIBLE)
        mAvatarView.setOnClickListener(this)
        mFollowBtn.setOnClickListener(this)

        placeholderRes = R.drawable.a4u

        // Avatar and follow button both start at 0.75 alpha; updateVisibility raises mFollowBtn to
        // 1 when it shows the follow tip.
        ViewAlpha.applyAlpha(mAvatarView, 0.75f)
        ViewAlpha.applyAlpha(mFollowBtn, 0.75f)

        if (FeatureFlags.AVATAR_TOUCH_EXPAND) {
            if (touchExpander == null) touchExpander = IdentityViewScaler()
            touchExpander?.let { expander ->
                expander.horizontalMargin = 28.0f
                expander.verticalMargin = 20.0f
                expander.targetView = avatarRing
                // Each entry stores two dp sizes for one view, found later by that view's
                // hashCode; the ring gets 48 and 64.
                expander.sizeMap[avatarRing.hashCode()] = ViewSizeModel(DimenUtils.dp(48.0), DimenUtils.dp(64.0))
                expander.sizeMap[mAvatarView.hashCode()] = ViewSizeModel(DimenUtils.dp(40.0), DimenUtils.dp(40.0))
                expander.sizeMap[mFollowBtn.hashCode()] = ViewSizeModel(DimenUtils.dp(48.0), DimenUtils.dp(28.0))

                expander.sizeMap[mDiggTipLeftView.hashCode()] = ViewSizeModel(DimenUtils.dp(20.0), DimenUtils.dp(20.0))
                // With the margins above this becomes ViewSizeModel(dp(28.0), dp(20.0)); the right
                // tip gets the same.
                expander.sizeMap[mDiggTipLeft.hashCode()] =
                    ViewSizeModel(DimenUtils.dp(expander.horizontalMargin.toDouble()), DimenUtils.dp(expander.verticalMargin.toDouble()))
                expander.sizeMap[mDiggTipRightView.hashCode()] = ViewSizeModel(DimenUtils.dp(20.0), DimenUtils.dp(20.0))
                expander.sizeMap[mDiggTipRight.hashCode()] =
                    ViewSizeModel(DimenUtils.dp(expander.horizontalMargin.toDouble()), DimenUtils.dp(expander.verticalMargin.toDouble()))
                expander.targetView?.let {
                    // The end margin of dp(3) is set both through setMargins (right side) and
                    // marginEnd, so it holds in left-to-right and right-to-left layouts.
                    it.layoutParams = it.layoutParams.let { params ->
                        (params as LinearLayout.LayoutParams).apply {
                            val margin = DimenUtils.dp(3.0)
                            this.setMargins(0, 0, margin, 0)
                            this.marginEnd = margin
                        }
                    }
                }

                // Runs after every sizeMap entry is filled, since scaling reads the sizes
                // registered above.
                touchExpander?.applyScale(
                    avatarRing,
                    mAvatarView,
                    mFollowBtn,
                    mDiggTipLeftView,
                    mDiggTipLeft,
                    mDiggTipRightView,
                    mDiggTipRight
                )

            }
        }
    }


    override fun setAweme(aweme: Aweme) {
        mAweme = aweme
        // With the flag on, the avatar binds right away; otherwise binding is posted to the avatar
        // view's queue and runs after the current work on that thread.
        if (DisplayFlagZero.isEnabled()) {
            bindAvatar(aweme)
        } else {
            mAvatarView.post(AvatarBindRunnable(aweme, this, 0x42))
        }
        // A missing or ad-fake author hides all four tip views, whatever the follow status is.
        if (!isAuthorNotFake() || mAweme!!.author == null) {
            setIconVisibility(View.GONE, View.GONE)
        } else {
            updateVisibility(mAweme!!.author.followStatus)
        }
    }

    override fun onFollowStatus(followStatus: FollowStatus) {
        val aweme = mAweme
        // TextUtils.equals treats two nulls as equal, so a card with a null authorUid matches a
        // status whose userId is null.
        if (!TextUtils.equals(aweme?.authorUid, followStatus.userId)) {
            return
        }
        updateFollowStatus(followStatus, true)
    }

    /**
     * Writes the new status into the bound author and refreshes the views; with isRefresh it also
     * posts a FollowStatusEvent and dispatches a "follow_author" pair. A null followStatus throws
     * once a card is bound.
     */
    fun updateFollowStatus(followStatus: FollowStatus?, isRefresh: Boolean) {
        // Returns before followStatus is read when no card is bound.
        val aweme = mAweme ?: return
        aweme.author.followStatus = followStatus!!.followStatus
        updateVisibility(mAweme!!.author.followStatus)
        if (isRefresh) {
            val followStatusEvent = FollowStatusEvent()
            followStatusEvent.params.followStatus = (followStatus)
            EventBusPoster.applyUpdate(followStatusEvent.build())
            EventBusHolder.INSTANCE.instance().dispatchEvent(KeyValuePair("follow_author", mAweme))
        }
    }

    override fun onFollowError(e: Exception, uid: String) {
        // IgnoredFollowException keeps the optimistic follow, and so does an error for another
        // author; the toast below still shows for every error when an activity is available.
        if (e !is IgnoredFollowException) {
            val author = mAweme?.author
            if (author != null && author.uid == uid) {
                currentAnimator?.cancel()
                // Status 0 means not following, so the follow tip comes back for a card that can
                // show it.
                updateVisibility(0)
                // Undoes the fake follow set in the follow-button click.
                FakeFollowManager.updateFakeFollow(author, false, "feed_avatar")
            }
        }
        val activity: Activity? = getActivity()
        if (activity != null) {
            FriendsRequestHelper.showErrorToast(activity, e)
        }
    }

    /**
     * True when the author uid and the signed-in user id match, including the case where both are
     * null.
     */
    private fun isSelfAweme(): Boolean {
        val authorUid = mAweme?.author?.uid
        val userId = AccountManager.getInstance().currentUserId
        return TextUtils.equals(authorUid, userId)
    }

    private fun isFollowFeed(): Boolean {
        return getParam("enter_from") == FeedType.FOLLOW_FEED.key
    }

    /**
     * True only for a non-null author whose isAdFake is not true.
     */
    private fun isAuthorNotFake(): Boolean {
        return mAweme?.author != null && mAweme?.author?.isAdFake != true
    }

    /**
     * Leaves the left tip fully opaque at normal scale and the right tip transparent at a tenth of
     * its size.
     */
    fun resetAnimation() {
        mDiggTipLeftView.alpha = 1f
        mDiggTipLeft.alpha = 1f
        mDiggTipRightView.alpha = 0f
        mDiggTipRight.alpha = 0f

        mDiggTipLeft.scaleX = 1.0f
        mDiggTipLeft.scaleY = 1.0f
        mDiggTipRight.scaleX = .1f
        mDiggTipRight.scaleY = .1f
    }

    fun updateVisibility(followStatus: Int) {
        if (mAweme == null) return
        // A deleted card hides every tip, makes the button invisible and unclickable, and skips
        // the follow-status logic.
        if (mAweme!!.isDelete) {
            setIconVisibility(View.INVISIBLE, View.INVISIBLE)
            if (mFollowBtn.visibility != View.INVISIBLE) {
                mFollowBtn.visibility = View.INVISIBLE
            }
            mFollowBtn.isClickable = false
            return
        } else {
            // Enabled before the branches; the branches below may disable clicking again.
            mFollowBtn.visibility = View.VISIBLE
            mFollowBtn.isClickable = true
        }
        // Outside the follow feed, for someone else's playable card. Example: status 0 on an image
        // post shows the left tip, while status 1 hides both tips and stops clicks.
        if (!isSelfAweme() && !isFollowFeed() && mAweme!!.canPlay) {
            if (followStatus == 0 && (mAweme!!.isImage || isAuthorNotFake())) {
                mDiggTipLeftView.setImageDrawable(DrawableLoader.getDrawable(mItemView.context, placeholderRes))
                mDiggTipRightView.setImageDrawable(DrawableLoader.getDrawable(mItemView.context, R.drawable.a_8))
                mDiggTipLeftView.scaleY = 1.0f
                mDiggTipLeftView.scaleX = 1.0f
                // The right tip becomes opaque but stays invisible, so a later setIconVisibility
                // that shows it draws it at full alpha.
                mDiggTipRightView.alpha = 1f
                mDiggTipRight.alpha = 1f
                mFollowBtn.alpha = 1f
                setIconVisibility(View.VISIBLE, View.INVISIBLE)
                mFollowBtn.isClickable = true
            } else {
                setIconVisibility(View.INVISIBLE, View.INVISIBLE)
                mFollowBtn.isClickable = false
            }
        } else if (isFollowFeed() && !isSelfAweme() && mAweme!!.canPlay && followStatus == 0) {
            mDiggTipLeftView.setImageDrawable(DrawableLoader.getDrawable(mItemView.context, placeholderRes))
            mDiggTipRightView.setImageDrawable(DrawableLoader.getDrawable(mItemView.context, R.drawable.a_8))
            // Deleted cards returned earlier, so both left views become VISIBLE here; the right
            // views and clickability are left as they were.
            mDiggTipLeftView.visibility = if (mAweme?.isDelete == true) View.GONE else View.VISIBLE
            mDiggTipLeft.visibility = if (mAweme?.isDelete == false) View.VISIBLE else View.GONE
        } else {
            // Covers the user's own cards, followed authors in the follow feed and cards that
            // cannot play.
            setIconVisibility(View.INVISIBLE, View.INVISIBLE)
            mFollowBtn.isClickable = false
        }
    }

    fun setIconVisibility(visibility: Int, rightVisibility: Int) {
        mDiggTipLeftView.visibility = visibility
        mDiggTipLeft.visibility = visibility
        mDiggTipRightView.visibility = rightVisibility
        mDiggTipRight.visibility = rightVisibility
    }

    /**
     * Sources are tried in order: the default drawable when there are no urls, then a cached file
     * or an offline uri, then a network load.
     */
    fun bindAvatar(aweme: Aweme) {
        val avatarUrl = aweme.author?.avatarThumb?.urlList
        // With no thumbnail urls the default drawable is set and nothing else is loaded.
        if (CollectionHelper.isEmpty(avatarUrl)) {
            (mAvatarView as AvatarView).setImageResource(R.drawable.abw)
            return
        }
        ((mAvatarView as DraweeViewBase).hierarchy as DraweeHierarchy).setFadeDuration(0)
        // With the flag on, the default drawable is also registered as the loader's fallback.
        if (DisplayFlagZero.isEnabled()) {
            ImageLoader.postFallbackResource(mAvatarView as RoundedDraweeView, R.drawable.abw)
        }
        val aid = aweme.aid
        var fallbackUri: String? = null
        // && binds tighter than ||, so a card qualifies if removeCoverIfCached returns true, or if
        // it has cached covers, cover download is on and the avatar file exists, and in both cases
        // aid is non-empty.
        if (!aid.isNullOrEmpty() && (CoverFileCache.removeCoverIfCached(aid, CoverType.USER_AVATAR)
                    || CoverFileCache.hasCachedCovers(aweme) && PlayerStartupSettings.isCoverDownloadEnabled()
                    && CoverFileCache.fileExists(CoverFileCache.getAvatarPath(aid)))
        ) {
            // a missing path leaves fallbackUri null here
            fallbackUri = CoverFileCache.getAvatarPath(aweme.aid)?.let { Uri.fromFile(File(it)).toString() }
        } else if (getParam("enter_from") == "offline_mode" || getParam("enter_from") == "data_free_videos") {
            // Offline and data-free scenes take the avatar source from the offline mode service.
            fallbackUri = OfflineModeServiceImpl.getInstance().getOfflineText(ImageCacheType.USER_AVATAR, aweme.aid)
        }
        // A local or offline source is decoded square at mAvatarSize in ARGB_8888, and the network
        // path is skipped.
        if (!fallbackUri.isNullOrEmpty()) {
            ImageLoader.loadUrlConfig(
                mAvatarView as RoundedDraweeView,
                fallbackUri,
                mAvatarSize,
                mAvatarSize,
                Bitmap.Config.ARGB_8888,
                3
            )
            return
        }
        // The hook and the url report run only on the network path.
        AvatarLoadHook.beforeLoad()
        val authorThumb = aweme.author.avatarThumb
        ImageUrlReporter.reportUrl(authorThumb, "fyp_avatar")
        // The loaded image is resized to an mAvatarSize square.
        ImageLoader.loadUrlModelSized(mAvatarView as RoundedDraweeView, authorThumb, mAvatarSize, mAvatarSize)
    }

    /**
     * Used by the avatar click to add music_id to the profile event.
     */
    fun isSingleSongEntry(): Boolean = TextUtils.equals(getParam("enter_from"), "single_song")

    override fun onClick(v: View?) {
        // The offline gate runs before either click id is checked.
        if (OfflineModeGate.shouldEnterOffline(offlineScene)) return
        when (v?.id) {
            R.id.d0n -> {
                when {
                    mAweme == null -> return
                    // Clicks that ClickThrottle reports as rapid for the 1200 interval end here.
                    ClickThrottle.isRapidClick(v, 1200) -> return
                }
                mAweme?.let { aweme ->
                    var channelId: String? = null
                    // channelId is still null here, so every event below gets refer "photo".
                    if (TextUtils.isEmpty(channelId)) channelId = "photo"
                    AdEventReporter.switchedToProfile = true
                    when {
                        // Ad-fake authors: web-url-only ads send click_source, click and the click
                        // tracking urls, and the rest send otherclick. Other cards always send
                        // click_source, then click plus tracking when hasClickTrack is true, or
                        // otherclick when it is false.
                        AwemeAdChecker.isAdFakeAuthor(aweme) -> when {
                            AwemeAdChecker.hasWebUrlAdOnly(aweme) -> {
                                AdEventFactory.create("draw_ad", "click_source", aweme.awemeRawAd)
                                    .apply { addParam("refer", channelId); send() }
                                AdEventFactory.create("draw_ad", "click", aweme.awemeRawAd)
                                    .apply { addParam("refer", channelId); send() }
                                UrlTracker.track(
                                    "click",
                                    aweme.awemeRawAd?.clickTrackUrlList, aweme.awemeRawAd?.creativeId,
                                    aweme.awemeRawAd?.logExtra
                                )
                            }
                            else -> AdEventFactory.create("draw_ad", "otherclick", aweme.awemeRawAd)
                                .apply { addParam("refer", channelId); send() }
                        }
                        else -> {
                            AdEventFactory.create("draw_ad", "click_source", aweme.awemeRawAd)
                                .apply { addParam("refer", channelId); send() }
                            when {
                                AdHelper.hasClickTrack(aweme) -> {
                                    AdEventFactory.create("draw_ad", "click", aweme.awemeRawAd)
                                        .apply { addParam("refer", channelId); send() }
                                    UrlTracker.track(
                                        "click",
                                        aweme.awemeRawAd?.clickTrackUrlList, aweme.awemeRawAd?.creativeId,
                                        aweme.awemeRawAd?.logExtra
                                    )
                                }
                                else -> AdEventFactory.create("draw_ad", "otherclick", aweme.awemeRawAd)
                                    .apply { addParam("refer", channelId); send() }
                            }
                        }
                    }
                }
                // A non-ad card with an ad-fake author shows a dialog and stops before any profile
                // navigation.
                if (AwemeAdChecker.isAdFakeAuthor(mAweme) && mAweme?.isAd == false) {
                    val builder = AlertDialogBuilder(v)
                    builder.setTextRes(R.string.ce6)
                    builder.show()
                    return
                }
                // An ad click that AdEventReporter handles ends here.
                if (mAweme!!.isAd && AdEventReporter.tryHandleClick(mAweme!!, mItemView.context))
                    return
                when {
                    mAweme?.status?.isDelete == true -> return
                }
                // The current and next cards from FeedAwemeProvider travel with the clicked card
                // to FeedListView under the "feed_avatar" key.
                val adapterAweme =
                    getComponent(FeedAwemeProvider::class.java)?.getCurrentAweme()
                val holderAweme =
                    getComponent(FeedAwemeProvider::class.java)?.getNextAweme()
                val params = mutableMapOf<String, Aweme?>(
                    "user_clicked_aweme" to mAweme,
                    "adapter_aweme" to adapterAweme,
                    "holder_aweme" to holderAweme
                )
                getComponent(FeedListView::class.java)?.showAwemes(params, "feed_avatar")
                val extra = mutableMapOf<String, String?>()
                extra["enter_from"] = getParam("enter_from")
                if ("homepage_hot" == getParam("enter_from")) {
                    // play_mode is added only for the homepage_hot scene.
                    extra["play_mode"] = PlayModeManager.getCurrentModeName()
                }
                extra["enter_method"] = """click_head"""

                // Missing ids are logged as empty strings rather than null.
                extra["group_id"] = mAweme!!.aid ?: ""
                extra["author_id"] = mAweme!!.authorUid ?: ""
                extra["to_user_id"] = mAweme!!.authorUid ?: ""
                extra["search_id"] = getParam("search_id")
                extra["search_keyword"] = getParam("search_keyword")
                extra["last_feed_group_id"] = getParam("last_feed_group_id")
                // putAll replaces existing keys, so protection params can override the values set
                // above.
                extra.putAll(ProtectionServiceImpl.instance().protectionParams)
                // One impression id fills impr_id and request_id and is wrapped as JSON for
                // log_pb.
                val imprId =
                    getComponent(ImpressionTracker::class.java)?.getImpressionId(mAweme!!.aid) ?: ""
                extra["log_pb"] = LogPbEncoder.buildImprIdJson(imprId)
                extra["impr_id"] = imprId
                extra["request_id"] = imprId
                // relation_type and music_id depend on the scene and are never both added.
                if (TextUtils.equals(getParam("enter_from"), "homepage_hot")) {
                    val value = mAweme!!.author?.matchedFriendStruct?.relationType ?: ""
                    extra["relation_type"] = value
                } else if (isSingleSongEntry()) {
                    val music = mAweme!!.music
                    extra["music_id"] = music?.let { it.id.toString() } ?: ""
                }
                AwemeEventUtils.addAwemeParams(extra, mAweme)
                EventLogger.logMap("enter_personal_detail", extra)

                mAweme?.let { aweme ->
                    HomepageFeedEventReporter.runIfRecommended(aweme, AwemeClickCallback(aweme, 474))
                    runIfEligible(aweme, AwemeClickCallback(aweme, 475))
                }
            }
            R.id.c1f -> {
                // Guards in order: invisible button, rapid click, no card or a deleted one, no
                // author, author already followed (status not 0), ad-fake author, own card.
                if (v!!.visibility == View.INVISIBLE) return
                if (ClickThrottle.isRapidClick(v, 1200)) return
                if (mAweme == null || mAweme!!.isDelete) return
                val author = mAweme!!.author
                if (null == author) return
                if (author.followStatus != 0) return
                if (author.isAdFake) return
                if (isSelfAweme()) return
                // The follow is shown before the request resolves; onFollowError undoes it for
                // the same author unless the error is an IgnoredFollowException.
                FakeFollowManager.updateFakeFollow(author, true, "feed_avatar")
                val followAction = AnchorLoadCallback(
                    this,
                    author,
                    51
                )
                // The fake follow is already shown before this check, so a logged-out user sees
                // the followed state while the action waits in ActionHolder.
                if (AccountManager.getInstance().isLoggedIn == true) {
                    followAction.invoke(null)
                } else {
                    val extra = mutableMapOf<String, String?>(
                        "enter_from" to getParam("enter_from"),
                        "enter_method" to "click_head",
                        "group_id" to (mAweme?.aid ?: ""),
                        "author_id" to (mAweme?.authorUid ?: ""),
                        "to_user_id" to (mAweme?.authorUid ?: "")
                    )
                    val imprId =
                        getComponent(ImpressionTracker::class.java)?.getImpressionId(mAweme?.aid ?: "") ?: ""
                    extra["log_pb"] = LogPbEncoder.buildImprIdJson(imprId)
                    extra["impr_id"] = imprId
                    extra["request_id"] = imprId
                    EventLogger.logMap("unlogin_follow", extra)
                    EnterFromManager.sourceTag = "click_follow"
                    // enterFrom is "homepage_hot" when the current activity is MainActivity, and
                    // the enter_from param otherwise.
                    val enterFrom = when (ActivityTracker.INSTANCE.currentActivity) {
                        is MainActivity -> "homepage_hot"
                        else -> getParam("enter_from")
                    }
                    EnterFromManager.enterFrom = enterFrom
                    // The follow action and the event map are wrapped together and handed to
                    // ActionHolder instead of running now.
                    val action = MapCallbackAction(followAction, extra)
                    getComponent(ActionHolder::class.java)?.setListener(action)
                }
            }
        }
    }
}
