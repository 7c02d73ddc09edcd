/*
 * Hosts a header child that slides down from above the content as vertical drags change
 * scrollOffset, which runs from 0 (header hidden) to the header's measured height.
 * dispatchTouchEvent turns finger movement into offset changes only when canDrag allows it and the
 * finger has moved more than 20 pixels from the down point. When the header takes over the
 * gesture, the children get a cancel; when the header stops moving, they get a fresh down and then
 * the move. setScrollOffset stores the offset and requests layout, and onLayout places the header
 * and shifts the other children by that offset. The header is found by headerId, either in
 * onViewAdded or in setHeaderId.
 */
package app.feed

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

open class CollapsibleHeaderLayout(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    /**
     * True while the header owns the gesture and the children have been sent ACTION_CANCEL; it is
     * cleared on every down and when the gesture goes back to the children.
     */
    @JvmField var cancelSent = false
    /**
     * Y at ACTION_DOWN, used only for the drag threshold; lastTouchY holds the previous event's Y,
     * which gives each move its delta.
     */
    @JvmField var downY = 0
    @JvmField var dragging = false
    @JvmField var lastTouchY = 0
    /**
     * Pixels of header shown; dispatchTouchEvent clamps it to 0 through the header's measured
     * height before storing it.
     */
    @JvmField var scrollOffset = 0
    /**
     * Cancelled on every ACTION_DOWN, so a running animation does not fight the finger.
     */
    @JvmField var animator: Animator? = null
    /**
     * -1 means no header id is set, so onViewAdded never picks a header.
     */
    @JvmField var headerId = -1
    @JvmField var headerView: View? = null

    @JvmField var lastWidthMeasureSpec = 0
    @JvmField var lastHeightMeasureSpec = 0

    /**
     * With the default true, other children keep their bottom edge while their top moves down by
     * the offset, so they get shorter instead of sliding off the bottom.
     */
    open fun isHeaderPinned(): Boolean = true
    /**
     * The default false means the header never follows the finger unless a subclass overrides
     * this.
     */
    open fun canDrag(): Boolean = false

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val header = headerView
        var deltaY = 0
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y.toInt()
                lastTouchY = event.y.toInt()
                dragging = false
                cancelSent = false
                animator?.cancel()
            }
            MotionEvent.ACTION_MOVE -> {
                val currentY = event.y.toInt()
                // For a move, the delta is measured from the previous event, not from the down: Y
                // 300 then 312 gives 12. For any other action deltaY stays 0.
                deltaY = currentY - lastTouchY
                lastTouchY = currentY
            }
        }

        if (header != null && event.actionMasked == MotionEvent.ACTION_MOVE && canDrag()) {
            // Start moving the header only once the finger has travelled past the threshold
            if (!dragging && Math.abs(event.y - downY) > 20f) {
                dragging = true
            }

            // Clamp example with a header height of 100: offset 90 plus delta 30 gives 100, and
            // offset 20 plus delta -50 gives 0.
            val newOffset = (scrollOffset + deltaY).let {
                when {
                    it < 0 -> 0
                    it > header.measuredHeight -> header.measuredHeight
                    else -> it
                }
            }

            if (dragging) {
                // The header already owns the gesture, so the children have been cancelled and see
                // nothing while the offset keeps changing.
                if (cancelSent) {
                    if (newOffset == scrollOffset) {
                        // The header stopped moving: hand the gesture back to the children
                        cancelSent = false
                        // The children were cancelled earlier, so a synthetic down at the current
                        // point starts a new gesture for them before the move is passed on.
                        val downEvent = MotionEvent.obtainNoHistory(event).apply { action = MotionEvent.ACTION_DOWN }
                        super.dispatchTouchEvent(downEvent)
                        downEvent.recycle()
                        val moveEvent = MotionEvent.obtainNoHistory(event)
                        super.dispatchTouchEvent(moveEvent)
                        moveEvent.recycle()
                        return true
                    }
                    setScrollOffset(newOffset)
                    return true
                }
                // Only a real offset change claims the gesture. A move that is stopped at 0 or at
                // full height falls through to the children.
                if (newOffset != scrollOffset) {
                    // The header takes over the gesture, so the children get a cancel
                    cancelSent = true
                    setScrollOffset(newOffset)
                    val cancelEvent = MotionEvent.obtainNoHistory(event).apply { action = MotionEvent.ACTION_CANCEL }
                    super.dispatchTouchEvent(cancelEvent)
                    cancelEvent.recycle()
                    return true
                }
            }
        }

        // Every event the header does not consume reaches the children as a copy without history,
        // which is recycled right after dispatch.
        val copy = MotionEvent.obtainNoHistory(event)
        val handled = super.dispatchTouchEvent(copy)
        copy.recycle()
        return handled
    }

    /**
     * Places children the way FrameLayout gravity and margins do, then adjusts the vertical bounds
     * by scrollOffset.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val parentLeft = paddingLeft
        val parentTop = paddingTop
        val parentRight = right - left - paddingRight
        val parentBottom = bottom - top - paddingBottom

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility != View.GONE) {
                val layoutParams = child.layoutParams as FrameLayout.LayoutParams
                val childWidth = child.measuredWidth
                val childHeight = child.measuredHeight

                // An unset gravity (-1) falls back to top-start. START is resolved against the
                // layout direction, so it matches LEFT or RIGHT below.
                val gravity = Gravity.getAbsoluteGravity(
                    if (layoutParams.gravity == -1) Gravity.TOP or Gravity.START else layoutParams.gravity,
                    layoutDirection
                )

                val childLeft = when (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
                    // Example: content width 1000, child 400, no margins gives (1000 - 400) / 2 =
                    // 300 past the left padding.
                    Gravity.CENTER_HORIZONTAL -> (parentRight - parentLeft - childWidth) / 2 + parentLeft + layoutParams.leftMargin - layoutParams.rightMargin
                    Gravity.RIGHT -> parentRight - childWidth - layoutParams.rightMargin
                    else -> parentLeft + layoutParams.leftMargin
                }

                val childTop = when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
                    Gravity.CENTER_VERTICAL -> (parentBottom - parentTop - childHeight) / 2 + parentTop + layoutParams.topMargin - layoutParams.bottomMargin
                    Gravity.BOTTOM -> parentBottom - childHeight - layoutParams.bottomMargin
                    else -> parentTop + layoutParams.topMargin
                }

                val childRight = childLeft + childWidth
                val childBottom = childTop + childHeight

                if (child == headerView) {
                    // With a header height of 200 and an offset of 50, the header moves 150 above
                    // its slot, so its bottom 50 pixels show.
                    val offset = scrollOffset - child.measuredHeight
                    child.layout(childLeft, childTop + offset, childRight, childBottom + offset)
                } else {
                    // Other children are shifted only while a header exists; without one they keep
                    // their plain gravity bounds.
                    headerView?.let {
                        child.layout(
                            childLeft,
                            childTop + scrollOffset,
                            childRight,
                            if (isHeaderPinned()) childBottom else childBottom + scrollOffset
                        )
                    } ?: child.layout(childLeft, childTop, childRight, childBottom)
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        lastWidthMeasureSpec = widthMeasureSpec
        lastHeightMeasureSpec = heightMeasureSpec
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        // A second child that matches headerId throws instead of replacing the existing header.
        if (headerId != -1 && child?.id == headerId) {
            headerView?.let {
                throw RuntimeException("")
            }
            headerView = child
        }
    }

    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        if (headerView == child) {
            headerView = null
        }
    }

    /**
     * findViewById searches the current descendants; if none match, headerView becomes null.
     * headerId is still stored, so a matching child added later through onViewAdded becomes the
     * header.
     */
    fun setHeaderId(id: Int) {
        if (headerId == id) return
        val view = findViewById<View>(id)
        if (headerView != view) {
            headerView = view
            requestLayout()
        }
        headerId = id
    }

    /**
     * Equal offsets skip requestLayout, so repeated moves at a limit do not trigger a relayout.
     */
    fun setScrollOffset(offset: Int) {
        if (scrollOffset != offset) {
            scrollOffset = offset
            requestLayout()
        }
    }

    companion object {
        /** Measures child with the given specs through the layout's own measureChild. */
        @JvmStatic
        fun measureChildOf(layout: CollapsibleHeaderLayout, child: View, widthSpec: Int, heightSpec: Int) {
            layout.measureChildPublic(child, widthSpec, heightSpec)
        }
    }

    /**
     * measureChild is protected in ViewGroup, so callers outside the class reach it only through
     * this private wrapper and the static measureChildOf.
     */
    private fun measureChildPublic(child: View, widthSpec: Int, heightSpec: Int) = measureChild(child, widthSpec, heightSpec)
}
