package app.feed

import Y.ChangeObserver
import android.os.Bundle
import android.view.View
import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo
import com.ss.android.ugc.aweme.creativetool.edit.save.SaveDeviceManager
import com.ss.android.ugc.aweme.creativetool.edit.save.SaveDeviceManagerProvider

class EditMenuFragment : RecyclerListFragment() {

    val editorState: Lazy<EditorViewModel> = lazy { obtainViewModel(EditorViewModel::class.java, RiggerScope.Page) }
    val musicState: Lazy<ControlViewModel> = lazy { obtainViewModel(ControlViewModel::class.java, RiggerScope.Page) }
    val effectState: Lazy<EditPreviewViewModel> = lazy { obtainViewModel(EditPreviewViewModel::class.java, RiggerScope.Page) }
    val trimState: Lazy<TrimViewModel> = lazy { obtainViewModel(TrimViewModel::class.java, RiggerScope.Page) }
    val saveManager: Lazy<SaveDeviceManager> = lazy { SaveDeviceManagerProvider.get() }

    val listVm get() = editorState.value as EditorViewModel
    val musicVm get() = musicState.value as ControlViewModel
    val effectVm get() = effectState.value as EditPreviewViewModel
    val filterVm get() = trimState.value as TrimViewModel

    val saveVm get() = saveManager.value as SaveDeviceManager

    /**
     * Order matters: a ready host service wins over a disabled original sound, which wins over the
     * default. This must match the choice in loadItems.
     */
    fun setItemIconText(it: ToolBarItemModel) {
        if (PostVideoUtils.isHostServiceReady()) {
            it.nameRes = com.zhiliaoapp.musically.tg.R.drawable.acw
            it.position = com.zhiliaoapp.musically.tg.R.string.cvt
            return
        }
        if (isOriginalSoundDisabled()) {
            it.nameRes = com.zhiliaoapp.musically.tg.R.drawable.adh
            it.position = com.zhiliaoapp.musically.tg.R.string.car
            return
        }
        it.nameRes = com.zhiliaoapp.musically.tg.R.drawable.adg
        it.position = com.zhiliaoapp.musically.tg.R.string.dnu
    }

    fun updateItemChecks(cr: Boolean) {
        (itemsLiveData.value).firstOrNull { it.iconRes == 9 }?.also {
            it.dismissOnClick = cr
            listAdapter.updateItem(it)
        }
        itemsLiveData.value.firstOrNull { it.iconRes == 4 }?.also {
            setItemIconText(it)
            listAdapter.updateItem(it)
        }

        // Rebuild the items once trimming becomes available, keeping the previous selections
        if (listVm.canTrim() && itemsLiveData.value.none { it.iconRes == 14 }) {
            // The old items are kept so their selection can be copied onto the rebuilt list. Items
            // are matched by iconRes, and only selected = true is carried over. Items that no
            // longer exist are dropped.
            val preItems = itemsLiveData
            itemsLiveData = LazyFactory.create { loadItems() }
            preItems.value.forEach inner@{
                if (!it.selected) {
                    return@inner
                }
                itemsLiveData.value.firstOrNull { next -> next.iconRes == it.iconRes }?.selected = true
            }
            listAdapter.setItems(itemsLiveData.value)
        }

        itemsLiveData.value.firstOrNull { it.iconRes == 11 }?.also {
            // Export video needs both the flag and canExport(). When the flag is false it is off
            // whatever canExport() says.
            it.dismissOnClick = if (cr) listVm.canExport() else false
            listAdapter.updateItem(it)
        }

        itemsLiveData.value.firstOrNull { it.iconRes == 12 }?.also {
            it.dismissOnClick = cr
            listAdapter.updateItem(it)
        }

        itemsLiveData.value.firstOrNull { it.iconRes == 13 }?.also {
            it.dismissOnClick = cr
            listAdapter.updateItem(it)
        }
    }

    override fun loadItems(): List<ToolBarItemModel> {
        val localList = arrayListOf<ToolBarItemModel>()


        (if (!ResolvedModeConfig.isResolvedModeAboveOne()) {
            emptyList<ToolBarItemModel>()
        } else {
            buildList {
                add(
                    ToolBarItemModel(
                        11,
                        com.zhiliaoapp.musically.tg.R.drawable.acn,
                        com.zhiliaoapp.musically.tg.R.string.d5w,
                        dismissOnClick = !DownloadProgressState.downloading && listVm.canExport(),
                        clickListener = (this@EditMenuFragment)::exportOuterVideo,
                        longClickListener = (this@EditMenuFragment)::consume
                    )
                )

                add(
                    ToolBarItemModel(
                        12,
                        com.zhiliaoapp.musically.tg.R.drawable.ad2,
                        com.zhiliaoapp.musically.tg.R.string.ek8,
                        dismissOnClick = !DownloadProgressState.downloading,
                        clickListener = (this@EditMenuFragment)::exportOuterImages,
                        longClickListener = (this@EditMenuFragment)::consume
                    )
                )

                add(
                    ToolBarItemModel(
                        13,
                        com.zhiliaoapp.musically.tg.R.drawable.ad1,
                        com.zhiliaoapp.musically.tg.R.string.eah,
                        dismissOnClick = !DownloadProgressState.downloading,
                        clickListener = (this@EditMenuFragment)::exportInnerVideo,
                        longClickListener = (this@EditMenuFragment)::consume
                    )
                )
            }
        }).also { localList.addAll(it) }

        val filterIcon = if (FilterUiOptConfig.isFilterUiOptEnabled() && filterVm.hasValidFilter()) {
            com.zhiliaoapp.musically.tg.R.drawable.acp
        } else {
            com.zhiliaoapp.musically.tg.R.drawable.aco
        }
        localList.add(
            ToolBarItemModel(
                9,
                filterIcon,
                com.zhiliaoapp.musically.tg.R.string.d85,
                dismissOnClick = if (DownloadProgressState.enableDownloadBar) {
                    !DownloadProgressState.downloading
                } else {
                    true
                },
                clickListener = (this@EditMenuFragment)::openFilterPanel,
                longClickListener = (this@EditMenuFragment)::startPreviewCompare
            )
        )

        val editor = listVm
        // editContext is null-checked before any of its data is read.
        if (editor.editContext != null && !editor.editContext.isClipLocked() &&
            (!editor.editContext.isTrimAllowed() || !editor.editContext.isTrimAllowed() ||
                !editor.editContext.isSingleSegment() && !editor.editContext.creativeInfo.isFromDraft &&
                (ClipEditConfig.isEnabled() || !editor.editContext.hasRecordedClips || !ClipEditExperiment.isEnabled()))
        ) {
            localList.add(
                ToolBarItemModel(
                    5, com.zhiliaoapp.musically.tg.R.drawable.ack, com.zhiliaoapp.musically.tg.R.string.d51,
                    true, (this@EditMenuFragment)::onClipToolClicked
                )
            )
        }

        // 原声操作
        val editor2 = listVm
        // Since && binds tighter than ||, a ready host service adds the sound item on its own,
        // even when the editor is not ready.
        if (editor2.isEditorReady() && editor2.editContext.creativeInfo.originalMode != 2 && !editor2.isFeatureEnabled() || PostVideoUtils.isHostServiceReady()) {
            val soundName = if (PostVideoUtils.isHostServiceReady()) com.zhiliaoapp.musically.tg.R.string.cvt
            else if (isOriginalSoundDisabled()) com.zhiliaoapp.musically.tg.R.string.car
            else com.zhiliaoapp.musically.tg.R.string.dnu

            val soundIcon = if (PostVideoUtils.isHostServiceReady()) com.zhiliaoapp.musically.tg.R.drawable.acw
            else if (isOriginalSoundDisabled()) com.zhiliaoapp.musically.tg.R.drawable.adh
            else com.zhiliaoapp.musically.tg.R.drawable.adg

            // The item is enabled when the ready editor has sound. Otherwise it is enabled only if
            // the host service is ready.
            val soundEnabled = if (listVm.isEditorReady() && listVm.editContext.creativeInfo.hasOriginSound) true
            else PostVideoUtils.isHostServiceReady()

            val soundItem = ToolBarItemModel(
                4, soundIcon, soundName, soundEnabled,
                (this@EditMenuFragment)::openSoundPanel
            )
            // setItemIconText returns Unit, so let hands back soundItem after its icon and text
            // are set by the same three-way choice as above.
            localList.add(setItemIconText(soundItem).let { soundItem })
        }

        val editor3 = listVm
        // This item is enabled only when the music segment runs longer than the video.
        if (editor3.isEditorReady() && !editor3.editContext.creativeInfo.isLocked && LazyLevelFlag.isLevelZero() && !editor3.isFeatureEnabled()) {
            localList.add(
                ToolBarItemModel(
                    6, com.zhiliaoapp.musically.tg.R.drawable.ad5, com.zhiliaoapp.musically.tg.R.string.cx4,
                    isMusicLongerThanSegment(), (this@EditMenuFragment)::openMusicPanel
                )
            )
        }
        if (ResolvedModeConfig.isResolvedModeTwo()) {
            localList.add(
                ToolBarItemModel(
                    17, com.zhiliaoapp.musically.tg.R.drawable.aem,
                    com.zhiliaoapp.musically.tg.R.string.e1a,
                    dismissOnClick = true,
                    clickListener = (this@EditMenuFragment)::openFaceBeauty,
                    longClickListener = (this@EditMenuFragment)::resetFaceBeauty
                )
            )
        }

        if (listVm.canTrim()) {
            localList.add(
                ToolBarItemModel(
                    14, com.zhiliaoapp.musically.tg.R.drawable.ad6, com.zhiliaoapp.musically.tg.R.string.ek1,
                    dismissOnClick = true,
                    clickListener = (this@EditMenuFragment)::openTrimPanel, longClickListener = (this@EditMenuFragment)::openTrimPanel
                )
            )
        }

        if (LazyStageFlag.isStageNonZero()) {
            val saveItem = ToolBarItemModel(
                19, com.zhiliaoapp.musically.tg.R.drawable.acx, com.zhiliaoapp.musically.tg.R.string.c_h,
                saveVm.getState().value != SaveState.SAVING &&
                    saveVm.getToastShow().value != true,
                (this@EditMenuFragment)::saveToDevice, (this@EditMenuFragment)::userMenuAction
            )
            // Stage one puts the save item first in the menu, and stage two puts it last. Other
            // non-zero stages build it but never add it.
            if (LazyStageFlag.isStageOne()) {
                localList.add(0, saveItem)
            } else if (LazyStageFlag.isStageTwo()) {
                localList.add(saveItem)
                return localList
            }
        }

        return localList
    }

    /**
     * Opens the filter panel through the filter view model's panel flag, which the editor page
     * observes (DraftEditor.showFilterPanel via ChangeObserver 68).
     */
    fun openFilterPanel(view: View, item: ToolBarItemModel) {
        filterVm.showPanel(true)
    }

    /**
     * The nearest parent fragment of type T, or null when none is above: the editor page
     * (DraftEditor, of which the VideoEditFragment holding this menu is a part) or that video edit
     * page (ModelCreator registers the menu on its rigger).
     */
    private inline fun <reified T> findParentPage(): T? =
        generateSequence(parentFragment) { it.parentFragment }
            .filterIsInstance<T>()
            .firstOrNull()

    /**
     * Sound item (original sound): opens the volume panel (VolumeEditFragment, the EditVolume part
     * PanelDispatcher 5 registers on the editor page), shown by name the way DraftEditor shows its
     * other parts.
     */
    fun openSoundPanel(view: View, item: ToolBarItemModel) {
        findParentPage<DraftEditor>()?.showOrHideFragment(true, EditPart.EditVolume.name)
    }

    /**
     * Music item, enabled only while the music runs longer than the video: opens the music trim
     * panel through MusicTrimAction (its arguments come from ExposeCallbackHandler 141), with the
     * edit's music segment. Without music there is nothing to trim.
     */
    fun openMusicPanel(view: View, item: ToolBarItemModel) {
        val editor = findParentPage<DraftEditor>() ?: return
        val musicSegment = editor.getPublishViewModel().editPreviewInfo.musicSegment ?: return
        FragmentStackHelper.getStack(editor).setPage(MusicTrimAction(editor, musicSegment))
    }

    /** Trim item (shown when canTrim()): opens the trim panel, DraftEditor.toggleEditorPanel(true). */
    fun openTrimPanel(view: View, item: ToolBarItemModel) {
        findParentPage<DraftEditor>()?.toggleEditorPanel(true)
    }

    /**
     * Clip item. Clipping drops the filters, effects, stickers and recording already made, so with
     * such edits a sheet asks first: its row (ActionBindingHandler 138) confirms through
     * ActionBindingHandler 137, which resets them, opens the clip panel and reports the click with
     * the warning shown. Without edits the clip panel opens at once from the clip entry
     * (DraftEditor.showPanelWithConfig(true, true)) and the click is reported without a warning.
     */
    fun onClipToolClicked(view: View, item: ToolBarItemModel) {
        val editor = findParentPage<DraftEditor>() ?: return
        if (editor.hasEditChanges()) {
            val builder = BottomSheetBuilder(requireActivity())
            @Suppress("UNCHECKED_CAST")
            BottomSheetButtons.withButtonRow(builder, ActionBindingHandler(editor, 138) as (ButtonRowSection) -> Unit)
            BottomSheet(builder).dialog.show()
            return
        }
        editor.showPanelWithConfig(true, true)
        EditEventReporter.reportVideoTrimClick(editor.getEditViewModel().editContext, false)
    }

    /**
     * Save item: saves the edit to the device through the edit page's save controller
     * (PublishSaveController.trySave). The item is enabled under the same two conditions trySave
     * checks (no save running, no save toast showing).
     */
    fun saveToDevice(view: View, item: ToolBarItemModel) {
        val activity = requireActivity()
        PublishSaveController(activity, this, activity.supportFragmentManager, listVm, effectVm).trySave()
    }

    /**
     * Builds the menu from a fresh loadItems() and hands it to the adapter, as the items-changed
     * observer (ChangeObserver 38) does; the value is the observed one and is not read.
     */
    fun initItems(value: Any?) {
        listAdapter.setItems(loadItems())
    }

    /** Long-press handler of the export items: the long press is swallowed, nothing else happens. */
    fun consume(view: View, item: ToolBarItemModel) {
    }

    /**
     * Items 11, 12 and 13 (built only with the resolved mode above one) open the edit tool of
     * their category through the page's VideoEditPresenter.enterEditPage, which downloads the edit
     * module first when it is missing; that download (DownloadProgressState.downloading) is what
     * disables the three items. The ids are the tool ids ToolTypeMapper gives the categories (11
     * effects, 12 text, 13 stickers), and ContinueRecordingPopup.getToolNameRes gives text and
     * stickers the labels items 12 and 13 carry (ek8, eah).
     */
    fun exportOuterVideo(view: View, item: ToolBarItemModel) {
        findParentPage<VideoEditFragment>()?.getStickerModel()?.enterEditPage(EditCategory.EFFECT)
    }

    /** Item 12: the text tool (see exportOuterVideo). */
    fun exportOuterImages(view: View, item: ToolBarItemModel) {
        findParentPage<VideoEditFragment>()?.getStickerModel()?.enterEditPage(EditCategory.TEXT)
    }

    /** Item 13: the sticker tool (see exportOuterVideo). */
    fun exportInnerVideo(view: View, item: ToolBarItemModel) {
        findParentPage<VideoEditFragment>()?.getStickerModel()?.enterEditPage(EditCategory.STICKER)
    }

    /**
     * Filter item long press. The tree has no before/after compare of the preview (neither the
     * filter service nor the filter or preview view models offer one), so the press is only
     * swallowed, as consume does.
     */
    fun startPreviewCompare(view: View, item: ToolBarItemModel) {
        consume(view, item)
    }

    /**
     * Item 17 (resolved mode two): opens the beauty tool of the edit module through the page's
     * VideoEditPresenter.enterEditPage, as items 11 to 13 open theirs.
     */
    fun openFaceBeauty(view: View, item: ToolBarItemModel) {
        findParentPage<VideoEditFragment>()?.getStickerModel()?.enterEditPage(EditCategory.BEAUTY)
    }

    /**
     * Item 17 long press. The edit page keeps no beauty setting of its own that could be reset
     * (BeautyViewModel belongs to the record page), so the press is only swallowed, as consume does.
     */
    fun resetFaceBeauty(view: View, item: ToolBarItemModel) {
        consume(view, item)
    }

    /**
     * Save item long press. Nothing in the tree gives the save item a long-press action (the photo
     * menu's, ItemAction 58, has no body either), so the press is only swallowed, as consume does.
     */
    fun userMenuAction(view: View, item: ToolBarItemModel) {
        consume(view, item)
    }

    fun isOriginalSoundDisabled(): Boolean {
        return !effectVm.editPreviewInfo.audioRecorderParam.needOriginalSound
    }

    /**
     * Returns false when there is no music or no segment. For example, a 30000 segment over a
     * 15000 video gives true, and equal lengths give false.
     */
    fun isMusicLongerThanSegment(): Boolean {
        if (!effectVm.hasMusic()) {
            return false
        }
        val info: MusicSegmentInfo? = effectVm.editPreviewInfo.musicSegment
        return info != null && info.getDuration() > effectVm.editPreviewInfo.getDuration()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no ready editor the list is built once from null and no observers are attached, so
        // it never refreshes from live data.
        if (!listVm.isEditorReady()) {
            initItems(null)
            return
        }
        effectVm.musicLiveData.observe(this, ChangeObserver(this, 90))
        effectVm.soundLiveData.observe(this, ChangeObserver(this, 91))
        musicVm.controlLiveData.observe(this, ChangeObserver(this, 92))
        effectVm.segmentLiveData.observe(this, ChangeObserver(this, 93))
        DownloadProgressEvent.progressLiveData.observe(this, ChangeObserver(this, 94))
        // The filter is observed only when its icon can depend on hasValidFilter(), as in
        // loadItems.
        if (FilterUiOptConfig.isFilterUiOptEnabled()) {
            filterVm.filterLiveData.observe(this, ChangeObserver(this, 95))
        }
        // Save state is observed only under the same flag that lets loadItems build the save item.
        if (LazyStageFlag.isStageNonZero()) {
            saveVm.getState().observe(this, ChangeObserver(this, 96))
            saveVm.getToastShow().observe(this, ChangeObserver(this, 97))
        }
    }


}
