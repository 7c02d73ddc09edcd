/*
 * Abstract feed ad button that inflates its child views once, shows an optional icon whose opacity
 * follows ad availability, and schedules an icon animation after a delay when the ad carries a
 * webp button icon. initViews must run before postButtonShow or updateButtonIcon reach iconView,
 * because both dereference it with !!. Subclasses supply the availability, visibility,
 * download-mode and layout hooks. Companion helpers derive the show delay from loadState and the
 * ad's showButtonSeconds. Detaching drops the stored download URL and both background drawables,
 * and resetState cancels pending show and hide runnables posted on this view.
 */
package app.feed

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.ugc.aweme.ad.feed.button.ButtonAdIconAnimationRunnable
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.zhiliaoapp.musically.tg.R

abstract class AdActionButtonView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /** The byte argument is ignored; subclasses pass 0. */
    constructor(context: Context, attrs: AttributeSet?, @Suppress("UNUSED_PARAMETER") ignored: Byte) : this(context, attrs)

    @JvmField
    var animatedIcon: com.facebook.fresco.animation.c.a? = null
    /**
     * Fallback colour returned by getDefaultColor when the background is not a ColorDrawable.
     */
    var defaultColorValue = 0

    @JvmField
    var awemeData: Aweme? = null
    var backgroundView1: View? = null
    var backgroundView2: View? = null
    /**
     * Cleared by resetState; no shown method sets it to true.
     */
    var buttonShown = false

    @JvmField
    var clickCount = 0
    @JvmField
    var iconAnimator: ValueAnimator? = null

    @JvmField
    var containerView: View? = null

    /** The button row (R.id.bww) whose bottom margin ButtonAdMarginRunnable animates. */
    @JvmField
    var buttonLayout: View? = null

    @JvmField
    var hostContext: Context? = null

    @JvmField
    var iconImage: ImageView? = null

    @JvmField
    var iconView: AnchorIconView? = null
    /**
     * Read by isLoadingState: values 2, 3 and 4 count as loading and make getShowButtonDelayMs
     * return 0.
     */
    var loadState = 0

    var pendingHideRunnable: Runnable? = null

    /** Set once the learn-more background colour has been applied to the button. */
    @JvmField
    var colorApplied = false
    var pendingShowRunnable: Runnable? = null

    @JvmField
    var subTextView: TextView? = null

    @JvmField
    var textView: TextView? = null
    /**
     * Guard that makes initViews run its inflation only once per instance.
     */
    var viewsInitialized = false
    var downloadUrl: String? = null

    /**
     * Built once at construction with this button as its argument; postButtonShow posts this same
     * instance to iconView.
     */
    var animationRunnable: Runnable = ButtonAdIconAnimationRunnable(this)

    init {
        // The constructor's context is kept as hostContext, separate from the inherited View
        // context.
        hostContext = context
    }

    abstract fun isAdAvailable(): Boolean

    abstract val isButtonVisible: Boolean

    abstract fun isDownloadMode(): Boolean

    abstract fun refreshLayout()

    abstract fun setLabelVisibility(visibility: Int)

    /**
     * A plain ColorDrawable background wins over the stored value: a background of
     * ColorDrawable(RED) returns RED even after setDefaultColor(BLUE). Any other background, or
     * none, returns the value last passed to setDefaultColor, or 0 if it was never set.
     */
    fun getDefaultColor(): Int {
        val color = defaultColorValue
        val background = getBackground()
        return if (background is ColorDrawable) background.color else color
    }

    fun setDefaultColor(defaultColor: Int) {
        defaultColorValue = defaultColor
    }

    /**
     * Does nothing when awemeData is null or the ad has no webp button icon. Otherwise the
     * animation runnable goes on iconView's message queue, so iconView must already be inflated.
     */
    fun postButtonShow(mDelayMs: Long) {
        val aweme = awemeData ?: return
        if (AwemeAdChecker.hasWebpButtonIcon(aweme)) {
            iconView!!.postDelayed(animationRunnable, mDelayMs)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The URL is only reset when it holds text, so a null or empty value is left as it is.
        if (!TextUtils.isEmpty(this.downloadUrl)) {
            this.downloadUrl = null
        }
        clearBackgrounds(this)
    }

    /**
     * Polls every 100 ms until the view sits in an Activity, has a non-empty on-screen rectangle,
     * the app is not in the background, and the view's Activity context is the tracker's current
     * Activity. Then it runs the action once on the calling thread. Polling stops silently,
     * without running the action, as soon as the view is found detached. A null view or action
     * does nothing.
     */
    fun runWhenVisible(view: View?, action: Runnable?) {
        if (action == null || view == null) {
            return
        }
        if (!view.isAttachedToWindow) {
            return
        }
        val rect = Rect()
        if (ActivityUtils.isViewInActivity(view) && view.getGlobalVisibleRect(rect) && !rect.isEmpty && !ActivityTracker.background) {
            val ctx = view.context
            // A visible view whose Activity is not the foreground one, for example under a newly
            // opened screen, is retried rather than run.
            if (ctx is Activity && ActivityTracker.instance.currentActivity != ctx) {
                view.postDelayed({ runWhenVisible(view, action) }, 100)
                return
            }
            action.run()
            return
        }
        view.postDelayed({ runWhenVisible(view, action) }, 100)
    }

    /**
     * A null awemeData leaves the icon untouched. A missing raw ad or button icon hides it.
     * Otherwise it is shown, fully opaque when available is true and at half opacity (0.5) when
     * false.
     */
    fun updateButtonIcon(available: Boolean) {
        val aweme = awemeData ?: return
        val rawAd = aweme.awemeRawAd
        if (rawAd == null || rawAd.buttonIcon == null) {
            DensityUtils.setVisibility(iconView, View.GONE)
            return
        }
        DensityUtils.setVisibility(iconView, View.VISIBLE)
        if (available) {
            // Reached only when a button icon exists, so iconView must have been inflated by
            // initViews by now.
            iconView!!.alpha = 1.0f
        } else {
            iconView!!.alpha = 0.5f
        }
    }

    abstract fun onDimensionsMeasured(width: Int, height: Int)

    fun initViews() {
        if (!viewsInitialized) {
            // Inflation attaches the layout to this view and returns this view, so the
            // findViewById lookups below search this button's own children.
            containerView = View.inflate(context, R.layout.yn, this)
            backgroundView1 = containerView?.findViewById(R.id.bwp)
            backgroundView2 = containerView?.findViewById(R.id.bwq)
            subTextView = containerView?.findViewById(R.id.c_d)
            textView = containerView?.findViewById(R.id.c_c)
            iconImage = containerView?.findViewById(R.id.bwo)
            buttonLayout = containerView?.findViewById(R.id.bww)
            iconView = containerView?.findViewById(R.id.clv)
            ViewAnimUtils.addTouchFade(this)
            // The click count restarts at zero on the first inflation only; later calls skip this
            // whole block.
            clickCount = 0
            viewsInitialized = true
        }
    }

    /**
     * Clears the shown flag and click count and removes the pending runnables from this view's
     * queue. The runnable fields themselves keep their references.
     */
    fun resetState() {
        buttonShown = false
        clickCount = 0
        pendingShowRunnable?.let { removeCallbacks(it) }
        pendingHideRunnable?.let { removeCallbacks(it) }
    }

    companion object {
        @JvmStatic
        fun clearBackgrounds(button: AdActionButtonView) {
            // Called from onDetachedFromWindow; either background view may still be null if
            // initViews never ran.
            button.backgroundView1?.setBackgroundDrawable(null)
            button.backgroundView2?.setBackgroundDrawable(null)
        }

        @JvmStatic
        fun getShowButtonDelayMs(button: AdActionButtonView): Int {
            if (isLoadingState(button)) return 0
            return button.awemeData!!.awemeRawAd.showButtonSeconds * 1000
        }

        @JvmStatic
        fun isLoadingState(button: AdActionButtonView): Boolean =
            button.loadState == 2 || button.loadState == 4 || button.loadState == 3
    }
}
