/*
 * Lays out one photo in a feed cell and sets up its tap handling. onDataBound sizes the loading
 * view and the image from the photo's proportions, comparing them with the cell's box and with a
 * box 86% of the screen height. Lookups on the FeedContext supply the slides loader and the panel
 * and progress controllers. The gesture view gets a FeedImageTapGestureListener, and preload and
 * recycle indices go to the slides loader.
 */
package app.feed

import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.widget.ImageView.ScaleType
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.zhiliaoapp.musically.tg.R

class FeedImageViewHolder(itemView: View, context: FeedContext) :
    AbstractPhotoViewHolder(itemView, context) {

    /**
     * A new map holding only the SizeListenerAdapter is built on every read.
     */
    override val components: Map<Class<out BaseApi>, BaseApi>
        get() {
            val map = LinkedHashMap<Class<out BaseApi>, BaseApi>()
            map[SizeListener::class.java] = SizeListenerAdapter(this)
            return map
        }
    val imageView = itemView.findViewById<AnchorIconView>(R.id.cpq)
    val gestureView = itemView.findViewById<GestureView>(R.id.gesture_deal_view)
    val descriptionDelegate = LazyFactory.create(ContextComponentLookup(context, 511))
    val footerDelegate = LazyFactory.create(ContextComponentLookup(context, 510))
    /** The page's aweme listener (FeedImageTapGestureListener hands it the aweme on reset). */
    @Suppress("UNCHECKED_CAST")
    val textDelegate = LazyFactory.create(ContextComponentLookup(context, 509)) as LazyFactoryValue<AwemeListener?>
    val controllerDelegate = LazyFactory.create(ContextComponentLookup(context, 512))
    val imageHolder: SlidesImageViewHolder

    init {
        imageHolder = PhotoModeHolder(itemView, loadHelper)
        // Fling is enabled only when the enter_method param equals "click_quoted_message".
        gestureView.flingEnabled = loadHelper.getParam("enter_method") == "click_quoted_message"
        gestureView.resultListener = FeedImageTapGestureListener(this)
    }

    private fun slidesLoader(): SlidesLoader? {
        return controllerDelegate.value as SlidesLoader?
    }

    override fun isIdle(): Boolean {
        // Being idle also requires the image hierarchy's layer 1 to be empty.
        return super.isIdle() &&
                imageView.hierarchy.layers[1] == null
    }

    override fun onDataBound() {
        // Binding stops early when there is no aweme or no photo model for viewType.
        val aweme: Aweme = aweme ?: return
        val image: UrlModel = PhotoModeHelper.getPhotoAt(
            aweme,
            viewType
        )?.model ?: return
        val height = image.height
        val width = image.width
        var h: Int
        // The height falls back from the cell to its parent when nonzero, then to the screen
        // height, because views report 0 before layout.
        h = if (itemView.height != 0) {
            itemView.height
        } else if (itemView.parent is View && (itemView.parent as View).height != null &&
            (itemView.parent is View && (itemView.parent as View).height != 0)
        ) {
            (itemView.parent as View).height
        } else {
            ScreenUtils.getScreenHeight(loadHelper.context)
        }
        val w: Int
        // The width uses the same cell, parent and screen fallback.
        w = if (itemView.width != 0) {
            itemView.width
        } else if (itemView.parent is View && (itemView.parent as View).width != null &&
            (itemView.parent is View && (itemView.parent as View).width != 0)
        ) {
            (itemView.parent as View).width
        } else {
            ScreenUtils.getScreenWidth(loadHelper.context)
        }
        val ratio =
            RatioUtils.computeRatio(
                width,
                height
            )
        val containerRatio = RatioUtils.computeRatio(w, h)
        val maxHeight = (ScreenUtils.getScreenHeight(loadHelper.context) * 0.86f).toInt()
        val maxContainerRatio = RatioUtils.computeRatio(w, maxHeight)
        var resId = 0
        var scaleType = ScaleType.FIT_CENTER
        // The first two cases keep the full box with CENTER_CROP; only a ratio above both
        // containerRatio and maxContainerRatio keeps FIT_CENTER with a bottom margin.
        when {
            ratio <= containerRatio -> {
                scaleType = ScaleType.CENTER_CROP
            }

            ratio <= maxContainerRatio -> {
                scaleType = ScaleType.CENTER_CROP
            }

            else -> {
                // Image too tall: keep its aspect ratio and lift it by the extra space
                resId = h - maxHeight
                // The height follows the photo's aspect at full width in integer arithmetic: a
                // 1000x2000 photo in a 1080-wide box gives 2000*1080/1000 = 2160.
                h = height * w / width
            }
        }
        imageView.scaleType = scaleType
        // The loading view gets the computed size and margin, and applyLayout passes the same
        // margin to the image view.
        val layoutParams =
            (imageHolder.loadingView.layoutParams as MarginLayoutParams)
        layoutParams.width = w
        layoutParams.height = h
        layoutParams.bottomMargin = resId
        imageHolder.loadingView.layoutParams = layoutParams
        DeviceUtil.applyLayout(
            imageView,
            null,
            null,
            null,
            resId,
            true
        )
        // Any bitmap left from an earlier bind is cleared.
        imageView.setImageBitmap(null)
    }

    /**
     * Preparing maps to setEndIndex and recycling to setCurrentIndex; neither does anything when
     * no loader resolves.
     */
    override fun prepareImage(index: Int) {
        slidesLoader()?.setEndIndex(index)
    }

    override fun recycleImage(index: Int) {
        slidesLoader()?.setCurrentIndex(index)
    }

    override val displayView: SlidesImageViewHolder
        get() = imageHolder

    override fun bind(data: BindData) {
        super.bind(data)
    }

    override fun release() {
        super.release()
    }

    fun panelController(): FeedPanelController? {
        return descriptionDelegate.value as FeedPanelController?
    }

    fun progressController(): ProgressController? {
        return footerDelegate.value as ProgressController?
    }
}
