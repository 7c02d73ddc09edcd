/*
 * Wraps a RecyclerView in a FrameLayout and implements MediaThumbnailList by editing
 * MediaGridAdapter.items directly, notifying the adapter and then invoking onItemSelected with the
 * new size. The adapter and view config are created lazily on first access. setSelectionListener
 * lets the caller fill the config, then applies margins, copies config flags into the adapter and
 * attaches drag handling, so callers configure through it before relying on those adapter
 * settings.
 */
package app.feed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.creativetool.media.model.MediaModelWrap
import com.ss.android.ugc.aweme.creativetool.media.thumbnail.CenterLayoutManager

class MediaThumbnailStrip constructor(context: Context, attrs: AttributeSet? = null) :
        FrameLayout(context, attrs, 0), MediaThumbnailList {
    val configLazy = LazyFactory.create { MediaThumbnailViewConfig(0.toByte()) }
    val recyclerView: RecyclerView

    val topMargin: Float
    val startMarginLazy: LazyValue<Any?>
    val endMarginLazy: LazyValue<Any?>

    val adapterLazy = LazyFactory.create { MediaGridAdapter() }

    private val config: MediaThumbnailViewConfig
        get() = configLazy.value as MediaThumbnailViewConfig

    private val adapter: MediaGridAdapter
        get() = adapterLazy.value as MediaGridAdapter


    init {
        recyclerView = RecyclerView(context)
        addView(recyclerView)

        recyclerView.layoutManager = CenterLayoutManager()

        // Additions and moves are instant; changes and removals animate over 250 ms.
        recyclerView.itemAnimator = DefaultItemAnimator().apply {
            addDuration = 0
            changeDuration = 250
            moveDuration = 0
            removeDuration = 250
        }
        recyclerView.adapter = adapter
        recyclerView.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)

        // An 8 dp top margin, converted once and applied in setSelectionListener.
        topMargin = DensityUtil.dpToPx(recyclerView.context, 8f).toFloat()
        startMarginLazy = LazyFactory.create(LazyInitializer(this, 232))
        LazyFactory.create(LazyInitializer(this, 233))
        endMarginLazy = LazyFactory.create(LazyInitializer(this, 234))
    }

    /**
     * Every list change in this class invokes this block with the new size.
     */
    override fun setDataChangeListener(block: (size: Int) -> Unit) {
        adapter.onItemSelected = block
    }

    /**
     * The caller's block runs before anything reads config, so its edits reach the adapter flags
     * set below.
     */
    override fun setSelectionListener(block: (MediaThumbnailViewConfig) -> Unit) {
        block(config)
        recyclerView.layoutParams = (recyclerView.layoutParams as MarginLayoutParams).apply {
            topMargin = this@MediaThumbnailStrip.topMargin.toInt()
            setMarginStart((startMarginLazy.value as Number).toFloat().toInt())
            setMarginEnd((endMarginLazy.value as Number).toFloat().toInt())
            bottomMargin = 0
        }
        recyclerView.adapter = adapter
        adapter.singleSelectEnabled = config.visible
        adapter.showFooter = config.selected
        adapter.thumbSize = config.index
        // Drag handling uses MediaGridDragCallback over the same adapter.
        ItemTouchHelper(MediaGridDragCallback(adapter)).attachToRecyclerView(recyclerView)
    }

    fun setCustomBackgroundColor(color: Int) {
        this.setBackgroundColor(color)
    }

    override fun size(): Int {
        return adapter.itemCount
    }

    /**
     * Targets the last item, floored at 0: 5 items go to 4; it jumps unless a holder at the target
     * position is laid out, then scrolls smoothly.
     */
    override fun selectAll() {
        val index = adapter.itemCount
        if (index < 0) {
            return
        }
        if (recyclerView.findViewHolderForAdapterPosition(if (index - 1 > 0) index - 1 else 0)?.itemView == null) {
            recyclerView.scrollToPosition(if (index - 1 > 0) index - 1 else 0)
        } else {
            recyclerView.smoothScrollToPosition(if (index - 1 > 0) index - 1 else 0)
        }
    }

    /**
     * Replaces the whole list with one full notify, then reports the size and scrolls toward the
     * end.
     */
    override fun setMediaList(mediaList: List<MediaModelWrap>) {
        adapter.items.clear()
        adapter.items.addAll(mediaList)
        adapter.notifyDataSetChanged()
        adapter.onItemSelected?.invoke(adapter.items.size)
        recyclerView.scrollToPosition(mediaList.size)
    }

    fun show() {
        visibility = View.VISIBLE
    }

    /** Empties the list and reports the new size. */
    override fun clear() {
        adapter.items.clear()
        adapter.notifyDataSetChanged()
        adapter.onItemSelected?.invoke(0)
    }

    /**
     * Hides the strip with GONE; show() makes it visible again.
     */
    override fun refresh() {
        visibility = View.GONE
    }

    /**
     * Appends with an insert notification at the new last index; adding to a list of 3 notifies
     * position 3.
     */
    override fun add(wrap: MediaModelWrap) {
        adapter.items.add(wrap)
        adapter.notifyItemInserted(adapter.items.size - 1)
        adapter.onItemSelected?.invoke(adapter.items.size)
    }

    override fun remove(wrap: MediaModelWrap) {
        // Finds the position by comparing mediaModel, while the list removal below uses the wrap's
        // own equality.
        for (index in adapter.items.indices) {
            if (adapter.items[index].mediaModel == wrap.mediaModel) {
                adapter.notifyItemRemoved(index)
                break
            }
        }
        adapter.items.remove(wrap)
        adapter.onItemSelected?.invoke(adapter.items.size)
        adapter.notifyDataSetChanged()
    }

    /**
     * Reads adapter.visibleItems, a separate property from the items list that every other method
     * here edits.
     */
    override fun getMediaList(): List<MediaModelWrap> {
        return adapter.visibleItems
    }

    override fun setClickAddListener(block: () -> Unit) {
        adapter.onFooterClick = block
    }

    override fun setMediaThumbnailItemChangeListener(s: MediaThumbnailItemListener) {
        adapter.listener = s
    }
}
