/*
 * Builds the recording toolbar's item list from several page-scoped view models and feature
 * configs, and keeps it updated as their live data changes. loadItems puts ToolBarItemModel
 * entries in a fixed order. It adds some entries only when the creative view model or the host
 * service allows, and always adds the flash entry last. onActivityCreated registers observers on
 * the view models and the camera manager, some of them only when a config or flag holds at that
 * moment. loadItems computes hasPermission, which then gates observeCameraState; that method runs
 * on start and whenever the fragment is shown again.
 */
package app.feed


import kotlin.jvm.internal.Ref.BooleanRef
import Y.ChangeObserver
import Y.ObserverDispatcher
import android.os.Bundle
import com.ss.android.ugc.aweme.creativetool.record.camera.CameraManager
import com.zhiliaoapp.musically.tg.R
import java.util.concurrent.TimeUnit

class RecordToolbarFragment : RecyclerListFragment() {

    /**
     * Each lazy holder resolves a page-scoped view model. The typed getters below cast its value,
     * so a mismatched type fails with ClassCastException on first access.
     */
    val recordViewModel = LazyFactory.create(
        ViewModelLazyFactory(this, RiggerScope.Page, 228)
    )
    val effectViewModelLazy = LazyFactory.create(
        ViewModelLazyFactory(this, RiggerScope.Page, 233)
    )
    val stateViewModelLazy = LazyFactory.create(
        ViewModelLazyFactory(this, RiggerScope.Page, 234)
    )
    val modeViewModelLazy = LazyFactory.create(
        ViewModelLazyFactory(this, RiggerScope.Page, 235)
    )
    val toolbarLazy = LazyFactory.create(
        ViewModelLazyFactory(this, RiggerScope.Page, 236)
    )
    val effectsLazy = LazyFactory.create(
        ViewModelLazyFactory(this, RiggerScope.Page, 229)
    )
    val flashViewModelLazy = LazyFactory.create(
        ViewModelLazyFactory(this, RiggerScope.Page, 230)
    )

    init {
        LazyFactory.create(
            ViewModelLazyFactory(this, RiggerScope.Page, 231)
        )
    }

    val filterViewModelLazy = LazyFactory.create(
        ViewModelLazyFactory(this, RiggerScope.Page, 232)
    )
    /**
     * Resolved through LazyInitializer instead of the view-model factory; both flash helpers read
     * the camera value from it.
     */
    val cameraManagerLazy = LazyFactory.create(
        LazyInitializer(this, 332)
    )

    /**
     * Each getter casts on every read. effectViewModel reads effectsLazy; effectViewModelLazy is
     * instead read directly as CaptureModeViewModel in onActivityCreated.
     */
    val creativeVm: CreativeViewModel
        get() = recordViewModel.value as CreativeViewModel
    val stateViewModel: SpeedViewModel
        get() = stateViewModelLazy.value as SpeedViewModel
    val effectViewModel: ControlViewModel
        get() = effectsLazy.value as ControlViewModel
    val flashViewModel: AutoTipViewModel
        get() = flashViewModelLazy.value as AutoTipViewModel
    val editViewModel: TrimViewModel
        get() = filterViewModelLazy.value as TrimViewModel
    val cameraManager: CameraManager
        get() = cameraManagerLazy.value as CameraManager
    val hostViewModel: CaptureModeViewModel
        get() = modeViewModelLazy.value as CaptureModeViewModel

    /**
     * Result order is ids 1, 10, 9, 8, 2, then 15, 16 and 6 when their conditions hold, then 3.
     * With none of those three added, the list has six items.
     */
    override fun loadItems(): List<ToolBarItemModel> {
        val items = mutableListOf<ToolBarItemModel>()
        items.add(
            ToolBarItemModel(
                id = 1,
                iconRes = R.drawable.act,
                textRes = R.string.e3g,
                visible = true,
                onClick = CreativeCallbackDispatcher(this, 75),
                anchor = LambdaHandler.getCached(110)
            )
        )
        items.add(
            ToolBarItemModel(
                id = 10,
                iconRes = if (stateViewModel.speedVisible) {
                    R.drawable.ad0
                } else {
                    R.drawable.acz
                },
                textRes = R.string.e_o,
                visible = if (DownloadProgressState.forceDownload) {
                    DownloadProgressState.downloadFinished.not()
                } else {
                    true
                },
                onClick = CreativeCallbackDispatcher(this, 76),
                onClose = CreativeCallbackDispatcher(this, 77)
            )
        )
        items.add(
            ToolBarItemModel(
                id = 9,
                iconRes = if (FilterUiOptConfig.isFilterUiOptEnabled() &&
                    editViewModel.hasValidFilter()
                ) {
                    R.drawable.acp
                } else {
                    R.drawable.aco
                },
                textRes = R.string.d85,
                visible = if (DownloadProgressState.forceDownload) {
                    DownloadProgressState.downloadFinished.not()
                } else {
                    true
                },
                onClick = CreativeCallbackDispatcher(this, 78),
                onClose = CreativeCallbackDispatcher(this, 79)
            )
        )
        items.add(
            ToolBarItemModel(
                id = 8,
                iconRes = R.drawable.acj,
                textRes = BeautyLabelProvider.labelRes(),
                visible = if (DownloadProgressState.forceDownload) {
                    DownloadProgressState.downloadFinished.not()
                } else {
                    true
                },
                onClick = CreativeCallbackDispatcher(this, 80),
                onClose = CreativeCallbackDispatcher(this, 81)
            )
        )
        items.add(
            ToolBarItemModel(
                id = 2,
                iconRes = R.drawable.ad4,
                textRes = R.string.cu4,
                visible = true,
                onClick = CreativeCallbackDispatcher(this, 82)
            )
        )

        // Mutable copy of the base list; every later add goes to this copy, which is what is
        // returned.
        val items2 = items.toMutableList()

        // Added only with a prop limit, and then visible only when the model is not compressed.
        if (creativeVm.hasPropLimit()) {
            items2.add(
                ToolBarItemModel(
                    id = 15,
                    iconRes = R.drawable.ads,
                    textRes = R.string.d4d,
                    visible = creativeVm.isCompressed().not(),
                    onClick = CreativeCallbackDispatcher(this, 70),
                    onShow = AnchorLoadCallback(this, BooleanRef().apply { element = true }, 34)
                )
            )
        }
        // Once this is true it is never recomputed here, so a later change in service support does
        // not reset it.
        if (!hasPermission) {
            hasPermission = DownloadClassMethodExtension.defaultService.delegate()
                .isSupported(requireActivity()).not()
        }
        // Item 16 is added when there is a prop limit, or when the nullable flag is 2 and
        // hasPermission is set.
        if (creativeVm.hasPropLimit() ||
            (
                LazyNullableFlag.getNullableValue() == 2 &&
                    hasPermission
                )
        ) {
            // Unsupported service: the icon depends on the nullable flag. Supported: it follows
            // the current value of creativeVm.flag.
            val iconId: Int = if (
                DownloadClassMethodExtension.defaultService.delegate()
                    .isSupported(requireActivity()).not()
            ) {
                if (LazyNullableFlag.getNullableValue() == 2) {
                    R.drawable.acu
                } else {
                    R.drawable.acv
                }
            } else {
                // Example: a supported service with flag true gives acw; a flag of false or null
                // gives acv.
                if (creativeVm.flag.value == true) {
                    R.drawable.acw
                } else {
                    R.drawable.acv
                }
            }
            items2.add(
                ToolBarItemModel(
                    id = 16,
                    iconRes = iconId,
                    textRes = R.string.dlw,
                    visible = if (creativeVm.isCompressed()) {
                        creativeVm.hasPropLimit().not()
                    } else {
                        true
                    },
                    onClick = CreativeCallbackDispatcher(this, 71)
                )
            )
        }
        // Item 6 needs all four conditions, and is then shown only while the model reports being
        // over duration.
        if (creativeVm.getMusicSegmentValue() != null &&
            PostVideoUtils.isHostServiceReady() &&
            creativeVm.getDuetContext() == null &&
            LazyLevelFlag.isLevelZero()
        ) {
            items2.add(
                ToolBarItemModel(
                    id = 6,
                    iconRes = R.drawable.ad5,
                    textRes = R.string.cx4,
                    visible = creativeVm.isOverDuration(),
                    onClick = CreativeCallbackDispatcher(this, 72)
                )
            )
        }
        // The flash item is appended last whatever came before it, and its text and icon come from
        // the helpers below.
        items2.add(
            ToolBarItemModel(
                id = 3,
                iconRes = getFlashIconRes(),
                textRes = getFlashTextRes(),
                visible = true,
                onClick = CreativeCallbackDispatcher(this, 73),
                onLongClick = if (FrontFlashAutoConfig.isFrontFlashAutoThree()) {
                    CreativeCallbackDispatcher(this, 74)
                } else {
                    null
                },
                isBadge = if (FrontFlashAutoConfig.isFrontFlashAutoEnabled() ||
                    FrontFlashConfig.isFrontFlashEnabled()
                ) {
                    isFlashTipHide()
                } else {
                    flashViewModel.setFlashVisible(false)
                    false
                }
            )
        )
        return items2
    }

    /**
     * Uses the generic label when neither front flash config is on, or when auto-multi is on.
     * Otherwise the camera value chooses between auto, torch and a default text.
     */
    fun getFlashTextRes(): Int {
        if (!(FrontFlashAutoConfig.isFrontFlashAutoEnabled() || FrontFlashConfig.isFrontFlashEnabled())) {
            return R.string.d92
        }
        if (FrontFlashAutoConfig.isFrontFlashAutoMulti()) {
            return R.string.d92
        }
        val selOpt = cameraManager.getOrientation()
        return when (selOpt) {
            FlashModeUtil.FLASH_AUTO_INDEX -> R.string.chc
            FlashModeUtil.FLASH_TORCH_INDEX -> R.string.chd
            else -> R.string.che
        }
    }

    /**
     * Unlike the text, the icon ignores the configs and always follows the camera value.
     */
    fun getFlashIconRes(): Int {
        val selOpt = cameraManager.getOrientation()
        return when (selOpt) {
            FlashModeUtil.FLASH_AUTO_INDEX -> R.drawable.acq
            FlashModeUtil.FLASH_TORCH_INDEX -> R.drawable.acs
            else -> R.drawable.acr
        }
    }

    /**
     * Does nothing until hasPermission is true. After that it creates a fresh lazy list on each
     * call and gives its value to the adapter.
     */
    private fun observeCameraState() {
        if (hasPermission) {
            itemsLiveData = LazyFactory.create(
                LazyInitializer(this, 333)
            ) as LazyFactoryValue<List<ToolBarItemModel>>
            listAdapter.setItems(itemsLiveData.value)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        hostViewModel.modeLiveData.observe(
            this,
            ChangeObserver(this, 324)
        )
        effectViewModel.recordingState.observe(
            this,
            ChangeObserver(this, 334)
        )
        creativeVm.consume.observe(
            this,
            ChangeObserver(this, 335)
        )
        cameraManager.getZoomLiveData().observe(
            this,
            ChangeObserver(this, 336)
        )
        creativeVm.stop.observe(
            this,
            ChangeObserver(this, 337)
        )
        cameraManager.getFocusState().observe(
            this,
            ChangeObserver(this, 320)
        )
        creativeVm.flag.observe(
            this,
            ChangeObserver(this, 321)
        )
        creativeVm.timeLimit.observe(
            this,
            ChangeObserver(this, 322)
        )
        MusicListenerStore.listeners.observe(
            this,
            ChangeObserver(this, 323)
        )

        // These conditions are checked once, at registration; if they change later, no observer is
        // added.
        if (creativeVm.hasPropLimit()) {
            (toolbarLazy.value as ToolbarViewModel).duetItem.observe(
                this,
                ChangeObserver(this, 325)
            )
        }
        creativeVm.musicSegment.observe(
            this,
            ChangeObserver(this, 326)
        )
        stateViewModel.speedVisibleLiveData.observe(
            this,
            ChangeObserver(this, 327)
        )
        stateViewModel.speedLiveData.observe(
            this,
            ChangeObserver(this, 328)
        )
        // Holder starting at null, passed to the dispatcher so it persists across refresh
        // emissions.
        val lastRefreshSignal = ObjectRef<Any?>().apply { element = null }
        creativeVm.refresh.observe(
            this,
            ObserverDispatcher(
                this, lastRefreshSignal,
                16
            )
        )
        creativeVm.update.observe(
            this,
            ChangeObserver(this, 329)
        )
        if (LazyNullableFlag.getNullableValue() == 2) {
            (effectViewModelLazy.value as CaptureModeViewModel).modeLiveData.observe(
                this,
                ChangeObserver(this, 330)
            )
        }
        flashViewModel.dismissLiveData.observe(
            this,
            ChangeObserver(this, 331)
        )
        flashViewModel.tipVisible.observe(
            this,
            ChangeObserver(this, 332)
        )
        if (FilterUiOptConfig.isFilterUiOptEnabled()) {
            editViewModel.filterItemLiveData.observe(
                this,
                ChangeObserver(this, 333)
            )
        }
    }

    /**
     * Posts the enabled state for the same three ids that loadItems hides during a forced
     * download; outside a forced download it does nothing.
     */
    fun updateToolbarItems(enabled: Boolean) {
        if (DownloadProgressState.forceDownload) {
            effectViewModel.postPair(10, enabled)
            effectViewModel.postPair(9, enabled)
            effectViewModel.postPair(8, enabled)
        }
    }

    // The flash tip stays visible for three days after it was first shown
    private fun isFlashTipHide(): Boolean {
        val currentTime = System.currentTimeMillis()
        // -1 means no time is stored yet, so the first call records the current time and starts
        // the window.
        var firstShowTime = flashViewModel.keva.getLong("key_showed_flash_tips", -1)
        if (firstShowTime == -1L) {
            flashViewModel.keva.storeLong("key_showed_flash_tips", currentTime)
            firstShowTime = currentTime
        }
        // Example: a first show 4 days ago gives a gap of more than 259,200,000 ms, so the result
        // is false. A stored 0 always gives false, and a clock set back makes the gap negative,
        // which gives true.
        return if (firstShowTime == 0L || (currentTime - firstShowTime) >= TimeUnit.DAYS.toMillis(3)) {
            flashViewModel.setFlashVisible(false)
            false
        } else {
            flashViewModel.setFlashVisible(true)
            true
        }
    }

    companion object {
        init {
            RecordPart.RecordToolbar.name
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs observeCameraState each time the fragment becomes visible, in addition to onStart.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            observeCameraState()
        }
    }

    override fun onStart() {
        super.onStart()
        observeCameraState()
    }

    var isProcessing = false
    /**
     * Within this class it is assigned only in loadItems, to the negation of the service's
     * isSupported result.
     */
    var hasPermission = false
}
