/*
 * Tracks a vertical swipe that opens or hides a survey panel and reports a progress from 0 to 1 to
 * a BottomTabSwipeProgressListener. onInterceptTouchEvent uses the survey state to decide whether
 * a drag belongs to this layout, and if so it fixes a swipeDirection. onTouchEvent then turns
 * later moves into progress through computeProgress and, on release, snaps to 0 or 1 with
 * animateTo. The snap target waits in pendingProgress and only becomes a new survey state on the
 * next touch-down, so both touch callbacks and the animator share surveyState, progress,
 * pendingProgress and animator. setSurveyStatus sets the state from outside and moves progress to
 * match.
 */
package app.feed

import android.animation.ValueAnimator
import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs
import kotlin.math.min

class SwipeProgressLayout(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private var swipeListener: BottomTabSwipeProgressListener? = null
    /**
     * The running snap animation, kept so that the next touch-down can cancel it.
     */
    @JvmField var animator: ValueAnimator? = null
    /**
     * Target of the last snap animation, or -1 when none is waiting; the next touch-down reads it
     * to commit the end state.
     */
    @JvmField var pendingProgress: Float = -1f
    
    /**
     * NONE leaves every touch to FrameLayout; ATTACHED (progress 0) lets an upward drag open the
     * panel; SHOWING (progress 1) lets this layout take downward, sideways and second-finger
     * gestures.
     */
    @JvmField var surveyState: SurveyState = SurveyState.NONE

    private var downX: Float = 0f
    private var downY: Float = 0f
    private var touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    @JvmField var progress: Float = 0f
    /**
     * Set only once a drag is intercepted; onTouchEvent does nothing while it is NONE.
     */
    private var swipeDirection: Int = SwipeDirection.NONE
    /**
     * Drag distance that maps to a full change of progress from 0 to 1.
     */
    private var maxDistance: Float = ValueWrapper.convert(200)

    /**
     * Maps the vertical distance from the down point to progress. Upward drags count only for UP
     * and downward drags only for DOWN, and both are clamped at maxDistance. An UP drag of half
     * maxDistance gives 0.5, and a DOWN drag of a quarter gives 0.75. LEFT, RIGHT and GESTURE keep
     * the current progress.
     */
    private fun computeProgress(event: MotionEvent): Float {
        val deltaY = event.y - downY
        return when (swipeDirection) {
            SwipeDirection.UP -> if (deltaY > 0) 0f else min(abs(deltaY) / maxDistance, 1f)
            SwipeDirection.DOWN -> 1f - (if (deltaY < 0) 0f else min(abs(deltaY) / maxDistance, 1f))
            else -> progress
        }
    }

    /**
     * Animates progress to target at 500 ms per full unit, so going from 0.6 to 1 takes 200 ms.
     * The target is stored first so that a touch-down that cancels the animation can still jump to
     * it; each frame goes through setProgress.
     */
    private fun animateTo(target: Float) {
        pendingProgress = target
        val duration = abs(target - progress)
        val anim = ValueAnimator.ofFloat(progress, target)
        anim.duration = (duration * 500).toLong()
        anim.addUpdateListener(AnimatorUpdateDispatcher(this, 33))
        animator = anim
        anim.start()
    }

    private fun setSwipeDirection(direction: Int) {
        swipeDirection = direction
        // Stops ancestors from intercepting the rest of this gesture once a direction is chosen.
        parent.requestDisallowInterceptTouchEvent(true)
    }

    private fun createAnimator(target: Float): ValueAnimator {
        val duration = abs(target - progress)
        val anim = ValueAnimator.ofFloat(progress, target)
        anim.duration = (duration * 500).toLong()
        anim.addUpdateListener(AnimatorUpdateDispatcher(this, 33))
        return anim
    }

    private fun recordDownPosition(event: MotionEvent) {
        downX = event.x
        downY = event.y
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        val action = event?.action
        if (surveyState != SurveyState.NONE && event != null && action != null) {
            // On a touch-down (masked action 0), any running snap is cut short and its target
            // applied at once. Reaching 0 commits ATTACHED and reaching 1 commits SHOWING, and the
            // direction is then cleared for the new gesture.
            if (action.and(0xFF) == 0) {
                animator?.cancel()
                animator = null
                if (pendingProgress >= 0) {
                    setProgress(pendingProgress)
                    if (pendingProgress == 0f) {
                        surveyState = SurveyState.ATTACHED
                    }
                    if (pendingProgress == 1f) {
                        surveyState = SurveyState.SHOWING
                    }
                    pendingProgress = -1f
                }
                swipeDirection = SwipeDirection.NONE
            }

            when (surveyState) {
                SurveyState.SHOWING -> {
                    // Masked actions here: 0 is down, 2 is move, 5 is a second pointer going down.
                    when (action.and(0xFF)) {
                        0 -> {
                            recordDownPosition(event)
                            // While SHOWING, ancestors are kept from intercepting from the very
                            // first down.
                            parent.requestDisallowInterceptTouchEvent(true)
                        }
                        2 -> {
                            val deltaX = event.x - downX
                            val deltaY = event.y - downY
                            // A drag is claimed once it passes touchSlop along its main axis;
                            // upward drags are not claimed, because the panel is already fully
                            // shown.
                            if (deltaX < -touchSlop && abs(deltaX) > abs(deltaY)) {
                                setSwipeDirection(SwipeDirection.LEFT)
                                return true
                            } else if (deltaX > touchSlop && abs(deltaX) > abs(deltaY)) {
                                setSwipeDirection(SwipeDirection.RIGHT)
                                return true
                            } else if (deltaY > touchSlop && abs(deltaY) > abs(deltaX)) {
                                setSwipeDirection(SwipeDirection.DOWN)
                                return true
                            }
                        }
                        // A second finger also claims the gesture, as GESTURE, which leaves
                        // progress as it is.
                        5 -> {
                            setSwipeDirection(SwipeDirection.GESTURE)
                            return true
                        }
                    }
                }
                SurveyState.ATTACHED -> {
                    when (action.and(0xFF)) {
                        0 -> recordDownPosition(event)
                        2 -> {
                            val deltaY = event.y - downY
                            val deltaX = event.x - downX
                            // While ATTACHED, only an upward, mainly vertical drag past touchSlop
                            // is claimed.
                            if (deltaY < -touchSlop && abs(deltaY) > abs(deltaX)) {
                                setSwipeDirection(SwipeDirection.UP)
                                return true
                            }
                        }
                    }
                }
                SurveyState.NONE -> {}
            }
        }
        return super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val action = event?.action
        // Runs only after onInterceptTouchEvent has set a direction.
        if (surveyState != SurveyState.NONE && event != null && action != null && swipeDirection != SwipeDirection.NONE) {
            when (surveyState) {
                SurveyState.SHOWING -> {
                    when (action.and(0xFF)) {
                        0 -> throwSentinel()
                        // On up or cancel (1, 3), a panel dragged below 0.75 closes and any other
                        // panel reopens. A DOWN drag of exactly a quarter maxDistance gives 0.75
                        // and so snaps back to 1; sideways gestures keep progress at 1 and also
                        // snap back.
                        1, 3 -> {
                            if (swipeDirection != SwipeDirection.NONE) {
                                swipeDirection = SwipeDirection.NONE
                                if (progress < 0.75f) {
                                    animateTo(0f)
                                } else {
                                    animateTo(1f)
                                }
                            }
                        }
                        2 -> {
                            val p = computeProgress(event)
                            setProgress(p)
                        }
                        5 -> {
                            setProgress(computeProgress(event))
                        }
                    }
                }
                SurveyState.ATTACHED -> {
                    when (action.and(0xFF)) {
                        0 -> throwSentinel()
                        1, 3 -> {
                            if (swipeDirection != SwipeDirection.NONE) {
                                swipeDirection = SwipeDirection.NONE
                                // While ATTACHED, the panel opens once progress passes 0.25, so an
                                // UP drag of 0.3 maxDistance snaps to 1.
                                if (progress > 0.25f) {
                                    animateTo(1f)
                                } else {
                                    animateTo(0f)
                                }
                            }
                        }
                        2 -> {
                            val p = computeProgress(event)
                            setProgress(p)
                        }
                    }
                }
                SurveyState.NONE -> {}
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Stores progress and notifies the listener; drags, animation frames and setSurveyStatus all
     * go through here.
     */
    fun setProgress(p: Float) {
        progress = p
        swipeListener?.onProgress(p)
    }

    /**
     * Moves progress to the resting value for the state: 1 for SHOWING, 0 otherwise. Clearing
     * pendingProgress keeps an earlier snap target from overriding this state on the next
     * touch-down.
     */
    fun setSurveyStatus(status: SurveyState) {
        surveyState = status
        pendingProgress = -1f
        val p = when (status) {
            SurveyState.SHOWING -> 1f
            SurveyState.ATTACHED, SurveyState.NONE -> 0f
        }
        setProgress(p)
    }

    fun setSwipeListener(listener: BottomTabSwipeProgressListener?) {
        // With assertions enabled, checks that the listener is swapped on the main thread.
        val isMainThread = Looper.myLooper() == Looper.getMainLooper()
        assert(isMainThread)
        swipeListener = listener
    }

    /**
     * Feeds each animated float into setProgress when target is a SwipeProgressLayout; any other
     * target is ignored.
     */
    private class AnimatorUpdateDispatcher(val target: Any?, val action: Int) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            (target as? SwipeProgressLayout)?.setProgress(animation.animatedValue as Float)
        }
    }

    private companion object {
        fun throwSentinel(): Nothing = throw Exception("")
    }
}
