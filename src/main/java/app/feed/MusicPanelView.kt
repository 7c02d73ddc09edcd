/*
 * Shows a scrollable music list with loading and retry overlays, and keeps each row's selected,
 * status and collect fields in step with playback, selection and favorite changes. The list, the
 * loading view and the error view fill the same frame. The adapter owns the item list, and every
 * update method edits that list in place before sending the matching notify call. Scrolling to the
 * last row while idle requests the next page through dataLoader, and setMusicPage must then be
 * called to clear the loading flag and append the results. Tab-specific behaviour compares the
 * view's tag with the FAVORITE label, so the tag must be set before updateItemState or selectMusic
 * is called.
 */
package app.feed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.creativetool.model.AVMusic
import java.util.Objects

class MusicPanelView(context: Context) : FrameLayout(context) {
    private val recyclerView: RecyclerView
    val loadingView: StatusView
    val errorView: RetryStateView
    @JvmField val adapter: MusicListAdapter
    /**
     * Reads and writes the adapter's field directly, so nothing is stored in this view and setting
     * it before or after data arrives has the same effect.
     */
    var musicItemShowListener: ((AVMusic) -> Unit)?
        get() = adapter.musicSelectListener
        set(value) { adapter.musicSelectListener = value }
    var musicOperationListener: ((MusicAction, MusicItemData) -> Unit)?
        get() = adapter.actionListener
        set(value) { adapter.actionListener = value }
    var retryListener: (() -> Unit)? = null
    /**
     * Set to true when a page request fires and reset only by setMusicPage; while it is true,
     * further scrolling to the end requests nothing.
     */
    @JvmField var loading = false
    var showTrimIcon: Boolean
        get() = adapter.hasMore
        set(value) { adapter.hasMore = value }
    /**
     * Holds the last hasMore value passed to setMusicPage and starts false, so scrolling requests
     * no page until a first page says more exist.
     */
    @JvmField var hasMore = false
    @JvmField var pageScrollListener: ((String) -> Unit)? = null
    @JvmField var dataLoader: (() -> Unit)? = null

    constructor(context: Context, b: Byte) : this(context)

    init {
        val recyclerLayoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        recyclerView = RecyclerView(context).apply {
            layoutParams = recyclerLayoutParams
            setLayoutManager(LinearLayoutManager(context).apply {
                setOrientation(RecyclerView.VERTICAL)
            })
        }
        // Children stack in the order they are added, so the loading and error views added after
        // the list draw over it when they are visible.
        addView(recyclerView)

        val statusLayoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        loadingView = StatusView(context).apply {
            visibility = View.GONE
        }
        loadingView.layoutParams = statusLayoutParams
        addView(loadingView)
        val errorStatusLayoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        errorView = RetryStateView(context, 0).apply {
            layoutParams = errorStatusLayoutParams
            visibility = View.GONE
        }
        addView(errorView)
        // A retry shows the loading view, which also hides the error view, before calling
        // retryListener, so progress is visible while the caller reloads.
        errorView.setRetryListener {
            showLoadingView()
            retryListener?.invoke()
        }
        // The view starts in the loading state, and the list stays behind it until showErrorView
        // is called or a caller hides the loading view.
        showLoadingView()
        adapter = MusicListAdapter(recyclerView)
        recyclerView.setAdapter(adapter)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                leftDelta: Int,
                topDelta: Int
            ) {
                super.onScrolled(recyclerView, leftDelta, topDelta)
                if (recyclerView.childCount <= 0) {
                    return
                }
                val layoutManager =
                    recyclerView.layoutManager as? LinearLayoutManager ?: return
                val adapter = recyclerView.adapter as? MusicListAdapter?
                    ?: return
                if (adapter.items.isEmpty()) {
                    return
                }
                val currentItemCount = layoutManager.findLastVisibleItemPosition()
                val state = recyclerView.scrollState
                // Fires at most once per page. For example, with 20 items the last visible
                // position must be 19, the scroll state must be idle (0), hasMore must be true and
                // loading must be false. Loading is set before the call, so later scroll events
                // are ignored until setMusicPage runs.
                if (currentItemCount == adapter.itemCount - 1 && state == 0 && hasMore && !loading) {
                    loading = true
                    dataLoader?.invoke()
                }
            }
        })
    }

    private fun hideErrorView() {
        errorView.visibility = View.GONE
    }

    fun showErrorView() {
        loadingView.visibility = View.GONE
        errorView.visibility = View.VISIBLE
    }

    fun updateItemState(item: MusicItemData, stat: Int) {
        // Throws if the view has no tag, because the tab-specific rules below depend on it.
        val viewTag = Objects.requireNonNull(tag, "")
        val existing = adapter.items.firstOrNull { item.music.musicId == it.music.musicId }
        if (existing != null) {
            // On every tab, the matching row (found by music id) gets its new collect stat in
            // place.
            existing.music.collectStat = stat
            adapter.notifyItemChanged(adapter.items.indexOf(existing))
        }
        if (stat == 1) {
            // Collecting (stat 1) on the favorite tab adds a copy of the item at the top only when
            // it is not already listed. It then hides the error view because the list now has a
            // row.
            if (existing == null && viewTag == MusicTabType.FAVORITE.label) {
                adapter.items.add(
                    0,
                    MusicItemData(item.music, item.selected, item.status, item.index)
                )
                adapter.notifyItemInserted(0)
                adapter.recyclerView.scrollToPosition(0)
                hideErrorView()
            }
        } else if (existing != null && viewTag == MusicTabType.FAVORITE.label) {
            val index = adapter.items.indexOf(existing)
            adapter.items.removeAt(index)
            adapter.notifyItemRemoved(index)
        }
    }

    fun setPlayingMusic(music: AVMusic) {
        // One pass marks the matching row with status 1 and resets any other row still at status 1
        // to 0. Rows with other statuses, such as 2 set by selectMusic, are left unchanged.
        adapter.items.forEachIndexed { index, item ->
            if (item.music.musicId == music.musicId) {
                item.status = 1
                adapter.notifyItemChanged(index)
            }
            if (item.music.musicId != music.musicId && item.status == 1) {
                item.status = 0
                adapter.notifyItemChanged(index)
            }
        }
    }

    fun selectMusic(music: AVMusic, removeOld: Boolean) {
        val viewTag = Objects.requireNonNull(tag, "")
        val existing = adapter.items.firstOrNull { it.music.musicId == music.musicId }
        // Acts only when the music is not listed or its row has status 1, the value
        // setPlayingMusic assigns; a listed row in any other status leaves the list unchanged.
        if (existing == null || existing.status == 1) {
            // Clears every selection first, so at most one row stays selected after this call.
            adapter.items.forEachIndexed { index, item ->
                if (item.selected) {
                    item.selected = false
                    adapter.notifyItemChanged(index)
                }
            }
            if (existing != null) {
                existing.selected = true
                existing.status = 2
                val index = adapter.items.indexOf(existing)
                // With removeOld the row moves to the top and the list scrolls there; otherwise
                // the row is refreshed where it is.
                if (removeOld) {
                    // Move the selected item to the top of the list.
                    adapter.items.removeAt(index)
                    adapter.notifyItemRemoved(index)
                    adapter.items.add(0, existing)
                    adapter.notifyItemInserted(0)
                    adapter.recyclerView.scrollToPosition(0)
                    return
                }
                adapter.notifyItemChanged(index)
                return
            }
            var added = false
            // An unlisted music is inserted at the top on any non-favorite tab, and on the
            // favorite tab only when its collect stat is 1. Otherwise the call returns without
            // touching the error view.
            if (viewTag != MusicTabType.FAVORITE.label) {
                adapter.items.add(0, MusicItemData(music, true, 1, 1))
                adapter.notifyItemInserted(0)
                adapter.recyclerView.scrollToPosition(0)
                added = true
            }
            if (viewTag == MusicTabType.FAVORITE.label && music.collectStat == 1) {
                adapter.items.add(0, MusicItemData(music, true, 1, 1))
                adapter.notifyItemInserted(0)
                adapter.recyclerView.scrollToPosition(0)
            } else if (!added) {
                return
            }
            hideErrorView()
        }
    }

    fun setMusicPage(list: List<MusicItemData>, hasMore: Boolean) {
        this.hasMore = hasMore
        // Cleared here so the scroll listener can request the next page.
        loading = false
        // Drops the first row whose index is 2 before the new page is appended.
        val pendingItem = adapter.items.firstOrNull { it.index == 2 }
        if (pendingItem != null) {
            val pendingIndex = adapter.items.indexOf(pendingItem)
            adapter.items.removeAt(pendingIndex)
            adapter.notifyItemRemoved(pendingIndex)
        }
        // An empty page adds nothing, but hasMore is still updated, so a false value stops further
        // requests.
        if (list.isNotEmpty()) {
            adapter.appendUnique(list)
        }
    }

    fun clearPlayingMusic(music: AVMusic) {
        // Only the first row with this id is reset to status 0; if no row matches, nothing is
        // notified.
        val item = adapter.items.firstOrNull { music.musicId == it.music.musicId }
        if (item != null) {
            item.status = 0
            adapter.notifyItemChanged(adapter.items.indexOf(item))
        }
    }

    /**
     * Handles a failure the same way as clearing, so the row returns to status 0.
     */
    fun markFailed(music: AVMusic) = clearPlayingMusic(music)

    fun onCollected(item: MusicItemData, stat: Int) = updateItemState(item, stat)

    fun getRepository(): MusicListAdapter = adapter

    fun showLoadingView() {
        loadingView.visibility = View.VISIBLE
        loadingView.show()
        errorView.visibility = View.GONE
    }
}
