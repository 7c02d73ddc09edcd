/*
 * Switches the edit screen between photo and video mode using two toggle views, whose initial
 * selection comes from whether the edit preview is in photo mode. updateEditPreviewMode rewrites
 * the shared edit context: it replaces the preview config and sets originalMode on the creative
 * info. setModeSelected keeps the toggles in step, pushes the mode into photoModeLive and clears
 * the pending flag. checkSaveBlocked asks the save device manager whether a save may start. On the
 * first photo-mode entry recorded in the key-value store, a deferred action runs once the photo
 * toggle has a measured width.
 */
package app.feed

import android.os.Bundle
import app.lambda.DispatchRunnable
import com.ss.android.ugc.aweme.creativetool.common.model.CreativeInfo
import com.ss.android.ugc.aweme.creativetool.common.model.EditPreviewConfig
import com.ss.android.ugc.aweme.creativetool.common.model.EditPreviewInfo
import com.ss.android.ugc.aweme.creativetool.edit.EditContext
import com.ss.android.ugc.aweme.creativetool.edit.save.SaveDeviceManager
import com.zhiliaoapp.musically.tg.R

class CaptureModeController : CreationFragment(R.layout.a3y) {
    private val editViewModel: EditPreviewViewModel by lazy(EditorItemFactory(this, PageType.Page, 125))

    val viewModel: EditorViewModel by lazy(EditorItemFactory(this, PageType.Page, 126))

    lateinit var videoToggle: AnchorTextView

    lateinit var photoToggle: AnchorTextView

    /**
     * Cleared by setModeSelected once the toggles and photoModeLive are updated.
     */
    @JvmField var isSelectionPending = false

    /**
     * Dismissed in onDestroy only if it is still showing.
     */
    var loadingDialog: TooltipPopupHandle? = null

    /**
     * Builds a new preview config that keeps width and height and changes only the first argument:
     * 3 for photo, 2 for video. It then stores a copy of the creative info with a new
     * originalMode. Example: photo mode gives 3, and video mode with takePhoto true gives 1.
     */
    fun updateEditPreviewMode(photoMode: Boolean) {
        val context: EditContext
        val info: CreativeInfo
        val contentType: Int
        if (photoMode) {
            context = viewModel.editContext
            val previewInfo: EditPreviewInfo = context.previewInfo
            val config: EditPreviewConfig = context.previewInfo.previewConfig
            previewInfo.previewConfig = EditPreviewConfig(3, config.previewWidth, config.previewHeight, true)
            info = context.creativeInfo
            contentType = 3
        } else {
            context = viewModel.editContext
            val previewInfo: EditPreviewInfo = context.previewInfo
            val config: EditPreviewConfig = context.previewInfo.previewConfig
            previewInfo.previewConfig = EditPreviewConfig(2, config.previewWidth, config.previewHeight, true)
            info = context.creativeInfo
            // A null takePhoto counts as false and gives content type 2.
            contentType = if (context.creativeInfo.takePhoto == true) 1 else 2
        }
        // The copy is written back to the edit context, so every later reader of
        // context.creativeInfo sees the new originalMode.
        context.creativeInfo = info.copy(originalMode = contentType)
    }

    /**
     * Exactly one toggle ends up selected. The toggles are lateinit, so calling this before
     * onActivityCreated throws.
     */
    fun setModeSelected(photoMode: Boolean) {
        photoToggle.isSelected = photoMode
        videoToggle.isSelected = !photoMode
        LiveDataUtils.update(viewModel.photoModeLive, photoMode)
        isSelectionPending = false
    }

    /**
     * Returns true when a save must not start. If a toast is already flagged as showing, it
     * returns silently. If the state is SAVING, it shows the e48 toast first. The toast-flag check
     * comes first, so a second toast is never stacked.
     */
    fun checkSaveBlocked(): Boolean {
        if (saveDeviceManager.toastShow.value == true) {
            return true
        }
        if (saveDeviceManager.state.value == SaveState.SAVING) {
            val toast = ToastBuilder(this)
            toast.setMessage(R.string.e48)
            toast.show()
            return true
        }
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        photoToggle = rootView.findViewById<AnchorTextView>(R.id.cge)!!
        photoToggle.isSelected = isPhotoModeEnabled
        photoToggle.setOnClickListener(PhotoModeToggleClickListener(this))

        videoToggle = rootView.findViewById<AnchorTextView>(R.id.d1c)!!
        videoToggle.isSelected = !isPhotoModeEnabled
        videoToggle.setOnClickListener(VideoModeClickListener(this))
        // The same action is either run at once or posted, depending on whether the toggle has
        // been laid out yet.
        val action = LazyInitializer(this, 270)

        // Runs once on the first entry into photo mode, after the toggle has been measured
        if (isPhotoModeEnabled && PhotoModeKeva.photoModeRepo.getBoolean("key_first_in_photo_mode", true)) {
            // The flag is written before the action runs, so the action never repeats, even if the
            // fragment is recreated before a posted run happens.
            PhotoModeKeva.photoModeRepo.storeBoolean("key_first_in_photo_mode", false)
            // A positive measured width means layout has happened. Otherwise the action is posted
            // to the toggle's message queue so it runs later.
            if (photoToggle.measuredWidth > 0) {
                action()
                return
            }
            photoToggle.post(DispatchRunnable(action, 110))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingDialog?.run {
            if (isShowing) dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private val saveDeviceManager: SaveDeviceManager by lazy(ConstantArrayLookup.getArray(321))

    fun getEditContext(): EditContext = viewModel.editContext

    /**
     * Read from the edit preview info rather than from the toggles, and used in onActivityCreated
     * to set their initial selection.
     */
    val isPhotoModeEnabled: Boolean
        get() = editViewModel.editPreviewInfo.isPhotoPreview()
}
