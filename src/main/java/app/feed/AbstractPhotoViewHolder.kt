package app.feed

import Y.ARunnableS0S0101000_1
import android.os.SystemClock
import android.view.View
import com.ss.android.ugc.aweme.feed.model.Aweme

abstract class AbstractPhotoViewHolder(view: View, config: FeedContext) : ViewHolderBase(view),
    IPhotoViewHolder {

    val loadHelper = DelegatingStatusHolderAlt(config)
    var helper: IScrollListener? = null

    var currentData: BindData? = null

    /** The screen width this holder computed for its images, when set; logged with each photo. */
    @JvmField
    var imageLoader: app.ImageLoader? = null

    var pendingShowTask: Runnable? = null
    var currentIndex = -1
    var pendingIndex = -1

    open fun release() {
        displayView?.reset()
        currentData = null
        currentIndex = -1
        pendingIndex = -1
    }


    open fun bind(data: BindData) {
        // Rebinding the same data is a no-op. Any other data first resets the display view and
        // both indices to -1.
        if (data == currentData) return
        release()
        currentData = data
        onDataBound()
        displayView?.apply {
            val index = data.position
            val image = data.photo
            val aweme = data.aweme
            val model = aweme?.let { PhotoModeHelper.getPhotoAt(it, index) }?.model
            if (model == null) {
                LogcatLogger.log(6, "PhotoLoader", "displayImageNoWatermark is null " +
                    "\ngroup_id: ${aweme?.aid} " +

                    "\n image_index: ${index}" + " \n")
                // This return leaves bind, not just apply. currentData stays set and onDataBound
                // has already run, but the reset display view gets no image fields.
                return
            }

            imageIndex = index
            slidesData = image
            sourcePage = model.urlList?.getOrNull(0) ?: ""
            imageUrl = model
            this.aweme = aweme

            startTimeMs = SystemClock.elapsedRealtime()
            val hasCachedUrl = SlidesImageViewHolder.hasCachedUrl(this)
            SlidesImageViewHolder.refreshVisibility(this, hasCachedUrl)
            // Marked failed whenever no cached URL exists yet. The cover bind below is what may
            // later supply one.
            isFailed = !hasCachedUrl
            bindCoverUrl(model)
        }
    }

    abstract val displayView: SlidesImageViewHolder?

    open fun isIdle() = currentIndex == -1 && pendingIndex == -1

    open val components: Map<Class<out BaseApi>, BaseApi>? get() = null

    val aweme: Aweme? get() = currentData?.aweme

    abstract fun onDataBound()

    fun cancelScheduledShow() {
        itemView.removeCallbacks(pendingShowTask)
    }

    abstract fun prepareImage(offset: Int)

    abstract fun recycleImage(offset: Int)

    /** Whether data is bound, so a scheduled image can be shown at once. */
    fun isReady() = currentData != null

    /** Shows the image at offset now: it becomes the current index and nothing is left pending. */
    fun handleReady(offset: Int) {
        currentIndex = offset
        pendingIndex = -1
        prepareImage(offset)
    }

    /** Keeps offset as the one to show while no data is bound. */
    fun handlePending(offset: Int) {
        pendingIndex = offset
    }

    fun scheduleDisplay(offset: Int) {
        // Only one display task is pending at a time. A newer offset replaces any earlier task
        // that has not run.
        cancelScheduledShow()
        pendingShowTask = ARunnableS0S0101000_1(this, offset, 11)
        itemView.post(pendingShowTask)
    }
}
