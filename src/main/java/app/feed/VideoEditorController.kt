/*
 * Shows an album's images in a pager and drives a video editor that plays them as a preview,
 * answering the PreviewPlayer calls by delegating to that editor. onActivityCreated validates the
 * edit context, builds the pager, initialises the engine and editor, builds a scene from the album
 * images, sizes and starts playback, then subscribes to LiveData on several view models. The
 * preview view model is given both the editor and this controller as its player. Per-page filters
 * live in the filter view model's filterLevelMap, which maps a page index to the filter id
 * returned by the editor. applyFilter and resetFilterAt keep that map, the editor and each image's
 * filterInfo in step. Lifecycle callbacks pause or resume the current page fragment and release
 * the editor.
 */
package app.feed

import android.graphics.Bitmap
import android.os.Bundle
import Y.ChangeObserver
import app.lambda.DispatchCallable
import app.lambda.DispatchRunnable
import Y.ObserverDispatcher
import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageData
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageFilterInfo
import com.zhiliaoapp.musically.tg.R
import kotlin.math.max

class VideoEditorController : CreationFragment(R.layout.zw), PreviewPlayer {
    lateinit var viewPager: PhotoViewPager

    lateinit var pagerController: FakeDragHelper

    var pagerAdapter: EditorPhotoPagerAdapter? = null

    val previewVM: EditPreviewViewModel by lazy(EditorItemFactory(this, PageType.Page, 127))

    val editViewModel: EditorViewModel by lazy(EditorItemFactory(this, PageType.Page, 131))

    private val filterViewModel: FilterViewModel by lazy(EditorItemFactory(this, PageType.Page, 132))

    val speedViewModel: SpeedViewModel by lazy(EditorItemFactory(this, PageType.Page, 133))

    val musicViewModel: ToggleViewModel by lazy(EditorItemFactory(this, PageType.Page, 134))

    val playPreviewVM: Any by lazy(EditorItemFactory(this, PageType.Page, 128))

    val imageSettingViewModel: EditorEventsViewModel by lazy(EditorItemFactory(this, PageType.Page, 129))

    val exportViewModel: LoadingViewModel by lazy(EditorItemFactory(this, PageType.Page, 130))

    lateinit var videoEditor: VideoEditor

    /**
     * Lazy, so the instance added to the pager here is the same one removed in onDestroy; removing
     * a different instance would leave the listener attached.
     */
    private val pageChangeListener: PhotoEditPageChangeListener by lazy(LazyInitializer(this, 274) as () -> PhotoEditPageChangeListener)

    var isInitialized = false

    /**
     * While true, onPause and onResume leave the current page fragment alone.
     */
    var paused = false

    /**
     * Returned by getPlaybackSpeed; starts at 0.
     */
    @JvmField var playbackSpeed = 0f

    @JvmField var currentPageIndex = 0  // 当前显示的页面索引

    var lastPosition = -1

    /** Index of the music track added to videoEditor; -1 while none is added. */
    var musicTrackIndex = -1

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val editContext = editViewModel.editContext
        // With no edit context the fragment hides itself and returns before any lateinit field is
        // set, which is why onDestroy checks isInitialized.
        if (editContext == null) {
            hideCurrentFragment()
            return
        }

        // If the editor is not ready, or the preview info, the album or its image list is null, or
        // the list is empty, the method logs an error, calls runWithPageRigger(null) and returns
        // before the pager and editor are created.
        if (!editViewModel.isEditorReady()
            || editViewModel.editContext.previewInfo == null
            || editViewModel.editContext.previewInfo.imageAlbumData == null
            || editViewModel.editContext.previewInfo.imageAlbumData.imageList.isNullOrEmpty()
        ) {
            LevelFilteredLogger.error("$TAG initViewPager error, data illegal")
            runWithPageRigger(null)
            return
        }

        if (editViewModel.editContext.previewInfo.imageAlbumData != null) {
            viewPager = rootView.findViewById(R.id.c4a)
            viewPager.onFragmentSelectListener = ExposeCallbackHandler(this, 219)

            pagerController = FakeDragHelper(viewPager, LazyInitializer(this, 271) as () -> Unit)

            // Keeps one page on each side of the current page alive.
            viewPager.offscreenPageLimit = 1
            // Page fragments are created through childFragmentManager. getFragmentAt in onPause
            // and onResume reads them back through this adapter.
            val adapter = EditorPhotoPagerAdapter(editViewModel.editContext.previewInfo.imageAlbumData, childFragmentManager)
            pagerAdapter = adapter
            viewPager.adapter = adapter
            viewPager.addOnPageChangeListener(pageChangeListener)

            // When pendingAction is null, no gesture listener is registered for the pager.
            editViewModel.pendingAction?.addItem(
                ListItem(
                    1, ImageGestureListener(
                        viewPager, editViewModel, previewVM,
                        LazyInitializer(this, 272) as () -> List<ItemState>,
                        LazyInitializer(this, 273) as () -> Boolean
                    )
                )
            )
        }

        // Deferred to the root view's message queue, so it runs after this method returns.
        rootView.post(DispatchRunnable(this, 111))

        // The engine is initialised before VideoEditor is constructed. The !! throws if no
        // application is set.
        VideoEngineInitializer.INSTANCE.init(PlayerKitAppContext.application!!)

        videoEditor = VideoEditor()
        videoEditor.initialize()
        LevelFilteredLogger.warn("$TAG , initVEEditor ... ")
        videoEditor.setListener(VideoEditorInfoCallback(this))
        // The editor and player are set on previewVM before the preview info, so previewVM has
        // them when the info arrives.
        previewVM.editor = videoEditor
        previewVM.player = this
        previewVM.setEditPreviewInfo(editViewModel.editContext.previewInfo)

        // The scene's inputs are the album images converted to media infos. With no album data,
        // videoInfos stays empty.
        val param = EditorParam()
        param.videoInfos.clear()
        val albumData = previewVM.editPreviewInfo.imageAlbumData
        if (albumData != null) {
            val mediaInfos = MediaInfoConverter.toAlbumMediaInfos(albumData)
            param.videoInfos.addAll(mediaInfos)
        }

        // A result of 0 means success. Any other value is logged, posted as a failed first frame
        // with the current time, and reported, and the sizing and playback steps are skipped.
        val initResult = videoEditor.initScene(param)
        if (initResult != 0) {
            LevelFilteredLogger.error("$TAG , initScene failed , errorCode : $initResult")
            previewVM.postFirstFrame(EditorInitTimingResult(false, System.currentTimeMillis()))
            EditActionEvents.reportEditorInitFailed(
                editViewModel.editContext,
                initResult
            )
        } else {
            val previewWidth = previewVM.editPreviewInfo.previewConfig.previewWidth
            val previewHeight = previewVM.editPreviewInfo.previewConfig.previewHeight
            // View size and output size both use the preview config dimensions.
            videoEditor.setSize(previewWidth, previewHeight)
            videoEditor.setOutputSize(previewWidth, previewHeight)
            videoEditor.prepare()
            videoEditor.play()
            val videoSize = videoEditor.getLayerSize(-1)
            LevelFilteredLogger.debug("$TAG initData width: ${videoSize.mWidth}, height: ${videoSize.mHeight}")

            previewVM.updateSpeed(previewVM.editPreviewInfo.clipInfo.speed)
            previewVM.setMusicSegment(previewVM.editPreviewInfo.musicSegment, true)

            // With publish info, the music control is unchecked and fully transparent. Otherwise
            // it is shown only when the music segment, its trimInfo and that trimInfo's speed are
            // all non-null.
            if (editViewModel.hasPublishInfo()) {
                musicViewModel.setChecked(false)
                musicViewModel.setAlpha(0.0f)
            } else {
                val isHasMusic = previewVM.editPreviewInfo.musicSegment?.trimInfo?.speed != null
                previewVM.editPreviewInfo.audioRecorderParam.needOriginalSound = false
                musicViewModel.setChecked(false)
                previewVM.editPreviewInfo.clipInfo.speed = 0f
                musicViewModel.setVisible(isHasMusic)
            }
        }

        // Every observer below is registered with this fragment as lifecycle owner, so LiveData
        // stops delivering to it when the fragment is destroyed.
        val preview = previewVM
        preview.musicEnabled.observe(this, ObserverDispatcher(preview, this, 14))
        preview.control.observe(this, ChangeObserver(this, 182))
        preview.refresh.observe(this, ChangeObserver(this, 183))
        preview.volume.observe(this, ChangeObserver(this, 184))
        preview.selection.observe(this, ObserverDispatcher(preview, this, 15))

        val music = musicViewModel
        music.ratio.observe(this, ChangeObserver(this, 185))
        music.alpha.observe(this, ChangeObserver(this, 186))

        val filter = filterViewModel
        filter.selectedFilterLive.observe(this, ChangeObserver(this, 187))
        filter.filterPairEventLive.observe(this, ChangeObserver(this, 188))
        filter.filterPairSecondEventLive.observe(this, ChangeObserver(this, 177))

        val imageSetting = imageSettingViewModel
        imageSetting.progress.observe(this, ChangeObserver(this, 178))
        imageSetting.seek.observe(this, ChangeObserver(this, 179))
        imageSetting.play.observe(this, ChangeObserver(this, 180))

        exportViewModel.loading.observe(this, ChangeObserver(this, 181))
    }

    /**
     * Always runs one upload-only image compile, and the result reaches cb through
     * FrameCallbackAdapter.
     */
    override fun decodeFrames(ids: IntArray, w: Int, h: Int, cb: Function3<Int, Bitmap, Boolean, Unit>) {
        val imageCompileInfos: MutableList<ImageCompileInfo> = ArrayList()
        imageCompileInfos.add(ImageCompileInfo(0))

        val editCompileParamsBuilder = CompileParamBuilder(CompileType.COMPILE_TYPE_ONLY_UPLOAD)
        editCompileParamsBuilder.setImageInfos(imageCompileInfos)
        // Setting the file type to image means the output is saved as images, which are handed to
        // the save-image callback set next.
        editCompileParamsBuilder.params.compileFileType = CompileFileType.COMPILE_FILE_TYPE_IMAGE
        editCompileParamsBuilder.setSaveImageCallback(FrameCallbackAdapter(cb))
        val params = editCompileParamsBuilder.build()
        videoEditor.compile(params)
    }

    /**
     * Returns false only when the fragment is added, not removing and not detached, and the
     * activity is neither finishing nor destroyed. A null activity passes both activity checks,
     * because null != true holds.
     */
    fun isDetachedOrDestroyed(): Boolean {
        if (isAdded && !isRemoving && !isDetached && (activity?.isFinishing != true) && (activity?.isDestroyed != true)) {
            return false
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()

        // The editor may never have been created if onActivityCreated returned early. Its teardown
        // is passed to TaskExecutor as a callable rather than run inline.
        if (this::videoEditor.isInitialized) {
            LevelFilteredLogger.warn("$TAG , destroy VEEditor ... ")
            TaskExecutor.call(DispatchCallable(this, 53))
        }

        // Removes the same lazy listener instance that onActivityCreated added.
        if (this::viewPager.isInitialized) viewPager.removeOnPageChangeListener(pageChangeListener)
        if (this::pagerController.isInitialized) pagerController.cancelAnimator()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()

        // The current page gets setVisibleAndPaused(false, true) only when the paused flag is clear,
        // the first frame succeeded and the fragment is still live.
        if (!paused) {
            // A null firstFrame value also skips the pause.
            previewVM.firstFrame.value?.let {
                if (it.success && !isDetachedOrDestroyed()) {
                    pagerAdapter?.getFragmentAt(currentPageIndex)?.run {
                        setVisibleAndPaused(false, true)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // in current fragment and not paused
        if (userVisibleHint && !paused) {
            // If the adapter is null or has no fragment at currentPageIndex, nothing happens.
            pagerAdapter?.getFragmentAt(currentPageIndex)?.run {
                setVisibleAndPaused(true, false)
            }
        }
    }

    companion object {
        @JvmStatic
        fun applyFilterParams(composerEditor: ClipOperations, i: Int, info: ImageFilterInfo, str: String) {
            val composerFilterParam = ComposerFilterParam()
            composerFilterParam.setPathsAndValues(arrayOf(info.filterPath), arrayOf(str), floatArrayOf(info.filterProgress))
            composerEditor.updateFilterParam(i, composerFilterParam)
        }

        @JvmField
        val TAG = EditEffectsRoute.ImageEditPreview.name
    }

    override fun setRect(width: Int, height: Int, orientation: Int, rotation: Int) {
        // nothing todo
    }

    /**
     * Built on getTotalDuration, so it is never shorter than the page count times 2000 ms.
     */
    val musicDurationMs: Long
        get() = getTotalDuration(previewVM.editPreviewInfo.musicSegment).toLong()

    override fun getDuration(): Long =
        videoEditor.getDuration().toLong()

    /**
     * Playback always starts at 0.
     */
    override fun getStartTime(): Long =
        0L

    override fun getCurrentPosition(): Long =
        videoEditor.currentPosition()

    override fun isReady(): Boolean =
        videoEditor.ready

    override fun getController(): PlayerControl =
        videoEditor.controller

    val isPaused: Boolean
        get() = paused

    override fun getPlaybackSpeed(): Float =
        playbackSpeed

    val previewPageIndex: Int
        get() = -1

    // Frame requests are timestamps in ms, so the last one is the scene's length.
    override fun getFrameCount(): Int =
        videoEditor.getDuration()

    /**
     * Reads the same layer (-1) that onActivityCreated logs after starting playback.
     */
    override fun getSize(): Pair<Int, Int> {
        val width = videoEditor.getLayerSize(-1).mWidth
        val height = videoEditor.getLayerSize(-1).mHeight
        return Pair(width, height)
    }

    // Each image page lasts 2000 ms; the music segment may extend the total
    fun getTotalDuration(info: MusicSegmentInfo?): Int {
        if (info == null) {
            // With no adapter the count is 0, so the result is 0. Example: 3 pages and a 5000 ms
            // segment give max(5000, 6000) = 6000.
            return (pagerAdapter?.count ?: 0) * 2000
        }
        return max(info.duration.toInt(), (pagerAdapter?.count ?: 0) * 2000)
    }

    /**
     * Storing null marks the page as having no editor filter, which lets applyFilter's creation
     * branch run again.
     */
    private fun putFilterId(index: Int, id: Int?) {
        filterViewModel.filterLevelMap[index] = id
    }

    private fun getFilterId(index: Int) =
        filterViewModel.filterLevelMap[index]

    /**
     * When the filter id changes, the page's existing editor filter is removed first. A non-null
     * filterInfo then either creates a new editor filter, if the page has none, or updates the
     * existing one. A null filterInfo only removes. Example: page 1 has filter A and B arrives.
     * The ids differ, so A is removed and the map entry cleared, and B is created with a new id.
     */
    fun applyFilter(currentPageIndex: Int, filterInfo: ImageFilterInfo?,
                    imageList: List<ImageData>
    ) {
        val editor = previewVM.editor.getClipOperations()
        imageList[currentPageIndex]
        val prevFilterId: String? = imageList[currentPageIndex].filterInfo.filterId
        val newFilterId: String? = filterInfo?.filterId

        if (prevFilterId != newFilterId) {
            getFilterId(currentPageIndex)?.let {
                resetFilterAt(it, currentPageIndex, editor, imageList)
            }
        }

        if (filterInfo != null) {
            // After trimming, a tag made only of spaces becomes empty and falls back to
            // "filterIntensity".
            val filterTag = filterInfo.filterTag.trim().toString()
            val tag = if (filterTag.isEmpty()) {
                "filterIntensity"
            } else {
                filterTag
            }
            // Null either because the page never had a filter or because the reset above just
            // cleared it.
            if (getFilterId(currentPageIndex) == null) {
                val composerFilterParam = ComposerFilterParam()
                // node entry has the form path:tag:progress
                composerFilterParam.setPaths(arrayOf(filterInfo.filterPath + ":" + tag + ":" + filterInfo.filterProgress), arrayOf(tag))
                // The id returned by setFilterParam is stored for this page and used for every
                // later update or removal.
                putFilterId(currentPageIndex, editor.setFilterParam(currentPageIndex, composerFilterParam))
                if (filterInfo.enableProgress) {
                    getFilterId(currentPageIndex)?.let {
                        applyFilterParams(editor, it, filterInfo, tag)
                    }
                }
                imageList[currentPageIndex].filterInfo.copyFrom(filterInfo)
                return
            }
            // Same filter id as before, so only the parameters and the stored info are refreshed.
            getFilterId(currentPageIndex)?.let {
                applyFilterParams(editor, it, filterInfo, tag)
                imageList[currentPageIndex].filterInfo.copyFrom(filterInfo)
            }
            return
        }
        // A null filterInfo removes the page's editor filter if one is recorded.
        getFilterId(currentPageIndex)?.let {
            resetFilterAt(it, currentPageIndex, editor, imageList)
        }
    }

    /**
     * index is the editor filter id, and currentPageIndex is the key in filterLevelMap. The
     * image's filterInfo is reset to empty strings, progress -1 and enableProgress false. Example:
     * a later applyFilter with null compares "" with null, which differ, but the map entry is
     * already null, so nothing more is removed.
     */
    private fun resetFilterAt(index: Int, currentPageIndex: Int, editor: ClipOperations, imageList: List<ImageData>) {
        editor.removeFilters(intArrayOf(index))
        putFilterId(currentPageIndex, null)
        val info = imageList[currentPageIndex].filterInfo
        info.filterId = ""
        info.filterTag = ""
        info.filterPath = ""
        info.filterProgress = -1.0f
        info.enableProgress = false
    }
}
