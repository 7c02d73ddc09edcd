/*
 * Chooses how the editor's content is saved to the device and starts that save. trySave is the
 * entry point: it stops if the manager's toast flag is set, warns and reports if a save is already
 * running, and otherwise posts startSave to a main-looper handler. startSave resolves view models
 * through bindViewModel and assembles a PublishContext from edit, preview, sticker, filter and
 * effects data. It then dispatches a photo or video save through dispatchSave, which posts to the
 * same handler, or shows a two-button sheet when no direct case applies. The lazily created
 * handler and save manager are shared by every call.
 */
package app.feed

import androidx.fragment.app.FragmentManager

import androidx.fragment.app.FragmentActivity
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo
import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo
import com.ss.android.ugc.aweme.creativetool.edit.save.SaveDeviceManager
import com.ss.android.ugc.aweme.creativetool.edit.save.SaveDeviceManagerProvider
import com.ss.android.ugc.aweme.creativetool.effects.EffectsContext
import com.ss.android.ugc.aweme.creativetool.effects.EffectsItem
import com.ss.android.ugc.aweme.creativetool.model.AVMusic
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageAlbumData
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageData
import com.ss.android.ugc.aweme.creativetool.publish.PublishContext
import com.ss.android.ugc.aweme.creativetool.sticker.model.StickerItemModel
import com.zhiliaoapp.musically.tg.R

/**
 * PublishSaveController：编辑页「保存到设备」入口控制器。
 *
 * 根据当前编辑内容选择保存方式（照片保存 / 视频保存），
 * 无法直接确定时弹出保存对话框由用户选择。
 */
class PublishSaveController(
    val hostOwner: FragmentActivity,
    val hostFragment: CreationFragment,
    /** 用于展示保存对话框 */
    val saveDialogHost: FragmentManager,
    /** 由宿主提供的编辑 ViewModel，持有编辑上下文 */
    val editViewModel: EditorViewModel,
    /** 由宿主提供：获取预览信息（时长等），用于判断是否可直接保存为照片 */
    val previewViewModel: EditPreviewViewModel,
) {

    // region 内部状态

    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * 系统相册保存管理器。
     */
    @get:JvmName("getSaveDeviceManagerField") private val saveDeviceManager: SaveDeviceManager by lazy { SaveDeviceManagerProvider.get() }

    // endregion

    // region 公开方法

    /**
     * 返回系统相册保存管理器。
     */
    fun getSaveDeviceManager(): SaveDeviceManager = saveDeviceManager

    /**
     * 通过 Handler 按指定媒体类型执行保存。
     */
    fun dispatchSave(context: PublishContext, type: MediaType) {
        // The save runs later on the main looper. The editor comes from the constructor's
        // previewViewModel, not from the context.
        handler.post { getSaveDeviceManager().save(context, previewViewModel.editor, type) }
    }

    // endregion

    // region 主要业务方法

    /**
     * 保存入口：正在保存时仅提示，否则通过 Handler 排队执行 [startSave]。
     */
    fun trySave() {
        val state = getSaveDeviceManager().state.value
        // A null or false toast flag lets the save continue; true returns with no toast and no
        // report.
        if (getSaveDeviceManager().toastShow.value == true) {
            return
        }
        // Only SAVING blocks here; any other state, including null, goes on to queue startSave.
        if (state == SaveState.SAVING) {
            // 弹「正在保存中」Toast 并上报
            hostFragment.also { frag ->
                val toast = AnchoredPopupToastBuilder(frag)
                toast.setTextRes(R.string.e48)
                toast.show()
                EditPageEvents.reportSaveError(editViewModel.editContext, 1)
            }
            return
        }
        // Posting means startSave runs after the current main-thread work rather than inside this
        // call.
        handler.post { startSave() }
    }

    /**
     * 组装 [PublishContext] 并选择保存方式：
     * 可直接保存时按照片或视频保存，否则弹出保存对话框。
     */
    fun startSave() {
        // Each of these resolves at page level through hostFragment, so they can differ from the
        // constructor's editViewModel and previewViewModel.
        val viewModelOfHost = bindViewModel<ItemViewModel>()
        val editorVm = bindViewModel<EditorViewModel>()
        val filterVm = bindViewModel<TrimViewModel>()
        val previewVm = bindViewModel<EditPreviewViewModel>()
        // When selection can be shown, image stickers are synced from the item view model into the
        // editor view model before the context is built.
        if (editorVm.canShowSelection()) {
            EditorPublishContextFactory.syncImageStickers(
                viewModelOfHost,
                editorVm
            )
        }
        val list = viewModelOfHost.getStickers(-1)
        ArrayList<Any?>().also { destination ->
            list.forEach { element ->
                if ((element as StickerItemModel).path.length > 0) {
                    destination.add(element)
                }
            }
        }
        CreativeToolFileUtils.getStickerDir(
            editorVm.editContext.creativeInfo.creationId
        )
        val baseMobParams = editorVm.editContext.mobParams
        val creativeInfo = editorVm.editContext.creativeInfo
        val editPreviewInfo = previewVm.editPreviewInfo
        // The sticker, filter and effects contexts are built only when the bound editor cannot
        // show selection; otherwise all three stay null.
        val stickerContext = when (!editorVm.canShowSelection()) {
            true -> with(CreationContextFactory) { viewModelOfHost.buildStickerContext(
                editorVm
            ) }

            false -> null
        }
        val filterContext = when (!editorVm.canShowSelection()) {
            true -> with(CreationContextFactory) { filterVm.buildFilterContext(
                editorVm
            ) }

            false -> null
        }
        val effectsContext = when (!editorVm.canShowSelection()) {
            true -> {
                // Effects count as absent when there is no effects service or the service reports
                // no selection for hostFragment.
                when (val effectsService = EffectsServiceProvider.getEffectsService()) {
                    null -> null
                    else -> {
                        val selectedEffects: EffectsItem? = effectsService.getSelectedEffects(hostFragment)
                        when (selectedEffects) {
                            null -> null
                            else -> EffectsContext(selectedEffects)
                        }
                    }
                }
            }

            false -> null
        }
        val extractFrameInfo = editorVm.editContext.extractFrameInfo
        val duetContext = editorVm.editContext.externalContext.duet
        val publishContext = PublishContext(
            creativeInfo = creativeInfo,
            mobParams = baseMobParams,
            editPreviewInfo = editPreviewInfo,
            stickerContext = stickerContext,
            filterContext = filterContext,
            effectsContext = effectsContext,
            duetContext = duetContext,
            extractFrameInfo = extractFrameInfo,
        )
        // Every image in the album gets its synthesisResult cleared before the context is handed
        // to a save.
        val imageAlbumData: ImageAlbumData? = publishContext.editPreviewInfo.imageAlbumData
        if (imageAlbumData != null) {
            val imageList = imageAlbumData.imageList
            if (imageList != null) {
                val iterator = imageList.iterator()
                while (iterator.hasNext()) {
                    (iterator.next() as ImageData).synthesisResult = null
                }
            }
        }
        // Decision order: photo if the constructor's editViewModel can show selection; video if
        // the content is neither take-photo nor type two, has more than one segment, or has any
        // GIF segment; photo if nothing below adds time-based content; otherwise the sheet.
        if (editViewModel.canShowSelection()) {
            dispatchSave(publishContext, MediaType.TYPE_PHOTO)
            return
        }
        if (!editViewModel.editContext.creativeInfo.isTakePhoto() && !editViewModel.editContext.creativeInfo.isTypeTwo()) {
            dispatchSave(publishContext, MediaType.TYPE_VIDEO)
            return
        }
        // This counts segments from editViewModel.editContext.previewInfo, while the GIF loop
        // below walks the context's editPreviewInfo, which comes from the bound preview view
        // model.
        if (editViewModel.editContext.previewInfo.segments.size > 1) {
            dispatchSave(publishContext, MediaType.TYPE_VIDEO)
            return
        }
        for (segmentInfo: VideoSegmentInfo in publishContext.editPreviewInfo.segments) {
            if (segmentInfo.mimeType == "image/gif") {
                dispatchSave(publishContext, MediaType.TYPE_VIDEO)
                return
            }
        }
        // These clip bounds, from the constructor's previewViewModel truncated to Int, are the
        // range each sticker is compared against.
        val frameRate = previewViewModel.editPreviewInfo.clipInfo.start.toInt()
        val endTime = previewViewModel.editPreviewInfo.getEndTime().toInt()
        val savedStickers = publishContext.stickerContext
        // 存在时间范围被修改的贴纸时，不直接保存为照片
        val hasTimedSticker = savedStickers != null && savedStickers.hasStickers() &&
            (savedStickers.infoStickers.any { it.isTimeRangeChanged(frameRate, endTime) } ||
                savedStickers.textStickers.any { it.isTimeRangeChanged(frameRate, endTime) })
        // Worked case: a single non-GIF segment with no changed sticker ranges, no effects item,
        // no music id and no recording goes to TYPE_PHOTO.
        if (!hasTimedSticker) {
            val savedEffects = publishContext.effectsContext
            // Effects are ignored only when the context or its effectsItem is null.
            if (savedEffects == null || savedEffects.effectsItem == null) {
                val musicSegment: MusicSegmentInfo? = publishContext.editPreviewInfo.musicSegment
                val music: AVMusic? = musicSegment?.music
                val musicId = music?.musicId
                // A null or empty music id counts as no music, but a present audio recording still
                // sends the flow on to the sheet.
                if ((musicId == null || musicId.length <= 0) &&
                    !publishContext.editPreviewInfo.audioRecorderParam.hasRecord()
                ) {
                    dispatchSave(publishContext, MediaType.TYPE_PHOTO)
                    return
                }
            }
        }
        // This event is sent only on the sheet path, after every direct photo or video case has
        // been ruled out.
        CommonParamsFiller.sendEvent(
            "click_save_local_entrance",
            ActionBindingHandler(
                publishContext,
                244
            )
        )
        // Each button gets an AnchorLoadCallback built from this controller, the same
        // PublishContext and its own integer. The sheet is shown on saveDialogHost under a fixed
        // tag.
        ButtonListSheetBuilder().also { builder ->
            builder.setButtons(
                arrayOf(
                    ButtonListSheetButton().apply {
                        setText(R.string.e40)
                        setOnClick(AnchorLoadCallback(this@PublishSaveController, publishContext, 22))
                    },
                    ButtonListSheetButton().apply {
                        setText(R.string.e41)
                        setOnClick(AnchorLoadCallback(this@PublishSaveController, publishContext, 23))
                    }
                )
            )
            builder.build().display(saveDialogHost, "Edit_SAVE_DEVICE_DIALOG")
        }
    }

    // endregion

    /**
     * 按 Rigger 规则获取 ViewModel：Fragment 宿主按 Page 级别获取，FragmentActivity 宿主直接获取。
     */
    private inline fun <reified T : Any> bindViewModel(): T {
        // The level is fixed to Page, so a Fragment host always resolves through RiggerPageScope.
        // A host that is neither a Fragment nor a FragmentActivity throws IllegalAccessException.
        val owner = hostFragment
        if (owner is Fragment) {
            val level = PageType.Page
            val alias: String? = null
            // The binding is logged with the tag, level, null alias and class name before the view
            // model is resolved.
            RiggerLogger.log(
                "RiggerVM",
                "bind ViewModel to Fragment, tag: " + owner.tag + ", level: " + level + ", alias: " +
                    alias + ", vm: " + T::class.java.name
            )
            val viewModel = when (level) {
                PageType.Shared -> {
                    // The Shared branch needs the fragment to be attached to an activity.
                    val activity = owner.activity ?: throw IllegalStateException("")
                    ViewModelProvider.of(activity, null).get(T::class.java)
                }

                PageType.Privacy -> ViewModelProvider.of(owner, null).get(T::class.java)
                PageType.Page -> RiggerPageScope.get(owner, T::class)
                else -> throw IllegalStateException("")
            }
            return viewModel as T
        }
        if (owner !is FragmentActivity) {
            throw IllegalAccessException("")
        }
        // An activity host skips the level switch and resolves directly with a null factory.
        return ViewModelProvider.of(owner as FragmentActivity, null).get(T::class.java) as T
    }
}
