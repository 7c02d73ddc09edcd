/*
 * A switch control with two size variants, a state-tinted track, a spinning loading icon drawn
 * over the thumb, and hooks that can block touches or toggles. The init block reads the style
 * attributes, then applies the size variant, the enabled alpha and the track tint in that order,
 * because the tint is set on the track that the variant creates. While loading, onDraw fits the
 * spinner inside the thumb and toggle does nothing. Accessibility labels follow the checked or
 * loading state through AccessibilityActions.
 */
package app.feed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import com.zhiliaoapp.musically.tg.R

public class TuxSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.a8y
) : CompoundButtonBase(context, attrs, defStyleAttr), TuxCheckable {
    private val loadingColor: Int
    private val loadingIconRes: Int
    private var loadingDrawable: RotatingIconDrawable? = null
    private val loadingDescription: String
    private var disableListener: (() -> Unit)? = null
    private var sizeVariant: Int = 0
    /**
     * setEnabled skips the alpha update until init has finished reading attributes and building
     * the track.
     */
    private var configured: Boolean = false
    private var trackDrawable: TintablePathDrawable? = null
    private var thumbInset: Int = 0
    private val onColor: Int
    private val offColor: Int
    private var loading = false
    /**
     * Thumb bounds used for the last spinner placement; zeroing this rect forces onDraw to place
     * the spinner again.
     */
    private val loadingBounds: Rect = Rect()
    /**
     * Scratch rect holding the current thumb bounds, then the inset bounds handed to the spinner.
     */
    private val insetBounds: Rect = Rect()
    private var touchEnabled: Boolean = true
    /**
     * Consulted by toggle; a true result blocks the toggle.
     */
    private var interceptToggleListener: (() -> Boolean)? = null

    init {
        val styleAttr = intArrayOf(
            R.attr.beb,
            R.attr.bg5,
            R.attr.bg6,
            R.attr.bgd,
            R.attr.bhp,
            R.attr.big,
        )
        val typedArray = context.obtainStyledAttributes(
            attrs,
            styleAttr,
            defStyleAttr,
            0
        )
        // The indices follow the order of styleAttr; missing attributes read as 0.
        sizeVariant = typedArray.getInt(4, 0)
        offColor = typedArray.getColor(0, 0)
        onColor = typedArray.getColor(5, 0)
        loadingColor = typedArray.getColor(2, 0)
        loadingIconRes = typedArray.getResourceId(1, 0)
        val string = typedArray.getString(3)
        // Falls back to an empty description when the attribute is absent.
        loadingDescription = string ?: ""
        typedArray.recycle()
        configured = true
        applySizeVariant(sizeVariant)
        applyEnabledAlpha()
        applyTrackColors(offColor, onColor)
        setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * The thumb's current drawable state is copied onto the new track so it shows the right tint
     * before the next state change. Variant 1 uses a 38dp minimum width with a 1dp spinner inset,
     * and variant 0 uses 48dp with 2dp.
     */
    private fun applySizeVariant(sizeVariant: Int) {
        val oldState = thumbDrawable?.state
        // Only variants 0 and 1 replace the track; other values keep the current one
        when (sizeVariant) {
            1 -> {
                trackDrawable = SmallPillShapeDrawable().apply {
                    if (oldState != null) {
                        setState(oldState)
                    }
                }
                setThumbDrawable(DrawableLoader.load(context, R.drawable.ain))
                setSwitchMinWidth(PixelRoundingUtils.toPixels(DimenConverter.dp(38)))
                thumbInset = PixelRoundingUtils.toPixels(DimenConverter.dp(1))
            }

            0 -> {
                trackDrawable = PillShapeDrawable().apply {
                    if (oldState != null) {
                        setState(oldState)
                    }
                }
                setThumbDrawable(DrawableLoader.load(context, R.drawable.aim))
                setSwitchMinWidth(PixelRoundingUtils.toPixels(DimenConverter.dp(48)))
                thumbInset = PixelRoundingUtils.toPixels(DimenConverter.dp(2))
            }
        }
        // For any other variant, the existing track (null if none was ever made) is set again.
        setTrackDrawable(trackDrawable)
    }

    private fun applyTrackColors(offAttr: Int, onAttr: Int) {
        val offColor = ThemeUtils.resolveColor(context, offAttr)
        val onColor = ThemeUtils.resolveColor(context, onAttr)
        // State sets are matched in order and the first match wins: pressed+checked,
        // pressed+unchecked, checked, then the empty default. For example, a checked, unpressed
        // switch skips both pressed rows and gets the third colour, while an unchecked one gets
        // the last.
        val stateArray = arrayOf(
            intArrayOf(
                android.R.attr.state_pressed,
                android.R.attr.state_checked
            ),
            intArrayOf(
                android.R.attr.state_pressed,
                -android.R.attr.state_checked
            ),
            intArrayOf(android.R.attr.state_checked),
            intArrayOf()
        )
        // Pressed states use the resolved colours, the others the raw values
        val colorArray = intArrayOf(
            offColor,
            onColor,
            offAttr,
            onAttr
        )
        // Needs a track to exist; this throws if no variant has created one.
        trackDrawable!!.tintList = ColorStateList(
            stateArray,
            colorArray
        )
    }

    private fun applyEnabledAlpha() {
        // A disabled switch is drawn at 34% opacity.
        alpha = if (isEnabled) 1.0f else 0.34f
    }

    private fun currentLabel(): CharSequence? {
        return if (isChecked) textOn else textOff
    }

    /**
     * The spinner is drawn on top of the normal switch drawing, and only while loading.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (loading) {
            loadingDrawable?.let {
                insetBounds.set(thumbDrawable.bounds)
                // Recompute the spinner bounds only when the switch bounds changed
                if (insetBounds != loadingBounds) {
                    loadingBounds.set(thumbDrawable.bounds)
                    insetBounds.inset(thumbInset, thumbInset)
                    loadingDrawable?.setBounds(insetBounds)
                }
                it.draw(canvas)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // On each measure, the track insets are set to cover the whole measured view.
        trackDrawable!!.insets.set(0, 0, measuredWidth, measuredHeight)
    }

    /**
     * Applies only while touch is disabled. A disabled switch with a disable listener consumes
     * every event and calls the listener on UP. An enabled switch only shows the pressed state on
     * DOWN and UP and returns false, so no toggle follows. A disabled switch without a listener
     * returns true.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!touchEnabled) {
            if (disableListener != null && !isEnabled) {
                if (event?.action == MotionEvent.ACTION_UP) {
                    disableListener?.invoke()
                }
                return true
            }
            if (isEnabled && event != null) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> isPressed = true
                    MotionEvent.ACTION_UP -> isPressed = false
                }
            }
            return !isEnabled
        } else {
            return super.onTouchEvent(event)
        }
    }

    fun setAccessibilityLabel(label: CharSequence?) {
        contentDescription = label
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        // Refreshes the accessibility label to textOn or textOff for the new state.
        AccessibilityActions.updateLabel(this, currentLabel())
    }

    internal fun setDisableListener(listener: (() -> Unit)?) {
        disableListener = listener
    }

    fun setEnableTouch(enable: Boolean) {
        touchEnabled = enable
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (configured) {
            applyEnabledAlpha()
        }
    }

    override fun setInterceptToggleListener(listener: (() -> Boolean)?) {
        interceptToggleListener = listener
    }

    /**
     * Acts only on a real change. Starting creates the spinner once, zeroes loadingBounds so the
     * next onDraw places it, attaches a callback so the animation can redraw the switch, and
     * announces loadingDescription. Stopping reverses these steps and restores the checked or
     * unchecked label.
     */
    fun setLoading(loading: Boolean) {
        if (loading != this.loading) {
            this.loading = loading
            if (loading) {
                if (loadingDrawable == null) {
                    loadingDrawable = RotatingIconDrawable(context, loadingIconRes)
                }
                loadingBounds.set(0, 0, 0, 0)
                loadingDrawable?.setTintColor(loadingColor)
                loadingDrawable?.setCallback(LoadingCallback(this))
                loadingDrawable?.startSpin()
                invalidateSafely(this)
                AccessibilityActions.updateLabel(this, loadingDescription)
            } else {
                loadingDrawable?.stopSpin()
                loadingDrawable?.setBounds(0, 0, 0, 0)
                loadingDrawable?.setCallback(null)
                invalidateSafely(this)
                AccessibilityActions.updateLabel(this, currentLabel())
                insetBounds.set(0, 0, 0, 0)
            }
        }
    }

    /**
     * The tint is applied again because a new track starts untinted; the spinner bounds are reset
     * so onDraw fits it to the new thumb.
     */
    fun setSizeVariant(sizeVariant: Int) {
        this.sizeVariant = sizeVariant
        applySizeVariant(sizeVariant)
        applyTrackColors(offColor, onColor)
        loadingDrawable?.setBounds(0, 0, 0, 0)
        loadingBounds.set(0, 0, 0, 0)
        invalidateSafely(this)
    }

    /**
     * Ignored while loading; a listener returning true also blocks the toggle, while a null
     * listener or a false result lets it happen.
     */
    override fun toggle() {
        if (!loading) {
            val intercept = interceptToggleListener?.invoke()
            if (intercept != true) {
                super.toggle()
            }
        }
    }

    companion object {
        @JvmStatic
        fun invalidateSafely(view: TuxSwitch) {
            try {
                view.invalidate()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
