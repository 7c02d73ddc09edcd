/*
 * Hosts the video recording page and builds its record context from the fragment arguments.
 * onCreate stores the start time, fills RecordContext with a default for each missing argument,
 * deletes a previously marked draft, and sets up the initial music segment (from a duet video or
 * from external music), plus the initial video segments. onActivityCreated runs the registered
 * start listeners, subscribes to about twenty LiveData sources, binds the fragment stack
 * container, shows the camera part, and decides whether the record menu is visible from the
 * permission grants. activatePage has two one-shot gates, activated and recordStarted. onDestroy
 * clears the record state and reports a stay shorter than two seconds.
 */
package app.feed

import Y.ChangeObserver
import Y.ACallableS0S1000000_1
import Y.ACallableS4S0100000_1
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import com.ss.android.ugc.aweme.HomePageServiceImpl
import com.ss.android.ugc.aweme.creativetool.common.model.CreativeInfo
import com.ss.android.ugc.aweme.creativetool.common.model.ExternalContext
import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams
import com.ss.android.ugc.aweme.creativetool.publish.config.PublishSetting
import com.ss.android.ugc.aweme.creativetool.record.RecordContext
import com.ss.android.ugc.aweme.creativetool.record.camera.CameraManager
import com.zhiliaoapp.musically.tg.R

class RecordPageCreationFragment : CreationFragment(R.layout.a0c) {

    companion object {
        /**
         * Used as the tag for the draft cleanup debug log in onCreate.
         */
        val TAG : String = CreationPageType.Record.name
    }

    /**
     * This is the only view model taken from the Shared scope; all the others use the Page scope.
     */
    private val sharedViewModel: DraftViewModel by MagikViewModelLazyFactory(RiggerScope.Shared)
    val creativeViewModel: CreativeViewModel by MagikViewModelLazyFactory(RiggerScope.Page)
    private val recordViewModel: MusicSegmentTagger by MagikViewModelLazyFactory(RiggerScope.Page)
    @get:JvmName("getCameraViewModelField") private val cameraViewModel: ControlViewModel by MagikViewModelLazyFactory(RiggerScope.Page)
    /**
     * Built lazily on first access; getCameraManager casts the value each time it is called.
     */
    private val cameraManagerHolder by lazy(LazyInitializer(this, 325))
    @get:JvmName("getRecordStateHolderField") private val recordStateHolder : RecordViewModel by MagikViewModelLazyFactory(RiggerScope.Page)
    private val propStateHolder : DuetViewModel by MagikViewModelLazyFactory(RiggerScope.Page)
    private val filterStateHolder : TrimViewModel by MagikViewModelLazyFactory(RiggerScope.Page)
    @get:JvmName("getFilterStateModelField") private val filterStateModel : EffectLoadingViewModel by MagikViewModelLazyFactory(RiggerScope.Page)
    @get:JvmName("getRecordMenuModelField") private val recordMenuModel : RecordEventViewModel by MagikViewModelLazyFactory(RiggerScope.Page)
    private val musicStateHolder : AutoTipViewModel by MagikViewModelLazyFactory(RiggerScope.Page)
    private val pageLazy : NullableFlagHolder by MagikViewModelLazyFactory(RiggerScope.Page)
    private val effectStateHolder : MusicSegmentViewModel by MagikViewModelLazyFactory(RiggerScope.Page)
    var preparedFlag = false
    /**
     * Set from elapsedRealtime in onCreate and compared against it in onDestroy to measure how
     * long the page lived.
     */
    var startTimeMillis = 0L


    /**
     * Makes sure the first-activation work in activatePage (showing the record panel and hiding
     * the menu when the camera is denied) runs only once.
     */
    var activated: Boolean = false

    /**
     * The stay-duration record uses the fixed page name "video_shoot_page" with the current
     * creativeInfo.
     */
    override fun getPageInfo(): StayDurationMonitorData {
        val creativeInfo = creativeViewModel.recordContext.creativeInfo
        return StayDurationMonitorData("video_shoot_page", creativeInfo)
    }

    override fun isInterceptingBack(): Boolean {

        // Back is consumed while an editor exists and its media session is prepared. Otherwise an
        // exit report is sent and super decides.
        if(creativeViewModel.hasEditor() && creativeViewModel.mediaSession?.isPrepared() == true){
            return true
        }else{
            creativeViewModel.apply {
                // Inside apply, this is creativeViewModel, so the report receives the view model,
                // the current filter id (null when no filter item is set) and whether a filter
                // progress value exists.
                val isFilterProgressVisible = getFilterStateModel().progressLiveData.value != null
                val filterItem = filterStateHolder.filterItemLiveData.value
                PreviewPerformanceReporter.reportPreview(
                    this,
                    "exit_record_page",
                    filterItem?.filterId,
                    isFilterProgressVisible
                )
            }

        }
        return super.isInterceptingBack()
    }

    /**
     * The first call always does the activation step, whatever state is. The recording step runs
     * only once state is true, so the activatePage(false) call from onActivityCreated never
     * reaches it.
     */
    fun activatePage(state: Boolean) {
        if (!activated) {
            activated = true
            showRecordPanel(true)
            val shareSupport = RecordAVPackManager.shareSupport()
            val activity = this.activity!!
            if (!shareSupport.isCameraGranted(activity)) {
                recordMenuModel.setVisible(false)
            }
        }
        // If recording is not postponed, a cache warmup runs on the default executor when
        // permission should be requested, and then the spark page opens once. If it is postponed,
        // the stage events are dispatched instead.
        if (!this.recordStarted && state) {
            recordStarted = true
            if (!RecordPostponeTask.isRecordPostponeTask()) {
                if (CreativePermissionManager.instance.shouldRequest(AppEnvironmentHolder.application)) {
                    TaskExecutor.run(CacheWarmupTask.INSTANCE, ThreadPools.defaultExecutor(), null)
                }
                SparkPageOpener.openOnce()
            } else {
                if (CreativePermissionManager.instance.shouldRequest(AppEnvironmentHolder.application)) {
                    StageEvents.instance.dispatch(RecordEnterEvent())
                }
                StageEvents.instance.dispatch(RecordPrepareEvent())
            }
        }
    }

    fun showRecordPanel(show: Boolean) {
        showOrHideFragment(show, RecordPart.RecordLogic.name)
    }

    fun showFilterPanel(show: Boolean) {
        // Without a filter service the method does nothing at all, not even the show or hide.
        val filterService = FilterServiceFactory.getFilterService() ?: return
        CreationPageUtil.startPageTiming(
            CreationPage.RecordFilterPanel
        )
        filterStateHolder!!.filterId = "record"
        filterStateHolder.creativeInfo = creativeViewModel.recordContext.creativeInfo
        filterStateHolder.mobParams = creativeViewModel.recordContext.baseMobParams
        // Both filter fragments are added to the fragment stack before the show/hide toggle,
        // whatever the value of show.
        FragmentStackHelper.of(this).add(
            filterService.provideFilterFragment(),
            PanelDispatcher(12)
        )
        FragmentStackHelper.of(this).add(
            filterService.provideFilterBoxFragment(),
            PanelDispatcher(13)
        )

        showOrHideFragment(show, RecordPart.FilterPanel.name)
        // The modify-entrance event is reported only when the panel is shown.
        if(show){
            PreviewEventReporter.reportModifyEntrance(
                creativeViewModel.recordContext.creativeInfo,
                creativeViewModel.recordContext.baseMobParams.shootWay,
                "video_shoot_page",
                null
            )
        }
    }

    fun refreshMusicSegment(refresh: Boolean) {
        val segment = creativeViewModel.getMusicSegmentValue()
        // A refresh needs an existing segment. With refresh false, the trim action is pushed even
        // when the segment is null.
        if (refresh && segment == null) {
            return
        }
        // The record menu is made inactive before the trim action goes on the stack.
        getRecordMenuModel().setMenuActive(false)
        FragmentStackHelper.of(this).push(
            RecordMusicTrimAction(
                this,
                refresh,
                segment
            )
        )
    }

    /** The page's music and duration state (max cut length of the music trim). */
    fun getMusicState(): CreativeViewModel = creativeViewModel

    fun getRecordMenuModel(): RecordEventViewModel {
        return recordMenuModel!!
    }

    fun getFilterStateModel(): EffectLoadingViewModel {
        return filterStateModel!!
    }
    private fun getRecordStateHolder(): RecordViewModel {
        return recordStateHolder!!
    }

    private fun getPropStageHolder(): DuetViewModel {
        return propStateHolder!!
    }

    private fun getFilterStageViewModel(): TrimViewModel {
        return filterStateHolder!!
    }


    private fun getAutoTipViewModel(): AutoTipViewModel {
        return musicStateHolder!!
    }

    private fun getCameraViewModel(): ControlViewModel {
        return cameraViewModel!!
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Start listeners run before any observer is registered, so any changes they post are
        // delivered when observers subscribe.
        for (startAction in RecordStartListenerRegistry.listeners) {
            startAction.perform()
        }

        // Every observer uses this fragment as its lifecycle owner and is told apart by its own
        // number.
        creativeViewModel.recordState.observe(this, ChangeObserver(this, 284))
        getRecordMenuModel().visibleEvents.observe(this, ChangeObserver(this, 276))
        getRecordMenuModel().menuEnabled.observe(this, ChangeObserver(this, 277))
        getRecordMenuModel().menuRefresh.observe(this, ChangeObserver(this, 278))
        getRecordMenuModel().menuMain.observe(this, ChangeObserver(this, 279))
        getRecordStateHolder().recording.observe(this, ChangeObserver(this, 280))
        getPropStageHolder().boolStateLive.observe(this, ChangeObserver(this, 281))
        getRecordStateHolder().recordTick.observe(this, ChangeObserver(this, 282))
        getFilterStageViewModel().panelShow.observe(this, ChangeObserver(this, 283))
        getFilterStageViewModel().anotherLiveData.observe(this, ChangeObserver(this, 285))
        creativeViewModel.save.observe(this, ChangeObserver(this, 286))
        getRecordMenuModel().flagEvents.observe(this, ChangeObserver(this, 287))
        getCameraViewModel().state.observe(this, ChangeObserver(this, 288))
        getFilterStateModel().isLoading.observe(this, ChangeObserver(this, 289))
        getCameraManager().previewShowArea.observe(this, ChangeObserver(this, 290))
        getAutoTipViewModel().tipVisibleLiveData.observe(this, ChangeObserver(this, 291))
        getAutoTipViewModel().tipVisible.observe(this, ChangeObserver(this, 292))
        sharedViewModel!!.visible.observe(this, ChangeObserver(this, 293))

        effectStateHolder.segment.observe(this, ChangeObserver(this, 294))

        // Resets the "VideoRecordStart" channel so it holds no value when the page starts.
        PageEventBus.INSTANCE.channel("VideoRecordStart").value = null

        FragmentStackHelper.bind(
            this,
            R.id.btm,
            PanelDispatcher(9)
        )

        showFragments(RecordPart.RecordCamera.name)


        // The flag defaults to true, so the logic panel is activated early unless the config turns
        // it off.
        if (LayeredConfigManager.getBoolean(
                true,
                "tools_record_show_logic_first",
                true
            )
        ) {
            activatePage(false)
        }

        // Example: with the camera granted and RecordPermissionSettings enabled, the menu becomes
        // visible and the method returns. With the camera granted, the setting off and audio
        // granted, the menu is also visible. With the camera denied, the method falls through: the
        // record panel is shown and the menu is hidden.
        val shareSupport = RecordAVPackManager.shareSupport()
        val activity = this.activity!!
        if (shareSupport.isCameraGranted(activity)) {
            if (RecordPermissionSettings.isEnabled()) {
                getRecordMenuModel().setVisible(true)
                return;
            }

            val shareSupport2 = RecordAVPackManager.shareSupport()
            val activity2 = this.activity!!
            if (shareSupport2.isAudioGranted(activity2) || (creativeViewModel.hasDuet() && RecordPermissionSettings.isEnabled())) {
                getRecordMenuModel().setVisible(true)
                return;
            }
        }
        showRecordPanel(true)
        getRecordMenuModel().setVisible(false)
    }

    var recordStarted = false

    override fun onResume() {
        super.onResume()
        // Outside product mode, a missing camera, audio or storage grant shows a dialog with two
        // callbacks.
        if (!DringConfig.isProductMode()) {
            val activity = requireActivity()
            val cameraGranted = RecordAVPackManager.shareSupport().isCameraGranted(activity)
            val audioGranted = RecordAVPackManager.shareSupport().isAudioGranted(activity)
            val storageGranted = RecordAVPackManager.shareSupport().isStorageGranted(activity)
            if (!cameraGranted || !audioGranted || !storageGranted) {
                ImmersiveDialogs.showDialog(
                    requireContext(),
                    R.string.cgw,
                    LazyInitializer(this, 323) as () -> Unit,
                    LazyInitializer(this, 324) as () -> Unit
                )
            }
        }

        // The resume stage event fires only when the page is visible to the user and not hidden.
        if (userVisibleHint && !isHidden) {
            StageEvents.instance.dispatch(RecordStage.RECORD_ON_RESUME)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recorded before anything else, so the onDestroy duration covers the whole setup.
        startTimeMillis = SystemClock.elapsedRealtime()
        val arguments = arguments
        // A missing external context is replaced by a default one, so the later reads of its duet,
        // challenge, effect and segments do not need a null check.
        val externalContext =
            (arguments?.getParcelable<ExternalContext>("key_external_context")
                ?: ExternalContext())
        with(creativeViewModel) {
            editContext = externalContext.editContext
            recordContext = RecordContext(

                (arguments?.getParcelable("key_base_mob_params")
                    ?: AVBaseMobParams("", "", "", System.currentTimeMillis(), false)),
                (arguments?.getParcelable("key_creation_info")
                    ?: CreativeInfo()),
                externalContext,
                (arguments?.getParcelable("key_publish_setting") ?:
                PublishSetting()),
                (arguments?.getParcelable(
                    "key_publish_title_info"
                ) ?: ContextCopier.copyTitle(externalContext.duet)
                                ?: ContextCopier.copyTitle(externalContext.challenge)),
                (arguments?.getSerializable("key_retake_context") as RetakeContext?),
                arguments?.getParcelable("key_delay_download_music"),
                arguments?.getParcelable(
                    "key_record_monitor"
                )
            )
        }
        with(creativeViewModel) {
            // Stays null when the external context carries no effect.
            recordContext.creativeInfo.fromPropId =
                (externalContext.effect?.effectId)
            val lastDeleteDraftId = CreativeToolFileUtils.getLastDeleteDraftId()
            val currentDeleteDraftId = recordContext.creativeInfo.creationId
            CreativeToolLog.debug(
                TAG,
                "Delete uselessFile, lastNeedDeleteDraftId: $lastDeleteDraftId, currentDeleteDraftId: $currentDeleteDraftId"
            )
            // Example: a stored id "A" and a current creationId "B" cause draft A to be deleted in
            // the background and the stored id to be cleared. "B" is then stored only if the
            // session is not compressed, so a later page can delete it.
            if (lastDeleteDraftId != currentDeleteDraftId && lastDeleteDraftId.isNotEmpty()) {
                //delete
                TaskExecutor.callInBackground(
                    ACallableS0S1000000_1(
                        lastDeleteDraftId,
                        4
                    )
                )
                CreativeToolFileUtils.setLastDeleteDraftId("")
            }
            if (!isCompressed()) {
                CreativeToolFileUtils.setLastDeleteDraftId(recordContext.creativeInfo.creationId)
            }
            (if (hasPropLimit()) {

                // With a prop limit, the duet video's local path and length become the music
                // segment.
                val duetItem = recordContext.externalContext.duet.duetItem
                setMusicSegment(
                    MusicSegmentInfo(
                        duetItem.videoLocalPath, null,
                        duetItem.videoLength.toLong(),
                        null, 26
                    ), false
                )
            } else {

                val musicSegmentInfo = externalContext.musicSegmentInfo
                (if (musicSegmentInfo != null) {
                    // A compressed session keeps its existing video tab. Otherwise the tab is
                    // taken from the segment's duration tag together with the single-song flag.
                    if (!isCompressed()) {
                        val durationType = MusicSegmentTagger
                            .durationTag(
                                musicSegmentInfo,
                                recordContext.isSingleSong
                            )
                        recordContext.creativeInfo = recordContext.creativeInfo.copy(
                            videoTab = durationType
                        )
                    }
                    // A segment that already has a real duration is passed to TaskExecutor.of
                    // directly. Otherwise a callable runs on the default executor. Both paths, and
                    // the EMPTY case for no segment, reach the continuation on the main executor.
                    if (musicSegmentInfo.realDuration != null) {
                        TaskExecutor.of(musicSegmentInfo)
                    } else {
                        TaskExecutor.run(
                            ACallableS4S0100000_1(musicSegmentInfo, 52),
                            ThreadPools.defaultExecutor(),
                            null
                        )
                    }
                } else {
                    TaskExecutor.EMPTY
                }).continueWith(
                    KindSwitchTaskContinuation(this@RecordPageCreationFragment, musicSegmentInfo, 11),
                    TaskExecutor.mainExecutor,
                    null
                )
            })

            if (PostVideoUtils.isHostServiceReady()) {

                // Duet sessions and compressed photo sessions post segmentPending on the main
                // thread. The others take any external video segments and apply the current video
                // tab.
                if (hasDuet() || (isCompressed() && isPhoto())) {
                    MainThreadDispatcher.dispatchOnMainThread(segmentPending, Unit)
                } else {
                    val videoSegments = externalContext.videoSegments
                    videoSegments?.apply {
                        _segmentsSource.setValue(this)
                        setMusicTab(recordContext.creativeInfo.videoTab, false)
                    }
                }
            }
            HomePageServiceImpl.getHomePageService(false)?.recordCameraEnterTime()

            // The enter event is sent with a callback that holds the camera manager and the
            // auto-tip view model.
            AnalyticsEvents.sendEvent("enter_video_shoot_page", CreationCallback(this, getCameraManager(), getAutoTipViewModel(), 5) as (EventParams) -> Unit)

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Record state is cleared before the stay duration is checked.
        creativeViewModel.clearRecord()
        val d = SystemClock.elapsedRealtime() - startTimeMillis
        // Example: destroyed 1500 ms after onCreate, a touch_scene_by_mistake event is sent;
        // destroyed after 2500 ms, nothing is sent.
        if (d < 2000L) {
            val recordContext = creativeViewModel.recordContext;
            AnalyticsEvents.sendEvent("touch_scene_by_mistake", ActionBindingHandler(recordContext, 245))

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun getCameraManager(): CameraManager {
        return cameraManagerHolder as CameraManager
    }

}
