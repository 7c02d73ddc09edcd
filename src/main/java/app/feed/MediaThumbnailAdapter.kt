/*
 * Backs a media-picker grid: it owns the shown list, merges paged batches into it, binds each
 * cell's selection look and thumbnail, and times thumbnail loads for analytics. Pages arrive
 * through setPageData, wait in pendingItems and are appended by loadLazyCachedData, which also
 * copies them into selectedItems. That set therefore holds every loaded item, and each count
 * filters on the selected flag. Selection goes through setSelected, which checks limits and hands
 * accepted changes to selectionManager. refreshVisibleItems then rebinds on-screen cells with a
 * payload so bindItem takes its partial path, and probe cells get bind and load timestamps that
 * onViewRecycled turns into a scroll event.
 */
package app.feed

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.creativetool.media.model.MediaModelWrap
import com.zhiliaoapp.musically.tg.R

/**
 * Subclasses supply the holder through createViewHolder and the log tag through getLogTag;
 * config.type serves as the thumbnail's width and height and as the row height when estimating how
 * many rows fit.
 */
abstract class MediaThumbnailAdapter<T : MediaThumbnailViewHolder>(
        @JvmField val context: Context,
        var recyclerView: RecyclerView,
        @JvmField var config: MediaSourceAdapterConfig,
        val selectionManager: MediaModelController,
        @JvmField val dataSource: AlbumMediaViewFactory,
        var reporter: IndexListener
) : RecyclerView.Adapter<T>() {
    /**
     * Backing list for getItemCount and bindItem; only loadLazyCachedData appends to it.
     */
    val mediaList = mutableListOf<MediaModelWrap>()
    /** The shown items under the name the list pages read: the same list as mediaList. */
    @JvmField val data: MutableList<MediaModelWrap> = mediaList

    /**
     * Every item ever merged from pendingItems, not just chosen ones; selection counts and
     * visibility updates iterate it with the selected flag as the filter.
     */
    val selectedItems = hashSetOf<MediaModelWrap>()
    /**
     * Set from the result code of getMediaSize while selecting; either flag makes
     * updateSelectionState hide unselected items, and setSelected clears both on deselect or
     * rejection.
     */
    var overLimit = false
    var quotaExceeded = false
    /**
     * Maximum copied from getMediaSize on code -3000 and formatted into the over-limit toast.
     */
    var selectLimit = Integer.MAX_VALUE
    var viewHolderCount: Int = 0
    var firstItemReported: Boolean = false
    /**
     * Stays -1 until the first full bind computes it; from then on it is the fixed position whose
     * thumbnail load can send the loaded-thumbnail event.
     */
    var lastPreloadIndex = -1
    /**
     * Type filter requested before any item was loaded; setPageData applies it after the next
     * non-empty batch.
     */
    var pendingSelectType: AlbumMediaType? = null
    @JvmField
    var lazyLoadPending = false
    /**
     * Batches waiting to be merged; loadLazyCachedData empties it.
     */
    val pendingItems = mutableListOf<MediaModelWrap>()

    /**
     * Chooses MediaThumbnailViewLoader, with a placeholder and a cancellable task, over
     * ImageRequests for thumbnails.
     */
    val useThumbnailLoader = MediaThumbnailExperimentFlags.flagA.value as Boolean

    /**
     * With this on, batches after the first are held back until setPageData sees a suitable idle
     * state.
     */
    val lazyLoadEnabled = MediaThumbnailExperimentFlags.flagB.value as Boolean

    val probeGap: Int

    init {
        SettingsManager.getInstance()
        // Every probeGap-th position is timed; the default 15 gives positions 0, 15, 30 and so on.
        probeGap = SettingsManager.getInt("album_mob_setting_content_show_probe_gap", 15)
    }

    /**
     * Copied into each holder's containerVisible on bind, which shows or hides the holder's
     * container.
     */
    var showIndex = config.showCamera

    val itemListener = MediaItemCallbackAdapter(this)

    val scrollListener = ScrollStateListener(this)

    /**
     * Any payload means a partial rebind: the selection look changes, but the thumbnail is not
     * reloaded.
     */
    open fun rebindItem(holder: T, position: Int, payloads: MutableList<Any>) {
        bindItem(holder, position, payloads.isNotEmpty())
    }

    open fun onSelectClick(view: View, item: MediaModelWrap, sourceClick: Boolean) {
        selectionManager.select(item, false, MediaSelectionToggler(this, sourceClick, item) as () -> Unit,
                ActionBindingHandler(item, 191) as (Int) -> Unit)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): T {
        // Counts created holders; viewType is ignored, so every holder comes from
        // createViewHolder.
        viewHolderCount += 1
        return createViewHolder()
    }

    override fun onBindViewHolder(holder: T, position: Int) {
        bindItem(holder, position, false)
    }

    override fun onBindViewHolder(holder: T, position: Int, payloads: MutableList<Any>) {
        rebindItem(holder, position, payloads)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Paired with the removal in onDetachedFromRecyclerView, so scrollListener is registered
        // once per attached RecyclerView.
        recyclerView.addOnScrollListener(scrollListener)
    }

    fun toggleSelection(item: MediaModelWrap) {
        setSelected(item, !item.selected)
    }

    fun setSelected(item: MediaModelWrap, updateItem: Boolean) {
        if (!config.mediaTypes.contains(item.mediaType)) {
            // 选择不同类型的条目，不生效
            return
        }
        // Nothing happens when the requested state already holds, so repeated calls don't reach
        // selectionManager again.
        if (updateItem == item.selected) {
            return
        }

        if (!updateItem) { // 取消
            item.selected = false
            overLimit = false
            quotaExceeded = false
            // Clearing the flags first lets updateSelectionState make every item visible again
            // while under config.maxDuration.
            updateSelectionState()
            selectionManager.setSelected(item, false)
            refreshVisibleItems()
            return
        }

        // 且选择
        item.selected = true

        // Code 0 clears both flags, -3000 sets overLimit with maxDuration as the limit, and -6
        // sets quotaExceeded; any other nonzero code leaves the flags as they were.
        val (code, maxDuration) = selectionManager.getMediaSize(item)
        if (code == 0) {
            overLimit = false
            quotaExceeded = false
        } else {
            when (code) {
                -3000 -> {
                    overLimit = true
                    selectLimit = maxDuration
                }
                -6 -> {
                    quotaExceeded = true
                }
            }
        }

        if (isSelectionEnabled()) {
            // The new item already counts here because selected was set above. Example: with
            // config.defaultDuration 10 and ten images already chosen, the eleventh makes mCount
            // 11 and is rejected.
            val mCount = selectedItems.count { it.mediaType == AlbumMediaType.IMAGE && it.selected }
            val vCount = selectedItems.count { it.mediaType == AlbumMediaType.VIDEO && it.selected }
            if (vCount > config.minDuration || mCount > config.defaultDuration) {
                // The toast names config.minDuration when the video count is over, otherwise
                // config.defaultDuration.
                ToastHelper.create(ActivityTracker.instance.getCurrentActivity(),
                        String.format(AppEnvironmentHolder.application.getString(R.string.e5p),
                                if (vCount > config.minDuration) config.minDuration else config.defaultDuration)).show()
                // Each rejection undoes the earlier selected = true and resets both flags, so the
                // item stays unselected and no later call sees stale limits.
                overLimit = false
                quotaExceeded = false
                item.selected = false
                return
            } else if (quotaExceeded) {
                ToastHelper.create(ActivityTracker.instance.getCurrentActivity(),
                        R.string.eii).show()
                overLimit = false
                quotaExceeded = false
                item.selected = false
                return
            } else if (overLimit) {
                ToastHelper.create(ActivityTracker.instance.getCurrentActivity(),
                        String.format(AppEnvironmentHolder.application.getString(R.string.e5p), selectLimit)).show()
                overLimit = false
                quotaExceeded = false
                item.selected = false
                return
            }
        }

        // Only accepted selections reach selectionManager; every reject path returns before this.
        selectionManager.select(item, true,
                ViewModelLazyFactory(this, item, 79) as () -> Unit,
                ActionBindingHandler(item, 190) as (Int) -> Unit)
    }

    /**
     * Subclasses return false to skip the count and limit checks; the item then goes straight to
     * selectionManager.
     */
    open fun isSelectionEnabled(): Boolean {
        return true
    }

    fun updateSelectionState() {
        // Example: with config.maxDuration 3, two selected items and no flags set, all items stay
        // visible; at three selected, or with a flag set, only selected items stay visible, and
        // bindItem dims the rest to 0.6 alpha.
        val size = selectedItems.count { it.selected }
        if (size < config.maxDuration && !overLimit && !quotaExceeded) {
            selectedItems.forEach {
                it.visible = true
            }
            return
        }
        selectedItems.forEach {
            it.visible = it.selected
        }
    }

    fun setTypeFilter(filter: Boolean, type: AlbumMediaType) {
        // Before any batch is loaded, a filter request is only remembered; a clear request still
        // runs below and drops any remembered type.
        if (selectedItems.isEmpty()) {
            if (filter) {
                pendingSelectType = type
                return
            }
        } else {
            if (filter) {
                // Marks matching items checked, which bindItem dims like hidden ones; items of
                // other types keep their checked state.
                selectedItems.forEach {
                    if (it.mediaType == type) {
                        it.checked = true
                    }
                }
                refreshVisibleItems()
                return
            }
        }
        // Clearing unchecks every item and forgets the pending type.
        selectedItems.forEach {
            it.checked = false
        }
        pendingSelectType = null
        refreshVisibleItems()
    }

    abstract fun getLogTag(): String

    fun refreshVisibleItems() {
        // Rebinds only the on-screen range from key to value, inclusive, and the non-empty payload
        // routes each cell through rebindItem to a partial bind. Example: key 4 and value 11 give
        // 8 items starting at 4.
        val visibleRange = VisibleRangeHelper.getVisibleRange(recyclerView)
        val first = visibleRange.key
        val last = visibleRange.value
        notifyItemRangeChanged(first, last - first + 1, Any())
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView.removeOnScrollListener(scrollListener)
    }

    fun setPageData(items: List<MediaModelWrap>) {
        CreativeToolLog.info("${getLogTag()} ; setPageLoadData, size: ${items.size}")
        // Empty batches are dropped, so a pending type filter also waits for a non-empty one.
        if (items.isEmpty()) {
            return
        }

        pendingItems.addAll(items)

        // The first batch, or any batch when lazy loading is off, is merged at once.
        if (!lazyLoadEnabled || selectedItems.isEmpty()) {
            loadLazyCachedData()
        } else run lazyLoad@{
            if (recyclerView.layoutManager is LinearLayoutManager) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                val totalItemCount = layoutManager.itemCount
                val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                val scrollState = recyclerView.scrollState
                // Merges right away only when the first visible position equals the last visible
                // minus one and the list is idle; otherwise the batch stays in pendingItems unless
                // the lazyLoadPending path below applies.
                if (totalItemCount > 0 && firstVisiblePosition == lastVisiblePosition - 1
                        && scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    loadLazyCachedData()
                    return@lazyLoad
                }
            }

            if (lazyLoadPending && recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                loadLazyCachedData()
            }
        }

        // Applied after the merge so the filter also marks items from this batch.
        pendingSelectType?.let {
            setTypeFilter(true, it)
            pendingSelectType = null
        }
    }

    fun loadLazyCachedData() {
        CreativeToolLog.info("${getLogTag()} ; loadLazyCachedData, size: ${pendingItems.size}")
        if (pendingItems.isEmpty()) {
            return
        }

        // Every pending item joins selectedItems, including ones skipped by the append below.
        selectedItems.addAll(pendingItems)

        // delta ends as the index of the current last item within the batch, and only items after
        // it are appended. Example: last shown id X and pending [A, X, B, C] give delta 1, so B
        // and C are appended; with an empty list delta stays -1 and the whole batch is appended.
        var delta = -1
        if (mediaList.size > 0) {
            val lastItem = mediaList.last()
            // index of the last shown item within the pending batch
            for (i in pendingItems.indices) {
                delta++
                if (pendingItems[i].mediaModel.mediaId == lastItem.mediaModel.mediaId) {
                    break
                }
            }
        }
        // The old size becomes the start of the inserted range.
        val lastItemPosition = mediaList.size
        for (i in delta + 1 until pendingItems.size) {
            mediaList.add(pendingItems[i])
        }

        pendingItems.clear()

        // full refresh on these device models
        if (TextUtils.equals(Build.MODEL, "Redmi 6A") || TextUtils.equals(Build.MODEL, "Redmi 6")) {
            notifyDataSetChanged()
        } else {
            // The count is the new size minus the old one, e.g. growing from 40 to 52 inserts 12
            // items at position 40.
            notifyItemRangeInserted(lastItemPosition, mediaList.size - lastItemPosition)
        }
    }

    /**
     * Uses the same two loading paths as a full bindItem, but passes the caller's index to the
     * completion callback instead of lastPreloadIndex.
     */
    private fun loadThumbnail(viewHolder: T, index: Int, type: AlbumMediaType) {
        val bindTime = System.currentTimeMillis()
        if (useThumbnailLoader) {
            if (viewHolder.placeholder == null) {
                viewHolder.placeholder = viewHolder.thumbnailView.resources
                        .getDrawable(R.drawable.a8o)
            }
            viewHolder.thumbnailView.setImageDrawable(viewHolder.placeholder)
            viewHolder.thumbnailView.setScaleType(ImageView.ScaleType.CENTER_CROP)
            viewHolder.thumbnailTask =
                    MediaThumbnailViewLoader.loadThumbnail(viewHolder.thumbnailView,
                            viewHolder.media, config.type, config.type,
                            MediaSelectionUpdater(this, viewHolder, bindTime,
                                    index, type) as (Bitmap?) -> Unit)
            return
        }
        ImageRequests.loadInto(viewHolder.thumbnailView,
                viewHolder.thumbnailUri,
                config.type, config.type,
                Bitmap.Config.RGB_565,
                MediaItemImageListener(this, viewHolder, bindTime,
                        index, type) as ImageLoadListener<ImageInfo>)
    }

    private fun bindItem(viewHolder: T, position: Int, partial: Boolean) {
        val item = mediaList[position]
        // True at multiples of probeGap; bind and load times are reset here and later filled by
        // onViewAttachedToWindow and reportThumbnailLoaded.
        viewHolder.probeSlot = position % probeGap == 0
        viewHolder.bindTime = 0
        viewHolder.loadedTime = 0
        viewHolder.media = item
        viewHolder.containerVisible = showIndex
        var scale = 1f
        var showIndicator = View.VISIBLE
        var alpha: Float = 1f
        val idx = item.position
        // Selected cells show the index badge with item.position and scale to 1.1; other cells
        // hide the select mark and drop to 0.6 alpha when hidden by updateSelectionState or
        // checked by a type filter.
        if (viewHolder.media.selected) {
            viewHolder.setSelectedIndex(true, idx)
            scale = 1.1f
        } else {
            viewHolder.setSelectedIndex(false, idx)
            alpha = if (viewHolder.media.visible && !viewHolder.media.checked) 1f else 0.6f
            showIndicator = View.INVISIBLE
        }
        viewHolder.thumbnailView.setAlpha(alpha)

        // Scale and mark change only when the current scale differs; partial binds animate over
        // 300 ms, while full binds set values directly so recycled holders don't animate.
        if (viewHolder.thumbnailView.scaleX != scale) {
            if (partial) {
                viewHolder.selectMark.visibility = showIndicator
                viewHolder.thumbnailView.animate().scaleY(scale).scaleX(scale).setDuration(300).start()
                if (showIndicator == View.INVISIBLE) {
                    viewHolder.selectMark.visibility = View.INVISIBLE
                }
            } else {
                viewHolder.thumbnailView.scaleX = scale
                viewHolder.thumbnailView.scaleY = scale
                viewHolder.selectMark.visibility = showIndicator
            }
        }

        // Full binds reload the thumbnail only when the parsed file URI differs from the holder's,
        // so rebinding the same item keeps its image.
        if (!partial) {
            val mediaUri = UriFileUtils.parseUri(item.mediaModel.filePath)
            if (viewHolder.thumbnailUri != mediaUri) {
                viewHolder.thumbnailUri = mediaUri
                if (lastPreloadIndex == -1) {
                    // Computed once as the rows that fit times 4, capped at the last index.
                    // Example: height 1200 and config.type 300 give 16; with 10 items it becomes
                    // 9.
                    val size = recyclerView.height / config.type * 4
                    lastPreloadIndex = if (mediaList.size - 1 > size) size else mediaList.size - 1
                }

                val addSuccessTime = lastPreloadIndex
                val type = item.mediaType
                val bindTime = System.currentTimeMillis()
                // The loader path shows a placeholder, crops to center and keeps a task that
                // onViewRecycled can cancel; the other path decodes as RGB_565.
                if (useThumbnailLoader) {
                    if (viewHolder.placeholder == null) {
                        viewHolder.placeholder = viewHolder.thumbnailView.resources
                                .getDrawable(R.drawable.a8o)
                    }
                    viewHolder.thumbnailView.setImageDrawable(viewHolder.placeholder)
                    viewHolder.thumbnailView.setScaleType(ImageView.ScaleType.CENTER_CROP)
                    viewHolder.thumbnailTask =
                            MediaThumbnailViewLoader.loadThumbnail(viewHolder.thumbnailView,
                                    viewHolder.media, config.type, config.type,
                                    MediaSelectionUpdater(this, viewHolder, bindTime,
                                            addSuccessTime, type) as (Bitmap?) -> Unit)
                } else {
                    ImageRequests.loadInto(viewHolder.thumbnailView,
                            viewHolder.thumbnailUri,
                            config.type, config.type,
                            Bitmap.Config.RGB_565,
                            MediaItemImageListener(this, viewHolder, bindTime,
                                    addSuccessTime, type) as ImageLoadListener<ImageInfo>)
                }
            }
        }

        // Called after media is set above, because the holder's bind reads it.
        viewHolder.bind(item, itemListener)
    }

    fun reportThumbnailLoaded(holder: T, bindTime: Long, index: Int, type: AlbumMediaType) {
        // Reports the layout position of the first holder to finish loading, once per adapter.
        if (!firstItemReported) {
            reporter.onIndexChanged(holder.getLayoutPosition())
            firstItemReported = true
        }

        holder.loadedTime = System.currentTimeMillis()
        var ControllerRes = System.currentTimeMillis() - bindTime
        var sequencePosition = if (holder.getLayoutPosition() == index) true else false
        var callInfo = if (type == AlbumMediaType.VIDEO) 1 else 2
        var InitCallback = holder.getLayoutPosition()

        // Only positive elapsed times are recorded.
        if (ControllerRes > 0) {
            ImportState.timestamps.add(ControllerRes)
        }

        // startTime is set by the first load only.
        if (ImportState.startTime == 0L) {
            ImportState.startTime = System.currentTimeMillis()
        }

        // Fires only for the holder whose position equals the index it was bound with
        // (lastPreloadIndex on the bind path), and only while autoPlay is set and endTime is
        // nonzero; clearing autoPlay stops repeats until something sets it again.
        if (sequencePosition && ImportState.autoPlay
                && ImportState.endTime != 0L) {
            AnalyticsEvents.sendEvent("tool_performance_loaded_thumbnail_time",
                    ColdStartReporter(callInfo, InitCallback) as (EventParams) -> Unit)
            ImportState.autoPlay = false
        }
    }

    override fun onViewAttachedToWindow(holder: T) {
        super.onViewAttachedToWindow(holder)
        // Probe cells start timing at attach, replacing the 0 set at bind.
        if (holder.probeSlot) {
            holder.bindTime = System.currentTimeMillis()
        }
    }

    override fun getItemCount(): Int = mediaList.size

    abstract fun createViewHolder(): T

    override fun onViewRecycled(holder: T) {
        super.onViewRecycled(holder)
        try {
            // A failed cancel is logged and swallowed so recycling continues, and the task is
            // dropped either way.
            if (holder?.thumbnailTask != null) {
                holder.thumbnailTask?.cancel()
            }
        } catch (e: Exception) {
            CreativeToolLog.warn("cancel imageThumbnailLoadTask failed, e: ${Log.getStackTraceString(e)}")
        }
        holder.thumbnailTask = null
        // Only probe cells that finished loading report, with duration loadedTime minus bindTime.
        if (holder.probeSlot && holder.loadedTime > 0) {
            val duration = holder.loadedTime - holder.bindTime
            AnalyticsEvents.sendEvent("tool_performance_album_scroll_content_show",
                    MediaEventReporter(duration, holder.itemViewType,
                            holder.adapterPosition, selectedItems.size) as (EventParams) -> Unit)
        }
    }

    override fun getItemId(position: Int): Long = position.toLong()

    companion object {
        /** The asset type named in asset-unavailable events: "video" for a video, else "photo". */
        fun getLogTag(item: MediaModelWrap): String =
            if (item.mediaType == AlbumMediaType.VIDEO) "video" else "photo"

        // Videos are view type 0 and everything else is 1.
        fun getItemViewType(item: MediaModelWrap): Int {
            return when (item.mediaType) {
                AlbumMediaType.VIDEO ->
                    0
                else ->
                    1
            }
        }
    }
}
