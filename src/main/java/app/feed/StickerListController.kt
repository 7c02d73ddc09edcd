/*
 * Keeps one ordered list of sticker view holders, and mirrors model changes into the owning
 * StickerQuery. It applies the same front-insert, index and layer rules as ItemViewModel. Unlike
 * ItemViewModel, this class ignores the index arguments: the holder list is shared by all indexes,
 * and the owner's model lists are always read at key -1. The owner can be swapped at any time, and
 * later calls then write into the new owner's lists.
 */
package app.feed

import com.ss.android.ugc.aweme.creativetool.sticker.model.StickerItemModel
import com.ss.android.ugc.aweme.creativetool.sticker.model.TextStickerItemModel

class StickerListController(query: StickerQuery) : StickerViewHost {
    var owner: StickerQuery = query
    val stickers: MutableList<SegmentHolder> = mutableListOf()

    override fun findStickerView(model: StickerItemModel, index: Int): SegmentHolder? =
        stickers.firstOrNull { it.model == model }

    /**
     * Returns the live list itself, whatever index is passed, so callers see later changes.
     */
    override fun getStickerViews(index: Int): List<SegmentHolder> = stickers

    override fun insertStickerView(segment: SegmentHolder, index: Int) {
        // Always -1, matching the key that ItemViewModel.queryTextStickers uses. The casts below
        // assume the owner returns mutable lists.
        val targetIndex = -1
        if (segment.model.isImage()) {
            (owner.getStickers(targetIndex) as MutableList<StickerItemModel>).add(0, segment.model)
        } else if (segment.model.isTextType()) {
            (owner.getTextStickers(targetIndex) as MutableList<TextStickerItemModel>)
                .add(0, segment.model as TextStickerItemModel)
        }
        if (!segment.model.isImage()) {
            // Gives a non-image holder an index one below the lowest in use, starting from -1. For
            // example, indexes 1 and -2 give -3, and an empty list gives -1.
            var minIndex = -1
            if (stickers.isNotEmpty()) {
                stickers.forEach {
                    val i = it.model.index
                    if (minIndex > i)
                        minIndex = i
                }
                minIndex--
            }
            segment.model.index = minIndex
        }
        if (stickers.isEmpty()) {
            stickers.add(segment)
            return
        }
        // keep the list ordered by layer, inserting after the last entry with a lower or equal layer
        val layer = segment.model.layer
        var inserted = false
        // Scanning from the end places the new holder after any equal layers. For example, with
        // layers [0,3], a layer-3 holder goes last and a layer-(-1) holder goes first.
        for (i in stickers.size - 1 downTo 0) {
            if (layer >= stickers[i].model.layer) {
                stickers.add(i + 1, segment)
                inserted = true
                break
            }
        }
        if (!inserted) {
            stickers.add(0, segment)
        }
    }

    override fun updateTextSticker(model: TextStickerItemModel, visible: Boolean, index: Int) {
        val segment = stickers.firstOrNull { it.model == model }
        segment?.setVisible(visible)
    }

    /**
     * Only image and text holders are removed. Both of the owner's model lists at -1 are emptied,
     * even for models these holders never added.
     */
    override fun removeStickerAt(index: Int) {
        val iterator = stickers.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.model.isImage() || item.model.isTextType()) {
                iterator.remove()
            }
        }
        (owner.getTextStickers(-1) as MutableList<TextStickerItemModel>).clear()
        (owner.getStickers(-1) as MutableList<StickerItemModel>).clear()
    }

    override fun removeStickerView(segment: SegmentHolder, index: Int) {
        val targetIndex = -1
        if (segment.model.isTextType()) {
            (owner.getTextStickers(targetIndex) as MutableList<TextStickerItemModel>).remove(segment.model)
        } else if (segment.model.isImage()) {
            (owner.getStickers(targetIndex) as MutableList<StickerItemModel>).remove(segment.model)
        }
        // The holder is dropped from the shared list whatever kind of model it has.
        stickers.remove(segment)
    }
}
