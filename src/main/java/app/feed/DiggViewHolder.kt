/*
 * Drives the like (digg) control of a feed item: it shows the liked state and count for the bound
 * Aweme, plays a floating heart where a double tap lands, and routes button clicks to the like
 * handler or, for logged-out users, to event logging and an ActionHolder listener. setAweme must
 * run first, because most methods return early or throw without a bound Aweme. The double-tap path
 * goes through showHeartAnimation, which sets doubleTapped and clicks the button, so onClick can
 * tell the two entry points apart. onResult and onEmpty apply a request outcome to the Aweme, and
 * onEmptyDigg broadcasts it.
 */
package app.feed


import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.main.homepage.viewholder.BaseViewHolder
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager
import com.zhiliaoapp.musically.tg.R
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedList
import java.util.Queue
import java.util.Random

class DiggViewHolder(holder: BaseViewHolder) : AbsFeedComponent(holder), View.OnClickListener, ItemCountListener {

    @JvmField var aweme: Aweme? = null
    val itemView: View = holder.view

    /**
     * Last state passed to updateDiggState. showHeartAnimation skips the click when it is already
     * true, and onEmpty flips it.
     */
    var liked = false
    val context: Context = itemView.getContext()
    val diggIcon: ImageView = itemView.findViewById(R.id.bvo)
    val diggCountView: TextView = itemView.findViewById(R.id.bvp)
    val diggButton: View = itemView.findViewById(R.id.bvt)
    /**
     * Set only by showHeartAnimation just before it clicks the button. onClick reads it to label
     * the event as a double-tap like and clears it on the offline and logged-out paths. setAweme
     * clears it when a new item is bound.
     */
    @JvmField var doubleTapped = false

    /**
     * Heart views ready for reuse. showHeartAnimation takes one from here before it creates a new
     * ImageView.
     */
    var recycledHearts: Queue<ImageView> = LinkedList()
    var random: Random = Random()

    /**
     * Loaded when the first heart view is created, then set on every heart this holder shows.
     */
    var heartDrawable: Drawable? = null

    /**
     * Heart size in pixels, converted from 79dp by 72dp in init.
     */
    @JvmField var heartHeight: Int
    @JvmField var heartWidth: Int
    val diggRequestSender = FollowRequestCallback()
    /**
     * Parent of the heart views. Each heart is placed inside it by its start and top margins.
     */
    val animContainer: ViewGroup = holder.view.findViewById(R.id.cma)

    /**
     * Used to mirror the tap x coordinate in right-to-left layouts.
     */
    var screenWidth = PreviewHeightCalculator.getScreenWidth(context)

    init {
        heartWidth = DensityUtils.dp2px(context, 72f).toInt()
        heartHeight = DensityUtils.dp2px(context, 79f).toInt()

        // Subscribes the task and points the sender back at this holder. onEmpty later casts the
        // sender's task back to AwemeIdTask.
        diggRequestSender.subscribe(AwemeIdTask())
        diggRequestSender.holder = this

        diggButton.setOnClickListener(this)
        diggButton.setTag(R.id.brz, diggIcon)
        ViewAlpha.applyTo(diggButton)

        // DiggLimiter.enabled is shared by all holders, so the logout listener is registered by
        // the first holder built while the flag is false, not by each holder.
        if (!DiggLimiter.enabled) {
            DiggLimiter.enabled = true
            AccountManager.getService().addLogoutListener(DiggCountReset())
        }
    }

    override fun onFirstAttach() {
    }

    override fun getMainView(): View {
        return diggIcon
    }

    override fun getTitleView(): TextView? {
        return diggCountView
    }

    override fun getAnchorView(): View {
        return diggButton
    }

    override fun getVisibleViews(): List<View> {
        return MutableListUtils.toList(diggIcon, diggCountView, diggButton)
    }

    override fun onLayoutReady(layoutInfo: ViewScaler) {
        super.onLayoutReady(layoutInfo)
        // Restricted mode swaps in a different icon resource once layout is ready.
        if (AwemeVisibilityHelper.isRestricted()) {
            diggIcon.setImageResource(R.drawable.aav)
        }
    }

    /**
     * Binds a new item. A null argument throws at the !! after the superclass has already received
     * it.
     */
    override fun setAweme(aweme: Aweme?) {
        val startTime = System.currentTimeMillis()
        super.setAweme(aweme)
        this.aweme = aweme
        val self = aweme!!
        val currentAid = self.aid
        // An aid still in DiggLimiter.pendingAids is shown as liked even when the model disagrees:
        // userDigg 0 becomes 1 before updateDiggState reads it.
        if (DiggLimiter.pendingAids.contains(currentAid)) {
            self.userDigg = 1
        }
        updateDiggState(self.userDigg == 1)
        doubleTapped = false
        diggCountView.getPaint().setFakeBoldText(true)
        reportEvent("digg", startTime)
    }

    /**
     * Does nothing when logged out. Otherwise it sends aweme_id with the state as type, and adds
     * ad parameters for ads.
     */
    fun sendDiggEvent(aweme: Aweme, state: Int) {
        if (!AccountManager.getService().isLogin()) {
            return
        }

        val params = HashMap<String, String>()
        params.put("aweme_id", aweme.aid)
        params.put("type", state.toString())
        if (aweme.isAd()) {
            AdRequestParams.putAdParams(params, context, aweme)
        }
        diggRequestSender.sendRequest(params)
    }

    /** A double tap on the video at (x, y), as the touch layer hands it on: the heart plays there. */
    fun onScroll(x: Float?, y: Float?) = showHeartAnimation(x, y)

    /**
     * checkCanDigg gates everything: on failure neither the heart nor the like happens. A null
     * coordinate skips only the animation, so the like still goes through.
     */
    fun showHeartAnimation(x: Float?, y: Float?) {
        if (!checkCanDigg()) return
        if (x != null && y != null) {
            val view: ImageView
            if (recycledHearts.isEmpty()) {
                view = ImageView(context)
                if (heartDrawable == null) heartDrawable = ContextCompatUtils.getDrawable(context, R.drawable.a9t)
            } else {
                view = recycledHearts.poll()
            }
            view.setImageDrawable(heartDrawable)
            val params = android.widget.FrameLayout.LayoutParams(heartWidth, heartHeight)
            // The margins centre the heart on the tap. With heartHeight 237 and y 500, topMargin
            // is 500 - 118 =382, because the half is an integer division.
            params.topMargin = (y - heartHeight / 2).toInt()
            // Mirror the tap position in right-to-left layouts
            val startX = if (animContainer.getLayoutDirection() == 1) screenWidth - x else x
            params.setMarginStart((startX - heartWidth / 2).toInt())
            view.setLayoutParams(params)
            // A recycled view may still be attached, and adding a view that has a parent throws,
            // so only detached views are added.
            if (view.getParent() == null) {
                // -1 is View.NO_ID, so the container gets a generated id before children are
                // added.
                if (animContainer.getId() == -1) animContainer.setId(View.generateViewId())
                animContainer.addView(view)
            }
            // Tilt in degrees, from -20 to 19.
            val rotation = (random.nextInt(40) - 20).toFloat()
            view.setRotation(rotation)

            // Every animator below starts together in one AnimatorSet. The setup objects set their
            // timing, and the first pair shrinks the heart from 2.56x to 1.6x.
            val scaleInSetup = HeartScaleInSetup(this, view, 54)
            val scaleInX = ObjectAnimator.ofFloat(view, View.SCALE_X, 2.56f, 1.6f)
            scaleInSetup.invoke(scaleInX)
            val scaleInY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 2.56f, 1.6f)
            scaleInSetup.invoke(scaleInY)

            val floatOutSetup = LazyTable.get(157)
            // Final scale runs from 2.0 to 2.9 in steps of 0.1.
            val endScale = (random.nextInt(10) + 20f) / 10f
            val scaleOutX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.6f, endScale)
            floatOutSetup.invoke(scaleOutX)
            val scaleOutY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.6f, endScale)
            floatOutSetup.invoke(scaleOutY)
            val fadeOut = ObjectAnimator.ofFloat(view, View.ALPHA, 1.0f, 0.0f)
            floatOutSetup.invoke(fadeOut)

            // The rise is one to two times 50dp upward. At density 3, minRise is 150 and riseY
            // falls in -299..-150.
            val minRise = DensityUtils.dp2px(context, 50f).toInt()
            val riseY = -(random.nextInt(minRise) + minRise).toFloat()
            // Drift sideways along the heart's tilt while rising
            val driftX = (riseY * Math.tan(rotation * 3.141592653589793 / 360.0)).toFloat()
            val moveX = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0.0f, driftX)
            floatOutSetup.invoke(moveX)
            val moveY = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0.0f, riseY)
            floatOutSetup.invoke(moveY)

            val set = AnimatorSet()
            set.play(scaleInX).with(scaleInY).with(scaleOutX).with(scaleOutY).with(fadeOut).with(moveX)
                .with(moveY)
            set.addListener(HeartAnimationListener(this, view))
            set.start()
        }
        // When already liked, the heart still plays but no unlike is triggered.
        if (liked) return
        ShareStateHelper.handleAwemeEvent(ShareFlipTrigger.VideoDigg, aweme)
        // Must be set before callOnClick so that onClick records click_double_like and
        // is_login_notify 0.
        doubleTapped = true
        diggButton.callOnClick()
    }

    /**
     * With a non-null flag it returns true only when this is not a double tap and the flag is
     * false. With null it asks DiggLimiter about the bound aid instead.
     */
    fun shouldTriggerLike(isFastDoubleClick: Boolean?): Boolean {
        if (isFastDoubleClick != null) return !doubleTapped && !isFastDoubleClick
        return !doubleTapped && !DiggLimiter.shouldShowLimit(aweme?.aid)
    }

    /**
     * Returns false when no item is bound. Checks run in order, and the first failure shows its
     * toast and returns false; the timer check with timerStatus 0 fails without a toast. Items
     * that cannot play or are deleted stay diggable when userDigg is non-zero.
     */
    fun checkCanDigg(): Boolean {
        val aweme = this.aweme ?: return false
        if (aweme.isAd() && aweme.awemeRawAd.disableLikeType) {
            ToastBuilder.makeText(context, R.string.ce6).show()
            return false
        }
        if (!aweme.canPlay && aweme.userDigg == 0) {
            if (aweme.isImage()) {
                ToastBuilder.makeText(context, R.string.dd_).show()
                return false
            } else {
                ToastBuilder.makeText(context, R.string.ej8).show()
                return false
            }
        }
        if (aweme.isDelete && aweme.userDigg == 0) {
            ToastBuilder.makeText(context, R.string.ej8).show()
            return false
        }
        if (aweme.videoControl != null && aweme.videoControl.timerStatus == 0) {
            return false
        }
        if (aweme.isProhibited()) {
            ToastBuilder.makeText(context, R.string.dfv).show()
            return false
        }
        if (aweme.isPrivate()) {
            ToastBuilder.makeText(context, R.string.dya).show()
            return false
        }
        return true
    }

    /**
     * Results for any aid other than the bound one are dropped. userDigg 1 adds one to the stored
     * count and any other value subtracts one, then the change is broadcast.
     */
    override fun onResult(countMap: CountMap<String, Int>?) {
        val self = this.aweme ?: return
        if (countMap == null || countMap.key == null || countMap.value == null
            || !TextUtils.equals(countMap.key, self.aid)
        ) {
            return
        }

        val userDigg = countMap.value
        self.userDigg = userDigg
        val stats = self.statistics
        if (stats != null) {
            stats.diggCount = if (userDigg == 1) stats.diggCount + 1 else stats.diggCount - 1
        }

        onEmptyDigg()
    }

    /**
     * Flips the displayed like state and broadcasts it. Then it shows one of two toasts, depending
     * on whether the subscribed task's type is 1.
     */
    override fun onEmpty() {
        updateDiggState(!liked)
        onEmptyDigg()
        val msg = if ((diggRequestSender.task as AwemeIdTask).type == 1) R.string.d1o else R.string.egy
        ToastBuilder.makeText(context, msg).show()
    }

    /**
     * Publishes the current state twice: as an aweme_digg_update event carrying the Aweme, and as
     * a built update with aid, userDigg and digg count. The count is null when statistics are
     * absent.
     */
    fun onEmptyDigg() {
        val self = this.aweme ?: return
        EventBusHolder.provider.get().dispatchEvent(KeyValuePair("aweme_digg_update", self))

        val builder = FollowRequestBuilder()
        val stats = self.statistics
        val diggCount = if (stats != null) stats.diggCount else null
        builder.data.aid = self.aid
        builder.data.diggCount = diggCount
        builder.data.userDigg = self.userDigg
        EventBusPoster.applyUpdate(builder.build())
    }

    /**
     * The shown count adjusts the stored count by the local state. Logged in: liked with userDigg
     * 1 keeps the count but raises it to at least 1 unless deleted; liked with userDigg 0 adds one
     * (10 shows 11); unliked with userDigg 1 removes one unless deleted. Logged out, liked adds
     * one. Results below zero clamp to 0.
     */
    fun updateDiggState(liked: Boolean) {
        val self = this.aweme ?: return
        this.liked = liked
        diggIcon.setSelected(liked)
        var count = if (self.statistics != null) self.statistics.diggCount else 0L
        val userDigg = self.userDigg

        val service = AccountManager.getService()
        if (service != null && service.isLogin()) {
            if (liked) {
                if (userDigg == 1) {
                    if (count < 1L && !self.isDelete()) count = 1L
                } else {
                    count++
                }
            } else if (userDigg == 1 && !self.isDelete) {
                count--
            }
        } else if (liked) {
            count++
        }

        if (count < 0) count = 0L

        try {
            // A deleted item with no likes hides the count but keeps its layout space.
            if (self.isDelete && count == 0L) {
                diggCountView.setVisibility(View.INVISIBLE)
            } else {
                diggCountView.setVisibility(View.VISIBLE)
                diggCountView.setText(formatCount(count))
            }
        } catch (e: NullPointerException) {
            diggCountView.setText("0")
            LogcatLogger.logThrowable(e)
            e.printStackTrace()
        }
    }

    /**
     * Requires a bound Aweme. A non-empty eventName becomes log_pb, impr_id and request_id. When
     * it is empty and extras exist, their request_id is used instead, or "" when it is absent.
     */
    fun buildEventParams(eventName: String?, extraParams: Map<String, String>?): Map<String, String?> {
        val self = this.aweme!!
        val params = LinkedHashMap<String, String?>()
        params.put("enter_from", getParam("enter_from"))
        params.put("group_id", self.aid)
        params.put("author_id", self.getAuthorUid())

        var logPd = eventName
        if (TextUtils.isEmpty(eventName) && extraParams != null) {
            logPd = extraParams.get("request_id")
            if (logPd == null) logPd = ""
        }

        params.put("log_pb", ImprIdJson.buildImprIdJson(logPd))
        params.put("impr_id", logPd)
        params.put("request_id", logPd)

        val enterFrom = getParam("enter_from")
        // Search scenes add the keyword, the fullscreen flag and the author as to_user_id.
        if (enterFrom == "search_single" || enterFrom == "search_videos") {
            params.put("search_keyword", getParam("search_keyword"))
            params.put("is_fullscreen", "1")
            params.put("to_user_id", self.getAuthorUid())
        }

        AwemeEventUtils.addAwemeParams(params, self)
        return params
    }

    /**
     * Handles both plain button taps and the double-tap path. Offline mode stops at once.
     * Logged-in users run the shared handler and return without touching doubleTapped. Logged-out
     * users get event logging and then one of the two outcomes at the end.
     */
    override fun onClick(view: View?) {
        if (OfflineModeGate.shouldEnterOffline(offlineScene)) {
            doubleTapped = false
            return
        }

        // Shared handler, invoked with null by the logged-in path and by the limited logged-out
        // path below.
        val runnable = ExposeCallbackHandler(this, 320)

        val service = AccountManager.getService()
        if (service != null && service.isLogin()) {
            runnable.invoke(null)
            return
        }

        val method = if (doubleTapped) "click_double_like" else "click_like"
        EnterFromConstants.enterMethod = method
        val enterFrom = getParam("enter_from")
        // Under HomeTabActivity the enter source is always recorded as homepage_hot.
        EnterFromConstants.enterFrom = if (ActivityTracker.instance.getCurrentActivity() is HomeTabActivity) "homepage_hot" else enterFrom

        val params = LinkedHashMap<String, String>()
        params.put("enter_from", getParam("enter_from"))
        params.put("group_id", aweme?.aid ?: "")
        params.put("author_id", aweme?.getAuthorUid() ?: "")

        val logPb = getComponent(SceneTextProvider::class.java)?.getLogPb(aweme?.aid ?: "") ?: ""
        params.put("log_pb", ImprIdJson.buildImprIdJson(logPb))
        params.put("impr_id", logPb)
        params.put("request_id", logPb)
        params.put("enter_method", EnterFromConstants.enterMethod)
        // 0 for a double-tap like, 1 for a button tap.
        params.put("is_login_notify", if (doubleTapped) "0" else "1")

        val enterFrom2 = getParam("enter_from")
        if (enterFrom2 == "search_single" || enterFrom2 == "search_videos") {
            params.put("search_keyword", getParam("search_keyword"))
            params.put("is_fullscreen", "1")
            params.put("to_user_id", aweme?.getAuthorUid() ?: "")
        }

        params.put("like_number", DiggLimiter.getDiggCount().toString())
        params.put("like_days", DiggLimiter.getFirstDiggTime().toString())

        // unlogin_like is logged only when the item is neither shown as liked nor liked in the
        // model. A null aweme throws here.
        if (!liked && aweme!!.userDigg == 0) {
            AppLogEventTracker.logMap("unlogin_like", params)
        }

        LayeredConfigManager.getInstance()
        // When the experiment flag is on, a separate like event is also logged, with logged-out,
        // recommendation and follow fields.
        if (LayeredConfigManager.getBoolean(true, "unlogin_like_experiment", false)) {
            val logPb2 = getComponent(SceneTextProvider::class.java)?.getLogPb(aweme?.aid ?: "") ?: ""
            val expParams = LinkedHashMap<String, String>()
            expParams.put("is_logged_in", "0")
            expParams.put("enter_from", getParam("enter_from"))
            expParams.put("group_id", aweme!!.aid)
            expParams.put("author_id", aweme!!.getAuthorUid())
            expParams.put("enter_method", if (doubleTapped) "click_double_like" else "click_like")
            expParams.put("log_pb", ImprIdJson.buildImprIdJson(logPb2))
            expParams.put("impr_id", logPb2)
            expParams.put("request_id", logPb2)

            // Repost check
            val repostUid = aweme?.awemeRepostData?.allRepostStructDataList?.let { CollectionReadUtils.first(it) }?.user?.getUid()
            // True when the first repost entry's user is the current user. This feeds the
            // recommend type below.
            val isRepost = UserIdHelper.isCurrentUser(repostUid)
            expParams.put("is_recommend", if (aweme != null) AwemeChecks.getRecommendType(aweme!!, isRepost).toString() else "null")
            expParams.put("recommend_cnt", if (aweme != null) AwemeChecks.getRecommendCount(aweme!!).toString() else "null")
            expParams.put("relation_type", if (isFollowing(aweme)) "follow" else "unfollow")
            expParams.put("follow_status", getFollowStatusText(aweme))

            val enterFrom3 = getParam("enter_from")
            if (enterFrom3 == "search_single" || enterFrom3 == "search_videos") {
                expParams.put("is_fullscreen", "1")
                expParams.put("to_user_id", aweme!!.getAuthorUid())
            }

            val fromGroupId = getParam("from_group_id")
            if (!fromGroupId.isNullOrEmpty()) expParams.put("from_group_id", fromGroupId)
            AwemeEventUtils.addAwemeParams(expParams, aweme!!)
            expParams.put("last_feed_group_id", getParam("last_feed_group_id"))
            expParams.put("search_keyword", getParam("search_keyword"))
            expParams.put("search_id", getParam("search_id"))
            expParams.put("is_search_tag_scene", getParam("is_search_tag_scene"))
            AppLogEventTracker.logMap("like", expParams)
        }

        // Only a non-double-tap click acts here. If not limited, it installs the callback wrapper
        // on ActionHolder; if limited, it runs the handler directly. A double-tap click does
        // neither and only clears the flag.
        val shouldLimit = DiggLimiter.shouldShowLimit(aweme?.aid)
        if (shouldTriggerLike(shouldLimit)) {
            val wrapper = ActionCallbackWrapper(this, runnable, params)
            EnterFromConstants.enterMethod = "unlogin_like"
            getComponent(ActionHolder::class.java)?.setListener(wrapper)
        }

        if (!doubleTapped && shouldLimit) {
            runnable.invoke(null)
        }
        doubleTapped = false
    }

    companion object {
        @JvmStatic
        fun getFollowStatusText(aweme: Aweme?): String {
            // Empty when logged out, when there is no author, or when the author is the current
            // user.
            if (!AccountManager.getService().isLogin() || aweme == null || aweme.author == null) return ""
            if (UserIdHelper.isCurrentUser(aweme.author.getUid())) return ""
            return aweme.author.getFollowStatus().toString()
        }

        @JvmStatic
        fun isFollowing(aweme: Aweme?): Boolean {
            if (aweme == null || aweme.author == null) return false
            val status = aweme.author.getFollowStatus()
            // Every follow status except 0 and 4 counts as following.
            return status != 0 && status != 4
        }

        @JvmStatic
        fun formatCount(count: Long): String {
            // Zero and negative counts show "0". Positive counts go to CountFormatter.
            return if (count <= 0L) "0" else CountFormatter.format(count)
        }
    }
}
