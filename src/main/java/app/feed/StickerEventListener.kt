package app.feed

import app.feed.PhotoStickerFragment as EditPage
import com.ss.android.ugc.aweme.creativetool.sticker.model.StickerItemModel
import com.ss.android.ugc.aweme.creativetool.sticker.model.TextStickerItemModel

/**
 * Every call casts creativeHost.owner to EditPage; any other owner type throws ClassCastException.
 */
class StickerEventListener(
    var creativeHost: LazyInitializer,
) : StickerCallback {

    /**
     * Null counts as closed; only an explicit true returns true.
     */
    override fun isFlagEnabled(): Boolean {
        return ((creativeHost.owner as EditPage).panelViewModel.value as PanelViewModel).panelShowLiveData.value == true
    }

    override fun applyStickerState(itemState: ItemState, flag: Boolean, hide: Boolean) {
        // The bottom sticker view is touched only while the page is paused or not editing. It is
        // created on demand before show or hide.
        if ((creativeHost.owner as EditPage).isPaused || !(creativeHost.owner as EditPage).isEditing) {
            if ((creativeHost.owner as EditPage).bottomStickerView == null) {
                (creativeHost.owner as EditPage).addBottomStickerView()
            }
            if (hide) {
                (creativeHost.owner as EditPage).bottomStickerView?.hide()
            } else {
                (creativeHost.owner as EditPage).bottomStickerView?.show(itemState.getStickerId(), flag)
            }
        }
    }

    override fun getVideoWidth(): Int {
        return (creativeHost.owner as EditPage).editViewModel.editPreviewInfo.previewSize.width.toInt()
    }

    /**
     * Player end time is truncated to Int.
     */
    override fun getDuration(): Int {
        return (creativeHost.owner as EditPage).editViewModel.player.endTime.toInt()
    }

    override fun editStickerItem(stickerItemModel: StickerItemModel) {
        // Only text stickers are re-edited. With no sticker service, nothing happens.
        if (stickerItemModel is TextStickerItemModel) {
            StickerServiceProvider.getStickerService()?.reEditTextSticker(creativeHost.owner as EditPage, stickerItemModel)
        }
    }

    override fun addStickerPairs(stickerActionPair: Pair<StickerAction, StickerItemModel>) {
        StickerEditorHelper.addStickerPairToEditor(
            (creativeHost.owner as EditPage).editViewModel,
            Pair(stickerActionPair.first, stickerActionPair.second),
            false
        )
    }

    override fun getTimeOffset(): Int {
        return (creativeHost.owner as EditPage).editViewModel.editPreviewInfo.timeOffset.toInt()
    }

    override fun isPanelOpen(): Boolean {
        return (creativeHost.owner as EditPage).stateViewModel.isPanelOpen()
    }
}
