/*
 * Forwards sticker editor callbacks to the PhotoStickerFragment held by creativeHost.owner,
 * reading that fragment's state afresh on each call and keeping nothing but creativeHost. Size,
 * duration and time-offset queries read the fragment's isPrepared() result, while edits go to the
 * sticker service or StickerEditorHelper.
 */
package app.feed

import com.ss.android.ugc.aweme.creativetool.sticker.model.StickerItemModel
import com.ss.android.ugc.aweme.creativetool.sticker.model.TextStickerItemModel

/**
 * Every call casts creativeHost.owner to PhotoStickerFragment; any other owner type throws ClassCastException.
 */
class StickerEventListener(
    var creativeHost: LazyInitializer,
) : StickerCallback {

    override fun isFlagEnabled(): Boolean {
        // A null panel value counts as false.
        return ((creativeHost.owner as PhotoStickerFragment).extraViewLazy.value as PanelViewModel).panelShowLiveData.value == true
    }

    override fun applyStickerState(itemState: ItemState, flag: Boolean, hide: Boolean) {
        // Guides change only while the fragment is paused or not editing; otherwise the call does
        // nothing.
        if ((creativeHost.owner as PhotoStickerFragment).isPaused || !(creativeHost.owner as PhotoStickerFragment).isEditing) {
            // The bottom sticker view is created first when missing, so the calls below find one.
            if ((creativeHost.owner as PhotoStickerFragment).bottomStickerView == null) {
                (creativeHost.owner as PhotoStickerFragment).addBottomStickerView()
            }
            if (hide) {
                (creativeHost.owner as PhotoStickerFragment).bottomStickerView?.resetGuides()
            } else {
                (creativeHost.owner as PhotoStickerFragment).bottomStickerView?.snapSelection(itemState.getCorners(), flag)
            }
        }
    }

    override fun getVideoWidth(): Int {
        return (creativeHost.owner as PhotoStickerFragment).isPrepared().editPreviewInfo.previewConfig.previewWidth
    }

    override fun getDuration(): Int {
        // The player's end time is narrowed to Int with toInt.
        return (creativeHost.owner as PhotoStickerFragment).isPrepared().player.endTime.toInt()
    }

    override fun editStickerItem(stickerItemModel: StickerItemModel) {
        // Only text stickers are re-edited; other items, and a null sticker service, leave the
        // call doing nothing.
        if (stickerItemModel is TextStickerItemModel) {
            StickerServiceProvider.getStickerService()?.reEditTextSticker(creativeHost.owner as PhotoStickerFragment, stickerItemModel)
        }
    }

    override fun addStickerPairs(stickerActionPair: Pair<StickerAction, StickerItemModel>) {
        // The pair is rebuilt from its parts and handed on with false.
        StickerEditorHelper.addStickerPairToEditor(
            (creativeHost.owner as PhotoStickerFragment).isPrepared(),
            Pair(stickerActionPair.first, stickerActionPair.second),
            false
        )
    }

    override fun getTimeOffset(): Int {
        return (creativeHost.owner as PhotoStickerFragment).isPrepared().editPreviewInfo.timeEffectOffset.toInt()
    }

    override fun isPanelOpen(): Boolean {
        return (creativeHost.owner as PhotoStickerFragment).stateViewModel.isPanelOpen()
    }
}
