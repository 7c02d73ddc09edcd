/*
 * Runs the record (shoot) page: it binds the page's views, sets up effect, filter, beauty and duet
 * providers, and reacts to many view models that it resolves lazily from page or shared scope. The
 * lifecycle sets the order: onActivityCreated binds the lateinit views, creates the gesture
 * container, calls setupEffectProviders and only then registers the LiveData observers, so any
 * view-touching method called earlier throws. setRecordControlsVisible and setSpeedMode keep the
 * toolbar, bottom tab, menu and speed widget consistent with each other. When a feature's service
 * is absent, startDownloading runs a module-install flow instead of opening the panel. goToEdit
 * turns the camera view model's session, music, props and title into an EditContext and opens the
 * edit page.
 */
package app.feed

import app.feed.record.CloseClickListener
import androidx.lifecycle.LifecycleOwner
import Y.ARunnableS2S0100000_1
import Y.AwS0S0100000_1
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.android.play.core.splitcompat.SplitCompat
import com.ss.android.ugc.aweme.creativetool.common.model.CreativeInfo
import com.ss.android.ugc.aweme.creativetool.common.model.EditPreviewConfig
import com.ss.android.ugc.aweme.creativetool.common.model.EditPreviewInfo
import com.ss.android.ugc.aweme.creativetool.common.model.ExtractFrameInfo
import com.ss.android.ugc.aweme.creativetool.common.model.FrameItemInfo
import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo
import com.ss.android.ugc.aweme.creativetool.common.model.SegmentClipInfo
import com.ss.android.ugc.aweme.creativetool.prop.PropItemModel
import com.ss.android.ugc.aweme.sticker.data.CreateAnchorInfo
import com.ss.android.ugc.aweme.creativetool.edit.EditContext
import com.ss.android.ugc.aweme.creativetool.filter.FilterContext
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams
import com.ss.android.ugc.aweme.creativetool.model.adapter.ExtraCreationContext
import com.ss.android.ugc.aweme.creativetool.prop.PropContext
import com.ss.android.ugc.aweme.creativetool.publish.PublishTitleInfo
import com.ss.android.ugc.aweme.creativetool.publish.config.PublishSetting
import com.ss.android.ugc.aweme.creativetool.publish.inputTitle.TitleExtraStruct
import com.ss.android.ugc.aweme.creativetool.record.camera.CameraManager
import com.zhiliaoapp.musically.tg.R

/**
 * Every lateinit view below is assigned in onActivityCreated, and only after camera().isValid()
 * passes there, so methods that use them must not run on an invalid page.
 */
class RecordLogicFragment : CreationFragment(R.layout.a0g) {

    lateinit var backButton: ImageView
    lateinit var bottomPanel: View
    lateinit var titleText: TextView
    lateinit var helpView: View
    lateinit var previewView: AnchorIconView
    lateinit var closeButton: View
    lateinit var topContainer: FrameLayout
    lateinit var effectContainer: FrameLayout
    lateinit var cameraContainer: FrameLayout
    lateinit var speedContainer: FrameLayout
    /**
     * One-shot flag for goToEdit, which returns at once unless it is true and clears it before
     * doing anything else. goToEdit sets it back to true only when the session has reached the
     * duration threshold but holds no media infos yet, so a later call can try again.
     */
    var pendingNavigate: Boolean = false
    /**
     * Set by setupEffectProviders once a prop provider exists. Later calls then return early. If
     * no prop provider was found, it stays false, and a second call repeats the duet, gesture,
     * filter and beauty setup.
     */
    var filterAttached: Boolean = false
    lateinit var timeText: TextView
    /**
     * Created in onActivityCreated just before setupEffectProviders, which adds gesture items to
     * it; it is null until then.
     */
    var gestureContainer: GestureContainer? = null
    /**
     * The last mode passed to setSpeedMode, so repeated calls with the same mode are no-ops. It
     * starts at 0, which none of the calls below pass, so the first call always goes through. In
     * this file, 1 means controls are visible with the speed panel shown, 2 means controls are
     * visible otherwise, and 3 means controls are hidden.
     */
    private var speedMode: Int = 0
    /**
     * Cache for findViewById, keyed by resource id; it is created on first lookup and emptied in
     * onDestroyView.
     */
    var viewCacheMap: HashMap<Int, View?>? = null

    /**
     * Each holder resolves its view model only on the first .value read. Shared scope and Page
     * scope are passed to the factory as given; the typed accessors below cast the Any? result.
     */
    val draftViewModelLazy: Lazy<Any?> = lazy(ViewModelLazyFactory(this, RiggerScope.Shared, 187))
    val effectLoadingViewModelLazy: Lazy<Any?> = lazy(ViewModelLazyFactory(this, RiggerScope.Shared, 188))
    val creativeViewModelLazy: Lazy<Any?> = lazy(ViewModelLazyFactory(this, RiggerScope.Page, 173))
    /**
     * Uses LazyInitializer rather than ViewModelLazyFactory; cameraManager() casts the result to
     * CameraManager.
     */
    val cameraManagerLazy: Lazy<Any?> = lazy(LazyInitializer(this, 322))

    /**
     * The animated drawables of the title while the record page initializes: a bottom-panel click
     * (DebouncedFlashClickListener) stops them before it clears the title's drawables.
     */
    val recordInitializer: Animatable
        get() = object : Animatable {
            override fun start() {
                // compoundDrawables has four slots, and any of them may be null; the safe cast
                // skips nulls and drawables that are not Animatable.
                titleText.compoundDrawables.forEach { (it as? Animatable)?.start() }
            }

            override fun stop() {
                titleText.compoundDrawables.forEach { (it as? Animatable)?.stop() }
            }

            override fun isRunning(): Boolean {
                // True if at least one compound drawable is animating; false when none of them is
                // Animatable.
                return titleText.compoundDrawables.any { (it as? Animatable)?.isRunning == true }
            }
        }

    init {
        lazy(ViewModelLazyFactory(this, RiggerScope.Page, 183))
    }

    val exportControllerLazy: Lazy<Any?> = lazy(ViewModelLazyFactory(this, RiggerScope.Page, 184))
    val musicViewModelLazy: Lazy<Any?> = lazy(ViewModelLazyFactory(this, RiggerScope.Page, 185))
    val trimEventsViewModelLazy: Lazy<Any?> = lazy(ViewModelLazyFactory(this, RiggerScope.Page, 186))
    val recordViewModelLazy: Lazy<Any?> = lazy(ViewModelLazyFactory(this, RiggerScope.Page, 174))
    val filterViewModelLazy: Lazy<Any?> = lazy(ViewModelLazyFactory(this, RiggerScope.Page, 175))
    val beautyViewModelLazy: Lazy<Any?> = lazy(ViewModelLazyFactory(this, RiggerScope.Page, 176))
    val speedViewModelLazy: Lazy<Any?> = lazy(ViewModelLazyFactory(this, RiggerScope.Page, 177))
    val duetViewModelLazy: Lazy<Any?> = lazy(ViewModelLazyFactory(this, RiggerScope.Page, 178))
    val frameExtractorLazy: Lazy<Any?> = lazy(ViewModelLazyFactory(this, RiggerScope.Page, 179))
    val bottomMenuViewModelLazy: Lazy<Any?> = lazy(ViewModelLazyFactory(this, RiggerScope.Page, 180))
    val autoTipViewModelLazy: Lazy<Any?> = lazy(ViewModelLazyFactory(this, RiggerScope.Page, 181))
    val shootStateViewModelLazy: Lazy<Any?> = lazy(ViewModelLazyFactory(this, RiggerScope.Page, 182))

    /**
     * The category whose install flow was last started in startDownloading's not-yet-finished
     * branch; it defaults to PROP until then.
     */
    var pageInstallType: EditCategory = EditCategory.PROP

    /**
     * Registered on the host service's LiveData in startDownloading with the fragment itself, not
     * viewLifecycleOwner, as the owner, so it outlives a destroyed view.
     */
    val installObserver: Observer<EditState> = AwS0S0100000_1(this, 267)

    private fun musicViewModel(): MusicViewModel {
        return musicViewModelLazy.value as MusicViewModel
    }

    private fun trimEventsViewModel(): TrimEventsViewModel {
        return trimEventsViewModelLazy.value as TrimEventsViewModel
    }

    private fun frameExtractor(): RecordFrameExtractor {
        return frameExtractorLazy.value as RecordFrameExtractor
    }

    /**
     * All observers here use viewLifecycleOwner, so they detach when the view is destroyed; it
     * runs last in onActivityCreated, after the views are bound.
     */
    private fun observeViewModels() {
        draftViewModel().visible.observe(viewLifecycleOwner, AwS0S0100000_1(this, 269))
        draftViewModel().enabled.observe(viewLifecycleOwner, AwS0S0100000_1(this, 257))
        musicViewModel().music.observe(viewLifecycleOwner, AwS0S0100000_1(this, 258))
        musicViewModel().music2.observe(viewLifecycleOwner, AwS0S0100000_1(this, 259))
        // The page state event and the trim state share one handler, so a change in either runs
        // the same reaction.
        for (data in listOf<LiveData<*>>(camera().pageStateEvent, trimEventsViewModel().trimState)) {
            data.observe(viewLifecycleOwner, AwS0S0100000_1(this, 268))
        }
        camera().recordState.observe(viewLifecycleOwner, AwS0S0100000_1(this, 260))
        trimEventsViewModel().trimEvent.observe(viewLifecycleOwner, AwS0S0100000_1(this, 261))
        // The global listener stream is observed only when AabCamChecker.isPostVideoDecoded()
        // returns false.
        if (!AabCamChecker.isPostVideoDecoded()) {
            GlobalEvents.listeners.observe(viewLifecycleOwner, AwS0S0100000_1(this, 262))
        }
        camera().recordReady.observe(viewLifecycleOwner, AwS0S0100000_1(this, 263))
        // The page state event gets a second, separate handler in addition to the shared one
        // registered above.
        camera().pageStateEvent.observe(viewLifecycleOwner, AwS0S0100000_1(this, 270))
        speedViewModel().speedVisibleLiveData.observe(viewLifecycleOwner, AwS0S0100000_1(this, 271))
        // Applies the speed flag's current value directly and reports it, in addition to observing
        // later changes at the line above.
        if (speedViewModel().speedVisible) {
            setSpeedMode(1)
            PreviewEventReporter.reportEditSpeed(true, camera().recordContext)
        }
        speedViewModel().speedLiveData.observe(viewLifecycleOwner, AwS0S0100000_1(this, 272))
        camera().effectEvent().observe(viewLifecycleOwner, AwS0S0100000_1(this, 273))
        PageEventBus.INSTANCE.channel("edit_back_record_save_data").observe(viewLifecycleOwner, AwS0S0100000_1(this, 274))
        PageEventBus.INSTANCE.channel("edit_back_record_enable_multi_shoot").observe(viewLifecycleOwner, AwS0S0100000_1(this, 275))
        (shootStateViewModelLazy.value as ShootStateViewModel).shootState.observe(viewLifecycleOwner, AwS0S0100000_1(this, 256))
    }

    fun draftViewModel(): DraftViewModel {
        return draftViewModelLazy.value as DraftViewModel
    }

    /**
     * Shows the countdown when time remains or the media session is prepared; otherwise it hides
     * the countdown and leaves the text unchanged. mediaSession!! throws if the session is null
     * and leftTime is not positive.
     */
    fun updateRecordTime(leftTime: Long) {
        if (leftTime > 0 || camera().mediaSession!!.isPrepared()) {
            timeText.setVisibility(View.VISIBLE)
        } else {
            timeText.setVisibility(View.GONE)
            return
        }
        // Adding 100 before the integer division rounds up values that are just below a whole
        // second. For example, 59950 gives 60050/1000 = 60, shown as "01:00", while 59899 gives
        // 59, shown as "00:59".
        val leftSeconds: Int = ((leftTime + 100) / 1000).toInt()
        val sec: Int = leftSeconds % 60
        val min: Int = (leftSeconds - sec) / 60
        // Formatted with the current locale, so the digits follow that locale.
        val minStr: String? = String.format(LocaleUtils.getCurrentLocale(), "%02d", min)
        val secStr: String? = String.format(LocaleUtils.getCurrentLocale(), "%02d", sec)
        val timeStr: String? = minStr + ":" + secStr
        timeText.setText(timeStr)
    }

    /**
     * Two paths, chosen by whether the download has already finished. The finished path mainly
     * shows a toast and triggers a direct install. The other path shows the host service UI,
     * starts the record bundle installer and watches its state.
     */
    fun startDownloading(type: EditCategory) {
        CreativeToolLog.info("RecordLogicFragment, startDownloading type: ${type.label}")

        if (DownloadProgressState.downloadFinished) {
            // On this path, the type is stored only if no flash-back support value has been
            // recorded yet (0); the other branch always overwrites it.
            if (FlashBackPrefs.getFlashBackSupport() == 0) {
                FlashBackPrefs.setFlashBackSupport(type.ordinal)
            }

            Toaster.make(
                context,
                R.string.cl8
            ).show()
            // Must come before setBottomPanelAlpha(false), because that method returns early
            // unless forceDownload is set. In this order, the panel is dimmed to 0.15.
            DownloadProgressState.setForceDownload(true)

            ContinueRecordingPopup.trackDownloadToastShow("video_shoot_page", type.label, 0)

            setRecordControlsVisible(true)
            setBottomPanelAlpha(false)
            // The toast, state and controls above are updated even when the fragment has no
            // activity; only the install is skipped.
            activity ?: return

            val hostService = AabCamChecker.getHostService()
            if (hostService != null) {
                val installConfig = InstallConfig()
                installConfig.installType = InstallType.DIRECT
                ModuleRegistry.install(hostService, installConfig)
            }

        } else {
            // Runs before forceDownload is set at the next line, so it only restores full alpha if
            // an earlier call already set forceDownload.
            setBottomPanelAlpha(true)
            DownloadProgressState.setForceDownload(true)
            FlashBackPrefs.setFlashBackSupport(type.ordinal)

            activity ?: return

            CreativeToolLog.info("RecordLogicFragment, download aab use newAab")
            val hostService = AabCamChecker.getHostService()
            if (hostService != null) {
                hostService.show(activity, null)
                // Remembered so the install observer can tell which category this install was
                // started for.
                pageInstallType = type

                RecordBundleInstaller.configure(type, camera().recordContext.baseMobParams, "video_shoot_page")
                RecordBundleInstaller.instance.startInstall()

                // The host service is looked up again, and only its LiveData, when non-null, is
                // observed with installObserver.
                val module = AabCamChecker.getHostService()
                if (module != null) {
                    val stateData = module.liveData
                    if (stateData != null) {
                        stateData.observe(this, installObserver)
                    }
                }
            }
        }
    }

    /**
     * The prop panel event is tied to the given owner, but the first-effect icon stream is
     * observed with this fragment as the lifecycle owner. setupEffectProviders passes the page
     * rigger's owner here.
     */
    fun bindPropProvider(provider: EffectPropProvider, owner: LifecycleOwner) {
        camera().propPanelEvent.observe(owner, AwS0S0100000_1(this, 264))
        provider.firstEffectIcon(owner).observe(this, AwS0S0100000_1(this, 265))
    }

    /**
     * Returns without changes when the page does not respond or the camera model is invalid.
     * Otherwise it toggles the back button, bottom tab, menu and bottom panel, notifies the
     * toolbar widgets and picks the matching speed mode.
     */
    fun setRecordControlsVisible(visible: Boolean) {
        if (!checkPageResponse()) return
        if (!camera().isValid()) return
        if (visible) {
            backButton.setVisibility(View.VISIBLE)
            if (isNormalShootMode()) {
                // When continuing a shoot that already has recorded media, the bottom tab is
                // removed; otherwise it is only hidden.
                if (camera().isContinueShoot() && camera().mediaSession!!.mediaInfos.size > 0) {
                    removeFragments(*arrayOf(RecordPart.RecordBottomTab.name))
                } else {
                    hideFragments(*arrayOf(RecordPart.RecordBottomTab.name))
                }
            }
            if (camera().shouldShowMenu()) {
                bottomMenuViewModel().setMenuVisibility(0)
                (effectLoadingViewModelLazy.value as EffectLoadingViewModel).setVisible(true)
            }
            bottomPanel.setVisibility(View.VISIBLE)
        } else {
            backButton.setVisibility(View.GONE)
            bottomMenuViewModel().setMenuVisibility(4)
            removeFragments(*arrayOf(RecordPart.RecordBottomTab.name))
            bottomPanel.setVisibility(View.GONE)
        }
        FragmentStackHelper.widgetsOf(this).dispatch(RecordToolbarUpdater(this, visible))
        // In callback or single mode, the menu and bottom tab are taken away even when the
        // controls were just made visible.
        if (camera().isCallbackMode() || camera().isSingleMode()) {
            bottomMenuViewModel().setMenuVisibility(4)
            removeFragments(*arrayOf(RecordPart.RecordBottomTab.name))
        }
        if (!visible) {
            setSpeedMode(3)
        } else {
            // Mode 1 only when the speed panel flag is on and the permission widget is not
            // showing; any other visible state uses mode 2.
            val mode = if (speedViewModel().speedVisible && !FragmentStackHelper.widgetsOf(this).isShowing(RecordPart.PermissionLogic.name)) 1 else 2
            setSpeedMode(mode)
        }
    }

    /**
     * The page-scoped CreativeViewModel; getRecordState, recordState and isPrepared all return
     * this same instance.
     */
    fun camera(): CreativeViewModel {
        return creativeViewModelLazy.value as CreativeViewModel
    }

    /** The record page state (segments, durations, prop, draft): the page's CreativeViewModel. */
    fun getRecordState(): CreativeViewModel = camera()

    /** The same state under the property name that Kotlin callers use. */
    val recordState: CreativeViewModel
        /**
         * The JVM name is changed because the default getter getRecordState() would have the same
         * signature as the function above.
         */
        @JvmName("recordStateProperty") get() = camera()

    /**
     * The page's model under the name the panel list (ActionBindingHandler 242) uses: the same
     * CreativeViewModel as camera(). ImageEditFragment and MusicRecommendFragment name their
     * page-model getter the same way.
     */
    fun isPrepared(): CreativeViewModel = camera()

    /**
     * Does nothing unless forceDownload is set. Then true gives full alpha and false gives 0.15,
     * and the same visibility flag goes to the bundle widgets.
     */
    fun setBottomPanelAlpha(visible: Boolean) {
        if (!checkPageResponse()) return
        if (!DownloadProgressState.forceDownload) return
        bottomPanel.setAlpha(if (visible) 1f else 0.15f)
        FragmentStackHelper.widgetsOf(this).dispatch(BundleWidgetVisibilityUpdater(visible))
    }

    fun cameraManager(): CameraManager {
        return cameraManagerLazy.value as CameraManager
    }

    /**
     * speedMode is stored before the provider lookup, so a call made while no speed provider
     * exists still records the mode. A later call with the same mode then returns without
     * attaching the widget.
     */
    fun setSpeedMode(mode: Int) {
        if (speedMode == mode) return
        speedMode = mode
        val provider = RecordSpeedProviderFactory.createRecordSpeedProvider() ?: return
        // The speed fragment is attached again on every mode change, before the handler carrying
        // the new mode is dispatched.
        FragmentStackHelper.widgetsOf(this).attach(provider.provideRecordSpeedFragment(), LazyTable.getArr(106))
        FragmentStackHelper.widgetsOf(this).dispatch(RecordSpeedHandler(this, mode))
    }

    /**
     * Collects the same parameters that showExitDialog logs on show. No prop, filter, music or
     * speed gives null for that field, and no selected beauty gives hasBeauty false.
     */
    fun logExitDialogClick(action: String) {
        val creationId = camera().recordContext.creativeInfo.creationId
        val shootWay = camera().recordContext.baseMobParams.shootWay
        val contentType = camera().recordContext.baseMobParams.enterFrom
        val propId = camera().propLiveData.value?.propId
        val hasBeauty = beautyViewModel().selectedBeauty.value != null
        val filterId = filterViewModel().filterItemLiveData.value?.filterId
        val musicId = camera().musicSegment.value?.music?.musicId
        val speed = speedViewModel().speedLiveData.value?.rate
        val dataMap = EventParams()
        dataMap.put("click_type", action)
        CommonParamsFiller.fill(dataMap, creationId, shootWay, contentType, propId, hasBeauty, filterId, musicId, speed)
        EventRecordLogger.log("record_exit_dialog_click", dataMap.params)
    }

    /**
     * With a beauty service present, the panel is opened or closed as requested; without one, the
     * show flag is ignored and the beauty download starts.
     */
    fun openBeautyPanel(show: Boolean) {
        val service = BeautyServiceFactory.getBeautyService()
        if (service != null) {
            beautyViewModel().showPanel(show)
            return
        }
        startDownloading(EditCategory.BEAUTY)
    }

    fun exportController(): RecordExportController {
        return exportControllerLazy.value as RecordExportController
    }

    fun recordViewModel(): RecordViewModel {
        return recordViewModelLazy.value as RecordViewModel
    }

    fun filterViewModel(): TrimViewModel {
        return filterViewModelLazy.value as TrimViewModel
    }

    fun beautyViewModel(): BeautyViewModel {
        return beautyViewModelLazy.value as BeautyViewModel
    }

    fun speedViewModel(): SpeedViewModel {
        return speedViewModelLazy.value as SpeedViewModel
    }

    /**
     * Called from onDestroyView, so lookups after the view is recreated resolve views from the new
     * hierarchy.
     */
    override fun clearViewCache() {
        val cache = viewCacheMap
        if (cache != null) {
            cache.clear()
        }
    }

    fun duetViewModel(): DuetViewModel {
        return duetViewModelLazy.value as DuetViewModel
    }

    fun bottomMenuViewModel(): BottomMenuViewModel {
        return bottomMenuViewModelLazy.value as BottomMenuViewModel
    }

    fun autoTipViewModel(): AutoTipViewModel {
        return autoTipViewModelLazy.value as AutoTipViewModel
    }

    /**
     * Returns false when the camera model is invalid, or when there is no recorded media outside
     * the continue-shoot case. Otherwise it returns true, even if building the dialog threw and
     * the error was only logged.
     */
    fun showExitDialog(): Boolean {
        if (!camera().isValid()) return false

        // When continuing a shoot with the host service ready, a single-button confirmation dialog
        // is shown, and cancelling it does nothing. No show event is logged on this path.
        if (camera().isContinueShoot() && AabCamChecker.isHostServiceReady()) {
            try {
                val dialog = AlertBuilder(context, R.style.wa)
                dialog.setMessage(R.string.e1g)
                dialog.setOnCancelListener(EmptyDialogClickListener.INSTANCE)
                dialog.setPositiveButton(R.string.da3, ConfirmDialogClickListener(this))
                dialog.show()
            } catch (e: Exception) {
                CreativeToolLog.error(e)
            }
            return true
        }

        // mediaSession!! throws if the session is null.
        val hasContent = camera().mediaSession!!.mediaInfos.size > 0
        if (!hasContent) return false

        try {
            val creationId = camera().recordContext.creativeInfo.creationId
            val shootWay = camera().recordContext.baseMobParams.shootWay
            val contentType = camera().recordContext.baseMobParams.enterFrom
            val propId = camera().propLiveData.value?.propId
            val hasBeauty = beautyViewModel().selectedBeauty.value != null
            val filterId = filterViewModel().filterItemLiveData.value?.filterId
            val musicId = camera().musicSegment.value?.music?.musicId
            val speed = speedViewModel().speedLiveData.value?.rate
            val eventParams = EventParams()

            CommonParamsFiller.fill(
                eventParams,
                creationId,
                shootWay,
                contentType,
                propId,
                hasBeauty,
                filterId,
                musicId,
                speed
            )
            EventRecordLogger.log("record_exit_dialog_show", eventParams.params)

            // The exit dialog offers exit (positive) and reshoot (negative), and cancelling goes
            // to CancelDialogClickListener; it is logged before it is shown.
            val dialog = AlertBuilder(context, R.style.wa)
            dialog.setMessage(R.string.da4)
            dialog.setOnCancelListener(CancelDialogClickListener(this))
            dialog.setPositiveButton(R.string.chz, ExitDialogClickListener(this))
            val reshootListener = ReshootDialogClickListener(this)
            dialog.setNegativeButton(dialog.context.getText(R.string.cht), reshootListener)
            dialog.show()
        } catch (e: Exception) {
            CreativeToolLog.error(e)
        }
        return true
    }

    /**
     * Returns early for an invalid model, for a repeat call after the prop provider was attached,
     * or when the page does not respond. After that it wires the prop provider, duet tips, gesture
     * listeners, filter indicator, filter preload and beauty environment to the page rigger's
     * owner.
     */
    fun setupEffectProviders() {
        if (!camera().isValid()) return
        if (filterAttached) return
        if (!checkPageResponse()) return

        if (LayoutPreloadConfig.isLayoutPreloadEnabled()) {
            val activity = activity
            if (activity != null) {
                SpeedPreloader.INSTANCE.submit(SpeedPreloadTask(activity))
            }
        }

        val propProvider = EffectPropProviderFactory.createEffectPropProvider()
        if (propProvider != null) {
            val activity = activity
            if (activity != null) {
                // SplitCompat.installActivity makes code and resources from installed split
                // modules reachable from this activity before the prop provider's views are used.
                SplitCompat.installActivity(activity)
            }
            // Set before the second page check, so if the page stops responding at that point, the
            // setup is not retried.
            filterAttached = true

            if (!checkPageResponse()) return

            val owner = requirePageRigger().owner!!
            bindPropProvider(propProvider, owner)

            // rootView.parent must be a ViewGroup; the cast throws otherwise.
            propProvider.tipsParent(this, rootView.parent as ViewGroup)
            propProvider.currentEffect(owner).observe(owner, AwS0S0100000_1(this, 266))
            val effect = camera().recordContext.externalContext.effect
            // An effect carried in from outside is reused unless the shoot way is "single_song".
            if (effect != null && "single_song" != camera().recordContext.baseMobParams.shootWay) {
                propProvider.reuse(owner, effect.effectId, null)
            }
        }

        val duetService = DuetServiceFactory.getDuetService()
        if (duetService != null) {
            val owner2 = requirePageRigger().owner!!
            duetService.tipsParent(owner2, rootView.parent as ViewGroup)
        }

        // The preview gesture item is added only when the container exists, but the next addition
        // uses !!, and it queries the prop provider factory a second time.
        gestureContainer?.addItem(ListItem(0, PreviewGestureListener(this)))

        if (EffectPropProviderFactory.createEffectPropProvider() != null) {
            gestureContainer!!.addItem(camera().recordSession.gestureListener())
        }

        val filterService = FilterServiceFactory.getFilterService()
        // The preloader is passed to the filter indicator only when FilterIndicatorConfig is
        // enabled; otherwise null is passed.
        filterService?.initFilterIndicator(
            requirePageRigger().owner!!,
            gestureContainer,
            "record",
            null,
            if (FilterIndicatorConfig.isEnabled()) SpeedPreloader.INSTANCE else null,
            true
        )
        camera().preloadFilters()
        val beautyService = BeautyServiceFactory.getBeautyService()
        if (beautyService != null) {
            beautyService.initBeautyEnv(requirePageRigger().owner!!)
        }
    }

    /**
     * Runs only while pendingNavigate is set. Callback mode hands the frames and segments back to
     * the caller; normal mode builds an EditContext and opens the edit page; a recording that is
     * too short shows a toast.
     */
    fun goToEdit() {
        if (!pendingNavigate) return
        pendingNavigate = false

        if (camera().isCallbackMode()) {
            // In callback mode, the threshold is minDuration(). If it is reached, the frame
            // callback gets its request code, the segments and the frame info, and the export
            // controller finishes; otherwise only a toast is shown.
            if (camera().mediaSession!!.duration >= camera().minDuration()) {
                val frameInfo = frameExtractor().extractFrameInfo
                val callback = camera().recordContext.frameCallback
                if (callback != null) {
                    val onResult = callback.onResult
                    if (onResult != null) {
                        val requestCode = callback.requestCode
                        val segments = camera().buildSegments()
                        onResult.invoke(FrameCaptureResult(requestCode, segments, frameInfo))
                    }
                }
                exportController().finish()
                return
            }
            Toaster.make(activity, R.string.d59).show()
            return
        }

        // Normal mode requires a session duration of at least 1000. If that is reached but no
        // media info exists yet, the flag is re-armed and the method returns.
        if (camera().mediaSession!!.duration >= 1000L) {
            if (camera().mediaSession!!.mediaInfos.isEmpty()) {
                pendingNavigate = true
                return
            }

            var filterContext: FilterContext? = null
            if (filterViewModel().filterItemLiveData.value != null) {
                val filterModel = filterViewModel().filterItemLiveData.value!!
                // This mutates the model held by the filter LiveData itself before wrapping it in
                // a one-item FilterContext.
                filterModel.filterFrom = 0
                val list = arrayListOf(filterModel)
                filterContext = FilterContext(list)
            }

            val activity = activity
            // Without an activity, nothing is opened, and pendingNavigate stays cleared.
            if (activity != null) {
                val creativeNavigator = CreativeServices.defaultService.navigator
                val creativeViewModel = camera()
                val manager = cameraManager()
                val frameData = frameExtractor().extractFrameInfo

                val musicSegment: MusicSegmentInfo?
                val selectedMusic = creativeViewModel.getMusicSegmentValue()
                // A copy is trimmed so the selected music segment is left untouched. The end is
                // the start plus the recorded duration: trim start 5000 with duration 12000 gives
                // 5000..17000.
                val copiedMusic = selectedMusic?.copy()
                if (copiedMusic != null) {
                    val start = copiedMusic.getTrimInfo().start
                    val end = copiedMusic.getTrimInfo().start + creativeViewModel.mediaSession!!.duration
                    copiedMusic.setTrimInfo(SegmentClipInfo(start, end))
                    musicSegment = copiedMusic
                } else {
                    musicSegment = null
                }

                val frameDataMap = HashMap<Int, List<FrameItemInfo>>()
                if (frameData != null) {
                    // Each frame list is rebuilt into new FrameItemInfo objects that keep only the
                    // path and the timestamp.
                    for ((key, value) in frameData.frames) {
                        frameDataMap[key] = ArrayList(value.map { frameItemInfo ->
                            FrameItemInfo(frameItemInfo.path, frameItemInfo.timestampUs)
                        })
                    }
                }

                // Only anchor history entries with a non-null prop (second) are kept.
                val effectsList = creativeViewModel.anchorHistory
                    .filter { it != null && it.second != null }
                    .map { it!!.second }

                var mergedPublish: PublishTitleInfo = creativeViewModel.recordContext.publishTitleInfo
                // If a title is generated from the props, it is appended after a space to the
                // existing title; its hashtags, challenges and extras are added after the existing
                // ones.
                val publishTitleInfo = RandomIdGen.buildTitleInfo(PropContext(effectsList))
                if (publishTitleInfo != null) {
                    val mergedTitle = mergedPublish.title + " " + publishTitleInfo.title
                    val structList = ArrayList<TitleExtraStruct>()
                    structList.addAll(mergedPublish.titleExtras)

                    val structedData = publishTitleInfo.titleExtras.map { item ->
                        // Hashtag positions are looked up again in the merged title
                        val start = mergedTitle.indexOf("#" + item.hashtagName)
                        // The end offset keeps the generated item's length from the new start,
                        // and indexOf yields -1 when the hashtag is not found.
                        TitleExtraStruct(
                            item.isStarAtlasTag, start, start + (item.end - item.start), null, item.hashtagId, item.type, false, item.hashtagName, null, item.subType, 0
                        )
                    }
                    structList.addAll(structedData)

                    val extraList = ArrayList(mergedPublish.challenges)
                    extraList.addAll(publishTitleInfo.challenges)

                    mergedPublish = PublishTitleInfo(mergedTitle, structList, extraList, "", 8)
                }

                // True when the summed duration of the built segments reaches minDuration().
                val isMaxDuration = creativeViewModel.minDuration() <= VideoSegmentUtils.sumDurations(creativeViewModel.buildSegments())
                val baseInfo = creativeViewModel.recordContext.creativeInfo
                val cameraPosition = manager.cameraId
                // The countdown value is passed only when a timer is set.
                val timer: Int? = if (creativeViewModel.hasTimer) creativeViewModel.getCountdownModeValue() else null

                // The props (second) and anchor infos (first) of the history, each with nulls
                // dropped, go into CreativeInfo.
                val propSeconds = UrlListUtils.filterNotNull<PropItemModel>(creativeViewModel.anchorHistory.map { it?.second })
                val noMusic = creativeViewModel.getMusicSegmentValue() == null
                val propFirsts = UrlListUtils.filterNotNull<CreateAnchorInfo>(creativeViewModel.anchorHistory.map { it?.first })
                val continueShoot = creativeViewModel.isContinueShoot()

                val creativeInfo = CreativeInfo(
                    baseInfo.creationId,
                    1,
                    baseInfo.videoTab,
                    cameraPosition,
                    timer,
                    noMusic,
                    baseInfo.musicOriginal,
                    baseInfo.isFromDraft,
                    propFirsts,
                    propSeconds,
                    baseInfo.fromPropId,
                    baseInfo.isMix,
                    false,
                    continueShoot,
                    baseInfo.isLocked,
                    baseInfo.isTransient
                )

                val params = creativeViewModel.recordContext.baseMobParams
                val currentTimeMillis = System.currentTimeMillis()
                // The mob params are rebuilt with "video_shoot_page" as the entry page and the
                // current time.
                val baseMobParams = AVBaseMobParams.create(
                    params.shootWay,
                    "video_shoot_page",
                    params.shootEnterFrom,
                    currentTimeMillis,
                    params.isInMainActivity
                )

                val segments = creativeViewModel.buildSegments()
                // The resolution pair's components are read as Numbers and truncated to Int for
                // the preview config.
                val previewWidth = (creativeViewModel.mediaSession!!.resolution.first as Number).toInt()
                val previewHeight = (creativeViewModel.mediaSession!!.resolution.second as Number).toInt()

                val previewConfig = EditPreviewConfig(1, previewWidth, previewHeight, false)
                val previewInfo = EditPreviewInfo(segments, previewConfig, musicSegment, null, null, null, null, 184)

                val externContext = creativeViewModel.recordContext.externalContext
                // reuseInfo is updated in place from the view model when it exists; a null
                // reuseInfo is left null.
                externContext.reuseInfo?.apply {
                    this.reuseId = creativeViewModel.reuseId
                    this.reuseType = creativeViewModel.reuseType
                    this.reuseExtra = creativeViewModel.reuseExtra()
                }
                val contextPropList = creativeViewModel.anchorHistory
                    .filter { it != null && it.second != null }
                    .map { it!!.second }
                // externContext is the record context's own external context object, so the prop
                // list set here is also visible through the record context.
                externContext.prop = PropContext(contextPropList)

                val publishConfig = creativeViewModel.recordContext.publishSetting
                // A new PublishSetting is built by copying permission, allowMarketplace and
                // enabled from the record context.
                val publishSetting = PublishSetting(publishConfig.permission)
                publishSetting.allowMarketplace = creativeViewModel.recordContext.publishSetting.allowMarketplace
                publishSetting.enabled = creativeViewModel.recordContext.publishSetting.enabled

                val extractFrameInfo: ExtractFrameInfo? = if (frameData != null) {
                    ExtractFrameInfo.create(frameData.frameType, frameData.label, frameDataMap)
                } else {
                    null
                }

                // Flag set when there is more than one segment, when the segment limit is reached,
                // or when isMaxDuration holds.
                val publishSora = !creativeViewModel.isSingleSegment() || creativeViewModel.isReachedLimit() || isMaxDuration

                val extraFilterContext = ExtraCreationContext(publishSora, 0)

                val editorInfo = EditContext(
                    creativeInfo,
                    baseMobParams,
                    previewInfo,
                    externContext,
                    publishSetting,
                    null,
                    null,
                    filterContext,
                    null,
                    extractFrameInfo,
                    mergedPublish,
                    null,
                    null,
                    extraFilterContext,
                    null
                )
                val lastContext = creativeViewModel.editContext
                // When an edit context from an earlier edit visit exists, its draft, reuse,
                // sticker, title, prop, source, origin and backup data replace the freshly built
                // values. That includes the merged title from above. The context is also marked as
                // coming back from edit.
                if (lastContext != null) {
                    editorInfo.draftData = lastContext.draftData
                    editorInfo.reuseData = lastContext.reuseData
                    editorInfo.stickerContext = lastContext.stickerContext
                    editorInfo.publishTitleInfo = lastContext.publishTitleInfo
                    editorInfo.externalContext.prop = lastContext.externalContext.prop
                    editorInfo.externalContext.sourceData = lastContext.externalContext.sourceData
                    editorInfo.externalContext.originData = lastContext.externalContext.originData
                    val extraCreationContext = editorInfo.extraCreationContext
                    if (extraCreationContext != null) {
                        extraCreationContext.isEditBack = true
                    }
                    editorInfo.backupData = lastContext.backupData
                }

                creativeNavigator.openEdit(activity, editorInfo, false)
            }
            return
        }

        // Below the threshold, a toast is shown, and the last anchor is undone in single-segment
        // mode or when the host service is not ready.
        Toaster.make(context, R.string.ej7).show()
        if (camera().isSingleSegment() || !AabCamChecker.isHostServiceReady()) {
            camera().undoAnchor()
        }
    }

    /**
     * Without a filter service, the filter module download starts instead of the panel.
     */
    fun openFilterPanel() {
        val filterService = FilterServiceFactory.getFilterService()
        if (filterService != null) {
            filterViewModel().showPanel(true)
            return
        }
        startDownloading(EditCategory.RECORD_FILTER)
    }

    /**
     * Unlike the beauty and filter panels, a missing duet service does nothing here, and no
     * download is started.
     */
    fun openDuetPanel() {
        val duetService = DuetServiceFactory.getDuetService()
        if (duetService != null) {
            duetViewModel().showPanel(true)
        }
    }

    fun toggleSpeedPanel() {
        val provider = RecordSpeedProviderFactory.createRecordSpeedProvider()
        if (provider != null) {
            // Flips the stored flag and pushes the new value through setSpeedVisible; without a
            // speed provider, the speed module download starts instead.
            speedViewModel().speedVisible = !speedViewModel().speedVisible
            speedViewModel().setSpeedVisible(speedViewModel().speedVisible)
            return
        }
        startDownloading(EditCategory.SPEED)
    }

    fun isNormalShootMode(): Boolean {
        return !camera().isCallbackMode() && !camera().isSingleMode()
    }

    /** The bottom tab is shown in normal shoot mode only, as setRecordControlsVisible shows it. */
    fun isBottomTabEnabled(): Boolean = isNormalShootMode()

    /** Hides the speed panel: the other half of toggleSpeedPanel. */
    fun hideSpeedPanel() {
        speedViewModel().speedVisible = false
        speedViewModel().setSpeedVisible(false)
    }

    /**
     * False for an invalid model. True when the session is prepared, consuming back without a
     * dialog. Also true when media exists, after showing the exit dialog. Otherwise false.
     */
    override fun isInterceptingBack(): Boolean {
        if (!camera().isValid()) return false
        if (camera().mediaSession!!.isPrepared()) return true
        if (camera().mediaSession!!.mediaInfos.size > 0) {
            showExitDialog()
            return true
        }
        return false
    }

    override fun getPageTarget(): CreationPage {
        return CreationPage.Record
    }

    /**
     * Looks in the cache first. A cached null is treated as a miss and looked up again, and with
     * no view the method returns null without caching.
     */
    override fun findViewById(resId: Int): View? {
        if (viewCacheMap == null) {
            viewCacheMap = HashMap()
        }
        var cached = viewCacheMap!![resId]
        if (cached == null) {
            val root = view ?: return null
            cached = root.findViewById<View>(resId)
            viewCacheMap!![resId] = cached
        }
        return cached
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // For an invalid camera model, the page rigger is run with null and no views are bound, so
        // the lateinit fields stay unset.
        if (!camera().isValid()) {
            runWithPageRigger(null)
            return
        }

        topContainer = rootView.findViewById(R.id.cm6)
        effectContainer = rootView.findViewById(R.id.cm4)
        cameraContainer = rootView.findViewById(R.id.cik)
        speedContainer = rootView.findViewById(R.id.cmy)

        timeText = rootView.findViewById(R.id.czg)
        backButton = rootView.findViewById(R.id.c88)
        backButton.setOnClickListener(ClickListener(this, 100))

        closeButton = rootView.findViewById(R.id.bpw)
        closeButton.setOnClickListener(CloseClickListener(this))

        ViewAlpha.setPressedAlpha(backButton, 0.75f)

        bottomPanel = rootView.findViewById(R.id.by5)
        titleText = rootView.findViewById(R.id.ck6)

        val bpAlpha: Float
        // The panel starts dimmed at 0.15 when a finished download is also being forced, and at
        // full alpha otherwise.
        if (isDownloadPending()) {
            bpAlpha = 0.15f
        } else {
            bpAlpha = 1.0f
        }
        bottomPanel.setAlpha(bpAlpha)

        previewView = rootView.findViewById(R.id.c8c)
        helpView = rootView.findViewById(R.id.cii)

        // The help view gets a click action only when the close shortcut config is enabled.
        if (EffectCloseShortcutConfig.isCloseShortcutEnabled()) {
            helpView.setOnClickListener(ClickListener(this, 101))
        }

        bottomPanel.setOnTouchListener(ScaleOnTouchListener(previewView))
        bottomPanel.setOnClickListener(DebouncedFlashClickListener(this))

        val ctx = requireContext()
        // The gesture layer is found two levels above rootView; the cast to View throws if that
        // ancestor is null.
        val pageRoot = rootView.parent.parent
        val pageAnchor = pageRoot as View
        val gestureRoot = pageAnchor.findViewById<ViewGroup>(R.id.ckb)
        gestureContainer = GestureViewFactory.createView(ctx, gestureRoot)

        // Must follow the gesture container's creation, since setupEffectProviders adds gesture
        // items to it.
        setupEffectProviders()

        if (LayoutPreloadConfig.isLayoutPreloadEnabled()) {
            val activity = activity
            if (activity != null) {
                SpeedPreloader.INSTANCE.submit(RecordAuxSpeedPreloadTask(activity))
                SpeedPreloader.INSTANCE.submit(EditPagesSpeedPreloadTask(activity))
                SpeedPreloader.INSTANCE.submit(PublishPagesSpeedPreloadTask(activity))
            }
        }

        FragmentStackHelper.bind(this, null, ActionBindingHandler(this, 242))
        FragmentStackHelper.widgetsOf(this).dispatch(ActionBindingHandler(this, 243))

        // Observers are registered last, after all views and providers they may touch are set up.
        observeViewModels()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val retView = super.onCreateView(inflater, container, savedInstanceState)
        if (retView != null) {
            // The posted runnable runs on the main thread's queue after onCreateView returns, not
            // during it.
            retView.post(ARunnableS2S0100000_1(this, 131))
        }
        return retView
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The auto tip is dismissed when the fragment becomes hidden or is not visible to the
        // user.
        if (hidden || !userVisibleHint) {
            autoTipViewModel().dismissTip()
        }
    }

    companion object {
        const val TAG: String = "RecordLogicFragment"

        @JvmStatic
        fun registerWidgets(builder: ActionBuilder) {
            builder.show(DownloadComponent.BundleDownloadingWidget.name, LazyTable.getArr(105) as (Fragment) -> Unit)
        }

        /**
         * True only when the download has finished and forceDownload is set; onActivityCreated
         * uses it to start the bottom panel dimmed.
         */
        @JvmStatic
        fun isDownloadPending(): Boolean {
            return DownloadProgressState.downloadFinished && DownloadProgressState.forceDownload
        }
    }
}
