/*
 * Draws a prebuilt text Layout inside the view's padding, fires clicks on the clickable spans
 * under a tap, and drag-scrolls the text when it is taller than maxHeight. Text from the XML
 * attribute goes into a TextLayoutBuilder, and onMeasure gives the builder the width spec. It then
 * either builds the layout at once or queues a LayoutTask on LayoutExecutor, whose result comes
 * back through applyBuiltLayout. The detached and layoutPending flags decide whether that
 * background result is still accepted. onTouchEvent passes events to the scroll handler and the
 * span handler, which share the spanPress and scrollState fields; setTextLayout swaps in a ready
 * layout and resets both.
 */
package app.feed

import android.content.Context
import android.graphics.Canvas
import android.text.Layout
import android.text.Selection
import android.text.Spannable
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.accessibility.AccessibilityNodeInfo
import com.zhiliaoapp.musically.tg.R

public class LinkTextView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    /**
     * Set only from the XML text attribute and cleared by setTextLayout; while it is non-null,
     * onMeasure starts a new build whenever the width size or mode changes.
     */
    private var layoutBuilder: TextLayoutBuilder? = null
    /**
     * The layout that is drawn, measured, hit-tested and scrolled; while it is null the view draws
     * nothing and keeps the size from super.onMeasure.
     */
    private var layout: Layout? = null
    /**
     * Cap on the measured height in pixels, padding included; Int.MAX_VALUE by default, so no cap
     * applies until the attribute or setMaxHeight sets one.
     */
    private var maxHeight = 2147483647
    /**
     * Span pressed on the last ACTION_DOWN; cleared on cancel, after a drag that scrolled, or on
     * release over a different span.
     */
    private var spanPress: SpanPressState? = null
    /**
     * While true, applyBuiltLayout ignores layouts from background builds; it is set on detach and
     * before a synchronous build.
     */
    private var detached = false
    /**
     * Drag state, kept from ACTION_DOWN until ACTION_UP or any other non-move action.
     */
    private var scrollState: TouchScrollState? = null
    /**
     * True from queuing a background build until the next onLayout; a width change inside that
     * window builds on the calling thread instead.
     */
    private var layoutPending = false

    init {
        // The getters below index into this array: 0 text colour, 1 max height, 2 text, then the
        // three app attributes at 3, 4 and 5.
        val typedArray =
            context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.textColor, android.R.attr.maxHeight, android.R.attr.text, R.attr.ben, R.attr.bi0, R.attr.bi1), 0, 0)
        // Without a text attribute no builder is made, so the view stays empty until setTextLayout
        // supplies a layout.
        typedArray.getString(2)?.let {
            val layoutBuilder = TextLayoutBuilder()
            layoutBuilder.setText(it)
            if (typedArray.hasValue(3)) {
                layoutBuilder.setTextAppearance(typedArray.getInt(3, -1))
            }
            if (typedArray.hasValue(0)) {
                layoutBuilder.setColor(typedArray.getColor(0, -16777216))
            }
            layoutBuilder.cacheable = typedArray.getBoolean(4, true)
            layoutBuilder.recordPicture = typedArray.getBoolean(5, false)
            this.layoutBuilder = layoutBuilder
        }
        if (typedArray.hasValue(1)) {
            maxHeight = typedArray.getDimensionPixelSize(1, 2147483647)
        }
        typedArray.recycle()
        isFocusable = true
    }

    /**
     * Invalidates only when a press was actually recorded, so repeated calls with no press cause
     * no redraw.
     */
    private fun clearSpanPress() {
        if (spanPress != null) {
            spanPress = null
            invalidateSafely(this)
        }
    }

    /**
     * Hit-tests a DOWN or UP against the ClickableSpans at the touch point and returns true when
     * one is found. Touch coordinates are moved into layout space by removing padding and adding
     * the current scroll. For example, a tap at y=40 with paddingTop 8 and scrollY 100 looks up
     * the line at vertical 132. Only the first span at that offset is used, and its click fires on
     * UP even if no DOWN was recorded for it.
     */
    private fun handleSpanTap(event: MotionEvent?): Boolean {
        val layout = this.layout ?: return false
        val text = layout.text
        if (text !is Spanned) {
            return handleScrollTouch(event)
        }
        if (event != null) {
            val action = event.action
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                val x = event.x.toInt()
                val y = event.y.toInt()
                val scrollX = scrollX
                val scrollY = scrollY
                val line = layout.getLineForVertical(y - paddingTop + scrollY)
                val offsetForHorizontal = layout.getOffsetForHorizontal(line, (x - paddingLeft + scrollX).toFloat())
                val spans = text.getSpans(offsetForHorizontal, offsetForHorizontal, ClickableSpan::class.java)
                if (spans.isNotEmpty()) {
                    val clickableSpan = spans[0]
                    var handled = false
                    if (clickableSpan is LinkSpanBase) {
                        if (action != MotionEvent.ACTION_UP && action == MotionEvent.ACTION_DOWN) {
                            // Press state is recorded only on ACTION_DOWN and only for LinkSpanBase.
                            spanPress = SpanPressState(clickableSpan, text, offsetForHorizontal)
                        }
                        handled = true
                    }
                    // Releasing over a span other than the pressed one drops the press state
                    // before the click fires.
                    if (action == MotionEvent.ACTION_UP && clickableSpan != spanPress?.span) {
                        clearSpanPress()
                    }
                    if (action == MotionEvent.ACTION_UP) {
                        clickableSpan.onClick(this)
                    }
                    if (handled) {
                        invalidateSafely(this)
                    }
                    return true
                } else if (text is Spannable) {
                    Selection.removeSelection(text)
                }
            }
        }
        return false
    }

    /**
     * Does nothing and returns false unless the layout is taller than maxHeight. DOWN stores the
     * start point and current scroll. MOVE scrolls by the finger delta once the slop is passed. UP
     * returns true only if a scroll happened, which lets onTouchEvent skip the span click after a
     * drag.
     */
    private fun handleScrollTouch(event: MotionEvent?): Boolean {
        if (event == null) {
            return false
        }
        val layout = this.layout
        // Scrolling only applies when the text is taller than the allowed height
        if (layout == null || layout.height <= maxHeight) {
            return false
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_UP -> {
                val state = scrollState
                scrollState = null
                if (state != null && state.moved) {
                    clearSpanPress()
                    invalidateSafely(this)
                    return true
                }
                return false
            }
            MotionEvent.ACTION_DOWN -> {
                scrollState = TouchScrollState(event.x, event.y, scrollX, scrollY)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val currentScrollState = scrollState
                if (currentScrollState != null) {
                    if (!currentScrollState.slopPassed) {
                        // Uses a quarter of the system touch slop, so dragging starts sooner than
                        // a standard scroll; a 16 px slop gives 4 px.
                        val scaledTouchSlop = ViewConfiguration.get(context).scaledTouchSlop / 4
                        if (Math.abs(event.x - currentScrollState.x) >= scaledTouchSlop.toFloat() || Math.abs(event.y - currentScrollState.y) >= scaledTouchSlop.toFloat()) {
                            currentScrollState.slopPassed = true
                        }
                    }
                    if (!currentScrollState.slopPassed) {
                        return false
                    }
                    currentScrollState.moved = true
                    // The deltas are measured from the previous position, which is then updated,
                    // so each MOVE scrolls only by the distance moved since the last one; dragging
                    // up gives a positive dy and scrolls further down.
                    val dx = currentScrollState.x - event.x
                    val dy = currentScrollState.y - event.y
                    currentScrollState.x = event.x
                    currentScrollState.y = event.y
                    var newScrollX = scrollX + dx.toInt()
                    var newScrollY = scrollY + dy.toInt()
                    val verticalPadding = paddingTop + paddingBottom
                    val horizontalPadding = paddingLeft + paddingRight
                    // Largest scroll that still keeps the layout's bottom at the padded bottom
                    // edge; for example, layout height 500 with view height 216 and padding 8+8
                    // gives 500-200=300.
                    val maxScrollY = layout.height - (height - verticalPadding)
                    if (newScrollY > maxScrollY) {
                        newScrollY = maxScrollY
                    }
                    // The clamp to 0 comes after the clamp to the maximum, so content shorter than
                    // the area (a negative maximum) stays at 0.
                    if (newScrollY < 0) {
                        newScrollY = 0
                    }
                    val maxScrollX = layout.width - (width - horizontalPadding)
                    if (newScrollX > maxScrollX) {
                        newScrollX = maxScrollX
                    }
                    if (newScrollX < 0) {
                        newScrollX = 0
                    }
                    val oldScrollX = scrollX
                    val oldScrollY = scrollY
                    // Let the parent intercept once the content is scrolled to an edge
                    if (newScrollY == 0 && dy < 0.0f || newScrollY == maxScrollY && dy > 0.0f) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                    scrollTo(newScrollX, newScrollY)
                    // The long press is cancelled only when the scroll position actually changed,
                    // not when the drag was already pinned at an edge.
                    if (oldScrollX != scrollX || oldScrollY != scrollY) {
                        cancelLongPress()
                    }
                    return true
                }
                return false
            }
            else -> return false
        }
    }

    /**
     * Makes the scroll range the full layout height, so scrollbars reflect all of the text rather
     * than the capped view height.
     */
    override fun computeVerticalScrollRange(): Int {
        return layout?.height ?: super.computeVerticalScrollRange()
    }

    /**
     * Shows the full bottom fade while text remains below the visible area, and no fade once
     * scrolled to the end or when there is no layout.
     */
    override fun getBottomFadingEdgeStrength(): Float {
        val layout = this.layout ?: return 0.0f
        val contentHeight = layout.height - (height - paddingTop - paddingBottom)
        return if (scrollY < contentHeight) 1.0f else 0.0f
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        detached = false
    }

    /**
     * From here on, a background layout that finishes after removal is not applied.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        detached = true
    }

    /**
     * Only the padding is translated here; the framework has already offset the canvas by
     * scrollX/scrollY, which is how scrolling shifts the drawn text.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        layout?.let {
            canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())
            it.draw(canvas)
        }
        canvas.restore()
    }

    /**
     * Gives accessibility services the layout's full text, or an empty string when there is no
     * layout.
     */
    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        if (info != null) {
            info.className = LinkTextView::class.java.name
            info.text = layout?.text ?: ""
        }
    }

    /**
     * Clearing the flag means the next width change queues a background build again rather than
     * building synchronously.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        layoutPending = false
    }

    /**
     * Measures in two steps. First, if a builder exists and the width size or mode differs from
     * the last values, a new layout is started. Then, if a layout exists, the size becomes the
     * layout size plus padding, with the height capped at maxHeight. For example, a 300x500 layout
     * with padding 8 all round and maxHeight 200 measures 316x200. A queued build only changes the
     * size later, when applyBuiltLayout calls requestLayout.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        layoutBuilder?.let { builder ->
            val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
            val width = View.MeasureSpec.getSize(widthMeasureSpec)
            // The builder's params.paddingStart and params.lineIndent fields hold the last width
            // size and mode; if both match, no rebuild is started.
            if (builder.params.paddingStart != width || builder.params.lineIndent != widthMode) {
                builder.params.paddingStart = width
                builder.params.lineIndent = widthMode
                // Build synchronously if a background build is already pending, otherwise hand it to the executor
                if (layoutPending) {
                    // detached stays true after this until the view is reattached or the next
                    // background build is queued, so background results arriving in between are
                    // ignored; the new layout is used for the size computed below.
                    detached = true
                    layout = builder.build()
                } else {
                    layoutPending = true
                    // A background result is accepted only if the view was attached when the build
                    // was queued.
                    detached = !isAttachedToWindow
                    LayoutExecutor.get().execute(LayoutTask(this, builder))
                }
            }
        }
        layout?.let {
            val contentWidth = paddingLeft + paddingRight + it.width
            val contentHeight = paddingTop + paddingBottom + it.height
            if (contentHeight <= maxHeight) {
                setMeasuredDimension(contentWidth, contentHeight)
            } else {
                setMeasuredDimension(contentWidth, maxHeight)
            }
        }
    }

    /**
     * DOWN goes to both handlers so each can record its start state. MOVE goes only to scrolling.
     * UP goes to scrolling first, and after a drag the span click is skipped. Any other action,
     * such as cancel, clears both states.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            return false
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val scrollHandled = handleScrollTouch(event)
                val spanHandled = handleSpanTap(event)
                return super.onTouchEvent(event) || scrollHandled || spanHandled
            }
            MotionEvent.ACTION_MOVE -> {
                val scrollHandled = handleScrollTouch(event)
                return super.onTouchEvent(event) || scrollHandled
            }
            MotionEvent.ACTION_UP -> {
                if (handleScrollTouch(event)) {
                    return true
                }
                return if (handleSpanTap(event)) {
                    true
                } else {
                    super.onTouchEvent(event)
                }
            }
            else -> {
                clearSpanPress()
                scrollState = null
                return super.onTouchEvent(event)
            }
        }
    }

    /**
     * Takes effect at the next measure; this method does not request a layout itself.
     */
    fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight
    }

    /** A layout built in the background (LayoutTask); dropped when a synchronous build or a detach came since. */
    fun applyBuiltLayout(layout: Layout) {
        // Also ignored once setTextLayout has cleared the builder.
        if (!detached && layoutBuilder != null) {
            this.layout = layout
            requestLayout()
            invalidateSafely(this)
        }
    }

    /**
     * Replaces builder-driven text with a ready layout. Clearing the builder stops onMeasure from
     * rebuilding and makes pending background results be ignored. Scroll position and press state
     * are reset even when the same layout is passed in.
     */
    fun setTextLayout(layout: Layout?) {
        layoutBuilder = null
        spanPress = null
        scrollState = null
        scrollX = 0
        scrollY = 0
        if (this.layout != layout) {
            this.layout = layout
            requestLayout()
            invalidateSafely(this)
        }
    }

    companion object {
        @JvmStatic
        fun invalidateSafely(view: LinkTextView) {
            try {
                view.invalidate()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
