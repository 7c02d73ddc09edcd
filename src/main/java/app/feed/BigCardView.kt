/*
 * Shows one recommended user as a card that fills its parent, and cycles to more users taken from
 * RecCardSource. bindUser fills the avatar, nickname, mutual-friend row, CardLayout and follow
 * button from a RecBigCardUser, and on a fresh bind it queues the next user on mainHandler.
 * ensureBound then calls showNextUser, which moves the card's Aweme author to that next user
 * behind a fade, or passes the Aweme id to deleteAwemeAction when the source is empty. bindUser
 * clears hasBound and ensureBound sets it, so the swap runs at most once after each bind.
 */
package app.feed


import Y.MiscTaskCallable
import Y.ARunnableS0S0200000_1
import Y.ARunnableS2S0100000_1
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.relation.RecBigCardUser
import com.zhiliaoapp.musically.tg.R
import java.util.Collections
import kotlin.math.abs

/**
 * Set cardWidth before bindUser: the avatar size is computed from it and is 0 at the default.
 */
class BigCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintContainer(context, attrs, 0) {
    @JvmField
    var cardWidth: Int = 0
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * -1 matches neither mode 0 nor mode 1, so the first bindUser always sizes the avatar.
     */
    private var layoutMode = -1
    @JvmField
    var adapterAwemeObtainer: AwemeObtainer? = null
    @JvmField
    var hasBound = false
    private var downX = 0f
    /**
     * bindUser clears everything on this handler before posting the next-user runnable, so at most
     * one such post is pending.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    @JvmField
    var deleteAwemeAction: AwemeDeleteActionCallback? = null
    @JvmField
    var pageScrollAction: FeedDataListener? = null
    private val resetRunnable: Runnable = ARunnableS2S0100000_1(this, 308)
    @JvmField
    val presenter = LazyFactory.create(BigCardViewInitializer(this, context, 16))
    @JvmField
    val animateRunnable: Runnable = ARunnableS2S0100000_1(this, 307)
    @JvmField
    var followClickListener: ((RecBigCardUser) -> Unit)? = null
    @JvmField
    var aweme: Aweme? = null
    @JvmField
    var bigCardUser: RecBigCardUser? = null
    @JvmField
    val uiState = BigCardStyleProvider().lazyStyle.value as BigCardStyle
    private var isTouchHandled = false
    @JvmField
    var holderAwemeObtainer: AwemeObtainer? = null
    private var lastReportedUser: RecBigCardUser? = null
    @JvmField
    val itemListeners = ArrayList<CardClickType>()
    @JvmField
    val uiHandler = Handler(Looper.getMainLooper())

    init {
        LayoutInflater.from(context).inflate(R.layout.a4o, this)
        layoutParams = ConstraintLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setBackgroundColor(Color.BLACK)
    }

    // The swipe-up hint is shown only for the first three times
    fun showSwipeHint() {
        // Reads the stored count and shows the hint (VISIBLE) while the count is below 3,
        // otherwise GONE, then stores count + 1. For example, a count of 2 shows the hint and
        // stores 3, so later calls hide it. The count rises on every call.
        findViewById<View>(R.id.csk).setVisibility(
            if (PrefStore.getRepo().getInt("key_show_swipe_up_times", 0) < 3) 0 else 8
        )
        val count = PrefStore.getRepo().getInt("key_show_swipe_up_times", 0)
        PrefStore.getRepo().storeInt("key_show_swipe_up_times", count + 1)
    }

    fun addItemListener(listener: CardClickType) {
        if (!itemListeners.contains(listener)) {
            itemListeners.add(listener)
        }
    }

    /**
     * Skips the report when user equals the last reported user, so rebinding the same user sends
     * nothing.
     */
    fun reportExposure(user: RecBigCardUser) {
        if (user == lastReportedUser) return
        lastReportedUser = user
        FriendsServiceProxy.getFeedConfig().onIdsReady(15, Collections.singletonList(user.getUid()))
    }

    fun bindUser(user: RecBigCardUser, isOnRecycle: Boolean) {
        if (!isOnRecycle) {
            reportExposure(user)
        }
        // Cleared so the next ensureBound call runs showNextUser again for this bind.
        hasBound = false
        
        // Mode 0 needs a non-empty aweme list, and a single aweme counts only when
        // getMinCoverCount() is at most 1. For example, one aweme with a minimum of 2 gives mode
        // 1, and a null struct or list also gives mode 1.
        val hasAwemes = user.matchedFriendStruct?.awemeList?.let { awemeList ->
            awemeList.isNotEmpty() && (awemeList.size != 1 || RecCardConfig.getMinCoverCount() <= 1)
        } ?: false

        val layoutConfig = uiState.config
        val mode = if (hasAwemes) 0 else 1
        
        // Params are rewritten only when the mode changes, so a rebind in the same mode keeps the
        // avatar size.
        if (layoutMode != mode) {
            layoutMode = mode
            val avatar = findViewById<View>(R.id.bo6)
            val marginParams = avatar.getLayoutParams() as? ViewGroup.MarginLayoutParams
            if (marginParams != null) {
                if (mode == 1) {
                    // Square avatar at 52% of the card width, so cardWidth 1000 gives 520 by 520
                    // px. Mode 0 uses layoutConfig.alpha as the fraction instead.
                    marginParams.width = (cardWidth * 0.52f).toInt()
                    marginParams.height = marginParams.width
                    marginParams.topMargin = BoxedDpConverter.toPx(ValueWrapper.wrap(layoutConfig.marginEnd))
                } else {
                    marginParams.width = (cardWidth * layoutConfig.alpha).toInt()
                    marginParams.height = marginParams.width
                    marginParams.topMargin = BoxedDpConverter.toPx(ValueWrapper.wrap(layoutConfig.marginStart))
                }
                avatar.setLayoutParams(marginParams)
            }
        }

        // For a non-empty avatar URI, the URI's entry is removed from modelsByUri and, if it had
        // one, from pendingModels. Whether loadedUris already holds the URI is passed to the
        // background task.
        val queue = RecCardSource.getQueue()
        user.avatarMedium?.uri?.takeIf { it.isNotEmpty() }?.let { path ->
            val token = queue.modelsByUri.remove(path)
            if (token != null) {
                queue.pendingModels.remove(token)
            }
            val loaded = queue.loadedUris.contains(path)
            TaskExecutor.execute(
                MiscTaskCallable("big_card_avatar", loaded, 5),
                AppLogEventTracker.getExecutor(),
                null
            )
        }

        ImageLoaderHelper.loadImage("big_card", findViewById(R.id.bo6), user.avatarMedium, emptyList())
        findViewById<TextView>(R.id.boj).setText(user.nickname)

        val awemes = user.matchedFriendStruct?.awemeList
        // This is the same test as hasAwemes, so the cwl group shows exactly in mode 0 and the cwm
        // group in mode 1.
        val useFaceView = awemes != null && awemes.isNotEmpty() && (awemes.size != 1 || RecCardConfig.getMinCoverCount() <= 1)
        
        val binder = MutualFriendsBinder(user)
        if (useFaceView) {
            findViewById<View>(R.id.cwl).setVisibility(View.VISIBLE)
            findViewById<View>(R.id.cwm).setVisibility(View.GONE)
            binder.bindViews(findViewById(R.id.cyo), findViewById(R.id.cyn), 10, true)
        } else {
            findViewById<View>(R.id.cwl).setVisibility(View.GONE)
            findViewById<View>(R.id.cwm).setVisibility(View.VISIBLE)
            binder.bindViews(findViewById(R.id.d07), findViewById(R.id.d06), 8, true)
        }

        findViewById<CardLayout>(R.id.bo_).let { view ->
            view.user = user
            view.post(ARunnableS0S0200000_1(user, view, 84))
        }

        findViewById<StatusTextButton>(R.id.bo7).let { btn ->
            btn.updateState(0, user.followerStatus)
            btn.setOnClickListener(FollowClickListener(btn, this, user))
        }

        sendHomepageHotEvent(user)

        // Only a fresh bind, not a recycle, asks RecCardSource for the next user and queues it.
        if (!isOnRecycle) {
            val next = RecCardSource.nextUser(false, false)
            mainHandler.removeCallbacksAndMessages(null)
            mainHandler.post(ARunnableS2S0100000_1(next, 306))
        }
    }

    private fun showNextUser() {
        showSwipeHint()
        val next = RecCardSource.nextUser(true, true)
        if (next != null) {
            val old = bigCardUser
            // The current Aweme is changed in place: its author becomes the next user and its aid
            // becomes FAKE_AID followed by authorUid. It is then posted with the context hash and
            // the request id, or an empty string when the request id is null.
            this.aweme?.author = next
            this.aweme?.let { cur ->
                cur.aid = "${FakeAwemeIdHolder.FAKE_AID}${this.aweme?.authorUid}"
            }
            EventBusPoster.setCurrentAweme(
                this.aweme,
                getContext()?.hashCode()?.toString(),
                next.requestId ?: ""
            )
            bigCardUser = next
            if (!hasBound) {
                hasBound = true
            }
            if (old != null) {
                findViewById<StatusTextButton>(R.id.bo7).updateState(old.getFollowStatus(), old.followerStatus)
            }
            // Fade-out and fade-in each run 300 ms on bo9, and set.play(...).before(...) orders
            // them, so a full swap takes 600 ms.
            val fadeIn = ObjectAnimator.ofFloat(findViewById<View>(R.id.bo9), "alpha", 0.0f, 1.0f)
            fadeIn.setInterpolator(EaseInterpolator())
            fadeIn.setDuration(300L)
            fadeIn.addListener(ProfileScrollAnimListener(this))
            
            val fadeOut = ObjectAnimator.ofFloat(findViewById<View>(R.id.bo9), "alpha", 1.0f, 0.0f)
            fadeOut.setDuration(300L)
            fadeOut.setInterpolator(EaseInterpolator())
            fadeOut.addListener(FollowAnimEndListener(this, next))
            
            val set = AnimatorSet()
            set.play(fadeOut).before(fadeIn)
            set.start()
        } else {
            // With no next user, the card's Aweme id goes to deleteAwemeAction. Nothing is sent if
            // the id or the callback is null.
            deleteCurrentAweme()
        }
    }

    private fun deleteCurrentAweme() {
        val id = this.aweme?.aid
        if (id != null) {
            deleteAwemeAction?.onResult(id)
        }
    }

    fun ensureBound() {
        if (!hasBound) {
            hasBound = true
            showNextUser()
        }
    }

    /**
     * Only ACTION_DOWN (0) and ACTION_MOVE (2) are handled. DOWN is never intercepted, so child
     * views still receive the gesture.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.getActionMasked()) {
            0 -> {
                downX = ev.getRawX()
                return false
            }
            2 -> {
                // In LTR only a rightward drag past the slop is intercepted. With slop 16 and
                // downX 100, a move to 120 (diff 20) is taken and a move to 80 (diff -20) is not.
                // In RTL a 20 px move in either direction is taken.
                val diff = ev.getRawX() - downX
                return if (DeviceUtil.isRtl(this)) {
                    abs(diff) > touchSlop
                } else {
                    diff > touchSlop
                }
            }
        }
        return false
    }

    fun findCachedView(id: Int): View? = findViewById(id)

    fun setChangeScrollToProfileEnableState(enabled: Boolean) {
        pageScrollAction?.onStateChanged(enabled)
    }

    fun setOnFollowClick(function: ((RecBigCardUser) -> Unit)?) {
        followClickListener = function
    }
}
