/*
 * Shows a follow prompt on a feed item: a follow button and a label inside a container inflated
 * from a ViewStub. The prompt can widen the button over the label, switch the button to a followed
 * state, and then collapse and fade the container. setAweme decides whether the prompt appears and
 * resets its layout. expand and animateToFollowed run the animations, and onStateChange,
 * onFollowStatus and onFollowError react to follow results. Whether an item was already expanded
 * is stored per aid in AwemeFlagStore.shownAids, so a rebound item opens in its wide layout.
 */
package app.feed


import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.view.animation.DecelerateInterpolator
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.main.homepage.viewholder.BaseViewHolder
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.zhiliaoapp.musically.tg.R

class FollowGuideHolder(holder: BaseViewHolder) : BaseFeedViewHolder(holder), FollowResultViewListener {

    /**
     * Inflated on the first setAweme that shows the prompt; after that its parent is null and the
     * same container is reused.
     */
    var stub: ViewStub? = holder.itemView.findViewById(R.id.bp1)

    var container: View? = null
    var followButton: StatusTextButton? = null
    var followLabel: ButtonView? = null

    @JvmField
    var animator: Animator? = null

    @JvmField
    var aweme: Aweme? = null

    val animatorQueue = FollowUserCallback()

    val views = mutableListOf<View>()

    /**
     * True only for the rec_big_card or others_homepage entry, when the author passes the cover
     * check, matches RecCardSource.fakeAweme's author and that author's followStatus is 0.
     */
    private val isAuthorUnfollowedFromFeed: Boolean
        get() = (getParam("enter_from") == "rec_big_card" || getParam("enter_from") == "others_homepage") && CoverEligibilityChecker.isCoverEligible(aweme?.authorUid)
            && aweme?.authorUid == RecCardSource.fakeAweme.authorUid && RecCardSource.fakeAweme.author?.followStatus == 0

    private fun hideContainerDelayed() {
        if (container == null) {
            return
        }
        val animatorSet = AnimatorSet()
        animatorSet.play(createAnimator(1, container, 36f, 0f))
            .with(createAnimator(2, container, 1f, 0f))
        animatorSet.startDelay = 500
        animatorSet.addListener(AnimatorTrackListener(this))
        animatorSet.start()
    }

    /**
     * The main feed means the recommend or friends feed key.
     */
    private val isFromMainFeed: Boolean
        get() = getParam("enter_from") == FeedType.RECOMMEND_FEED.key || getParam("enter_from") == FeedType.FRIENDS_FEED.key

    /**
     * Widens the button from 131 to 270 while shrinking the label from 131 to 0, the same sizes
     * layoutViews uses in dp.
     */
    fun expand() {
        if (!isFromMainFeed) {
            return
        }
        // The follow type comes from FollowTypeSetting when the device flag is on, otherwise from
        // the fyp_follow_type experiment, which defaults to 0; only type 1 expands.
        val followGuideType = if (DeviceCapability.isEnabledFlag()) {
            FollowTypeSetting.value
        } else {
            ABTestManager.getInstance()
            ABTestManager.getInt(true, "fyp_follow_type", 0)
        }
        if (followGuideType != 1) {
            return
        }
        if (!shouldShowFollowHint(aweme) || isFollowAnimated) {
            return
        }
        if (followButton == null || followLabel == null) {
            return
        }
        val set = AnimatorSet()
        set.play(createAnimator(0, followButton, 131f, 270f))
            .with(createAnimator(0, followLabel, 131f, 0f))
        set.addListener(ExpandAnimatorListener(this))
        set.start()
        // Marking the aid makes isFollowAnimated true for this item, so later binds lay it out
        // already widened and skip this animation.
        aweme?.let { aweme ->
            aweme.aid?.let {
                AwemeFlagStore.shownAids[it] = true
            }
        }
    }

    /**
     * States 1 and 2 are both treated as followed and collapse the prompt. State 0 cancels the
     * animator, restores the full layout, clears the item's flag and resets the button to
     * unfollowed.
     */
    fun onStateChange(state: Int) {
        if (state == 1 || state == 2) {
            animateToFollowed()
            AwemeFlagStore.setAwemeFlag(aweme, true)
        } else if (state == 0) {
            animator?.cancel()
            layoutViews()
            AwemeFlagStore.setAwemeFlag(aweme, false)
            followButton?.updateState(0, aweme?.author?.followerStatus ?: 0)
        }
    }

    override fun setAweme(aweme: Aweme) {
        this.aweme = aweme
        // The prompt only appears for authors with followStatus 0; every other case falls through
        // and hides the container.
        if (aweme.author?.followStatus == 0) {
            if ((isFromMainFeed && shouldShowFollowHint(aweme)) || isAuthorUnfollowedFromFeed) {
                if (stub?.parent != null) {
                    container = stub?.inflate()
                    followButton = container?.findViewById(R.id.bps)
                    followLabel = container?.findViewById(R.id.bpx)
                    container?.let { views.add(it) }
                }
                animatorQueue.subscribe(FollowTask())
                animatorQueue.holder = this
                // layoutViews resets size, alpha and visibility of all three views, so whatever
                // state the views had before this bind does not carry over.
                layoutViews()
                followButton?.updateState(0, aweme.author?.followerStatus ?: 0)
                followButton?.setOnClickListener(FeedClickListener(this, aweme, 39))
                followLabel?.setOnClickListener(FeedClickListener(this, aweme, 40))
                return
            }
        }
        container?.visibility = View.GONE
    }

    override fun onFollowStatus(status: FollowStatus) {
        // runCatching guards the uid comparison; a thrown exception yields null, which, like
        // false, skips the update.
        runCatching {
            TextUtils.equals(aweme?.authorUid, status.userId)
        }.getOrNull().let {
            if (it == true) {
                // The cached author takes the new status first, then the change is broadcast both
                // as a FollowStatusEvent and as a follow_author pair.
                aweme?.author?.followStatus = status.followStatus
                val builder = FollowStatusEvent()
                builder.params.followStatus = status
                EventBusPoster.applyUpdate(builder.build())
                EventBusHolder.getInstance().dispatchEvent(KeyValuePair("follow_author", aweme))
            }
        }
    }

    override fun onFollowError(e: Exception, str: String) {
        // Connection errors leave the follow state as it is. Other errors revert the fake follow
        // for the author whose uid equals str, and the resulting status is applied through
        // onStateChange.
        if (e !is ConnectionException) {
            aweme?.author?.let {
                if (it.uid == str) {
                    val curFakeFollowStatus = FakeFollowManager.updateFakeFollow(it, false, "feed_bottom_button")
                    onStateChange(curFakeFollowStatus.followStatus)
                }
            }
        }

        // The error toast is shown for every kind of error whenever an activity is available.
        getActivity()?.let {
            FriendsRequestHelper.showErrorToast(it, e)
        }
    }

    /**
     * All three heights are 36 dp and the container is 270 dp wide. The button is 131 dp beside a
     * visible label, or 270 dp with the label gone once isFollowAnimated is true, which matches
     * the end state of expand.
     */
    fun layoutViews() {
        container?.visibility = View.VISIBLE
        var followLabelVisibility = View.VISIBLE
        var followButtonWidth = 131f
        if (isFollowAnimated) {
            followLabelVisibility = View.GONE
            followButtonWidth = 270f
        }
        followButton?.let { btn ->
            val params = btn.layoutParams
            params.height = PixelRoundingUtils.round(DimenConverter.dp(36f))
            params.width = PixelRoundingUtils.round(DimenConverter.dp(followButtonWidth))
            btn.layoutParams = params
            btn.alpha = 1f
            btn.visibility = View.VISIBLE
        }
        followLabel?.let { btn ->
            val params = btn.layoutParams
            params.height = PixelRoundingUtils.round(DimenConverter.dp(36f))
            params.width = PixelRoundingUtils.round(DimenConverter.dp(131f))
            btn.layoutParams = params
            btn.alpha = 1f
            btn.visibility = followLabelVisibility
        }
        container?.let { container ->
            val params = container.layoutParams
            params.height = PixelRoundingUtils.round(DimenConverter.dp(36f))
            params.width = PixelRoundingUtils.round(DimenConverter.dp(270f))
            container.layoutParams = params
            container.alpha = 1f
            container.visibility = View.VISIBLE
        }
    }

    override fun getVisibleViews(): List<View> {
        return views
    }

    fun hideViews() {
        container?.visibility = View.GONE
        followButton?.visibility = View.GONE
        followLabel?.visibility = View.GONE
    }

    /**
     * Feed-unfollowed authors count as already animated. Otherwise the result is the aid's entry
     * in shownAids, which is false when the entry is absent or aweme or aid is null.
     */
    val isFollowAnimated: Boolean
        get() {
            if (isAuthorUnfollowedFromFeed) {
                return true
            }

            return aweme?.aid?.let { AwemeFlagStore.shownAids[it] } ?: false
        }

    /**
     * Switches the button to state 1 and widens it while fading the label, unless the item is
     * already expanded. It then always starts a 500 ms delayed collapse of the container height
     * from 36 to 0 and of its alpha from 1 to 0.
     */
    fun animateToFollowed() {
        if (container == null) {
            return
        }
        followButton?.updateState(1, aweme?.author?.followerStatus ?: 0)
        if (!isFollowAnimated) {
            val set = AnimatorSet()
            set.interpolator = DecelerateInterpolator()
            set.play(createAnimator(0, followButton, 131f, 270f))
                .with(createAnimator(2, followLabel, 1f, 0f))
            set.start()
        }
        if (container != null) {
            val set2 = AnimatorSet()
            set2.play(createAnimator(1, container, 36f, 0f))
                .with(createAnimator(2, container, 1f, 0f))
            set2.startDelay = 500
            set2.addListener(AnimatorTrackListener(this))
            set2.start()
        }
    }

    companion object {
        // Animates the property of [target] selected by [type] from [from] to [to] over 250 ms.
        @JvmStatic
        fun createAnimator(type: Int, target: View?, from: Float, to: Float): ValueAnimator? {
            if (target == null) {
                return null
            }
            val animator = ValueAnimator.ofFloat(from, to)
            animator.duration = 250
            // Each animator drives only the one view passed in, with type choosing the property;
            // callers pass dp sizes such as 131, 270 and 36, or alpha from 1 to 0.
            animator.addUpdateListener(SizeAnimatorUpdateListener(target, type))
            return animator
        }
    }
}
