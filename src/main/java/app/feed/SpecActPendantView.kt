/*
 * A pendant view that inflates its static layout through an X2C inflater. It exposes its child
 * views and state fields for controllers to read and set. The init block inflates and looks up
 * views only when given a context other than the application. With the application context the
 * lateinit views stay unset, and reading them throws. resize sizes the inner pendant view and sets
 * the outer top margin from ScreenConfig.
 */
package app.feed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.ugc.aweme.legoImp.inflate.X2CBaseInflate
import com.ss.android.ugc.aweme.specact.pendant.views.X2CSpecActStaticView
import com.zhiliaoapp.musically.tg.R

class SpecActPendantView(context: Context) : PendantBaseView(context) {
    private lateinit var titleView: TextView
    private lateinit var subtitleView: TextView
    lateinit var dividerView: View

    private var visibleFlag = true

    lateinit var iconContainer: View
    val lazyTracker = LazyFactory.create(DialogTask(this, 130))
    lateinit var primaryText: RemoteImageView
    lateinit var secondaryText: RemoteImageView
    lateinit var closeView: ImageView
    lateinit var pendantView: View

    init {
        if (context != PlayerKitAppContext.application) {
            System.currentTimeMillis()
            val mLegoImp = Lego.runActivityTaskClass(
                X2CSpecActStaticView::class.java
            ) as X2CBaseInflate
            val mLegoView = mLegoImp.obtainView(context, R.layout.a5o)
            System.currentTimeMillis()
            addView(mLegoView)
            // The inflated layout sizes to its content in both directions.
            mLegoView.setLayoutParams(FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // The lookups run after addView so findViewById reaches the inflated children. A
            // missing id or a different view type makes the cast throw.
            this.primaryText = this.findViewById(R.id.bnw) as RemoteImageView
            this.secondaryText = this.findViewById(R.id.bo3) as RemoteImageView
            this.closeView = this.findViewById(R.id.cfj) as ImageView
            this.pendantView = this.findViewById(R.id.cfk) as View
        }
    }

    /**
     * The Byte flag is ignored; this constructor behaves like the single-argument one.
     */
    constructor(context: Context, flag: Byte) : this(context)

    lateinit var rootLayoutView: View
    private var staticPendantIsFold = false
    /** Set once the pendant has been dismissed (PendantViewController.dismiss). */
    @JvmField
    var isClosed = false
    lateinit var stateCallback: PendantViewController
    var pendingText = ""
    var pendantListener: PendantLayoutState? = null
    private var subViewListener: PendantRefreshCallback? = null
    lateinit var contentView: View

    /** Whether the pendant shows its expanded image (PushCardController.isExpanded). */
    @JvmField
    var expanded = false

    /** Whether the close button is to show; kept by PushCardController across icon changes. */
    @JvmField
    var closeVisible = false

    /** The collapsed icon's URL, shown again when the pendant collapses. */
    @JvmField
    var iconUrl: String? = null

    /** The bubble and its text, looked up by PushCardController.onItemUpdate on first use. */
    @JvmField
    var bubbleView: View? = null

    @JvmField
    var bubbleText: TextView? = null

    /** The task panel, its arrow, text and button, looked up by PushCardController.onItemChanged. */
    @JvmField
    var taskPanel: View? = null

    @JvmField
    var taskArrow: View? = null

    @JvmField
    var taskText: TextView? = null

    @JvmField
    var taskButton: View? = null

    /**
     * Width and height are in dp and are converted to px for pendantView. The outer top margin is
     * screenDpi plus 80 on large screens or 70 otherwise, also converted as dp; for example,
     * screenDpi 24 on a normal screen gives 94 dp. The margin is applied only for FrameLayout
     * params, but the params are set back in every case.
     */
    fun resize(width: Float, height: Float) {
        val topOffset = ScreenConfig.screenDpi + 0.0f
        val topMarginDp = (topOffset + (if (ScreenConfig.isLargeScreen) 80 else 70)).toInt()
        val layoutParams = pendantView.getLayoutParams()
        layoutParams.height = DensityUtils.dpToPx(context, height).toInt()
        layoutParams.width = DensityUtils.dpToPx(context, width).toInt()
        pendantView.setLayoutParams(layoutParams)
        val layoutParams3 = getLayoutParams()
        if (layoutParams3 is FrameLayout.LayoutParams) {
            layoutParams3.topMargin = DensityUtils.dpToPx(context, topMarginDp.toFloat()).toInt()
        }
        setLayoutParams(layoutParams3)
    }

    /**
     * 0 and 8 are View.VISIBLE and View.GONE, so a hidden close button takes no layout space.
     */
    fun setCloseViewStatus(visible: Boolean) {
        closeView.setVisibility(
            if (visible) {
                0
            } else {
                8
            }
        )
    }

    fun setStaticPendantIsFold(isFold: Boolean) {
        this.staticPendantIsFold = isFold
    }

    fun setSubViewListener(listener: PendantRefreshCallback?) {
        this.subViewListener = listener
    }

    override fun setTranslationX(translationX: Float) {
        super.setTranslationX(translationX)
    }

}
