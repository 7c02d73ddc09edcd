/*
 * Runs the edit screen of a creation: it loads the edit context into shared view models, opens
 * tool panels and drives publishing. onActivityCreated copies the EditContext argument into the
 * edit view model and decides whether the creation is locked. It may hand off to a storage
 * permission request; otherwise it calls observeViewModels, which sets up the background, the
 * fragment stack, the observers and an optional background task. Publishing goes from startPublish
 * through a login check to checkComplianceThenPublish, and then to doPublish, which runs a TCM
 * check and then saves the draft and publishes. The lazily created view models are the state that
 * all these methods share, and the isPublishing flag stops a second publish from starting.
 */
package app.feed

import app.lambda.CallableTask
import Y.ChangeObserver
import app.lambdas.RunnableTask
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.compliance.api.ComplianceManager
import com.ss.android.ugc.aweme.creativetool.clips.config.MultiClipConfig
import com.ss.android.ugc.aweme.creativetool.edit.EditContext
import com.ss.android.ugc.aweme.creativetool.edit.save.SaveDeviceManager
import com.ss.android.ugc.aweme.creativetool.integration.config.PublishServiceConfig
import com.ss.android.ugc.aweme.creativetool.publish.PublishContext
import com.ss.android.ugc.aweme.creativetool.publish.PublishMobParams
import com.ss.android.ugc.aweme.creativetool.publish.PublishServiceParams
import com.ss.android.ugc.aweme.creativetool.publish.PublishTitleInfo
import com.zhiliaoapp.musically.tg.R
import java.lang.ref.WeakReference

/**
 * Every view model getter below casts its lazy value, so a lazy that produces another type fails
 * with a ClassCastException on first access rather than at construction.
 */
class DraftEditor : CreationFragment(R.layout.uy) {
    /** Handler of the page's exit; ExitEditAction clears it once the exit ran. */
    var exitHandler: Function1<Any?, Unit>? = null
    @JvmField
    var editFlag: Boolean = false
    @JvmField
    var panelFlag: Boolean = false
    /**
     * doPublish sets this just before the draft save starts, and returns at once while it is true,
     * so repeated taps cannot start a second save.
     */
    @JvmField
    var isPublishing: Boolean = false
    /**
     * doPublish sets this after showing the TCM dialog and reads it in the check that decides
     * whether to show the dialog again.
     */
    @JvmField
    var tcmDialogShown: Boolean = false
    /**
     * findViewById2 creates this on first use and clearViewCache empties it in onDestroyView. It
     * maps view ids to views found under the fragment's root view.
     */
    @JvmField
    var viewCache: HashMap<Int, View?>? = null
    /**
     * Each lazy runs its EditPageLambda on the first .value access only, so a view model is not
     * created until a getter or observer first needs it.
     */
    @JvmField
    val tcmPostViewModelLazy: LazyFactoryValue<*> = LazyFactory.lazy(EditPageLambda(this, PageType.Shared, 33))
    @JvmField
    val editViewModelLazy: LazyFactoryValue<*> = LazyFactory.lazy(EditPageLambda(this, PageType.Page, 25))
    @JvmField
    val publishViewModelLazy: LazyFactoryValue<*> = LazyFactory.lazy(EditPageLambda(this, PageType.Page, 29))
    @JvmField
    val filterViewModelLazy: LazyFactoryValue<*> = LazyFactory.lazy(EditPageLambda(this, PageType.Page, 30))
    @JvmField
    val musicViewModelLazy: LazyFactoryValue<*> = LazyFactory.lazy(EditPageLambda(this, PageType.Page, 31))
    @JvmField
    val stickerViewModelLazy: LazyFactoryValue<*> = LazyFactory.lazy(EditPageLambda(this, PageType.Page, 32))
    @JvmField
    val textViewModelLazy: LazyFactoryValue<*> = LazyFactory.lazy(EditPageLambda(this, PageType.Page, 26))
    @JvmField
    val pageViewModelLazy: LazyFactoryValue<*> = LazyFactory.lazy(EditPageLambda(this, PageType.Page, 27))
    @JvmField
    val musicSegmentViewModelLazy: LazyFactoryValue<*> = LazyFactory.lazy(EditPageLambda(this, PageType.Page, 28))
    /**
     * Only doPublish reads this, and it casts the value to SaveDeviceManager there.
     */
    @JvmField
    val saveDeviceManagerLazy: LazyFactoryValue<*> = LazyFactory.lazy(ConstantArrayLookup.getArray<Any>(275))
    /**
     * Converts 84 dp wide by 144 dp high to pixels with the app context and truncates to Int.
     * Under the usual dp rule at density 2.0 this gives 168 by 288 px, the size loadThumbnails
     * decodes frames at.
     */
    @JvmField
    val thumbnailWidth: Int = DensityUtils.dpToPx(CreativeServices.appContext, 84.0f).toInt()
    @JvmField
    val thumbnailHeight: Int = DensityUtils.dpToPx(CreativeServices.appContext, 144.0f).toInt()

    /**
     * Posts a RunnableTask to the decor view, so it runs later on the UI thread after this method
     * returns, then colors the root view's background right away.
     */
    private fun applyDecorBackground() {
        activity?.window?.decorView?.post(RunnableTask(this, 76))
        // The !! throws a NullPointerException if the inflated layout has no view with this id.
        val rootView = this.rootView.findViewById<View>(R.id.c0l)!!
        val res = rootView.getContext().getResources()
        rootView.setBackgroundColor(res.getColor(R.color.np))
    }

    /**
     * attach must run before getStack so that the stack exists for this fragment; setPage then
     * installs its first page.
     */
    private fun initFragmentStack() {
        FragmentStackHelper.attach(this, null, PanelDispatcher(5))
        val stack = FragmentStackHelper.getStack(this)
        stack.setPage(LambdaHandler.getCached(58))
    }

    /**
     * Registers one ChangeObserver per stream with this fragment passed as owner, each observer
     * built with its own number. observeViewModels calls this once, after initFragmentStack.
     */
    private fun bindViewModels() {
        getEditViewModel().gridSpecFactory.observe(this, ChangeObserver(this, 59))
        getPublishViewModel().firstFrame.observe(this, ChangeObserver(this, 70))
        getEditViewModel().saveFileName.observe(this, ChangeObserver(this, 52))
        getEditViewModel().gridToolbarView.observe(this, ChangeObserver(this, 53))
        getEditViewModel().previewTitle.observe(this, ChangeObserver(this, 54))
        getEditViewModel().previewGridSize.observe(this, ChangeObserver(this, 55))
        getEditViewModel().center.observe(this, ChangeObserver(this, 56))
        getEditViewModel().authSettings.observe(this, ChangeObserver(this, 57))
        getEditViewModel().fileTitle.observe(this, ChangeObserver(this, 58))
        getEditViewModel().saveDraftTitle.observe(this, ChangeObserver(this, 60))
        getEditViewModel().cancelEvent.observe(this, ChangeObserver(this, 61))
        getEditViewModel().musicTrim.observe(this, ChangeObserver(this, 62))
        getEditViewModel().share.observe(this, ChangeObserver(this, 63))
        getEditViewModel().musicEnabled.observe(this, ChangeObserver(this, 64))
        getEditViewModel().abTestData.observe(this, ChangeObserver(this, 65))
        getEditViewModel().sliderColor.observe(this, ChangeObserver(this, 66))
        getEditViewModel()._exportCostTime.observe(this, ChangeObserver(this, 67))
        getFilterViewModel().enableSomething = false
        getFilterViewModel().panelShow.observe(this, ChangeObserver(this, 68))
        getMusicViewModel().enabled.observe(this, ChangeObserver(this, 69))
        getEditViewModel().resetTitleEvent.observe(this, ChangeObserver(this, 71))
        getPublishViewModel().activeAlbumId.observe(this, ChangeObserver(this, 43))
        getPublishViewModel().isColdField.observe(this, ChangeObserver(this, 44))
        getPublishViewModel().isAllowJtType.observe(this, ChangeObserver(this, 45))
        getEditViewModel().publishSaver.observe(this, ChangeObserver(this, 46))
        getEditViewModel().publishState.observe(this, ChangeObserver(this, 47))
        getEditViewModel().isFreePublish.observe(this, ChangeObserver(this, 48))

        // Besides the view models, two named channels from the shared resource cache are observed.
        ResourceCacheHolder.cache.channel<Any>("cover_info_update").observe(this, ChangeObserver(this, 49))
        ResourceCacheHolder.cache.channel<Any>("publish_data_event").observe(this, ChangeObserver(this, 50))

        // The segment view model is reached only through its lazy here; no getter exists for it.
        val segmentViewModel = musicSegmentViewModelLazy.value as MusicSegmentViewModel
        segmentViewModel.segment.observe(this, ChangeObserver(this, 51))
    }

    /**
     * Submits the dispatcher to the background executor only while resolved mode is enabled;
     * nothing here waits for its result.
     */
    private fun startTaskIfEnabled() {
        if (ResolvedModeConfig.isResolvedModeEnabled()) {
            val dispatcher = TaskContinuationDispatcher(this, 27)
            TaskHub.getInstance().submit(dispatcher, TaskExecutor.background, null)
        }
    }

    fun getTcmPostViewModel(): TcmPostViewModel {
        return tcmPostViewModelLazy.value as TcmPostViewModel
    }

    /**
     * A logged-out user is asked to log in first. PublishStartAction gets the context and only a
     * weak reference to this fragment, so the pending login callback does not keep the fragment
     * alive. A logged-in user goes straight to the compliance check.
     */
    fun startPublish(publishContext: PublishContext) {
        if (!AppServices.instance.getAccountService().isLogin()) {
            val weakReference = WeakReference(this)
            AppServices.instance.getAccountService().requireLogin("video_post_page", "click_post", PublishStartAction(this, publishContext, weakReference))
            return
        }
        checkComplianceThenPublish(publishContext)
    }

    /**
     * Fills in service and mob params, counts a retry for the creation, clears the stored upload
     * result, then hands the config to PublishManager.
     */
    fun publishVideo(publishContext: PublishContext, publishTime: Long) {
        val hasClipSegments = getEditViewModel().hasPublishInfo()
        val sessionCount = PublishSessionManager.getActivePublishSessions().size
        // retryCount is kept only when the edit view model has no publish info, and is otherwise
        // reset. For example, a retryCount of 2 stays 2 without publish info and becomes 0 with
        // it. The first argument sets the type that the branch below tests.
        publishContext.serviceParams = PublishServiceParams(0, publishTime, if (!hasClipSegments) publishContext.serviceParams.retryCount else 0, false, 8)
        // The count of active publish sessions is read before this publish is submitted and goes
        // into the mob params.
        publishContext.publishMobParams = PublishMobParams("video_edit_page", null, 0, 0L, sessionCount, 14)
        val config = PublishServiceConfig(publishContext)
        AppSettings.increaseCreationRetry(publishContext.creativeInfo.creationId)
        UploadResultStore.saveUploadResult(publishContext, null)
        PublishManager.getInstance().publish(config)
        // Reporting and navigation run only for type 0, the type built into serviceParams above.
        if (publishContext.serviceParams.type == 0) {
            PublishSubmitEventReporter.reportPublish(publishContext)
            PublishStartTracker.trackStartPublish()
            val hostActivity = getActivity()
            // The publish activity opens only if a host activity exists and
            // redirectFromSearchHashtag returned false, that is, when it did not redirect
            // elsewhere.
            if (hostActivity != null && !PublishNavigator.redirectFromSearchHashtag(hostActivity, publishContext, true)) {
                PublishNavigator.openPublishActivity(hostActivity, true, false)
            }
        }
    }

    /**
     * Default-mode creations get one set of title, message and button strings and all others get a
     * second set; onConfirm is passed on unchanged.
     */
    fun showConfirmDialog(onConfirm: Function0<Unit>?) {
        if (getEditViewModel().editContext.creativeInfo.isDefaultMode()) {
            PublishContextFactory.showConfirmDialog(activity, R.string.d24, R.string.d21, R.string.d20, onConfirm)
            return
        }
        PublishContextFactory.showConfirmDialog(activity, R.string.cwn, R.string.cwk, R.string.d7a, onConfirm)
    }

    /**
     * Shows or hides the fragment registered under the enum entry's name.
     */
    fun showStickerPanel(show: Boolean) {
        showOrHideFragment(show, EditPart.EditStickerControl.name)
    }

    /**
     * Builds a MultiClipConfig from the clip config, the creation mode and the segments, then sets
     * the multi-clip page on the fragment stack.
     */
    fun showPanelWithConfig(show: Boolean, clipEntry: Boolean) {
        val clipConfig = getEditViewModel().editContext.clipConfig
        val defaultMode = getEditViewModel().editContext.creativeInfo.isDefaultMode()
        val singleSegment = getPublishViewModel().segments.size == 1
        // The flags are checked in order: secondFlag, then thirdFlag, then clipEntry. For example,
        // with secondFlag false, thirdFlag true and clipEntry true, entryType is 3.
        val entryType = if (clipConfig.secondFlag) 2 else if (clipConfig.thirdFlag) 3 else if (clipEntry) 1 else 0
        val skipClipAllowed: Boolean
        // registerFFmpegModule runs only when the host service is ready, because of
        // short-circuiting. When all three checks pass, default mode forces skipClipAllowed to
        // true; otherwise the skip-clip config decides.
        if (PostVideoUtils.isHostServiceReady() && VesdkLiteModuleRegistry.registerFFmpegModule() && !clipConfig.firstFlag) {
            skipClipAllowed = if (defaultMode) true else SkipClipPageConfig.shouldSkipClipPage()
        } else {
            skipClipAllowed = false
        }
        // Clip selection is off in default mode or with exactly one segment; otherwise it is the
        // inverse of isClipDisabled.
        val clipSelectable = if (defaultMode || singleSegment) false else !getEditViewModel().editContext.isClipDisabled()
        // Only an entry from a clip asks the skip-clip config; any other entry gives false.
        val skipClipPage = if (clipEntry) SkipClipPageConfig.shouldSkipClipPage() else false
        val musicSegment = getPublishViewModel().editPreviewInfo.musicSegment
        // Music sync can be true only when a music exists and skipClipPage is true. It is set true
        // before the sync attempt and stays true if the service enables sync. If the service is
        // null or refuses, and the preview has no sync clip, it becomes true only if some segment
        // carries sync data.
        var musicSyncEnabled = false
        if (musicSegment != null) {
            val music = musicSegment.music
            if (music != null && skipClipPage) {
                val musicSyncService = MusicSyncServiceFactory.createMusicSyncService()
                musicSyncEnabled = true
                if (musicSyncService == null || !musicSyncService.enableMusicSync(getEditViewModel(), music)) {
                    val previewInfo = getPublishViewModel().editPreviewInfo
                    // Without a sync clip, at least one segment has to carry sync data
                    if (previewInfo.musicSyncClipInfo == null) {
                        musicSyncEnabled = previewInfo.segments.any { it.musicSyncClipInfo != null }
                    }
                }
            }
        }
        // Default mode always skips the clip page for upload; other modes follow the skip-clip
        // config.
        val skipClipForUpload = if (!defaultMode) SkipClipPageConfig.shouldSkipClipPage() else true
        // The arguments are positional, so their order must match the constructor. defaultMode
        // fills two slots, and !singleSegment is the inverse of the first argument.
        val multiClipConfig = MultiClipConfig(singleSegment, defaultMode, clipSelectable, defaultMode, skipClipAllowed, !singleSegment, skipClipForUpload, clipConfig.firstFlag, entryType, skipClipPage, musicSyncEnabled, 640)
        // A trim duration of zero or less means no maximum. For example, 15000 gives 15000 ms and
        // 0 gives null.
        multiClipConfig.maxDurationMs = if (clipConfig.trimDuration > 0L) clipConfig.trimDuration else null
        FragmentStackHelper.getStack(this).setPage(MultiClipEditAction(this, show, multiClipConfig))
    }

    fun getEditViewModel(): EditorViewModel {
        return editViewModelLazy.value as EditorViewModel
    }

    /** The marketplace answer (ActionBindingHandler 139) ran: the publish goes on as checkComplianceThenPublish. */
    fun onRecordingsReset(resetTarget: PublishContext) {
        checkComplianceThenPublish(resetTarget)
    }

    fun checkComplianceThenPublish(publishContext: PublishContext) {
        // Only permission 0 goes through the compliance check, which continues to doPublish through its
        // callback. Other permissions publish directly.
        if (publishContext.setting.permission == 0) {
            // When the compliance service needs no check, permission 0 also falls through to
            // doPublish.
            if (ComplianceManager.getService().needsCheck(activity)) {
                ComplianceManager.getService().checkCompliance(activity, EditPageLambda(this, publishContext, 34))
                return
            }
        }
        doPublish(publishContext)
    }

    /**
     * Sets an EditTrimAction page on the fragment stack with the given flag.
     */
    fun toggleEditorPanel(enabled: Boolean) {
        val stack = FragmentStackHelper.getStack(this)
        val action = EditTrimAction(enabled)
        stack.setPage(action)
    }

    fun getPublishViewModel(): EditPreviewViewModel {
        return publishViewModelLazy.value as EditPreviewViewModel
    }

    /**
     * Saves the draft and publishes, guarded by the TCM check and the isPublishing flag.
     */
    fun doPublish(publishContext: PublishContext) {
        // The save-to-device cancel happens before the guards below, so it runs even when this
        // call then returns without publishing.
        if (ToastFlags.isStageNonZero()) {
            val saveDeviceManager = saveDeviceManagerLazy.value as SaveDeviceManager
            saveDeviceManager.cancel(2)
        }
        if (isPublishing) {
            return
        }
        if (TcmCreationFeatureSwitch.isSupported()) {
            val publishTitleInfo = getEditViewModel().editContext.publishTitleInfo
            val receivedData = getTcmPostViewModel().receivedData.value
            val mobParams = getEditViewModel().editContext.mobParams
            // Unless BrandedContentConfirmFeatureFlags is enabled, the TCM dialog shows at most once per fragment.
            // Because tcmDialogShown stays true, a second tap after a failed check goes on to
            // publish.
            if (!TcmPublishCheck.check(publishTitleInfo, receivedData) && (BrandedContentConfirmFeatureFlags.isEnabled() || !tcmDialogShown)) {
                // The dialog gets a callback carrying the mob params, and the reason is reported
                // right after it is shown.
                TcmPublishCheck.showDialog(requireActivity(), publishTitleInfo, receivedData, TcmDialogCallback(this, mobParams, 2))
                TcmReporter.report(mobParams, TcmPublishCheck.reasonOf(publishTitleInfo))
                tcmDialogShown = true
                return
            }
        }
        // Set before the asynchronous save, so a tap that arrives while the save is running
        // returns early.
        isPublishing = true
        val startTime = System.currentTimeMillis()
        // Fast path: the draft save is started and publishVideo runs in the same call, without
        // waiting for the save result and without a loading dialog. The logged tag marks this
        // path.
        if (ResolvedBooleanHolder.getResolvedBoolean()) {
            DraftSaveTask().publish(publishContext, 1, startTime, "video_edit_page")
            publishVideo(publishContext, startTime)
            LevelFilteredLogger.debug("aurora_creative_publish_schedule_opti")
            return
        }
        // On the normal path a loading dialog is created, and PublishCompleteContinuation runs on
        // the background executor once the draft save task completes. It receives the dialog, the
        // context and the start time.
        val loadingDialog = PublishLoadingDialog.create(getContext(), CreativeServices.appContext.getString(R.string.dyg))
        DraftSaveTask().publish(publishContext, 1, startTime, "video_edit_page")
            .continueWith(PublishCompleteContinuation<Unit, Any>(this, loadingDialog, publishContext, startTime), TaskExecutor.background, null)
    }

    /**
     * Shows or hides the logic fragment by its enum entry's name.
     */
    fun showLogicPanel(show: Boolean) {
        showOrHideFragment(show, EditPart.EditLogic.name)
    }

    fun getFilterViewModel(): TrimViewModel {
        return filterViewModelLazy.value as TrimViewModel
    }

    /**
     * Returns silently when no filter service exists. Otherwise it copies the creative info, the
     * mob params and the segments from the edit context into the filter view model before pushing
     * the fragment, so the panel has them when it starts.
     */
    fun showFilterPanel(show: Boolean) {
        val filterService = FilterServiceFactory.getFilterService()
        if (filterService == null) {
            return
        }
        CreationPageUtil.startPageTiming(CreationPage.EditFilterPanel)
        getFilterViewModel().filterId = "edit"
        getFilterViewModel().creativeInfo = getEditViewModel().editContext.creativeInfo
        getFilterViewModel().mobParams = getEditViewModel().editContext.mobParams
        getFilterViewModel().segments = getEditViewModel().editContext.previewInfo.segments
        // The filter fragment is pushed whatever the value of show; showOrRemoveFragment then
        // shows or removes it.
        pushFragment(filterService.provideFilterFragment(), PanelDispatcher(6))
        showOrRemoveFragment(show, EditPart.EditFilter.name)
        // Only opening the panel reports the modify-entrance event.
        if (show) {
            PreviewEventReporter.reportModifyEntrance(
                getEditViewModel().editContext.creativeInfo,
                getEditViewModel().editContext.mobParams.shootWay,
                "video_edit_page",
                null
            )
        }
    }

    fun getMusicViewModel(): ToggleViewModel {
        return musicViewModelLazy.value as ToggleViewModel
    }

    fun getStickerViewModel(): ClearEventViewModel {
        return stickerViewModelLazy.value as ClearEventViewModel
    }

    fun getTextViewModel(): ItemViewModel {
        return textViewModelLazy.value as ItemViewModel
    }

    /**
     * The order matters: the fragment stack must exist before observers that may set pages are
     * bound. The enter-edit event is reported only for creations that are not locked;
     * onActivityCreated computes isLocked before calling this.
     */
    fun observeViewModels() {
        applyDecorBackground()
        initFragmentStack()
        bindViewModels()
        startTaskIfEnabled()
        if (!getEditViewModel().editContext.creativeInfo.isLocked) {
            EditPageEvents.reportEnterEdit(
                getEditViewModel().editContext,
                getFilterViewModel()
            )
        }
    }

    /**
     * A null cache means no lookup ever happened, so there is nothing to clear.
     */
    override fun clearViewCache() {
        val hashMap = this.viewCache
        if (hashMap != null) {
            hashMap.clear()
        }
    }

    /**
     * Returns before page timing starts when no effects service exists. If FFmpeg module
     * registration fails, the timing has still started but nothing is pushed or shown.
     */
    fun showEffectPanel() {
        val effectsService = EffectsServiceProvider.getEffectsService()
        if (effectsService == null) {
            return
        }
        CreationPageUtil.startPageTiming(CreationPage.EditEffectPanel)
        if (VesdkLiteModuleRegistry.registerFFmpegModule()) {
            FragmentStackHelper.getStack(this).push(
                effectsService.provideEffectsFragment(),
                LambdaHandler.getCached(60)
            )
            showOrHideFragment(true, EditPart.EditEffects.name)
        }
    }

    /**
     * True if any of these exist: selected effects, stickers or text stickers, or a recorded audio
     * track. Each check runs even when an earlier one was already true.
     */
    fun hasEditChanges(): Boolean {
        val hasEffects: Boolean
        val hasStickers: Boolean
        val hasRecord: Boolean
        val effectsService = EffectsServiceProvider.getEffectsService()
        // Any non-null result counts, including an empty collection.
        if (effectsService?.getSelectedEffects(this) != null) {
            hasEffects = true
        } else {
            hasEffects = false
        }

        val stickerViewModel = this.getTextViewModel()
        // Both lists come from the text view model, each fetched with the argument -1.
        if (!stickerViewModel.getStickers(-1).isEmpty() || !stickerViewModel.getTextStickers(-1).isEmpty()) {
            hasStickers = true
        } else {
            hasStickers = false
        }

        val recorderParam = this.getPublishViewModel().editPreviewInfo.audioRecorderParam
        if (recorderParam.hasRecord()) {
            hasRecord = true
        } else {
            hasRecord = false
        }

        return hasStickers || hasEffects || hasRecord
    }

    /**
     * Decodes a single frame, at the player's start time truncated to Int, at thumbnail size.
     * BitmapSaveAction receives the index, the bitmap and the flag through an unchecked cast.
     */
    fun loadThumbnails() {
        val startTime = this.getPublishViewModel().player.getStartTime().toInt()
        this.getPublishViewModel().player.decodeFrames(intArrayOf(startTime), this.thumbnailWidth, this.thumbnailHeight,
            @Suppress("UNCHECKED_CAST") (BitmapSaveAction(this) as Function3<Int, android.graphics.Bitmap, Boolean, Unit>))
    }

    /**
     * Returns true at the first difference found, checked in this order: a valid filter, edit
     * changes, the music id, the trim start, the volume, the title and the segments. It returns
     * false only when every check passes.
     */
    fun hasUnsavedChanges(): Boolean {
        val value = getFilterViewModel().filterItemLiveData.value
        if (value != null) {
            val filterId = value.filterId
            if (filterId != null && CharSequenceSearchUtils.validator.isValid(filterId)) {
                return true
            }
        }
        if (hasEditChanges()) {
            return true
        }
        val str = getEditViewModel().musicSegmentInfo?.music?.musicId
        val str2 = getPublishViewModel().editPreviewInfo.musicSegment?.music?.musicId
        // Two null ids count as equal. For example, "a" in the edit view model against no preview
        // music returns true.
        if (str != str2) {
            return true
        }
        val trimSegment = getPublishViewModel().editPreviewInfo.musicSegment
        if (trimSegment != null) {
            val trimInfo = trimSegment.trimInfo
            // Any trim start after 0 ms counts as a change. For example, a start of 500 returns
            // true.
            if (trimInfo != null && trimInfo.start > 0L) {
                return true
            }
        }
        val publishViewModel = getPublishViewModel()
        // If the original sound is needed and the clip volume is not 1.0, this block is skipped
        // and the method returns true at the end. For example, needOriginalSound true with volume
        // 0.5 counts as unsaved.
        if (!publishViewModel.editPreviewInfo.audioRecorderParam.needOriginalSound ||
            publishViewModel.editPreviewInfo.clipInfo.volume == 1.0f
        ) {
            if (publishViewModel.editPreviewInfo.musicSegment != null) {
                val musicSegment = publishViewModel.editPreviewInfo.musicSegment
                // A music segment whose trim volume differs from 1.0 counts as a change.
                if (musicSegment == null || musicSegment.getTrimInfo().volume != 1.0f) {
                    return true
                }
            }
            // Compares the context's title with the view model's own title info; a missing title
            // info gives a null title.
            val title = getEditViewModel().editContext.publishTitleInfo.title
            val publishTitleInfo = getEditViewModel().publishTitleInfo
            val title2 =
                if (publishTitleInfo == null) null else publishTitleInfo.title
            if (title != title2) {
                return true
            }
            val publishViewModel2 = getPublishViewModel()
            val segments = publishViewModel2.editPreviewInfo.segments
            val segments2 = publishViewModel2.segments
            // Different sizes mean a change. With equal sizes the segments are compared pairwise
            // by index, and two empty lists give false.
            if (segments2.size == publishViewModel2.editPreviewInfo.segments.size) {
                val it = segments2.iterator()
                var index = 0
                while (it.hasNext()) {
                    val segment = it.next()
                    val nextIndex = index + 1
                    val previewSegment = CollectionReadUtils.getOrNull(segments, index)
                    if (previewSegment == null || !previewSegment.isSameSegment(segment)) {
                        return true
                    }
                    index = nextIndex
                }
                return false
            }
            return true
        }
        return true
    }

    /**
     * Runs the exit task on the thread pool with the "exit_edit" event, then reports "upload" for
     * default mode and "shoot_page" for every other mode.
     */
    fun exitEditPage() {
        submitTask(getEditViewModel(), getPublishViewModel().player, "exit_edit")
        EditPageEvents.reportReturnClick(
            if (getEditViewModel().editContext.creativeInfo.isDefaultMode()) "upload" else "shoot_page",
            getEditViewModel().editContext
        )
    }

    /** Finishes the host activity, if any (PublishTaskCallback, when permissions are denied). */
    fun finishActivity() {
        activity?.finish()
    }

    /**
     * Consumes back only while the preview is editing and has preview info, and dispatches the
     * publish action instead.
     */
    override fun isInterceptingBack(): Boolean {
        if (getPublishViewModel().isEditing() && getPublishViewModel().editPreviewInfo != null) {
            getEditViewModel().dispatchPublishAction()
            return true
        }
        return false
    }

    /**
     * HashMap.get returns null both for an absent id and for a stored null, so ids whose lookup
     * found nothing are looked up again. Before the fragment has a view it returns null and caches
     * nothing.
     */
    override fun findViewById2(id: Int): View? {
        if (this.viewCache == null) {
            this.viewCache = HashMap<Int, View?>()
        }
        var view = this.viewCache!![id] as View?
        if (view == null) {
            val rootView = getView() ?: return null
            view = rootView.findViewById(id)
            this.viewCache!![id] = view
        }
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val arguments = this.getArguments()
        // The gesture view is created inside this group and stored as the edit view model's
        // pending action before the arguments are read.
        val group = this.rootView.findViewById<ViewGroup>(R.id.bxp)
        val gestureView = GestureViewFactory.createView(getContext(), group)
        this.getEditViewModel().pendingAction = gestureView
        var edit = false

        if (arguments != null) {
            val param = arguments.getParcelable<EditContext>("key_edit_context")
            if (param != null) {
                edit = true
                this.getEditViewModel().editContext = param
                this.getEditViewModel().coverInfo = param.coverInfo
                // The music segment baseline is copied only when the preview config is not cached.
                // hasUnsavedChanges compares this copy's music id with the preview's.
                if (!this.getEditViewModel().editContext.previewInfo.previewConfig.cached) {
                    val segmentOwner = this.getEditViewModel()
                    val musicSegment = param.previewInfo.musicSegment
                    segmentOwner.musicSegmentInfo = if (musicSegment != null) {
                        musicSegment.copy()
                    } else {
                        null
                    }
                }
                val titleOwner = this.getEditViewModel()
                val titleInfo = param.publishTitleInfo
                // Builds a new PublishTitleInfo from the context's fields, so the view model holds
                // a separate object. hasUnsavedChanges compares its title with the context's.
                titleOwner.publishTitleInfo = PublishTitleInfo(titleInfo.title, titleInfo.titleExtras, titleInfo.challenges, titleInfo.heading)
                this.getEditViewModel().bindMarketplaceContext()
                this.getEditViewModel().updateEditFlags()
                // Overwrites the shared static tag each time an edit context is loaded.
                MarketplaceConstants.MARKETPLACE_TAG = "@" + resources.getString(R.string.dl9)
            }
        }

        // Without an edit context, runWithPageRigger(null) runs and none of the observers are
        // bound.
        if (!edit) {
            runWithPageRigger(null)
            return
        }

        val editContext = this.getEditViewModel().editContext
        val creativeInfo = editContext.creativeInfo
        val locked: Boolean
        // Publish info forces unlocked. Otherwise secondFlag locks; a custom-mode creation that is
        // not from a draft and does not skip the clip page asks FeatureCheck; everything else is
        // unlocked.
        if (!this.getEditViewModel().hasPublishInfo()) {
            if (editContext.clipConfig.secondFlag) {
                locked = true
            } else if (!SkipClipPageConfig.shouldSkipClipPage() && !editContext.creativeInfo.isFromDraft && editContext.creativeInfo.isCustomMode()) {
                locked = FeatureCheck.check()
            } else {
                locked = false
            }
        } else {
            locked = false
        }
        creativeInfo.isLocked = locked
        // A fresh default-mode creation with no external params, and without the share permission,
        // requests storage permission and returns here without calling observeViewModels.
        // PublishPermissionCallback receives the result.
        if (!CreativeServices.defaultService.getShareSupportProvider().hasPermission(getContext())) {
            val context1 = this.getEditViewModel().editContext
            if (!context1.creativeInfo.isFromDraft && context1.creativeInfo.isDefaultMode() && context1.externalContext.externalParams == null) {
                CreativePermissionManager.instance
                    .requestStoragePermission(requireActivity(), PublishPermissionCallback(this), "editpage")
                return
            }
        }
        observeViewModels()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Clearing here stops views of the destroyed hierarchy from being returned after a new view is
     * created.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * The card is visible only when the user-visible hint is true and the fragment is not hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!getUserVisibleHint() || hidden) {
            getEditViewModel().setCardVisible(false)
        } else {
            getEditViewModel().setCardVisible(true)
        }
    }

    companion object {
        @JvmStatic
        fun submitTask(viewModel: EditorViewModel, previewPlayer: PreviewPlayer, event: String) {
            TaskExecutor.execute(CallableTask(viewModel, previewPlayer, event, 0), ThreadPools.getExecutor(), null)
        }
    }
}
