/*
 * Shows one image of a multi-image edit as a page, with a SurfaceView the editor renders into, a
 * container for the page's visible sticker views and a crop mask overlay. onActivityCreated binds
 * the views and observers. The image is drawn only when the page is visible and surfaceChanged has
 * accepted a surface. showImageInternal then runs preCrop, updateCrop and updateSurface in that
 * order and seeks the editor to this page's position. A page that is hidden instead asks the
 * editor to compile its image through enqueueTask, and flags such as imageShown, cropInitialized
 * and viewsPending keep steps from repeating.
 */
package app.feed

import Y.ChangeObserver
import lambda.CropApplyRunnable
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageData
import com.ss.android.vesdklite.log.LELogcat
import com.ss.android.vesdklite.utils.VEResolution
import com.zhiliaoapp.musically.tg.R

/**
 * Registers itself as the SurfaceHolder callback in onActivityCreated and removes itself in
 * onDestroy, so the surface callbacks below drive rendering.
 */
class CoverSelectFragment : CreationFragment(R.layout.zt), SurfaceHolder.Callback {
    /**
     * Surface size as last accepted by surfaceChanged; zero until then, which is why
     * onActivityCreated posts refreshCrop when screenWidth is still 0.
     */
    var screenWidth = 0
    var screenHeight = 0
    lateinit var rootView2: View
    var lastShowTime = 0L
    /**
     * True while the editor shows this page; surfaceDestroyed clears it only when the fragment is
     * paused, so showImageInternal can show it again on the next surface.
     */
    var imageShown = false
    var surface: Surface? = null
    /**
     * Set the first time the image is shown; surfaceChanged then no longer calls onItemSelected
     * for later surface changes.
     */
    var hasSetSurface = false
    /**
     * Read in surfaceDestroyed to decide whether to pause the editor; written by onPause, onResume
     * and setVisibleHint.
     */
    var isPaused = false
    var imageData: ImageData? = null
    /**
     * Makes preCrop run at most once per fragment instance, even when it finds nothing to crop.
     */
    var cropInitialized = false
    lateinit var surfaceView: SurfaceView
    lateinit var imageView : ImageView
    lateinit var container : ViewGroup
    /**
     * Stays true until sticker views have actually been moved into the container, so
     * addSelectedViews can retry while the list is empty.
     */
    var viewsPending = true
    /**
     * Guards setUserVisibleHint: hint changes before onActivityCreated only update the hint, since
     * onActivityCreated itself acts on userVisibleHint.
     */
    var activityCreated = false
    val editViewModel by lazy { ViewModelLazyFactory(this, RiggerScope.Page, 135).invoke() as EditPreviewViewModel }
    private val cropViewModel by lazy { ViewModelLazyFactory(this, RiggerScope.Page, 138).invoke() as LoadingViewModel }
    private val filterViewModel by lazy { ViewModelLazyFactory(this, RiggerScope.Page, 137).invoke() as FilterViewModel }
    val itemViewModel by lazy { ViewModelLazyFactory(this, RiggerScope.Page, 136).invoke() as ItemViewModel }
    val editor by lazy { FragmentFunction(this, 276).invoke() as VideoEditor }
    lateinit var cropView: MaskOverlayView
    /**
     * Index of this page's image; -1 until assigned, and used for compile, seek, transform and
     * sticker lookups.
     */
    var position = -1

    companion object {
        @JvmField
        var TAG: String = Prop.ImageEditItem.name

        @JvmStatic
        fun enqueueTask(fragment: CoverSelectFragment, function: () -> Any?) {
            val imageInfoList = ArrayList<ImageCompileInfo>().apply { add(ImageCompileInfo(fragment.position)) }
            val param = CompileParamBuilder(CompileType.COMPILE_TYPE_BOTH).apply {
                setImageInfos(imageInfoList)
                setSaveImageCallback(CoverBitmapCallback(fragment, function))
                params.compileFileType = CompileFileType.COMPILE_FILE_TYPE_IMAGE
            }.build()
            fragment.editor?.compile(param)
        }
    }

    fun addSelectedViews() {
        // Only stickers whose item is visible are moved into this page's container.
        val stickerHolderList = itemViewModel.getStickerViews(position).filter { it.getItem().isVisible() }
        if (viewsPending && stickerHolderList.isNotEmpty()) {
            viewsPending = false
            container.removeAllViews()
            ListUtils.snapshot(stickerHolderList)
                .forEach { stickerHolder ->
                    stickerHolder.refresh()
                    // Each holder must be a TextStickerGestureItem or the cast throws. A view can
                    // have only one parent, so it is detached from its current one before addView,
                    // which would otherwise throw IllegalStateException.
                    val view = (stickerHolder as TextStickerGestureItem).view
                    if (view.parent != null) {
                        (view.parent as ViewGroup).removeView(view)
                    }
                    container.addView(view)
                }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        rootView2 = rootView.findViewById(R.id.c45)
        surfaceView = rootView.findViewById(R.id.csb)
        imageView = rootView.findViewById((R.id.c7y))
        container = rootView.findViewById(R.id.cs0)
        cropView = rootView.findViewById(R.id.ca8)
        // Registering here means surface callbacks can only arrive after the views above are
        // bound.
        surfaceView.holder.addCallback(this)
        // refreshCrop needs the surface size; before surfaceChanged has set it, the call is posted
        // to the root view's queue to run later.
        if (screenWidth > 0) {
            refreshCrop()
        } else {
            rootView2.post { refreshCrop() }
        }
        editViewModel.run {
            previewLive.observe(this@CoverSelectFragment, ChangeObserver(this@CoverSelectFragment, 189))
        }

        editViewModel.run {
            exportLive.observe(this@CoverSelectFragment, ChangeObserver(this@CoverSelectFragment, 190))
            progressLive.observe(this@CoverSelectFragment, ChangeObserver(this@CoverSelectFragment, 191))
            confirm.observe(this@CoverSelectFragment, ChangeObserver(this@CoverSelectFragment, 192))
        }
        cropViewModel.run {
            loading.observe(this@CoverSelectFragment, ChangeObserver(this@CoverSelectFragment, 193))
            dismiss.observe(this@CoverSelectFragment, ChangeObserver(this@CoverSelectFragment, 194))
        }
        // Set before addSelectedViews and the visibility handling so that setUserVisibleHint calls
        // from here on take effect.
        activityCreated = true
        addSelectedViews()
        // The stored filter is re-posted for this position only when its id is non-empty.
        val filterId = imageData?.filterInfo?.filterId
        if (!filterId.isNullOrEmpty()) {
            filterViewModel.postFilterChange(position, imageData?.filterInfo)
        }
        // A visible page starts showing its image; a hidden one compiles its image with a no-op
        // callback.
        if (userVisibleHint) {
            onItemSelected()
        } else {
            enqueueTask(this) {}
        }
        Logger.logInfo("$TAG onActivityCreated: $position")
    }


    override fun onDestroy() {
        super.onDestroy()
        Logger.logInfo("TAG onDestroy: $position")
        surfaceView.holder.removeCallback(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (surfaceView.parent as ViewGroup).removeView(surfaceView)
    }

    override fun onPause() {
        Logger.debug("$TAG onPause, $position")
        super.onPause()
        isPaused = true
    }

    override fun onResume() {
        Logger.debug("$TAG onResume, $position")
        super.onResume()
        isPaused = false
    }

    fun setVisibleHint(isVisibleToUser: Boolean, paused: Boolean) {
        // isPaused is set before the hint so a later surfaceDestroyed sees the new paused state.
        isPaused = paused
        setUserVisibleHint(isVisibleToUser)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (activityCreated) {
            Logger.debug("$TAG setUserVisibleHint: ${editViewModel.currentIndex}, $position, $isVisibleToUser, $userVisibleHint")
            if (isVisibleToUser) {
                onItemSelected()
            } else {
                Logger.debug("$TAG onCurrentItemUnSelected, $position")
                enqueueTask(this, FragmentFunction(this, 275))
            }
        }
    }

    private fun  onItemSelected() {
        Logger.debug("$TAG onCurrentItemSelected, $position")
        // Hands the sticker container and crop view to the view models' live data on the main
        // thread.
        MainThreadDispatcher.dispatchOnMainThread(itemViewModel.containerTrigger, container)
        MainThreadDispatcher.dispatchOnMainThread(cropViewModel.errorData, cropView)

        setSurfaceVisible(visible = true)
        showImageInternal()

        // The zoom default follows the image's preview ratio; a null originInfo leaves ZoomConfig
        // unchanged.
        val info = imageData?.originInfo
        if (info != null) {
            ZoomConfig.defaultScale = info.previewRatio
            ZoomConfig.updateCurrentScale()
        }
    }

    fun setSurfaceVisible(visible: Boolean) {
        // Returns early when the current visibility already matches, so repeated calls do nothing;
        // hiding uses GONE.
        if (( surfaceView.visibility == View.VISIBLE) == visible) return
        if (visible) {
            ViewUtils.makeVisible(surfaceView)
        } else {
            surfaceView?.visibility = View.GONE
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {}

    private fun showImageInternal() {
        Logger.debug("$TAG showImageInternal: $imageShown, ${userVisibleHint}, ${surface != null}")
        // All three must hold: not already shown, page visible, and a surface from surfaceChanged.
        // Order matters: preCrop fills the cropWidth and cropHeight that updateCrop reads, and the
        // surface is bound before the editor seeks to this position.
        if (!imageShown && userVisibleHint && surface != null) {
            hasSetSurface = true
            imageShown = true
            preCrop()
            updateCrop()
            updateSurface()
            lastShowTime = System.currentTimeMillis()
            editor.seekTo(position)
        }
    }

    /**
     * Forgets the surface. Only when the fragment is paused and the image was shown is the editor
     * paused and a Start preview event posted; imageShown is cleared so the next surface shows it
     * again.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        Logger.logInfo("$TAG surfaceDestroyed: ${holder}, $position")
        surface = null
        Logger.logInfo("$TAG pausePlay: $isPaused, $imageShown, $position")
        if (isPaused) {
            if (imageShown) {
                imageShown = false
                editor.pause()
                editViewModel.postPreviewEvent(PreviewEvent.Start())
            }
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        val previewParams = editViewModel.showAreaInfo
        Logger.debug("$TAG surfaceChanged:surfaceParams: [$width, $height]: previewParams [$holder, ${previewParams.left}, ${previewParams.top}, ${previewParams.sourceWidth}, ${previewParams.sourceHeight}], hasSetSurface:$hasSetSurface, position:$position")
        // Only a surface whose width equals showAreaInfo.left and height equals showAreaInfo.top
        // is accepted; any other size returns and leaves surface and screen size unchanged.
        if (previewParams.left != width || previewParams.top != height) {
            return
        }
        surface = holder.surface
        screenWidth = width
        screenHeight = height
        // Zoom values come from the surface size; e.g. 1080x1920 gives minScale 1920, maxScale
        // 1080 and fitScale 0.5625.
        ZoomConfig.minScale = screenHeight
        ZoomConfig.maxScale = screenWidth
        ZoomConfig.fitScale = screenWidth.toFloat() / screenHeight
        ZoomConfig.updateCurrentScale()
        // onItemSelected is needed only until the image is first shown; showImageInternal below
        // returns early when it already ran.
        if (!hasSetSurface) {
            if (userVisibleHint) {
                onItemSelected()
            }
        }
        Logger.logInfo("$TAG resumePlay: $imageShown, $userVisibleHint, $position")
        showImageInternal()
        // A Stop preview event is posted unless the crop view model reports loading.
        if (cropViewModel.loading.getValue() != true) {
            editViewModel.postPreviewEvent(PreviewEvent.Stop())
        }
    }

    fun refreshCrop() {
        // Elvis binds tighter than <=, so a null imageData or originInfo counts as size 0 and
        // returns; this also keeps the imageData!! in updateCropArea from failing on this path.
        if (imageData?.originInfo?.width ?: 0 <= 0 || imageData?.originInfo?.height ?: 0 <= 0) {
            return
        }
        updateScaleRatio()
        updateCropArea()
    }

    /**
     * Sets the overlay's edit region to a full-width band with equal margins above and below: top
     * comes from OffsetCalculator with the surface ratio, surface width and edit ratio, and bottom
     * mirrors it. Requires a non-null imageData.
     */
    fun updateCropArea() {
        cropView.mode = -1
        val ratio: Float = imageData!!.editInfo.ratio
        val left = 0
        val width = screenWidth
        val top: Int =
            OffsetCalculator.computeOffset(screenWidth.toFloat() / screenHeight, width, ratio)
        val right = screenWidth
        val bottom: Int = screenHeight - top
        val rect = Rect(left, top, right, bottom)
        cropView.editRect = rect
        // Making a GONE view visible redraws it; an already visible one is invalidated to pick up
        // the new editRect.
        if (cropView.visibility == View.GONE) {
            cropView.visibility = View.VISIBLE
        } else {
            try {
                cropView.invalidate()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Uses the saved scale, else the saved default, else a fit computed from the crop size, and
     * stores the result as defaultScale only when none exists.
     */
    fun initScale() {
        imageData?.let { data ->
            val scale: Float = data.editInfo.scale ?: data.editInfo.defaultScale ?: run {
                val cropWidth = data.originInfo.cropWidth.toFloat()
                val cropHeight = data.originInfo.cropHeight.toFloat()
                val cropRatio = cropWidth / cropHeight
                // Below ZoomConfig's threshold the image covers the screen: with screen 1080x1920
                // (0.5625), crop 1200x2000 (0.6) gives 1920/2000 = 0.96, whose scaled width 1152
                // covers 1080, and crop 1000x2000 (0.5) gives 1080/1000 = 1.08. Other ratios fit
                // the width.
                if (ZoomConfig.isBelowThreshold(cropRatio)) {
                    val height = screenHeight.toFloat()
                    if (cropRatio >= screenWidth / height) {
                        height / cropHeight
                    } else {
                        screenWidth / cropWidth
                    }
                } else {
                    screenWidth / cropWidth
                }
            }
            if (data.editInfo.defaultScale == null) {
                data.editInfo.defaultScale = scale
            }
            updateScaleRatio()
        }
    }

    /**
     * Picks an edit ratio only when none is set, that is while ratio is zero or negative.
     */
    private fun updateScaleRatio() {
        imageData?.let { data ->
            if (data.editInfo.ratio <= 0) {
                val screenRatio: Float = screenWidth.toFloat() / screenHeight
                val originRatio: Float = data.originInfo.previewRatio
                // The surface ratio wins when the preview is no wider than the screen or not above
                // the threshold; e.g. screen 0.5625 and preview 0.5 give 0.5625, while a preview
                // of 1.33 above the threshold stays 1.33. This method only sets fullScreen to
                // true, never false.
                data.editInfo.ratio = if (originRatio <= screenRatio || originRatio <= ZoomConfig.threshold) screenRatio else originRatio
                if (ZoomConfig.isBelowThreshold(data.originInfo.previewRatio)) {
                    data.editInfo.fullScreen = true
                }
            }
        }
    }

    // Crops the source image once so its ratio fits within the screen ratio and its inverse.
    private fun preCrop() {
        if (cropInitialized) {
            return
        }
        cropInitialized = true
        val data = imageData
        // An existing srcCropRect is kept as is.
        if (data != null && data.editInfo.srcCropRect == null) {
            val imageRatio = data.originInfo.width.toFloat() / data.originInfo.height
            // Unlike updateCrop, this compares against the device screen size from ScreenUtils,
            // not the surface size.
            val screenRatio = ScreenUtils.getScreenWidth(context).toFloat() / ScreenUtils.getScreenHeight(context)
            val inverseScreenRatio = 1.0f / screenRatio
            // E.g. screen 1080x2400 (0.45, inverse about 2.22): a 1000x3000 image (0.33) is
            // center-cropped to 0.45, a 3000x1000 image (3.0) to about 2.22, and a 4000x3000 image
            // (1.33) gets no crop.
            data.editInfo.srcCropRect = if (imageRatio < screenRatio) {
                Logger.logInfo("$TAG imageSize: ${data.originInfo.width}x${data.originInfo.height}, imageRatio: $imageRatio, < screenRatio: $screenRatio")
                CropUtils.centerCrop(data.originInfo.width, data.originInfo.height, screenRatio)
            } else if (imageRatio > inverseScreenRatio) {
                Logger.logInfo("$TAG imageSize: ${data.originInfo.width}x${data.originInfo.height}, imageRatio: $imageRatio, > inverseScreenRatio: $inverseScreenRatio")
                CropUtils.centerCrop(data.originInfo.width, data.originInfo.height, inverseScreenRatio)
            } else {
                null
            }
            val rect = data.editInfo.srcCropRect
            if (rect != null) {
                Logger.logInfo("$TAG preCrop srcCropRect $rect, ratio: ${rect.width().toFloat() / rect.height()}")
                data.editInfo.fullScreen = ZoomConfig.isBelowThreshold(rect.width().toFloat() / rect.height())
                // cropWidth and cropHeight record the crop before rotation, in the image's own
                // width and height.
                data.originInfo.cropWidth = rect.width()
                data.originInfo.cropHeight = rect.height()
                if (data.originInfo.rotation % 180 == 90) {
                    // Rotate the crop rect to match the image rotation
                    val degree = 360 - data.originInfo.rotation
                    val height = data.originInfo.height
                    val width = data.originInfo.width
                    val left = rect.left
                    if (degree != 90) {
                        if (degree != 180) {
                            // (l, t, r, b) becomes (t, W - r, b, W - l) with W the image width;
                            // e.g. W 1000 and (0, 100, 1000, 2100) become (100, 0, 2100, 1000),
                            // swapping the rect's width and height.
                            if (degree == 270) {
                                rect.left = rect.top
                                rect.top = width - rect.right
                                rect.right = rect.bottom
                                rect.bottom = width - left
                            }
                        } else {
                            rect.left = width - rect.right
                            rect.right = width - left
                            val top = rect.top
                            rect.top = height - rect.bottom
                            rect.bottom = height - top
                        }
                    } else {
                        // (l, t, r, b) becomes (H - b, l, H - t, r) with H the image height; the
                        // old left was saved beforehand because rect.left is overwritten first.
                        rect.left = height - rect.bottom
                        rect.bottom = rect.right
                        rect.right = height - rect.top
                        rect.top = left
                    }
                    Logger.logInfo("$TAG preCrop rotate srcCropRect $rect, ratio: ${rect.width().toFloat() / rect.height()}")
                }
                // When the preview is ready the crop is applied now; otherwise it is posted to the
                // main handler to be applied later.
                if (editViewModel.isPreviewReady()) {
                    val param = TransformBuilder()
                    param.index = position
                    param.addCropSrc(rect)
                    editor.applyTransform(param)
                    return
                }
                MainHandler.post(CropApplyRunnable(this, rect, 26))
            }
        }
    }

    /**
     * Runs only when no cropRect is stored and the preview ratio is below the surface ratio; it
     * centers a window of the surface ratio inside the crop size.
     */
    private fun updateCrop() {
        val data = imageData
        if (data != null && data.editInfo.cropRect == null) {
            val imageRatio = data.originInfo.previewRatio
            val screenRatio = screenWidth.toFloat() / screenHeight
            data.editInfo.cropRect = if (imageRatio < screenRatio) {
                val width = data.originInfo.cropWidth.toFloat()
                val height = data.originInfo.cropHeight.toFloat()
                if (width > 0.0f && height > 0.0f && screenRatio > 0.0f) {
                    // E.g. crop 1000x2000 (0.5) with surface ratio 0.5625: cropHeight =
                    // 1000/0.5625 ≈ 1777.8, giving a full-width band from about 111.1 to 1888.9.
                    if (screenRatio > width / height) {
                        val cropHeight = width / screenRatio
                        RectF(0.0f, (height - cropHeight) / 2.0f, width, (height + cropHeight) / 2.0f)
                    } else {
                        val cropWidth = screenRatio * height
                        RectF((width - cropWidth) / 2.0f, 0.0f, (width + cropWidth) / 2.0f, height)
                    }
                } else {
                    // With a non-positive size or ratio the whole crop area is used.
                    RectF(0.0f, 0.0f, width, height)
                }
            } else {
                null
            }
            val crop = data.editInfo.cropRect
            if (crop != null) {
                val param = TransformBuilder()
                param.index = position
                param.addCrop(crop)
                editor.applyTransform(param)
                Logger.debug("$TAG updateCrop ${crop}, ratio: ${crop.width() / crop.height()}")
            }
        }
    }

    private fun updateSurface() {
        val width = screenWidth
        val height = screenHeight
        // Nothing happens until the editor is initialized; the resolution is updated either way,
        // but the surface is bound only for a non-zero size.
        if (editor.initialized) {
            LELogcat.Log(2, "VEEditorLite", "onSurfaceChanged... surface:  $surface, size: $width, $height")
            editor.resolution = VEResolution(width, height)
            editor.updateResolution()
            if (width != 0 && height != 0) {
                editor.renderer.setSurface(surface, width, height)
                editor.engine.setSize(width, height)
            }
        }
    }

}
