/*
 * Base holder for one image of a photo-mode post. It keeps the views found by id and the per-bind
 * load state, and builds SlidesImageLoadParams for the subclass hooks. refreshVisibility decides
 * whether to reveal the loading and image views, using hasCachedUrl to check the image caches.
 * showErrorState hides the images, sets up the status view once per holder, shows it and sends
 * failure params to onLoadRequested. reset clears per-bind state and restarts the clock that all
 * durations are measured from.
 */
package app.feed

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.SystemClock
import android.view.View

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.photomode.model.SlidesImageLoadParams
import com.zhiliaoapp.musically.tg.R

abstract class SlidesImageViewHolder(view: View, bundle: PageArgs) {
    companion object {
        /**
         * Reported in every load params object as its name, "RGB_565".
         */
        val bitmapConfig: Bitmap.Config = Bitmap.Config.RGB_565

        fun refreshVisibility(viewHolder: SlidesImageViewHolder, isVisible: Boolean?) {
            viewHolder.getController()?.isEnabled()
            viewHolder.getController()?.isVisible()
            viewHolder.getController()?.getTitle()
            // An enabled controller must also be visible
            if (viewHolder.getController()?.isEnabled() == true) {
                // A null controller skips this check; an enabled but hidden one stops the method.
                if (viewHolder.getController()?.isVisible() != true) {
                    return
                }
            }
            // Nothing changes while the error view is showing or the content is ready.
            if (viewHolder.statusView.visibility == View.VISIBLE) return
            if (viewHolder.isContentReady()) return
            // A null isVisible defers to the cache, so a cached image leaves the views as they
            // are; true also leaves them.
            if (isVisible == null && hasCachedUrl(viewHolder)) return
            if (isVisible == true) return
            // This method only ever reveals views; hideImageViews is the way to hide them.
            viewHolder.loadingView.visibility = View.VISIBLE
            viewHolder.imageView.visibility = View.VISIBLE
        }

        fun hasCachedUrl(viewHolder: SlidesImageViewHolder): Boolean {
            val imageUrl = viewHolder.imageUrl
            if (imageUrl != null) {
                val urlList = imageUrl.urlList
                if (urlList != null && !urlList.isEmpty()) {
                    // Returns on the first URL found in either image cache or seen by
                    // CacheKeyFilter; a null or empty list gives false.
                    for (url in urlList) {
                        val uri = Uri.parse(url)
                        if (uri != null) {
                            val cacheKey = CacheKeyFactory.getInstance().getCacheKey(
                                ImagePipelineRequest.fromUri(uri)
                            )
                            if (PreloadSingleton.getInstance().getPrimaryCache().hasKey(cacheKey) || PreloadSingleton.getInstance().getSecondaryCache().hasKey(
                                    cacheKey
                                )
                            ) {
                                return true
                            }
                        }
                        if (CacheKeyFilter.isSeen(url)) {
                            return true
                        }
                    }
                }
            }
            return false
        }
    }

    val context: Context = view.context
    val loadingView: View = view.findViewById(R.id.d1p)
    val imageView: ButtonIndicator = view.findViewById(R.id.cr3)
    val statusView: StatusView = view.findViewById(R.id.c4e)
    var aweme: Aweme? = null
    /**
     * Put in the load params as cropDuration; reset sets it back to -1.
     */
    var errorCode: Int = -1
    var isFailed: Boolean = false
    /**
     * Set once the status view has been configured. reset does not clear it, so the setup is kept
     * across binds.
     */
    var placeholderShown: Boolean = false
    /**
     * The page's title state, looked up in the constructor bundle on the first getController call.
     */
    val presenterLazy = lazy<TitleState?> { bundle.get(TitleState::class.java) }
    val rootView: View = view
    var slidesData: PhotoModeImageUrlModel? = null
    /** The position of the shown image among the post's images; -1 before a bind. */
    var imageIndex: Int = -1
    var sourcePage: String = ""
    /**
     * Set to elapsedRealtime by reset; showErrorState subtracts it, so a reset at 10000 ms and an
     * error at 12500 ms report 2500.
     */
    var startTimeMs: Long = 0

    abstract fun getPageType(): String
    abstract fun onLoadRequested(params: SlidesImageLoadParams)
    abstract fun isContentReady(): Boolean
    abstract fun onImageLoaded(params: SlidesImageLoadParams)
    abstract fun bindCoverUrl(url: UrlModel)
    var imageUrl: UrlModel? = null

    private fun getController(): TitleState? {
        return presenterLazy.value
    }

    /**
     * Only reads holder state, so the params reflect the current bind. duration becomes the second
     * argument and resultCode the third.
     */
    fun buildLoadParams(duration: Long, resultCode: Int): SlidesImageLoadParams {
        val slidesData = this.slidesData
        val tag = duration

        val thumbUrl: UrlModel? = slidesData?.displayImage
        val bitrateImages = slidesData?.bitrateImages
        // The bitrate image names are sorted, and a null list or a null sort result gives an empty
        // list; urlsText is its toString, such as "[a, b]".
        val sortedUrls = if (bitrateImages != null) {
            val allUrls = bitrateImages.map { it.name }
            CollectionHelper.toSortedList(allUrls) ?: emptyList()
        } else {
            emptyList()
        }
        val loadStartTime = this.startTimeMs
        val sourceRefer = this.sourcePage
        val awemeId = this.aweme?.aid ?: ""
        val photoCount = this.aweme?.let { PhotoModeHelper.getPhotoCount(it) } ?: 0
        val cropDuration = this.errorCode
        // With no slides data the default error code is used, otherwise 0.
        val webUrlIndex = if (slidesData == null) ErrorCodeDefault.DEFAULT_CODE.code else 0
        val urlsText = sortedUrls.toString()
        // Width and height come from the display image and are null without one.
        val progressiveQuality = if (thumbUrl != null) thumbUrl.width else null
        val customRatio = if (thumbUrl != null) thumbUrl.height else null
        val source = PhotoModePostType.DEFAULT.value
        val urlList = thumbUrl?.urlList
        val loadFlag = if (urlList != null) CollectionHelper.join(urlList) else null
        val loadSucceeded = !isFailed
        val errorType = getPageType()
        // The arguments are positional and must follow the constructor order of
        // SlidesImageLoadParams, 28 in all.
        return SlidesImageLoadParams(
            loadStartTime,
            tag,
            resultCode,
            cropDuration,
            sourceRefer,
            photoCount,
            awemeId,
            false,
            source,
            webUrlIndex,
            "-1",
            urlsText,
            null,
            null,
            null,
            progressiveQuality,
            customRatio,
            null,
            loadSucceeded,
            loadFlag,
            errorType,
            false,
            null,
            null,
            null,
            false,
            false,
            bitmapConfig.toString()
        )
    }

    fun showErrorState(duration: Int, resultCode: String?, errorCode: String?) {
        hideImageViews()
        // The status view is configured only on the first error for this holder; later calls just
        // show it.
        if (!placeholderShown) {
            statusView.setStatus(ErrorStatusConfig().apply {
                this.style = ErrorStyle.DEFAULT
                val iconBuilder = TuxIconBuilder()
                iconBuilder.iconRes = R.raw.icon_large_refresh
                iconBuilder.tintColorRes = R.attr.a3g
                this.icon = iconBuilder
                width = DimenUtils.roundToInt(DimenConverter.dpToPx(72))
                height = DimenUtils.roundToInt(DimenConverter.dpToPx(72))
                title = context.resources.getString(R.string.dty)
                description = context.resources.getString(R.string.dtx)
                // Retry only hides the status view; reloading is left to other code.
                onRetry = {
                    hideStatus()
                }
            })
            // Fall back to the parent's height, then to the screen height
            val parentView = rootView.parent as? View
            // Falls back when layout has not yet given the view a height.
            val viewHeight = if (rootView.height != 0) {
                rootView.height
            } else if (parentView != null && parentView.height != 0) {
                parentView.height
            } else {
                ScreenUtils.getScreenHeight(rootView.context)
            }
            val topOffset = DisplayUtils.getStatusBarHeight() + DimenUtils.roundToInt(DimenConverter.dpToPx(66))
            // Example with viewHeight 2000, status bar 80 and 3 px per dp: topOffset is
            // 80+198=278, and the margin is (1722×0.4)−342+278=624.8.
            statusView.setTopMargin(
                (viewHeight - topOffset) * 0.4f - DimenUtils.roundToInt(
                    DimenConverter.dpToPx(114)
                ) + topOffset
            )
            placeholderShown = true
        }
        statusView.visibility = View.VISIBLE
        // Measures the time since reset and marks the result as FAIL.
        val source = this.buildLoadParams(SystemClock.elapsedRealtime() - startTimeMs, PhotoLoadResult.FAIL.value)
        // Copies every field of the built params except the three at positions 23 to 25, which
        // take the method's duration, errorCode and resultCode; errorCode here is the String
        // parameter, not the Int field.
        this.onLoadRequested(
            SlidesImageLoadParams(
                source.startMs,
                source.endMs,
                source.width,
                source.height,
                source.url,
                source.quality,
                source.cacheKey,
                source.enabled,
                source.format,
                source.rotation,
                source.sourceUrl,
                source.fallbackUrl,
                source.localPath,
                source.sampleSize,
                source.maxWidth,
                source.maxHeight,
                source.priority,
                source.retryCount,
                source.progressive,
                source.tag,
                source.label,
                source.preload,
                duration,
                errorCode,
                resultCode,
                source.cropEnabled,
                source.circular,
                source.trackingId
            )
        )
    }

    /**
     * Called to prepare the holder for a new bind; it leaves placeholderShown and imageIndex
     * untouched.
     */
    open fun reset() {
        hideImageViews()
        hideStatus()
        slidesData = null
        sourcePage = ""
        aweme = null
        errorCode = -1
        startTimeMs = SystemClock.elapsedRealtime()
        isFailed = false
        imageUrl = null
    }

    fun hideImageViews() {
        loadingView.visibility = View.GONE
        imageView.visibility = View.GONE
    }

    fun hideStatus() {
        statusView.visibility = View.GONE
    }
}
