/*
 * Holds per-index sticker state for an editing screen, and relays sticker commands to observers
 * through event streams. Three maps keyed by an index hold image models, text models and their
 * view holders. The insert and remove methods keep all three in step. Views ask for a compile
 * through compileSticker, which hands out a task held in compileResult. UI-side signals are sent
 * through paired mutable and read-only LiveData fields.
 */
package app.feed

import android.view.ViewGroup
import androidx.lifecycle.LiveData
import com.ss.android.ugc.aweme.creativetool.sticker.model.StickerItemModel
import com.ss.android.ugc.aweme.creativetool.sticker.model.TextStickerItemModel

class ItemViewModel : ViewModelBase(), StickerQuery, StickerViewHost {
    /**
     * Lists are created lazily by getStickers, getTextStickers and getStickerViews through
     * getOrPut, so merely reading a key adds an empty list for it.
     */
    val stickerItems: MutableMap<Int, MutableList<StickerItemModel>> = mutableMapOf()
    val textStickerItems: MutableMap<Int, MutableList<TextStickerItemModel>> = mutableMapOf()
    /**
     * Replaced with a fresh holder only when its task is done or cancelled, so all calls made
     * while a compile is pending share one task.
     */
    var compileResult: ResultHolder<List<TextStickerItemModel>> = ResultHolder()
    /**
     * This class emits through each EventLiveData field. The matching read-only fields below are
     * what observers subscribe to.
     */
    val compileTrigger: EventLiveData<CompileStickerEvent> = EventLiveData()
    val stickerUpdateTrigger: EventLiveData<StickerItemAddEvent> = EventLiveData()
    val removeTrigger: EventLiveData<TextStickerDeleteEvent> = EventLiveData()
    val stickerEvent: EventLiveData<StickerEditEvent> = EventLiveData()
    val clearTrigger: EventLiveData<Unit> = EventLiveData()
    val refreshTrigger: EventLiveData<Unit> = EventLiveData()
    val selectedSticker: EventLiveData<SegmentHolder> = EventLiveData()
    val visibilityTrigger: EventLiveData<Boolean> = EventLiveData()
    val containerTrigger: EventLiveData<ViewGroup> = EventLiveData()
    /** The selected sticker, posted when its bubble hides (InfoStickerBubbleListener). */
    @JvmField val pauseSource = SettableLiveData<ItemState>()

    @JvmField val compileTriggerLive: LiveData<CompileStickerEvent> = compileTrigger
    @JvmField val stickerUpdateTriggerLive: LiveData<StickerItemAddEvent> = stickerUpdateTrigger
    @JvmField val removeTriggerLive: LiveData<TextStickerDeleteEvent> = removeTrigger
    @JvmField val stickerEventLive: LiveData<StickerEditEvent> = stickerEvent
    @JvmField val clearTriggerLive: LiveData<Unit> = clearTrigger
    @JvmField val refreshTriggerLive: LiveData<Unit> = refreshTrigger
    val selectedStickerLive: LiveData<SegmentHolder> = selectedSticker
    @JvmField val visibilityTriggerLive: LiveData<Boolean> = visibilityTrigger
    @JvmField val containerTriggerLive: LiveData<ViewGroup> = containerTrigger

    val stickersByIndex: MutableMap<Int, MutableList<SegmentHolder>> = mutableMapOf()

    /**
     * Queries always use key -1, whatever list a caller keeps elsewhere.
     */
    override fun queryTextStickers(path: String): TaskExecutor<List<TextStickerItemModel>> =
        compileSticker(path = path, index = -1)

    fun compileSticker(path: String, index: Int): TaskExecutor<List<TextStickerItemModel>> {
        CreativeToolLog.info("StickerControlViewModel#compileSticker")
        // With no text stickers under the index, no event is emitted and an already finished
        // empty-list task is returned.
        if (textStickersOf(this, index).isEmpty()) {
            CreativeToolLog.info("StickerControlViewModel, text sticker and comment sticker is empty")
            return TaskExecutor.completed(emptyList())
        }
        if (compileResult.task.isDone() || compileResult.task.isCancelled()) {
            compileResult = ResultHolder()
        }
        // The same event is emitted again on every call, even while the shared task is still
        // pending.
        val event = CompileStickerEvent(path, index)
        compileTrigger.emit(event)
        return compileResult.task
    }

    override fun findStickerView(model: StickerItemModel, index: Int): SegmentHolder? =
        getStickerViews(index).firstOrNull { it.model == model }

    override fun getStickerViews(index: Int): List<SegmentHolder> =
        stickersByIndex.getOrPut(index) { mutableListOf() }

    /**
     * New image and text models go to the front of their model lists. Every holder that is not an
     * image gets a fresh index just below the lowest one in use.
     */
    override fun insertStickerView(segment: SegmentHolder, index: Int) {
        if (segment.model.isImage()) {
            stickerItemsOf(this, index).add(0, segment.model)
        } else if (segment.model.isTextType()) {
            textStickersOf(this, index).add(0, segment.model as TextStickerItemModel)
        }
        if (!segment.model.isImage()) {
            // Start at -1 and lower it to any smaller existing index, then step once more. For
            // example, indexes 0, -3 and 2 give -4, existing indexes 0 and 2 give -2, and no
            // existing holders give -1.
            var minIndex = -1
            val stickers = stickersOf(this, index)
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
        val list = stickersOf(this, index)
        if (list.isEmpty()) {
            list.add(segment)
            return
        }
        // keep the list ordered by layer, inserting after the last entry with a lower or equal layer
        val layer = segment.model.layer
        var inserted = false
        // Scanning from the end puts a new holder after any equal layers. For example, with layers
        // [1,2,2,5], a layer-2 holder is inserted at position 3, and a layer-0 holder goes to the
        // front.
        for (i in list.size - 1 downTo 0) {
            if (layer >= list[i].model.layer) {
                list.add(i + 1, segment)
                inserted = true
                break
            }
        }
        if (!inserted) {
            list.add(0, segment)
        }
    }

    fun postStickerEvent(event: StickerEditEvent) {
        // Delivery is handed to MainThreadDispatcher, so callers on other threads can post too.
        MainThreadDispatcher.dispatchOnMainThread(stickerEvent, event)
    }

    override fun updateTextSticker(model: TextStickerItemModel, visible: Boolean, index: Int) {
        val segment = getStickerViews(index).firstOrNull { it.model == model }
        // Does nothing when no holder's model equals the given model.
        segment?.setVisible(visible)
    }

    fun postVisibility(visible: Boolean) {
        MainThreadDispatcher.dispatchOnMainThread(visibilityTrigger, visible)
    }

    /**
     * Only image and text holders are dropped, and holders of other kinds stay. Both model lists
     * under the index are then emptied.
     */
    override fun removeStickerAt(index: Int) {
        val iterator = stickersOf(this, index).iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.model.isImage() || item.model.isTextType()) {
                iterator.remove()
            }
        }
        textStickersOf(this, index).clear()
        stickerItemsOf(this, index).clear()
    }

    override fun removeStickerView(segment: SegmentHolder, index: Int) {
        if (segment.model.isTextType()) {
            textStickersOf(this, index).remove(segment.model)
        } else if (segment.model.isImage()) {
            stickerItemsOf(this, index).remove(segment.model)
        }
        // The holder is removed even when its model is neither text nor image.
        stickersOf(this, index).remove(segment)
    }

    override fun getStickers(index: Int): List<StickerItemModel> =
        stickerItems.getOrPut(index) { mutableListOf() }

    override fun getTextStickers(index: Int): List<TextStickerItemModel> =
        textStickerItems.getOrPut(index) { mutableListOf() }

    /**
     * Counts models, not holders, and creates both lists if absent.
     */
    fun getStickerCount(index: Int): Int =
        getStickers(index).size + getTextStickers(index).size

    companion object {
        /**
         * The casts succeed for this class because its getters return the MutableLists stored by
         * getOrPut.
         */
        @JvmStatic
        fun stickerItemsOf(viewModel: ItemViewModel, index: Int): MutableList<StickerItemModel> =
            viewModel.getStickers(index) as MutableList<StickerItemModel>

        @JvmStatic
        fun textStickersOf(viewModel: ItemViewModel, index: Int): MutableList<TextStickerItemModel> =
            viewModel.getTextStickers(index) as MutableList<TextStickerItemModel>

        @JvmStatic
        fun stickersOf(viewModel: ItemViewModel, index: Int): MutableList<SegmentHolder> =
            viewModel.getStickerViews(index) as MutableList<SegmentHolder>
    }
}
