/*
 * Builds the toolbar entries for an editing page and ties the page to its view models. loadItems
 * adds ToolBarItemModel entries in a fixed order. Some entries are enabled or left out according
 * to the global download state, feature flags, the editor model's trim check and the save
 * manager's state. hasValidFilter decides the filter entry's icon from the first image's filter
 * info. onActivityCreated leaves the page when the editor is not ready; otherwise it observes the
 * control, preview, filter and save sources under the same flags loadItems checks.
 */
package app.feed

import Y.AwS0S0100000_1
import android.os.Bundle
import com.ss.android.ugc.aweme.creativetool.edit.save.SaveDeviceManager
import com.zhiliaoapp.musically.tg.R

class PhotoModeFragment : RecyclerListFragment() {
    private val listVm: LazyValue<ControlViewModel> =
        LazyFactory.create(EditorItemFactory(this, PageType.Page, 121))

    private val managerSettings: LazyValue<EditorViewModel> =
        LazyFactory.create(EditorItemFactory(this, PageType.Page, 122))

    private val mediaManager: LazyValue<FilterViewModel> =
        LazyFactory.create(EditorItemFactory(this, PageType.Page, 123))

    private val photoVm: LazyValue<EditPreviewViewModel> =
        LazyFactory.create(EditorItemFactory(this, PageType.Page, 124))

    private val saveDeviceManager: LazyValue<SaveDeviceManager> = LazyFactory.create(ConstantArrayLookup.getArray(320))

    private fun getAlbumSettings(): EditorViewModel {
        return managerSettings.value
    }

    private fun getPhotoViewModel(): EditPreviewViewModel {
        return photoVm.value
    }

    /**
     * Order before the save entry: 12, 13 and 9, then 17 when resolved mode two holds, then 14
     * when the editor model can trim, then 20. Example: with mode two off and trimming allowed,
     * the list is 12, 13, 9, 14, 20.
     */
    override fun loadItems(): List<ToolBarItemModel> {
        var showDelete = true
        val ofs = ArrayList<ToolBarItemModel>()
        // The first two items are disabled while DownloadProgressState.downloading is true.
        showDelete = !DownloadProgressState.downloading
        var item: ToolBarItemModel? = ToolBarItemModel(
            12,
            R.drawable.ad2,
            R.string.ek8,
            showDelete,
            ItemAction(this, 47),
            null,
            ItemAction(this, 48),
            null,
            null,
            false,
            false,
            32580
        )
        ofs.add(item!!)

        showDelete = !DownloadProgressState.downloading
        item = ToolBarItemModel(
            13,
            R.drawable.ad1,
            R.string.eah,
            showDelete,
            ItemAction(this, 49),
            null,
            ItemAction(this, 50),
            null,
            null,
            false,
            false,
            32580
        )

        ofs.add(item!!)
        // The filled icon is used only when filtering is on and the image at index 0 has a filter
        // that hasValidFilter accepts; otherwise the plain icon is used.
        var imageRes =
            if (ToggleA.isFilterEnabled() && this.hasValidFilter(0)) R.drawable.acp else R.drawable.aco
        // Disabled only when enableDownloadBar and downloading are both true.
        item = ToolBarItemModel(
            9,
            imageRes,
            R.string.d85,
            !DownloadProgressState.enableDownloadBar || !DownloadProgressState.downloading,
            ItemAction(this, 51),
            null,
            ItemAction(this, 52),
            null,
            null,
            false,
            false,
            32580
        )
        ofs.add(item!!)

        if (ResolvedModeConfig.isResolvedModeTwo()) {
            item = ToolBarItemModel(
                17,
                R.drawable.aem,
                R.string.e1a,
                true,
                ItemAction(this, 55),
                null,
                ItemAction(this, 56),
                null,
                null,
                false,
                false,
                32580
            )
            ofs.add(item!!)
        }

        if (getAlbumSettings().canTrim()) {
            item = ToolBarItemModel(
                14,
                R.drawable.ad6,
                R.string.ek1,
                true,
                ItemAction(this, 59),
                null,
                ItemAction(this, 60),
                null,
                null,
                false,
                false,
                32580
            )
            ofs.add(item!!)
        }

        item = ToolBarItemModel(
            20,
            R.drawable.ag8,
            R.string.dtl,
            true,
            ItemAction(this, 53),
            null,
            ItemAction(this, 54),
            null,
            null,
            false,
            false,
            32580
        )

        ofs.add(item!!)

        if (ToastFlags.isSaveEnabled()) {
            // A null toast value counts as not shown. The entry is enabled unless the save state
            // is SAVING or the toast value is exactly true.
            showDelete =
                getSaveDeviceManager().getState().getValue() != SaveState.SAVING && getSaveDeviceManager().getToastShow().getValue() != true
            item = ToolBarItemModel(
                19,
                R.drawable.acx,
                R.string.c_h,
                showDelete,
                ItemAction(this, 57),
                null,
                ItemAction(this, 58),
                null,
                null,
                false,
                false,
                32580
            )
            // Save first puts the entry at index 0, ahead of entry 12, and wins when both flags
            // hold. Save last appends it after 20. When neither flag holds, the built entry is not
            // added at all.
            if (ToastFlags.isSaveFirst()) {
                ofs.add(0, item!!)
            }else if (ToastFlags.isSaveLast()) {
                ofs.add(item!!)
            }
        }

        return ofs
    }

    /**
     * Returns false when any link from the preview info down to the image's filter info is null.
     */
    fun hasValidFilter(imgIndex: Int): Boolean {

        val info =
            this.getPhotoViewModel().editPreviewInfo.imageAlbumData?.imageList?.get(imgIndex)?.filterInfo ?: return false
        // Example with progress checks on: enableProgress true with filterProgress 0f gives false,
        // and 0.5f gives true. With enableProgress false, ValueChecker must accept filterId. With
        // progress checks off, only a non-blank filterId counts.
        if (ToggleA.isFilterProgressEnabled()) {
            // When progress is off, the filterId must pass ValueChecker. When progress is
            // on, the progress must be above zero.
            if (!info.enableProgress && ValueChecker.INSTANCE.isValid(info.filterId)) {
                return true
            }
            if (info.enableProgress && info.filterProgress > 0f) {
                return true
            }
        } else if (!StringUtils.isBlank(info.filterId)) {
            return true
        }
        return false
    }

    fun getListVm(): ControlViewModel {
        return listVm.value as ControlViewModel
    }

    fun getMediaManager(): FilterViewModel {
        return mediaManager.value
    }

    fun getSaveDeviceManager(): SaveDeviceManager {
        return saveDeviceManager.value
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        // When the editor is not ready, the page calls runWithPageRigger(null) and returns before
        // registering any observer.
        if (!this.getAlbumSettings().isEditorReady()) {
            runWithPageRigger(null)
            return
        }
        // Observers use this fragment as lifecycle owner. The filter sources are observed only
        // under the same isFilterEnabled flag that loadItems uses for the filter icon.
        getListVm().itemEvents.observe(this, AwS0S0100000_1(this, 171))
        if (ToggleA.isFilterEnabled()) {
            getPhotoViewModel().imageEvents.observe(this, AwS0S0100000_1(this, 172))
            getMediaManager().filterState.observe(this, AwS0S0100000_1(this, 173))
            getMediaManager().filterEvents.observe(this, AwS0S0100000_1(this, 174))
        }

        // The save observers match the isSaveEnabled check around the save entry in loadItems.
        if(ToastFlags.isSaveEnabled()){
            getSaveDeviceManager().getState().observe(this, AwS0S0100000_1(this, 175))
            getSaveDeviceManager().getToastShow().observe(this, AwS0S0100000_1(this, 176))
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
