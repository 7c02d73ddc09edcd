/*
 * Draws a single text Layout inside padding and lets the user scroll it by dragging when it is
 * taller than maxHeight. The layout comes either directly from setTextLayout or from a
 * CachedStaticLayoutBuilder created from XML attributes. onMeasure rebuilds the builder's layout
 * whenever the width spec changes, synchronously or on an executor, then sizes the view to the
 * layout capped at maxHeight. onTouchEvent sends each event through handleDrag and handleClick:
 * drags scroll the view, and taps on ClickableSpans get down/up callbacks and a click. pressedSpan
 * and dragState carry touch state across events and are cleared on cancel, on other actions and
 * when a new layout is set.
 */
package app.feed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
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

import java.util.concurrent.ExecutorService

import org.json.JSONObject

/**
 * A simple scrollable text view
 */
internal class ScrollableTextView : View {
    /**
     * Non-null only when the XML text attribute was present; setTextLayout sets it to null so
     * onMeasure no longer rebuilds over a layout supplied from outside.
     */
    var textBuilder: CachedStaticLayoutBuilder? = null
    @JvmField var layout: Layout? = null
    @JvmField var detached = false
    /**
     * True from posting a background build until the next onLayout; a second measure during that
     * window builds on the calling thread instead.
     */
    var layoutPending = false

    /**
     * Caps the measured height and sets the threshold above which dragging scrolls the text.
     */
    private var maxHeight = Int.MAX_VALUE

    var dragState: TouchDragState? = null
    var pressedSpan: TouchDownState? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int)
            : super(context, attrs, defStyle) {

        // The attribute indices below are read by position, so the order of this array must match
        // the getString, getInt, getColor and getBoolean calls.
        val attributes = context.obtainStyledAttributes(
                attrs, intArrayOf(
                android.R.attr.textColor, // 0 text color
                android.R.attr.maxHeight, // 1
                android.R.attr.text,      // 2
                R.attr.ben,               // 3 textSize
                R.attr.bi0,               // 4 layout cache
                R.attr.bi1                // 5 prerenderToPicture
        ), 0, 0)

        val textString = attributes.getString(2)
        if (textString != null) {
            val builder = CachedStaticLayoutBuilder()
            builder.setText(textString)
            // The text size is read with getInt and applied only when the attribute is present.
            if (attributes.hasValue(3))
                builder.setTextSize(attributes.getInt(3, -1))
            if (attributes.hasValue(0))
                builder.setTextColor(attributes.getColor(0, Color.BLACK))

            // Use layout cache and disable prerender by default
            builder.cacheEnabled = attributes.getBoolean(4, true)
            // Caching defaults to on and prerendering to off when the attributes are absent.
            builder.prerenderToPicture = attributes.getBoolean(5, false)
            textBuilder = builder
        }

        if (attributes.hasValue(1))
            // Without the maxHeight attribute the height stays uncapped at Int.MAX_VALUE.
            maxHeight = attributes.getDimensionPixelSize(1, Int.MAX_VALUE)
        attributes.recycle()
        isFocusable = true
    }

    fun setMaxHeight(height: Int) {
        // Takes effect at the next measure; no relayout is requested here.
        maxHeight = height
    }

    /**
     * Touch state and scroll are reset before the equality check, so passing the current layout
     * still releases a pressed span and scrolls back to the origin.
     */
    fun setTextLayout(layout: Layout?) {
        textBuilder = null
        pressedSpan?.callback?.onUp()
        pressedSpan = null
        dragState = null
        scrollX = 0
        scrollY = 0
        if (`layout` == this.layout) return
        this.layout = `layout`
        requestLayout()
        invalidateSafely(this)
    }

    /**
     * Gives the pressed span its onUp callback before dropping it, so a span shown as pressed is
     * always released.
     */
    private fun clearPressedSpan() {
        val state = pressedSpan ?: return
        state.callback?.onUp()
        pressedSpan = null
        invalidateSafely(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun handleClick(e: MotionEvent?): Boolean {
        val layout = layout ?: return false
        val text = layout.text
        if (text !is Spanned)
            return handleDrag(e)

        if (e == null)
            return false

        val action = e.action
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN)
            return false

        val x = e.x.toInt()
        val y = e.y.toInt()

        // Converts view coordinates to layout coordinates by removing padding and adding scroll;
        // for example, x=50 with paddingLeft 10 and scrollX 30 gives 70.
        val targetX = x - paddingLeft + scrollX
        val line = layout.getLineForVertical(y - paddingTop + scrollY)
        val off = layout.getOffsetForHorizontal(line, targetX.toFloat())
        val spans = text.getSpans(off, off, ClickableSpan::class.java)

        if (spans.isEmpty()) {
            // Remove any selection
            ((text as? Spannable))?.let { Selection.removeSelection(it) }
            // No clicks, return
            return false
        }

        // Only the first span at that offset is handled when spans overlap.
        val span = spans[0]
        var clickUsed = false

        if (span is TouchCallback) {
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    span.onDown()
                    pressedSpan = TouchDownState(span, text, off)
                }
                MotionEvent.ACTION_UP -> {
                    span.onUp()
                }
            }
            clickUsed = true
        }

        // If the finger lifts over a different span than the one pressed, the pressed one gets its
        // onUp through clearPressedSpan.
        if (action == MotionEvent.ACTION_UP && span != pressedSpan?.callback) {
            clearPressedSpan()
        }

        if (action == MotionEvent.ACTION_UP) {
            // Any ClickableSpan gets onClick on UP, whether or not it also implements
            // TouchCallback.
            span.onClick(this)
        }

        // The click span callback may repaint the text
        if (clickUsed) {
            invalidateSafely(this)
        }

        return true
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun handleDrag(e: MotionEvent?): Boolean {
        @Suppress("NAME_SHADOWING") val e = e
                ?: return false

        val layout = layout
                ?: return false

        // Even a fully visible layout returns false here, so DOWN records no dragState and later
        // MOVE and UP events are not consumed.
        if (layout.height <= maxHeight) {
            // The text is fully displayed
            // Dragging is unnecessary
            return false
        }

        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragState = TouchDragState(e.x, e.y, scrollX, scrollY, 0)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val state = dragState ?: return false
                // Starting drag
                if (!state.zScale) {
                    val ts = ViewConfiguration.get(context)
                    // Dragging starts after a quarter of the system touch slop on either axis,
                    // which is much earlier than a normal scroll gesture.
                    val t = ts.scaledTouchSlop / 4
                    if (Math.abs(e.x - state.x) >= t ||
                            Math.abs(e.y - state.y) >= t) {
                        state.zScale = true
                    }
                }

                // Not dragging
                if (!state.zScale) {
                    return false
                }

                state.handled = true

                // The delta is the previous position minus the current one, so moving the finger
                // up (deltaY > 0) scrolls the text down.
                val deltaX = state.x - e.x
                val deltaY = state.y - e.y

                // The stored position advances on every move, so each delta covers only the
                // distance since the previous event.
                state.x = e.x
                state.y = e.y

                val scrollX = scrollX + deltaX.toInt()
                var scrollY = scrollY + deltaY.toInt()

                val paddingV = paddingTop + paddingBottom
                val paddingH = paddingLeft + paddingRight

                // predict scroll limit
                // Scroll to end
                val limitV = layout.height - (height - paddingV)
                // The upper limit is hidden content height; for example, an 800px layout in a
                // 300px view with 40px of vertical padding gives limitV = 540. The upper clamp
                // runs first, so a negative limit ends at 0.
                if (scrollY > limitV)
                    scrollY = limitV
                // Scroll to start
                if (scrollY < 0)
                    scrollY = 0

                // Horizontal scroll is clamped the same way to [0, layout width minus content
                // width].
                val limitH = layout.width - (width - paddingH)
                val scrollConstrainedX = (if (scrollX > limitH)
                    limitH
                else
                    scrollX).let { if (it < 0) 0 else it }

                // Let the parent intercept when at the start or end of the dragged text
                val oldX = this.scrollX
                val oldY = this.scrollY
                // At the top while pulling down, or at the bottom while pushing up, the parent may
                // intercept again so an outer scroller can continue the gesture; otherwise it is
                // blocked.
                if (scrollY == 0 && deltaY < 0 || scrollY == limitV && deltaY > 0)
                    parent.requestDisallowInterceptTouchEvent(false)
                else
                    parent.requestDisallowInterceptTouchEvent(true)


                scrollTo(scrollConstrainedX, scrollY)
                // If scrolled, cancel long tap
                if (oldX != this.scrollX || oldY != this.scrollY)
                    // A long press is cancelled only when the scroll position actually changed, so
                    // a clamped move at an edge leaves it pending.
                    cancelLongPress()

                return true
            }
            MotionEvent.ACTION_UP -> {
                val state = dragState
                dragState = null

                // If the text was not dragged
                // Treat the event as a click
                if (state == null || !state.handled)
                    // An UP without a real drag returns false so onTouchEvent goes on to treat it
                    // as a click.
                    return false

                // Clear touch state
                clearPressedSpan()
                // View re-rendering
                invalidateSafely(this)
                return true
            }
            else -> return false
        }
    }

    /**
     * Each action is routed through the drag and click handlers, and super still sees the event so
     * standard View press and long-press handling keeps working.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null)
            return false
        try {
            when (event.action) {
                // On DOWN both handlers run so either one can arm its state, and the event counts
                // as consumed if super or either handler took it.
                MotionEvent.ACTION_DOWN -> {
                    // This is down
                    // Handle drag at first
                    val dr = handleDrag(event)
                    // Handle click at last
                    val cl = handleClick(event)
                    return super.onTouchEvent(event) || cl || dr
                }
                MotionEvent.ACTION_CANCEL -> {
                    // Touch cancelled
                    // Clear tracking states
                    clearPressedSpan()
                    dragState = null
                    // Pass it to system
                    return super.onTouchEvent(event)
                }
                // A completed drag consumes UP before handleClick runs, so releasing after
                // scrolling never fires onClick.
                MotionEvent.ACTION_UP -> {
                    // Handle drag at first, then click
                    if (handleDrag(event))
                        return true
                    if (handleClick(event))
                        return true
                    return super.onTouchEvent(event)
                }
                MotionEvent.ACTION_MOVE -> {
                    val dr = handleDrag(event)
                    return super.onTouchEvent(event) || dr
                }
                else -> {
                    // Other actions: clear tracking states
                    clearPressedSpan()
                    dragState = null
                }
            }
        } catch (e: Exception) {
            // Any exception during touch handling is logged as JSON with the layout text, width
            // and action, and the event then goes to super.
            val json = JSONObject()
            json.put("error", e.toString())
            json.put("text", this.layout?.text.toString())
            json.put("width", this.layout?.width ?: 0)
            json.put("touch_event", event.action)
            EventLogger.logEvent("desc_refactor_touch_crash", json, null, null)
        }
        return super.onTouchEvent(event)
    }

    override fun getBottomFadingEdgeStrength(): Float {
        val layout = layout ?: return 0f
        val drawHeight = height - paddingTop - paddingBottom
        // Returns full fade strength while hidden text remains below. For example, a layout of 800
        // with a draw height of 260 fades until scrollY reaches 540.
        val refreshY = layout.height - drawHeight
        if (scrollY < refreshY) {
            return 1f
        } else {
            return 0f
        }
    }

    override fun computeVerticalScrollRange(): Int {
        // Falls back to the View default when there is no layout.
        return layout?.height ?: super.computeVerticalScrollRange()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        detached = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        detached = true
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Clears the pending flag so the next width change is built on the executor again.
        layoutPending = false
    }

    /**
     * Rebuilds only when the width mode or size differs from what the builder last stored, then
     * sizes the view to the layout plus padding.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure supplies the dimensions used when there is no layout, since the early
        // return below skips setMeasuredDimension.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Handle measure
        val builder = textBuilder
        if (builder != null) {
            val mode = MeasureSpec.getMode(widthMeasureSpec)
            val size = MeasureSpec.getSize(widthMeasureSpec)
            if (builder.params.endIndent != size || builder.params.startIndent != mode) {
                builder.setMeasureSpec(size, mode)

                // A second width change before onLayout builds on this thread rather than queuing
                // another background build.
                if (layoutPending) {
                    detached = true
                    layout = builder.build()
                } else {
                    layoutPending = true
                    (ScrollableTextLayoutExecutorHolder.`executor$delegate`.value as ExecutorService).execute(LayoutUpdateRunnable(this, builder))
                }
            }
        }

        val layout = layout
                ?: return
        // The width is not checked against the measure spec here; it relies on the builder's
        // mode-based width computation.
        val width = paddingLeft + paddingRight + layout.width
        val height = paddingTop + paddingBottom + layout.height
        setMeasuredDimension(
                width,
                if (height > maxHeight)
                    maxHeight
                else
                    height
        )
    }


    /**
     * View drawing has already offset the canvas by scrollX and scrollY, so translating by the
     * padding is enough to place the scrolled text.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Draw it
        canvas.save()
        val layout = layout
        if (layout != null) {
            canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())
            layout.draw(canvas)
        }
        canvas.restore()
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        info?.run {
            className = this@ScrollableTextView::class.java.name
            val layout = layout
            // The accessibility text comes from the current layout, or is empty when no layout is
            // set.
            val text = layout?.text ?: ""
            setText(text)
        }
    }

    companion object {
        /**
         * Exceptions thrown by invalidate are caught and printed instead of propagating to the
         * caller.
         */
        fun invalidateSafely(view: ScrollableTextView) {
            try {
                view.invalidate()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
